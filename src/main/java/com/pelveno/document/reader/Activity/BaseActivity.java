package com.pelveno.document.reader.Activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.pelveno.document.reader.utils.SettingsUtils;

/** The base of the app's screens: each shows the language chosen in the app. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(SettingsUtils.attachBaseContext(this, newBase));
    }
}
