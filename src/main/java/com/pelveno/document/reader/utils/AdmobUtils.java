package com.pelveno.document.reader.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixronia.app.helper.admob.Callback;

/** Ad entry points of the screens. No ad network runs here: nothing shows and every callback fires. */
public class AdmobUtils {

    public static void showNative(String adId, FrameLayout container, RelativeLayout layout) {
        container.removeAllViews();
        layout.setVisibility(View.GONE);
    }

    public static void initAdsIfNeed(Activity activity, Callback callback) {
        callback.callback();
    }

    public static void showInterstitial(Activity activity, Callback callback) {
        callback.callback();
    }
}
