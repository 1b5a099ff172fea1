/*
 * Robolectric test that tapping the main screen's browse button opens the new-file bottom sheet,
 * found by its tag, with its image-to-PDF button visible.
 */
package com.pelveno.document.reader.Activity;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelveno.document.reader.Fragments.NewFileFragment;
import com.pelveno.document.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Test
    public void addButtonOpensTheNewFileSheet() {
        // Gives the emulated device an external storage directory before the activity is built.
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.fabBrowseButton).performClick();
        // Fragment transactions commit asynchronously, so the main looper is drained before the
        // sheet is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NewFileFragment sheet = (NewFileFragment) main.getSupportFragmentManager().findFragmentByTag("new_file");
        assertTrue(sheet.isAdded());
        assertTrue(sheet.requireView().findViewById(R.id.btn_image_to_pdf).isShown());
    }
}
