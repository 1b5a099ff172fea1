// Stand-in for pdfium-android's PdfiumCore (com.shockwave.pdfium), not served (pdfium is native):
// opens and counts pages with pdfbox-android instead.
package com.shockwave.pdfium;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {

    private final Context context;

    public PdfiumCore(Context context) {
        this.context = context;
    }

    /** Reads the whole PDF behind the descriptor; the descriptor stays open for the caller. */
    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        if (fd == null) {
            throw new IOException("No file descriptor");
        }
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        return new PdfDocument(PDDocument.load(in));
    }

    public int getPageCount(PdfDocument document) {
        return document.getDocument().getNumberOfPages();
    }

    public void closeDocument(PdfDocument document) {
        try {
            document.close();
        } catch (IOException ignored) {
            // Nothing left to release.
        }
    }
}
