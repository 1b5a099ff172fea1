/*
 * Drives the viewer's PDF tools sheet from start to finish. openSheet builds ActivityPDFViewer on
 * a file and presses its tools button, helpers such as split fill a dialog and press OK, and
 * results are read back from PDFTools.getOutputDir(). AsyncTask work runs inline through the
 * overridden executor, so each tool has finished by the time idle() returns. One test swaps in a
 * queue so it can cancel work before it runs. Native graphics mode lets real bitmaps be built and
 * drawn.
 */
package com.pelveno.document.reader.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelveno.document.reader.Activity.ActivityPDFViewer;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.DeviceStorage;
import com.pelveno.document.reader.TestPdfs;
import com.pelveno.document.reader.utils.PDFTools;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The PDF tools sheet as the viewer opens it: split, compress, extract images, save as pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottomSheetPdfToolsTest {

    private Application app;

    @Before
    public void setUp() {
        // Runs every AsyncTask on the calling thread, so a tool's output files exist as soon as
        // the click and the following idle() return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // Makes the shared external storage current and creates its downloads folder before any
        // viewer is built.
        DeviceStorage.publicFolder(Environment.DIRECTORY_DOWNLOADS);
    }

    /** Opens the PDF in the viewer, then the tools sheet through the viewer's tools button. */
    private View openSheet(File pdf) {
        Intent intent = new Intent(app, ActivityPDFViewer.class).setData(Uri.fromFile(pdf)).putExtra("filePath", pdf.getPath());
        ActivityPDFViewer viewer = Robolectric.buildActivity(ActivityPDFViewer.class, intent).setup().get();
        // Idling after setup lets the viewer finish loading the file before the tools button is
        // pressed.
        idle();
        viewer.findViewById(R.id.fab_edit).performClick();
        idle();
        // The sheet is taken as the first fragment in the viewer's fragment manager, so this
        // relies on no other fragment having been added before it.
        return viewer.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File out(String name) {
        // Outputs are named from the source file name plus a suffix, such as four_1.pdf or
        // photo_compressed.pdf.
        return new File(PDFTools.getOutputDir(), name);
    }

    /** Opens the split dialog, picks the mode, types the values and presses OK; returns the dialog. */
    private static AlertDialog split(View sheet, int mode, String from, String to) {
        sheet.findViewById(R.id.ll_split).performClick();
        idle();
        // The latest dialog is the one this call's click just opened, so every call works on a
        // fresh dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerSplitting)).setSelection(mode);
        // Idling after the spinner change lets its selection listener run before the page fields
        // are filled in.
        idle();
        ((EditText) dialog.findViewById(R.id.etSplitFrom)).setText(from);
        ((EditText) dialog.findViewById(R.id.etSplitTo)).setText(to);
        // On valid input the dialog closes and the split runs. On bad input it stays showing with
        // an error on a field, which is why the dialog is returned.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void splitsInEachModeAndRejectsBadPages() throws Exception {
        // TestPdfs.make writes a four-page PDF whose pages carry the texts "1" to "4".
        View sheet = openSheet(TestPdfs.make(new File(app.getFilesDir(), "four.pdf"), "1", "2", "3", "4"));

        // Mode 0 splits every page into its own file, four_1.pdf through four_4.pdf, and ignores
        // both fields.
        split(sheet, 0, "", "");
        for (int page = 1; page <= 4; page++) {
            assertEquals(1, TestPdfs.pageCount(out("four_" + page + ".pdf")));
        }
        View progress = sheet.findViewById(R.id.progressMain);
        // The progress panel stays up, showing the success image, until its close button is
        // clicked.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.imgPdfSuccess).getVisibility());
        sheet.findViewById(R.id.imgCloseProgress).performClick();
        assertEquals(View.GONE, progress.getVisibility());

        // Mode 1 with 3 in the first field splits after page 3. The result is pages 1-3 in one
        // file and 4-4 in another.
        split(sheet, 1, "3", "");
        assertEquals(3, TestPdfs.pageCount(out("four_1-3.pdf")));
        assertEquals(1, TestPdfs.pageCount(out("four_4-4.pdf")));

        // Mode 2 copies the range 2 to 3 into four_2-3.pdf, and the page texts confirm that the
        // right pages were taken.
        split(sheet, 2, "2", "3");
        assertArrayEquals(new String[]{"2", "3"}, TestPdfs.pageTexts(out("four_2-3.pdf")));

        // In mode 2, a range whose start equals its end is refused, with the error on the second
        // field.
        AlertDialog range = split(sheet, 2, "3", "3");
        assertTrue(range.isShowing());
        assertNotNull(((EditText) range.findViewById(R.id.etSplitTo)).getError());
        // In mode 1, an empty page is refused. So is a number larger than the page count and too
        // large for an int, with the error on the first field in both cases.
        AlertDialog at = split(sheet, 1, "", "");
        assertTrue(at.isShowing());
        assertNotNull(((EditText) at.findViewById(R.id.etSplitFrom)).getError());
        AlertDialog past = split(sheet, 1, "99999999999", "");
        assertTrue(past.isShowing());
        assertNotNull(((EditText) past.findViewById(R.id.etSplitFrom)).getError());
    }

    @Test
    public void compressWritesASmallerPdfAndOpensIt() throws Exception {
        File pdf = new File(app.getFilesDir(), "photo.pdf");
        // PDFBox must load its resources before a document is built in this process.
        PDFBoxResourceLoader.init(app);
        try (PDDocument document = new PDDocument()) {
            int[] pixels = new int[500 * 500];
            Random random = new Random(1);
            // Random opaque pixels barely compress losslessly, so the source file is large and
            // leaves room for compress to shrink it by more than four times.
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 500, 500, Bitmap.Config.ARGB_8888);
            // A single image object is created and then drawn on both pages.
            PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
            // the same image on two pages
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0, 300, 300);
                }
            }
            document.save(pdf);
        }
        View sheet = openSheet(pdf);

        sheet.findViewById(R.id.ll_compress).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the third entry in the compression list. The source is big enough for it to bring
        // the size under a quarter of the original.
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        File compressed = out("photo_compressed.pdf");
        // On failure, the message shows both sizes.
        assertTrue(compressed.length() + " < " + pdf.length(), compressed.length() < pdf.length() / 4);
        assertEquals(app.getString(R.string.saved_to, compressed.getAbsolutePath()),
                ((TextView) sheet.findViewById(R.id.tvSavedPdfPath)).getText().toString());

        // The open button starts the PDF viewer on the compressed file's absolute path.
        sheet.findViewById(R.id.btnOpenPdfFile).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPDFViewer.class.getName(), opened.getComponent().getClassName());
        assertEquals(compressed.getAbsolutePath(), opened.getStringExtra("filePath"));

        // Closing the panel first lets the next tool show its own progress.
        sheet.findViewById(R.id.imgCloseProgress).performClick();
        sheet.findViewById(R.id.ll_extract_images).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // one image on two pages: saved once
        assertTrue(out("photo_image_1.jpg").length() > 0);
        assertFalse(out("photo_image_2.jpg").exists());
    }

    @Test
    public void saveAsPicturesWritesOneImageAPageAndCancelStopsIt() throws Exception {
        View sheet = openSheet(TestPdfs.make(new File(app.getFilesDir(), "three.pdf"), "a", "b", "c"));
        // held back: cancelled before it runs
        List<Runnable> waiting = new ArrayList<>();
        // Work is queued instead of run, so cancel can be pressed while the task has not started
        // yet.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        sheet.findViewById(R.id.ll_save_as_pictures).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.progressMain).getVisibility());
        sheet.findViewById(R.id.btnCancelProgress).performClick();
        // Running the held work after cancel must write no picture, and the panel must already be
        // hidden.
        waiting.forEach(Runnable::run);
        idle();
        assertEquals(View.GONE, sheet.findViewById(R.id.progressMain).getVisibility());
        assertFalse(out("three_page_1.jpg").exists());

        // Restores inline running so the second run completes within the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        sheet.findViewById(R.id.ll_save_as_pictures).performClick();
        idle();
        File[] pictures = PDFTools.getOutputDir().listFiles((dir, name) -> name.startsWith("three_"));
        // listFiles returns files in no set order. All the files share one folder, so sorting by
        // path sorts them by name.
        Arrays.sort(pictures);
        assertEquals("[three_page_1.jpg, three_page_2.jpg, three_page_3.jpg]", Arrays.toString(Arrays.stream(pictures).map(File::getName).toArray()));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.imgPdfSuccess).getVisibility());
    }
}
