// Stand-in for barteksc android-pdf-viewer's OnLoadCompleteListener (see PDFView).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
