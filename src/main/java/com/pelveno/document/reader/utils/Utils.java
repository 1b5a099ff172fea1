/*
 * Keeps the first-open flag in Prefs under the key first_open and takes a snapshot of the system's
 * memory state from ActivityManager.
 */
package com.pelveno.document.reader.utils;

import android.app.ActivityManager;
import android.content.Context;

public class Utils {
    private static final String FIRST_OPEN = "first_open";

    /** True until the first language choice is made. */
    public static boolean getFirstOpen() {
        // The default is true, so a fresh install, a cleared store and a failed read all count as
        // a first open.
        return Prefs.getBoolean(FIRST_OPEN, true);
    }

    public static void setFirstOpen(boolean firstOpen) {
        Prefs.putBoolean(FIRST_OPEN, firstOpen);
    }

    public static ActivityManager.MemoryInfo getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the new object passed in, so each call returns its own snapshot.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
