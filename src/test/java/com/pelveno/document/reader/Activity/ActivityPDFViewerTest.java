/*
 * Robolectric tests for the PDF viewer, run on a three-page PDF that TestPdfs builds before each
 * test. open starts the viewer with the file URI as data and the path as an extra, then drains the
 * main looper so loading completes. The tests check that the page counter is one-based and follows
 * jumps, and that the tools button shows a sheet naming the file.
 */
package com.pelveno.document.reader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelveno.document.reader.Fragments.BottomSheetPdfTools;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.TestPdfs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPDFViewerTest {

    private File pdf;

    @Before
    public void setUp() throws Exception {
        // Background tasks run inline, so the PDF is loaded by the time the looper goes idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        pdf = TestPdfs.make(new File(RuntimeEnvironment.getApplication().getFilesDir(), "three.pdf"), "one", "two", "three");
    }

    private ActivityPDFViewer open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPDFViewer.class)
                .setData(Uri.fromFile(pdf))
                .putExtra("filePath", pdf.getPath());
        ActivityPDFViewer activity = Robolectric.buildActivity(ActivityPDFViewer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensThePdfAtPageOneOfThree() {
        ActivityPDFViewer activity = open();
        // The counter is one-based: index 0 of 3 pages reads "1 / 3", and jumpTo(2) below shows "3
        // / 3".
        assertEquals("1 / 3", activity.binding.tvPdfPageNumbers.getText().toString());
        // A hidden progress indicator shows that loading completed.
        assertEquals(View.GONE, activity.binding.progressOpenPdf.getVisibility());
        activity.binding.pdfView.jumpTo(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 / 3", activity.binding.tvPdfPageNumbers.getText().toString());
    }

    @Test
    public void toolsButtonOpensTheSheetForTheFile() {
        ActivityPDFViewer activity = open();
        activity.binding.fabEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment, expecting the tools sheet to be the only one added.
        BottomSheetPdfTools sheet = (BottomSheetPdfTools) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet.isVisible());
        // The sheet shows the same path the viewer was given in its filePath extra.
        assertEquals(pdf.getPath(), ((TextView) sheet.requireView().findViewById(R.id.tvPdfFilepath)).getText().toString());
    }
}
