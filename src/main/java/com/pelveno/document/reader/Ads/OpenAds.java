/*
 * Static app-open ad calls used by the splash flow; each one ends by running the given Callback so
 * the caller can continue.
 */
package com.pelveno.document.reader.Ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixronia.app.helper.admob.Callback;

/** The splash app-open ad. No ad network runs here: the load ends with no ad, nothing shows. */
public class OpenAds {

    public static void initOpenAds(Activity activity, Callback callback) {
        // Posted to the main looper, so the callback runs after initOpenAds has returned rather
        // than inside it.
        new Handler(Looper.getMainLooper()).post(callback::callback);
    }

    public static boolean isCanShowOpenAds() {
        return false;
    }

    public static void showOpenAds(Activity activity, Callback callback) {
        // The callback runs synchronously, before this method returns.
        callback.callback();
    }
}
