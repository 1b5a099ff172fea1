// Stand-in for barteksc android-pdf-viewer's OnErrorListener (see PDFView).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
