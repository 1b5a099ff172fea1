/*
 * Static interstitial calls used by the splash flow; each one ends by running the given Callback
 * so the caller can continue.
 */
package com.pelveno.document.reader.Ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixronia.app.helper.admob.Callback;

/** The splash interstitial. No ad network runs here: the load ends with no ad, nothing shows. */
public class InterAds {

    public static void initInterAds(Activity activity, Callback callback) {
        // Posted to the main looper, so the callback runs after initInterAds has returned rather
        // than inside it.
        new Handler(Looper.getMainLooper()).post(callback::callback);
    }

    public static boolean isCanShowAds() {
        return false;
    }

    public static void showAdsBreak(Activity activity, Callback callback) {
        // The callback runs synchronously, before this method returns.
        callback.callback();
    }
}
