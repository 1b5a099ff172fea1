// Stand-in for barteksc android-pdf-viewer's PDFView, not served (its renderer, pdfium, is native code):
// a plain view that layouts can hold; showing pages comes later.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
