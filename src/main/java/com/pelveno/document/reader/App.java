/*
 * Application class that sets up process-wide services at startup and offers static helpers for
 * analytics, ad revenue and remote flags. onCreate stores the instance first, because getMyApp and
 * every analytics helper read it. It then creates notification channels, starts Adjust and
 * Firebase, and applies the purchase check result to prefs and the ads manager. Ad revenue flows
 * from processAdValue into initROAS, which adds each impression's value to a float in the
 * troas_prefs file and logs a Daily_Ads_Revenue event once the running total reaches 0.01. Errors
 * inside the analytics helpers are caught and dropped.
 */
package com.pelveno.document.reader;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixronia.app.helper.admob.AdsManager;
import com.ixronia.app.helper.admob.AdsValue;
import com.pelveno.document.reader.convert.task.ConvertType;
import com.pelveno.document.reader.utils.InAppPurchasesFetcher;
import com.pelveno.document.reader.utils.Prefs;
import com.pelveno.document.reader.utils.SettingsUtils;

public class App extends MultiDexApplication {
    public static ConvertType convertType;
    /**
     * Set in onCreate and null before that, so static helpers that go through getMyApp must not
     * run earlier.
     */
    private static App instance;
    /**
     * Ids of the two channels created at startup: CHANNEL gets high importance and CHANNEL2 low.
     */
    public static final String CHANNEL = "new_file";
    public static final String CHANNEL2 = "new_file2";


    public static App getMyApp() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The superclass is attached to the context SettingsUtils returns rather than to the raw
        // base context.
        Context context = SettingsUtils.attachBaseContext(base);
        super.attachBaseContext(context);
        // Installing MultiDex during attachment lets classes in secondary dex files load on
        // platforms without native multidex before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        instance = this;
        createNotificationChannel();
        initAdjust();
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // The callback receives the purchase status, saves it under the "premium" key and passes
        // it to AdsManager; when it fires is up to InAppPurchasesFetcher.
        InAppPurchasesFetcher.fetch(is -> {
            Prefs.putBoolean("premium", is);
            AdsManager.getInstance().setPremium(is);
        });

        // A builder with no detect calls yields a VM policy with no checks or penalties, and it
        // replaces whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Give each non-main process its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = getProcessName(this);
                // The main process keeps the default directory and any other process uses its name
                // as a suffix, since from Android P separate processes may not share one WebView
                // data directory. Exceptions are swallowed so a failure here does not stop
                // startup.
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Finds this process's name by matching the current pid against the running app processes. It
     * returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
    public static boolean isShowInterAds() {
        // Only the exact string "yes" turns it on; a missing key falls back to "no".
        return Prefs.getString("remote_inter_splash", "no").equals("yes");
    }
    public static String getSplashAdsVersion() {
        // Returns an empty string when no remote value has been stored.
        return Prefs.getString("remote_no_timeout_4_variants", "");
    }

    /**
     * Forwards each activity resume and pause to Adjust so it can track foreground time; the other
     * callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        public void onActivityDestroyed(Activity activity) {

        }

    }

    private void initAdjust() {
        // The callbacks are registered before Adjust.onCreate, and the config selects the
        // production environment.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        AdjustConfig config = new AdjustConfig(this,
                "YOUR_ADJUST_APP_TOKEN",
                "production");

        Adjust.onCreate(config);
    }

    public static void trackingEvent(String name) {
        try {
            // Logs the event with no parameters and ignores any failure.
            FirebaseAnalytics().logEvent(name, null);
        } catch (Exception ignore) {
        }
    }

    public static void processAdValue(AdsValue adValue) {
        try {
            // The impression first goes into the ROAS accumulator, then to Adjust as revenue in
            // currency units, so 2,500 micros become 0.0025.
            initROAS(adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getAlias());
            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
            adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
            Adjust.trackAdRevenue(adRevenue);
        } catch (Exception ignore) {
        }
    }

    public static void initROAS(long adValue, String currency, String alias) {
        try {
            SharedPreferences settings = getMyApp().getSharedPreferences("troas_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Converts micros to currency units, so 4,000 becomes 0.004. The impression call below
            // only writes a log line.
            float adValueRoas = (float) adValue / 1000000;
            LogTroasFirebaseAdsImpressionEvent(adValueRoas, currency, alias);
            float tRoasCache = settings.getFloat("troas_cache", 0);
            tRoasCache += adValueRoas;
            // Totals below 0.01 are kept for later. For example, three impressions of 0.004 give
            // 0.004, then 0.008, then 0.012, which is logged as one event, and the cache is reset
            // to 0. The logged currency is the one from the call that crosses the threshold.
            if (tRoasCache >= 0.01) {
                LogTroasFirebaseAdRevenueEvent(tRoasCache, currency, alias);
                editor.putFloat("troas_cache", 0);
            } else {
                editor.putFloat("troas_cache", tRoasCache);
            }
            editor.apply();
        } catch (Exception ignore) {

        }
    }

    /**
     * Does the same accumulation as the three-argument overload and shares its troas_cache value,
     * but logs no ad unit name.
     */
    public static void initROAS(final double adValue, final String currency) {
        try {
            SharedPreferences settings = getMyApp().getSharedPreferences("troas_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            float adValueRoas = (float) adValue / 1000000;
            LogTroasFirebaseAdsImpressionEvent(adValueRoas, currency);
            float tRoasCache = settings.getFloat("troas_cache", 0);
            tRoasCache += adValueRoas;
            if (tRoasCache >= 0.01) {
                LogTroasFirebaseAdRevenueEvent(tRoasCache, currency);
                editor.putFloat("troas_cache", 0);
            } else {
                editor.putFloat("troas_cache", tRoasCache);
            }
            editor.apply();
        } catch (Exception ignore) {

        }
    }

    /**
     * Reports the accumulated value and currency, with the alias sent as ad_unit_name.
     */
    private static void LogTroasFirebaseAdRevenueEvent(float tRoasCache, String currency, String alias) {
        try {
            Bundle params = new Bundle();
            params.putDouble(FirebaseAnalytics.Param.VALUE, tRoasCache);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            params.putString("ad_unit_name", alias);
            FirebaseAnalytics().logEvent("Daily_Ads_Revenue", params);
        } catch (Exception ignore) {

        }
    }

    private static void LogTroasFirebaseAdRevenueEvent(float tRoasCache, String currency) {
        try {
            Bundle params = new Bundle();
            params.putDouble(FirebaseAnalytics.Param.VALUE, tRoasCache);
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            FirebaseAnalytics().logEvent("Daily_Ads_Revenue", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both impression overloads only write a fixed error-level log line and send nothing to
     * analytics.
     */
    private static void LogTroasFirebaseAdsImpressionEvent(float tRoasCache, String currency, String alias) {
        Log.e("LogAdImpression", "skip: ");
    }

    private static void LogTroasFirebaseAdsImpressionEvent(float tRoasCache, String currency) {
        Log.e("LogAdImpression", "skip: ");
    }

    /**
     * Goes through getMyApp, so it works only after onCreate has set the instance.
     */
    private static FirebaseAnalytics FirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(getMyApp());
    }


    private void createNotificationChannel() {
        // Runs on every start; creating a channel whose id already exists is allowed and does not
        // reset its importance.
        NotificationChannel channel = new NotificationChannel(CHANNEL, "channel pdf", NotificationManager.IMPORTANCE_HIGH);
        NotificationChannel channel2 = new NotificationChannel(CHANNEL2, "channel2 pdf", NotificationManager.IMPORTANCE_LOW);

        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
            manager.createNotificationChannel(channel2);
        }
    }
}
