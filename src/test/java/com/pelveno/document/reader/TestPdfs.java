/*
 * Provides test helpers that write PDFs with PDFBox-Android, read them back, and drive a
 * RecyclerView of PDF rows. make writes one page per given string, and pageCount and pageTexts
 * load a file so tests can check what another step produced. positionOf binds every row into a
 * fresh holder, outside the list, to find a title. clickItem lays the list out so the found
 * position has a real view to tap.
 */
package com.pelveno.document.reader;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** PDFs made by the tests (one page per text, the text written on it), and what the tests read back. */
public class TestPdfs {

    public static File make(File file, String... pageTexts) throws Exception {
        // PDFBox-Android needs its resource loader initialised with a context before fonts are
        // used. Doing it on every call keeps make independent of test order.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        // The file must have a parent directory; any missing folders on that path are created.
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    // Text starts 72 points from the left and 700 points up from the bottom of the
                    // page, because PDF coordinates grow upward.
                    content.newLineAtOffset(72, 700);
                    // With the standard Helvetica font, showText accepts only characters that
                    // font's encoding covers and throws on others.
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    public static int pageCount(File file) throws Exception {
        try (PDDocument document = PDDocument.load(file)) {
            return document.getNumberOfPages();
        }
    }

    /** The text of each page, trimmed. */
    public static String[] pageTexts(File file) throws Exception {
        try (PDDocument document = PDDocument.load(file)) {
            String[] texts = new String[document.getNumberOfPages()];
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 0; i < texts.length; i++) {
                // The stripper numbers pages from 1, so i = 0 extracts page 1 alone.
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                // trim drops the line separator the stripper adds after each page's text.
                texts[i] = stripper.getText(document).trim();
            }
            return texts;
        }
    }

    /** The position of the row whose title is the given text, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    public static int positionOf(RecyclerView list, String title) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every row gets a new holder of view type 0 and is bound by the adapter itself, so
            // tvPdfTitle holds what the list would show. The holders are never attached to the
            // list.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            if (title.equals(((TextView) row.itemView.findViewById(R.id.tvPdfTitle)).getText().toString())) {
                return i;
            }
        }
        // Returns -1 when no row has that title, including when the adapter is empty.
        return -1;
    }

    /** Lays the list out and taps the item at the position. */
    public static void clickItem(RecyclerView list, int position) {
        // An exact 1080x1920 measure and layout make the list create holders for the rows that
        // fit. A position outside that area has no holder, and findViewHolderForAdapterPosition
        // returns null for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
