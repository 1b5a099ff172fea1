/*
 * Robolectric tests for the merge, organize-pages, metadata and extract-text screens, each run on
 * PDFs built with known page texts. Background tasks run inline and the main looper is drained
 * after each step, so a save is complete before its output in PDFTools.getOutputDir is read back.
 * Reordering goes through each list item's option dialog. Results are checked by page text order,
 * by the metadata stored in the file, or by the extracted text file's content.
 */
package com.pelveno.document.reader.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.R;
import com.pelveno.document.reader.DeviceStorage;
import com.pelveno.document.reader.TestPdfs;
import com.pelveno.document.reader.utils.PDFTools;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The screens the PDF tools sheet starts: merge, organize pages, edit metadata, extract text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfToolScreensTest {

    private Application app;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        DeviceStorage.publicFolder(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Shared launcher for screens that take a single PDF path; the merge screen takes a list of
     * paths and is built directly in its test.
     */
    private <T extends BaseActivity> T start(Class<T> type, String pdfPath) {
        Intent intent = new Intent(app, type).putExtra("com.example.pdfreader.PDF_PATH", pdfPath);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item and chooses an option: 0 move up, 1 move down, 2 remove. */
    private static void itemOption(RecyclerView list, int position, int option) {
        TestPdfs.clickItem(list, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    /**
     * Presses OK on the latest platform AlertDialog and drains the looper so its action completes.
     */
    private static void clickPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void mergeAddsADevicePdfAndSavesThePagesInTheChosenOrder() throws Exception {
        File a = TestPdfs.make(new File(app.getFilesDir(), "a.pdf"), "a1", "a2");
        TestPdfs.make(new File(Environment.getExternalStorageDirectory(), "docs/b.pdf"), "b1", "b2", "b3");
        Intent intent = new Intent(app, ActivityOrganizeMergePDF.class)
                .putStringArrayListExtra("com.example.pdfreader.PDF_PATHS", new ArrayList<>(Arrays.asList(a.getPath())));
        ActivityOrganizeMergePDF activity = Robolectric.buildActivity(ActivityOrganizeMergePDF.class, intent).setup().get();

        // With only one PDF listed, Save writes no a_merged.pdf.
        activity.binding.floatBtnSave.performClick();
        assertFalse(new File(PDFTools.getOutputDir(), "a_merged.pdf").exists());

        // Add PDF lists the device's PDFs in a dialog; b.pdf is found by name because its position
        // in that list isn't fixed.
        shadowOf(activity).clickMenuItem(R.id.action_add_pdf);
        idle();
        RecyclerView devicePdfs = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        TestPdfs.clickItem(devicePdfs, TestPdfs.positionOf(devicePdfs, "b.pdf"));
        clickPositive();
        // b.pdf was appended at item 1; option 0 moves it above a.pdf, so its three pages come
        // first and the output, named after the first listed file, is b_merged.pdf.
        itemOption(activity.binding.recycleOrganizePages, 1, 0);
        activity.binding.floatBtnSave.performClick();
        idle();

        File merged = new File(PDFTools.getOutputDir(), "b_merged.pdf");
        assertArrayEquals(new String[]{"b1", "b2", "b3", "a1", "a2"}, TestPdfs.pageTexts(merged));
        // The result dialog reports the absolute path of the saved file.
        assertEquals(app.getString(R.string.saved_to, merged.getAbsolutePath()),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void organizePagesDropsAndReordersPages() throws Exception {
        File pdf = TestPdfs.make(new File(app.getFilesDir(), "four.pdf"), "p1", "p2", "p3", "p4");
        ActivityOrganizePages activity = start(ActivityOrganizePages.class, pdf.getPath());
        RecyclerView list = activity.binding.recycleOrganizePages;
        // One list item per page.
        assertEquals(4, list.getAdapter().getItemCount());

        // Removing item 1 (p2) leaves [p1, p3, p4]; moving item 2 (p4) up then gives [p1, p4, p3].
        itemOption(list, 1, 2);
        itemOption(list, 2, 0);
        activity.binding.floatBtnSave.performClick();
        idle();

        File organized = new File(PDFTools.getOutputDir(), "four_organized.pdf");
        assertArrayEquals(new String[]{"p1", "p4", "p3"}, TestPdfs.pageTexts(organized));
    }

    @Test
    public void editedMetadataIsSavedIntoThePdf() throws Exception {
        File pdf = TestPdfs.make(new File(app.getFilesDir(), "meta.pdf"), "m");
        ActivityEditMetadata activity = start(ActivityEditMetadata.class, pdf.getPath());
        activity.binding.etTitle.setText("New title");
        activity.binding.etAuthor.setText("An author");
        // An unparsable date must block the save: the field shows an error and the file is left
        // without a title.
        activity.binding.etCreatedDate.setText("yesterday");

        shadowOf(activity).clickMenuItem(R.id.action_save_metadata);
        assertNotNull(activity.binding.etCreatedDate.getError());
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(null, document.getDocumentInformation().getTitle());
        }

        // A date in year-month-day hour:minute:second form is accepted; every field is then
        // written into the same file, which keeps its single page.
        activity.binding.etCreatedDate.setText("2020-05-17 10:30:00");
        shadowOf(activity).clickMenuItem(R.id.action_save_metadata);
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals("New title", document.getDocumentInformation().getTitle());
            assertEquals("An author", document.getDocumentInformation().getAuthor());
            assertEquals(2020, document.getDocumentInformation().getCreationDate().get(java.util.Calendar.YEAR));
            assertEquals(1, document.getNumberOfPages());
        }
    }

    @Test
    public void extractedTextHoldsTheChosenPagesOnly() throws Exception {
        File pdf = TestPdfs.make(new File(app.getFilesDir(), "words.pdf"), "alpha", "bravo", "charlie");
        ActivityExtractTextsPages activity = start(ActivityExtractTextsPages.class, pdf.getPath());
        // Tapping toggles a page's selection: pages 2 and 0 are chosen, and page 1 is tapped twice
        // and ends unselected, so only alpha and charlie are extracted.
        TestPdfs.clickItem(activity.binding.recycleOrganizePages, 2);
        TestPdfs.clickItem(activity.binding.recycleOrganizePages, 0);
        TestPdfs.clickItem(activity.binding.recycleOrganizePages, 1);
        TestPdfs.clickItem(activity.binding.recycleOrganizePages, 1);
        activity.binding.floatBtnSave.performClick();
        idle();

        String text = new String(Files.readAllBytes(new File(PDFTools.getOutputDir(), "words.txt").toPath()), StandardCharsets.UTF_8);
        // alpha must come before charlie even though charlie was tapped first, so the text follows
        // page order, not tap order.
        assertTrue(text, text.indexOf("alpha") >= 0 && text.indexOf("alpha") < text.indexOf("charlie"));
        assertFalse(text, text.contains("bravo"));
        // Confirming the result dialog opens the text file in AppActivity, passing its absolute
        // path as the filePath extra.
        clickPositive();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(new File(PDFTools.getOutputDir(), "words.txt").getAbsolutePath(), opened.getStringExtra("filePath"));
    }
}
