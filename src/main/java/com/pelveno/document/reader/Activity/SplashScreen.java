/*
 * Runs the app's launch screen: it fades in the logo and name, reads Firebase Remote Config into
 * local preferences, asks for ad consent, loads a splash ad and then opens the next screen. The
 * flow is onCreate, fetchConfig, initGDPR, initAdsOld, then checkIfAvailableAndRun, which shows an
 * interstitial or app-open ad, or neither, before nextActivity. The splash ad version from App
 * picks both the ad type and whether a 5-second fallback timer runs. Three flags shared across
 * callbacks (isLoadAdsDone, isActivityStarted, isRunning) make navigation wait for the ad load and
 * keep it from being posted twice.
 */
package com.pelveno.document.reader.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixronia.app.helper.admob.AdsManager;
import com.ixronia.app.helper.admob.ads.BaseAds;
import com.ixronia.app.helper.admob.utils.SplashUtils;
import com.pelveno.document.reader.Ads.GDPRRequestable;
import com.pelveno.document.reader.Ads.InterAds;
import com.pelveno.document.reader.Ads.OpenAds;
import com.pelveno.document.reader.Ads.SharedPrefUtils;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.retrofit.RetrofitClient;
import com.pelveno.document.reader.utils.AdmobUtils;
import com.pelveno.document.reader.utils.Prefs;
import com.pelveno.document.reader.utils.Utils;

import java.util.Objects;

public class SplashScreen extends BaseActivity {
    /**
     * Set true by onResume and by initAdsOld, false by onPause; it decides whether an ad may be
     * shown or navigation just follows.
     */
    private boolean isRunning;
    /**
     * Set once navigation is started or scheduled, so that later load callbacks do nothing.
     */
    private boolean isActivityStarted;
    /**
     * Set by whichever ad-load callback or fallback timer finishes first.
     */
    private boolean isLoadAdsDone;

    /**
     * These three names are both Remote Config keys and preference keys in fetchConfig.
     */
    public static final String new_ui = "new_ui";
    public static final String banner_collapsible = "banner_collapsible";
    public static final String adPlatform = "adPlatform";
    /**
     * Lets only the first consent completion start ad loading.
     */
    private boolean isInitializing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInitializing = false;
        setContentView(R.layout.activity_splash_screen);
        setUpView();
        RetrofitClient.authorizeDeviceClient(this);
        fetchConfig();

    }

    /**
     * Both views fade out over 300 ms and back in over 300 ms, so the intro lasts about 600 ms.
     */
    public void setUpView() {
        // Lets the layout draw under the status bar; the transparent colour set next keeps the
        // background visible there.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        App.trackingEvent("SplashScreen");
        ImageView imageView = findViewById(R.id.img_bg);
        LinearLayout layoutName = findViewById(R.id.tv_app_name);
        imageView.animate().alpha(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).withEndAction(() -> {
            imageView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
        }).start();
        layoutName.animate().alpha(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).withEndAction(() -> {
            layoutName.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
        }).start();
    }

    private void fetchConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Within 3600 seconds of a successful fetch, fetchAndActivate reuses cached values instead
        // of contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)  // 1 hour
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults supply values for any key the server does not return.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        try {
                            // All values are copied only on success; on failure the stored
                            // preferences keep whatever they held before.
                            String newUi = mFirebaseRemoteConfig.getString(new_ui);
                            String bannerCollapsible = mFirebaseRemoteConfig.getString(banner_collapsible);
                            SharedPrefUtils.saveData(this, new_ui, newUi);
                            SharedPrefUtils.saveData(this, banner_collapsible, bannerCollapsible);

                            String adPlatform = mFirebaseRemoteConfig.getString(SplashScreen.adPlatform);
                            // Stored under "AD_TYPE", not under the adPlatform key name.
                            SharedPrefUtils.saveData(this, "AD_TYPE", adPlatform);

                            // remote config
                            boolean ntLanguage = mFirebaseRemoteConfig.getBoolean("nt_language");
                            Log.e("RemoteConfig", "fetchConfig: " + ntLanguage);


                            // Each value goes into Prefs under a "remote_" prefixed name, where
                            // the rest of the app can read it without Remote Config.
                            Prefs.putLong("remote_version", mFirebaseRemoteConfig.getLong("version"));
                            Prefs.putBoolean("remote_force_update", mFirebaseRemoteConfig.getBoolean("force_update"));
                            Prefs.putBoolean("remote_force_hide_ads", mFirebaseRemoteConfig.getBoolean("force_hide_ads"));

                            Prefs.putLong("remote_ads_interval_app_open", mFirebaseRemoteConfig.getLong("ads_interval_app_open"));
                            Prefs.putLong("remote_ads_interval_interstitial", mFirebaseRemoteConfig.getLong("ads_interval_interstitial"));

                            Prefs.putBoolean("remote_hide_nt_full_screen", mFirebaseRemoteConfig.getBoolean("nt_full_screen"));
                            Prefs.putBoolean("remote_hide_nt_onboarding", mFirebaseRemoteConfig.getBoolean("nt_onboarding"));
                            Prefs.putBoolean("remote_hide_nt_language", mFirebaseRemoteConfig.getBoolean("nt_language"));
                            Prefs.putBoolean("remote_hide_nt_tools", mFirebaseRemoteConfig.getBoolean("nt_tools"));
                            Prefs.putString("remote_inter_splash", mFirebaseRemoteConfig.getString("remote_inter_splash"));

                            Prefs.putString("remote_no_timeout_4_variants", mFirebaseRemoteConfig.getString("remote_no_timeout_4_variants"));
                        } catch (Exception e) {

                        }
                    }
                    // Runs whether the fetch succeeded or failed, so a config error never blocks
                    // the splash.
                    initGDPR();
                });
    }

    /**
     * Returns false when the connectivity service is missing or no network is active; a network
     * that is present but not connected also gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    private void initGDPR() {

        if (isNetworkAvailable(this)) {
            // init
            App.trackingEvent("check_GDPR");
            // If consent completes more than once, only the first time loads ads; later times only
            // log and send an event.
            GDPRRequestable.getGdprRequestable(SplashScreen.this).setOnRequestGDPRCompleted(formError -> {
                if (!isInitializing) {
                    isInitializing = true;
                    initAdsOld();
                } else {
                    App.trackingEvent("init_ads_more_than_1");
                    Log.e("DEBUG", "init_ads_more_than_1");
                }

            });
            GDPRRequestable.getGdprRequestable(SplashScreen.this).requestGDPR();
        } else {
            // With no network, consent and ads are skipped and the next screen opens after 600 ms,
            // the length of the intro fade.
            new Handler(Looper.getMainLooper()).postDelayed(this::nextActivity, 600);
        }
    }

    private void initAdsOld() {
        // The version string picks the path, case-insensitively: "a" gives an interstitial with a
        // 5 s fallback, "c" an interstitial with no fallback, "b" an app-open ad with no fallback,
        // and any other value an app-open ad with the fallback.
        String versionAds = App.getSplashAdsVersion();
        Log.e("RemoteConfig", "versionAds: " + versionAds);

        // init ads
        if (isNetworkAvailable(this)) {
            isRunning = true;
            Handler handler = new Handler();
            // Fallback when the load callback is slow: it marks loading done after 5000 ms so the
            // splash can move on.
            Runnable timeoutRunnable = () -> {
                isLoadAdsDone = true;
                checkIfAvailableAndRun();
            };
            // For versions b and c no timer is posted, so the splash waits only for the ad load
            // callback.
            if (!versionAds.equalsIgnoreCase("b") && !versionAds.equalsIgnoreCase("c")) {
                handler.postDelayed(timeoutRunnable, 5000);
            }
            if (versionAds.equalsIgnoreCase("a") || versionAds.equalsIgnoreCase("c")) {
                InterAds.initInterAds(this, () -> {
                    isLoadAdsDone = true;
                    // Cancelling the fallback keeps checkIfAvailableAndRun from running a second
                    // time for the same load.
                    handler.removeCallbacks(timeoutRunnable);
                    // A destroyed activity does not go on to show an ad or navigate.
                    if (!isDestroyed())
                        checkIfAvailableAndRun();
                });
            } else {
                OpenAds.initOpenAds(this, () -> {
                    isLoadAdsDone = true;
                    handler.removeCallbacks(timeoutRunnable);
                    if (!isDestroyed())
                        checkIfAvailableAndRun();
                });
            }
            // Separately from the splash ad, this starts loading the id_interstitial and
            // nt_full_screen units once initialization reports ready.
            AdmobUtils.initAdsIfNeed(this, () -> {
                AdsManager.getInstance().load("id_interstitial", getApplicationContext(), null, null);
                AdsManager.getInstance().load("nt_full_screen", getApplicationContext(), null, null);
            });
        } else {
            // no ads
            new Handler(Looper.getMainLooper()).postDelayed(this::nextActivity, 600);
        }
    }

    /**
     * Acts only once per splash: it needs a finished load and no navigation already started.
     */
    private void checkIfAvailableAndRun() {
        if (isLoadAdsDone && !isActivityStarted) {
            // In the foreground the splash ad is tried; in the background no ad is shown and only
            // navigation is scheduled.
            if (isRunning) {
                String versionAds = App.getSplashAdsVersion();
                // Uses the same version rule as initAdsOld, so the ad type shown matches the type
                // that was loaded.
                if (versionAds.equalsIgnoreCase("a") || versionAds.equalsIgnoreCase("c")) {
                    showInterAdsOrRunIntent();
                } else
                    showAdsOrRunIntent();
            } else {
                // Marked now, not after the delay, so a load callback in the meantime posts no
                // second navigation.
                isActivityStarted = true;
                new Handler(Looper.getMainLooper()).postDelayed(this::nextActivity, 600);
            }
        }
    }

    /**
     * If no app-open ad can be shown, the next screen opens at once.
     */
    private void showAdsOrRunIntent() {
        if (OpenAds.isCanShowOpenAds())
            OpenAds.showOpenAds(this, () -> {
                // After the ad closes, the next screen opens 100 ms later, and postDelayShowFlag
                // is then called on every non-null ad held by AdsManager.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    nextActivity();
                    AdsManager.getInstance().getAdsList().stream().filter(Objects::nonNull).forEach(BaseAds::postDelayShowFlag);
                }, 100);
            });
        else {
            nextActivity();
        }
    }

    /**
     * Same as showAdsOrRunIntent but with the interstitial.
     */
    private void showInterAdsOrRunIntent() {
        if (InterAds.isCanShowAds()) {
            InterAds.showAdsBreak(this, () -> {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    nextActivity();
                    AdsManager.getInstance().getAdsList().stream().filter(Objects::nonNull).forEach(BaseAds::postDelayShowFlag);
                }, 100);
            });
        } else {
            nextActivity();
        }
    }

    /**
     * Another loading path: after initialization it loads the two shared units, then passes the
     * splash load and show to a SplashUtils builder keyed by the ad version.
     */
    private void initAds() {
        // INTERSTITIAL
        AdmobUtils.initAdsIfNeed(this, () -> {
            AdsManager.getInstance().load("id_interstitial", getApplicationContext(), null, null);
            AdsManager.getInstance().load("nt_full_screen", getApplicationContext(), null, null);

            String versionAds = App.getSplashAdsVersion();
            Log.e("RemoteConfig", "versionAds: " + versionAds);
            // SPLASH
            final SplashUtils.Builder builder;
            if (versionAds.equalsIgnoreCase("a") || versionAds.equalsIgnoreCase("c")) {
                builder = SplashUtils.with(this, "id_interstitial_splash")
                        .setGoToNextScreen(() -> {
                            // The callback may arrive after the activity is closing, so navigation
                            // runs only while it is still alive.
                            if (!isDestroyed() && !isFinishing()) {
                                nextActivity();
                            }
                        });
            } else {
                builder = SplashUtils.with(this, "id_app_open_splash_1")
                        .setGoToNextScreen(() -> {
                            if (!isDestroyed() && !isFinishing()) {
                                nextActivity();
                            }
                        });
            }
            // Only versions b and c set a maximum load duration; other versions keep the builder's
            // own.
            if (App.getSplashAdsVersion().equalsIgnoreCase("b") || App.getSplashAdsVersion().equalsIgnoreCase("c")) {
                builder.setMaxLoadDuration(300000);
            }
            builder.start();

        });
    }

    private void nextActivity() {
        // A delayed navigation that fires after the user has left the splash opens nothing.
        if (isDestroyed()) return;
        isActivityStarted = true;
        // A first launch goes to language selection; later launches go straight to the main
        // screen.
        Class<?> activityClass = Utils.getFirstOpen() ? LanguageActivity.class : ActivityMain.class;
        Intent intent = new Intent(SplashScreen.this, activityClass);
        // finish() right after start removes the splash from the back stack, and the flag skips
        // the transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the splash as in the foreground, so a finished load may show its ad.
        isRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A load that finishes while paused skips the ad and only schedules navigation.
        isRunning = false;
    }
}
