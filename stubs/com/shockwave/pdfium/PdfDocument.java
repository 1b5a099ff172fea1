// Stand-in for pdfium-android's PdfDocument (com.shockwave.pdfium), not served (pdfium is native):
// wraps a document opened by pdfbox-android.
package com.shockwave.pdfium;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.Closeable;
import java.io.IOException;

public class PdfDocument implements Closeable {

    private final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }

    PDDocument getDocument() {
        return document;
    }

    @Override
    public void close() throws IOException {
        document.close();
    }
}
