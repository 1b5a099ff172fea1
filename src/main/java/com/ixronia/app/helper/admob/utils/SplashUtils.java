/*
 * A builder for a splash step. with() captures the activity and the ad id, and the setters store
 * the next-screen callback and a load limit. start() posts the callback to the main looper.
 * Posting it, rather than calling it directly, means it runs after the current main-thread work,
 * such as the rest of onCreate, has finished.
 */
package com.ixronia.app.helper.admob.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixronia.app.helper.admob.Callback;

/** Shows a splash ad, then goes to the next screen. No ad network runs here: it goes on at once. */
public class SplashUtils {

    public static Builder with(Activity activity, String adId) {
        return new Builder(activity, adId);
    }

    public static class Builder {
        private final Activity activity;
        private final String adId;
        private Callback goToNextScreen;
        private long maxLoadDuration;

        Builder(Activity activity, String adId) {
            this.activity = activity;
            this.adId = adId;
        }

        public Builder setGoToNextScreen(Callback goToNextScreen) {
            this.goToNextScreen = goToNextScreen;
            return this;
        }

        public Builder setMaxLoadDuration(long maxLoadDuration) {
            this.maxLoadDuration = maxLoadDuration;
            return this;
        }

        public void start() {
            // Without a next-screen callback, start does nothing.
            if (goToNextScreen != null) {
                new Handler(Looper.getMainLooper()).post(goToNextScreen::callback);
            }
        }
    }
}
