/*
 * Robolectric tests for the image-to-PDF organizer. Images are passed in as URI strings, reordered
 * or removed through each item's option dialog, and saved as a PDF. Each image has its own width
 * and each page takes its image's width, so the saved page widths spell out the page order. An
 * empty list must give the nothing-to-save toast instead of a file.
 */
package com.pelveno.document.reader.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.pelveno.document.reader.DeviceStorage;
import com.pelveno.document.reader.TestPdfs;
import com.pelveno.document.reader.utils.PDFTools;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityOrganizeImagesTest {

    /** Saves and returns the page widths of the PDF made (each image is as wide as its page). */
    private static int[] saveAndReadWidths(ActivityOrganizeImages activity) throws Exception {
        // The output folder is listed before and after saving; the only file that is new
        // afterwards is the PDF just made.
        List<File> files = new ArrayList<>(Arrays.asList(PDFTools.getOutputDir().listFiles()));
        activity.binding.floatBtnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<File> made = new ArrayList<>(Arrays.asList(PDFTools.getOutputDir().listFiles()));
        made.removeAll(files);
        // Expects exactly one new file; if none was written, get(0) throws and the test fails
        // there.
        try (PDDocument document = PDDocument.load(made.get(0))) {
            int[] widths = new int[document.getNumberOfPages()];
            for (int i = 0; i < widths.length; i++) {
                // The media box width is a float in PDF units; truncating it lets it be compared
                // with the pixel widths the images were drawn at.
                widths[i] = (int) document.getPage(i).getMediaBox().getWidth();
            }
            return widths;
        }
    }

    @Test
    public void imagesBecomeOnePdfPageEachInTheChosenOrder() throws Exception {
        // Runs AsyncTask work inline, so the save has finished when performClick returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DeviceStorage.publicFolder(Environment.DIRECTORY_DOWNLOADS);
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> uris = new ArrayList<>();
        // Widths 100, 60 and 40 at a common height of 50 make each page's width name its source
        // image.
        for (int width : new int[]{100, 60, 40}) {
            File image = new File(app.getFilesDir(), "image" + width + ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(width, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(image).toString());
        }
        // The organizer takes its images from this extra as strings, not Uri objects.
        Intent intent = new Intent(app, ActivityOrganizeImages.class).putStringArrayListExtra("com.example.pdfreader.IMAGE_URIS", uris);
        ActivityOrganizeImages activity = Robolectric.buildActivity(ActivityOrganizeImages.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the last image moves up one place
        TestPdfs.clickItem(activity.binding.recycleOrganizePages, 2);
        // Option 0 on item 2 swaps it with item 1, so [100, 60, 40] becomes [100, 40, 60].
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("[100, 40, 60]", Arrays.toString(saveAndReadWidths(activity)));

        // the first one goes
        TestPdfs.clickItem(activity.binding.recycleOrganizePages, 0);
        // Option 2 removes item 0, the 100-wide image, leaving [40, 60]; the second save makes
        // another new file, which the helper again finds by difference.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("[40, 60]", Arrays.toString(saveAndReadWidths(activity)));
    }

    @Test
    public void anEmptyListHasNothingToSave() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrganizeImages.class)
                .putStringArrayListExtra("com.example.pdfreader.IMAGE_URIS", new ArrayList<>());
        ActivityOrganizeImages activity = Robolectric.buildActivity(ActivityOrganizeImages.class, intent).setup().get();
        // With no images, Save must show the toast rather than build a PDF.
        activity.binding.floatBtnSave.performClick();
        assertEquals(activity.getString(com.pelveno.document.reader.R.string.nothing_to_save), ShadowToast.getTextOfLatestToast());
    }
}
