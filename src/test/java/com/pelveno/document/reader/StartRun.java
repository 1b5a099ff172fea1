/*
 * Walks the app from its launch intent under Robolectric, with native graphics on a 360x640dp
 * xhdpi screen, for at most ten activities. Each step builds the activity named by the current
 * intent and runs the main looper through settle. It then draws the decor view into a PNG numbered
 * by step and takes the next started activity from the shadow application as the following intent.
 * The walk ends when nothing was started or after step ten.
 */
package com.pelveno.document.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the launcher activity through the manifest and App, lets
 * its timers run, follows every activity it starts, prints each one and writes a PNG of it to
 * target/screens/. Where the flow waits for the user (the language screen of a first start) it
 * taps Next. Run with: mvn -B -q test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is the same OpenGL ES 2 declaration the layout test makes, done before any activity
        // is built.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // Registers an external storage directory with the shadow environment so code asking for
        // external storage finds one.
        ShadowEnvironment.addExternalDir("sdcard");
        // The path is relative, so it resolves against the directory the test process runs in.
        File screens = new File("target/screens");
        screens.mkdirs();

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 1; intent != null && step <= 10; step++) {
            // The intent must be explicit. With no component, getComponent is null and this step
            // throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            // Step 3 on LanguageActivity, for example, gives 03-LanguageActivity.png, and the
            // two-digit prefix keeps the files in step order.
            File png = new File(screens, String.format("%02d-%s.png", step, type.getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("reached " + type.getName() + " -> " + png.getPath());
            // getNextStartedActivity removes the intent it returns from the shadow's queue, so it
            // is not returned again.
            intent = shadowOf(app).getNextStartedActivity();
            View next = activity.findViewById(R.id.next);
            // Next is tapped only on the language screen, and only when that screen started
            // nothing by itself and has a next view. The activity the tap starts becomes the next
            // step.
            if (intent == null && next != null && type.getSimpleName().equals("LanguageActivity")) {
                next.performClick();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /** Runs the main looper's tasks and timers for a few seconds, giving background work time too. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 200 ms give six seconds of looper time. The 20 ms real sleeps add up to
        // 0.6 s and let other threads post their results to the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static void save(View view, File png) throws Exception {
        // A view that has not been laid out has a width or height of 0. createBitmap rejects zero
        // sizes, so each side is raised to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
