package com.pelveno.document.reader.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public class BarsUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setAppearanceLightStatusBars(Activity activity, boolean light) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(light);
    }
}
