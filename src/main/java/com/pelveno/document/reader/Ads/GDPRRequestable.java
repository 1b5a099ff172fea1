/*
 * Keeps one consent helper for the current activity and reports completion through a listener. A
 * caller gets the instance, sets the listener, then calls requestGDPR. A listener set after the
 * request never hears about it, because the call happens synchronously inside requestGDPR.
 */
package com.pelveno.document.reader.Ads;

import android.app.Activity;

/**
 * The consent step before ads. No consent form runs on this host: a request completes at once
 * with no form error, so the flow goes on.
 */
public class GDPRRequestable {
    private static GDPRRequestable instance;
    private final Activity activity;
    private OnRequestGDPRCompleted onRequestGDPRCompleted;

    public interface OnRequestGDPRCompleted {
        void onCompleted(String formError);
    }

    private GDPRRequestable(Activity activity) {
        this.activity = activity;
    }

    /** One instance per activity: the listener set on it is the one the request calls. */
    public static GDPRRequestable getGdprRequestable(Activity activity) {
        // Asking from another activity replaces the instance and drops the listener set before;
        // until then the static field holds the last activity.
        if (instance == null || instance.activity != activity) {
            instance = new GDPRRequestable(activity);
        }
        return instance;
    }

    public void setOnRequestGDPRCompleted(OnRequestGDPRCompleted onRequestGDPRCompleted) {
        this.onRequestGDPRCompleted = onRequestGDPRCompleted;
    }

    public void requestGDPR() {
        if (onRequestGDPRCompleted != null) {
            // A null form error is the success value handed to the listener.
            onRequestGDPRCompleted.onCompleted(null);
        }
    }
}
