package com.pelveno.document.reader;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** PDFs made by the tests: one page per text, the text written on it. */
public class TestPdfs {

    public static File make(File file, String... pageTexts) throws Exception {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    content.newLineAtOffset(72, 700);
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
}
