/*
 * Robolectric tests for the office document screen, opened with a file path and name as extras on
 * files written into the public Documents folder. The shown text is read from the Word view that
 * the screen places as the first child of lnl_main. The tests cover showing docx and plain-text
 * content, searching forward and back regardless of case, going to a page with and without input,
 * and restoring the last page read on reopening. They also cover handing a spreadsheet to the PDF
 * converter with its type set.
 */
package com.pelveno.document.reader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelveno.document.reader.App;
import com.pelveno.document.reader.DeviceStorage;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.ConvertActivity;
import com.pelveno.document.reader.convert.task.ConvertType;
import com.wxiwei.office.wp.control.Word;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private File file(String name) {
        // Every file the tests write lives under the public Documents folder that DeviceStorage
        // returns.
        return new File(DeviceStorage.publicFolder(Environment.DIRECTORY_DOCUMENTS), name);
    }

    /** A text file of n numbered lines, "line 1" … "line n", with "needle" on lines 5 and 90. */
    private File textFile(int lines) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= lines; i++) {
            text.append("line ").append(i).append(i == 5 || i == 90 ? " needle" : "").append('\n');
        }
        // Always the same name, so each call overwrites notes.txt.
        File file = file("notes.txt");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private ActivityController<AppActivity> open(File file) {
        Intent intent = new Intent(app, AppActivity.class)
                .putExtra("filePath", file.getPath())
                .putExtra("KEY_SELECTED_FILE_NAME", file.getName());
        // setup runs the full create, start and resume sequence; idling the looper afterwards lets
        // work posted during it finish.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static Word word(AppActivity activity) {
        return (Word) ((android.view.ViewGroup) activity.findViewById(R.id.lnl_main)).getChildAt(0);
    }

    @Test
    public void opensDocxAndTxtAndShowsTheirText() throws Exception {
        File docx = file("report.docx");
        try (XWPFDocument document = new XWPFDocument(); OutputStream out = new FileOutputStream(docx)) {
            document.createParagraph().createRun().setText("Quarterly figures rose sharply");
            document.write(out);
        }
        AppActivity activity = open(docx).get();
        assertTrue(word(activity).getText().toString().contains("Quarterly figures rose sharply"));
        // The toolbar shows report.docx, the same name passed in the name extra.
        assertEquals("report.docx", ((TextView) activity.findViewById(R.id.toolbar_title_edit)).getText().toString());

        activity = open(textFile(3)).get();
        // Plain text comes back line for line, trailing newline included.
        assertEquals("line 1\nline 2\nline 3\n", word(activity).getText().toString());
    }

    @Test
    public void searchFindsMovesAndMisses() throws Exception {
        AppActivity activity = open(textFile(100)).get();
        EditText search = activity.findViewById(R.id.searchText);

        // An upper-case query against lower-case text checks that the search ignores case.
        search.setText("NEEDLE");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rll_search_result).getVisibility());
        // The first hit is on page 1; forward moves to the next hit on page 3, and back returns to
        // page 1.
        assertEquals(1, word(activity).getCurrentPageNumber());
        activity.findViewById(R.id.searchForward).performClick();
        assertEquals(3, word(activity).getCurrentPageNumber());
        activity.findViewById(R.id.searchBack).performClick();
        assertEquals(1, word(activity).getCurrentPageNumber());

        search.setText("haystack");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A miss hides the result bar and shows the not-found toast.
        assertEquals(View.GONE, activity.findViewById(R.id.rll_search_result).getVisibility());
        assertEquals(activity.getString(R.string.content_not_found), ShadowToast.getTextOfLatestToast());

        // A blank query shows the search prompt toast instead of searching.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.pdf_tools_search), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goToPageMovesAndRejectsEmptyInput() throws Exception {
        AppActivity activity = open(textFile(100)).get();
        // The go-to dialog is picked up as the latest dialog shown.
        activity.findViewById(R.id.btnGoToPage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("3");
        dialog.findViewById(R.id.btnGoTo).performClick();
        assertEquals(3, word(activity).getCurrentPageNumber());

        activity.findViewById(R.id.btnGoToPage).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // This time the field is left empty: a snackbar reports no input and the page stays at 3.
        dialog.findViewById(R.id.btnGoTo).performClick();
        // Idled first so the snackbar is on screen before its text view is looked up.
        ShadowLooper.idleMainLooper();
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
        assertEquals(activity.getString(R.string.no_input), snackbar.getText().toString());
        assertEquals(3, word(activity).getCurrentPageNumber());
    }

    @Test
    public void lastPageReadComesBackOnNextOpen() throws Exception {
        File file = textFile(100);
        ActivityController<AppActivity> controller = open(file);
        controller.get().findViewById(R.id.btnGoToPage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("2");
        dialog.findViewById(R.id.btnGoTo).performClick();
        // Runs the screen through pause, stop and destroy before the same file is opened again,
        // which must come back at page 2.
        controller.pause().stop().destroy();

        AppActivity again = open(file).get();
        // Advances the main looper by one second so any delayed restore has run before the check.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, word(again).getCurrentPageNumber());
    }

    @Test
    public void exportPdfSetsTheTypeFromTheExtension() throws Exception {
        File xlsx = file("budget.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(xlsx)) {
            workbook.createSheet("Plan").createRow(0).createCell(0).setCellValue("Rent");
            workbook.write(out);
        }
        AppActivity activity = open(xlsx).get();
        assertTrue(word(activity).getText().toString().contains("Rent"));
        activity.findViewById(R.id.btnExportPDF).performClick();
        // The type is set from the .xlsx extension into the static App.convertType, which outlives
        // the activity, and ConvertActivity is started with the file path as its path extra.
        assertEquals(ConvertType.XLS_TO_PDF, App.convertType);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(xlsx.getPath(), started.getStringExtra("path"));
    }
}
