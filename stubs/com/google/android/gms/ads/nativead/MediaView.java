// Stand-in for Google Mobile Ads' MediaView (com.google.android.gms.ads.nativead), not served (no ad
// network here): the box an ad's media goes in; a plain FrameLayout that shows no ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No setMediaContent or setImageScaleType, unlike the library's MediaView.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
