package com.pelveno.document.reader.convert.task.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.pelveno.document.reader.convert.retrofit.RetrofitClient;

/** The device's access token for the conversion server. */
public class SecurityHelper {

    private static final String PREFS = "convert_security";
    private static final String KEY_TOKEN = "access_token";

    /** The Authorization value of the server's calls; authorises the device first when no token is stored. Blocks. */
    public static String getAccessToken(Context context) {
        String token = prefs(context).getString(KEY_TOKEN, null);
        return "Bearer " + (token != null ? token : authorize(context));
    }

    /** Asks the server for a new token for this device and stores it. Blocks. */
    @SuppressLint("HardwareIds")
    public static String authorize(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        JsonObject answer = RetrofitClient.apiService().authorizeDevice(String.valueOf(deviceId)).blockingGet();
        String token = answer.getAsJsonObject("data").get("access_token").getAsString();
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
