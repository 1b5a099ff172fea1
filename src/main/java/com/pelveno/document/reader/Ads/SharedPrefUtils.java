/*
 * Static helpers over one private SharedPreferences file, app_prefs, that store and read strings,
 * booleans and ints by key.
 */
package com.pelveno.document.reader.Ads;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings; a value never saved reads as false, 0 or "". */
public class SharedPrefUtils {
    private static final String PREFS = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type,
        // for example one saved through the int overload.
        return prefs(context).getBoolean(key, false);
    }

    public static int getIntData(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
