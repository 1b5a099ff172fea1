/*
 * Every accessor opens the private SharedPreferences file named "prefs" through App.getMyApp() on
 * each call and wraps the work in a catch-all. A put that throws is silently lost, and a get that
 * throws returns the caller's default, so a caller can't tell a failure from an absent key. Writes
 * use apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package com.pelveno.document.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelveno.document.reader.App;

/** Static settings over the application's preferences; before App.onCreate a call is dropped. */
public class Prefs {
    private static final String PREFS = "prefs";

    private static SharedPreferences prefs() {
        return App.getMyApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) {
        try {
            prefs().edit().putLong(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    public static void putBoolean(String key, boolean value) {
        try {
            prefs().edit().putBoolean(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    public static void putString(String key, String value) {
        try {
            prefs().edit().putString(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            return prefs().getBoolean(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static String getString(String key, String def) {
        try {
            return prefs().getString(key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
