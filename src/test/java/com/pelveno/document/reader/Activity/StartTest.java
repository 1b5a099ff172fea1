/*
 * Covers the app's start path. The launcher splash hands over to the language picker on the first
 * start and straight to the main screen on later starts. A picked language becomes the locale of
 * the next screen and of later starts, even when the device locale differs. Leaving the splash
 * before its timer fires opens nothing. start() is the shared step. tearDown resets the language
 * because SettingsUtils keeps it in static state that would otherwise leak into the next test.
 */
package com.pelveno.document.reader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.utils.Language;
import com.pelveno.document.reader.utils.SettingsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;
    private Intent launch;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        // Resolves the launcher entry from the manifest, which is why the first test checks that
        // it names SplashScreen.
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @After
    public void tearDown() {
        // SettingsUtils keeps its preferences in a static: leave no language behind for other tests
        SettingsUtils.setLanguage(app, Language.DEFAULT);
    }

    /** Launches the launcher activity, lets its timers run and returns the activity it starts. */
    private Intent start() {
        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        // Six seconds covers the splash's timers. The next started activity is the screen the
        // splash handed over to, or null if it handed over to none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesThroughLanguageTheNextStraightToMain() {
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        Intent language = start();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());

        // Pressing next once on the picker, with its default choice, is what makes the later
        // start() below skip the picker and open ActivityMain.
        Robolectric.buildActivity(LanguageActivity.class, language).setup().get().findViewById(R.id.next).performClick();
        assertEquals(ActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertEquals(ActivityMain.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void chosenLanguageIsTheLocaleOfTheNextScreenAndOfTheNextStart() {
        // This is the first start in this test, so start() returns the intent for the language
        // picker.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, start()).setup().get();
        RecyclerView list = language.findViewById(R.id.rcv_language);
        list.getChildAt(1).findViewById(R.id.main).performClick(); // German
        language.findViewById(R.id.next).performClick();

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The main screen's configuration must carry the chosen language, not the qualifiers
        // Robolectric set for the device.
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        // The first tab's title is read from the German resources, which shows that the locale
        // reaches view inflation as well as the configuration.
        assertEquals("Alle", tabs.getTabAt(0).getText().toString());

        RuntimeEnvironment.setQualifiers("en-rUS"); // the device's own language, as a new process sees it
        // The splash run again under en-US must reapply the stored German choice, so the string
        // still comes out German.
        ActivityMain again = Robolectric.buildActivity(ActivityMain.class, start()).setup().get();
        assertEquals("Sprache", again.getString(R.string.lbl_language));
    }

    @Test
    public void leavingTheSplashBeforeItMovesOnOpensNoOtherScreen() {
        ShadowChoreographer.setPaused(true); // the splash animation's frames do not move the clock
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch);
        // offline, the splash moves on 600 ms after it starts; the user presses back before that
        shadowOf(splash.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // setup runs the splash with no network, which starts its short offline timer.
        splash.setup();
        // Back is pressed while that timer is still pending.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        // The full teardown runs before the six-second idle. Any timer still alive would fire
        // during the idle, so the null check proves it was dropped.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
