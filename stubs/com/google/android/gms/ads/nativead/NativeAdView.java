// Stand-in for Google Mobile Ads' NativeAdView (com.google.android.gms.ads.nativead), not served (no ad
// network here): the frame a native ad is laid out in; a plain FrameLayout that shows no ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No setNativeAd or setHeadlineView, unlike the library's NativeAdView.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
