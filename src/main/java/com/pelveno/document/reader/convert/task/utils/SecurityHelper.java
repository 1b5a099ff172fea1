package com.pelveno.document.reader.convert.task.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This device's id and the token the conversion server gave it. */
public class SecurityHelper {
    private static final String PREFS = "security_prefs";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_TOKEN = "access_token";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** "Bearer <token>", or null before the device is authorised (the header is then left out). */
    public static String getAccessToken(Context context) {
        String token = prefs(context).getString(KEY_TOKEN, null);
        return token == null ? null : "Bearer " + token;
    }

    public static void setAccessToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /** A random id made on first use and kept. */
    public static synchronized String getDeviceId(Context context) {
        String id = prefs(context).getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs(context).edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
