/*
 * Common base for the app's screens. It wraps every screen's context with the language setting
 * from SettingsUtils and offers one toolbar setup that subclasses call from onCreate.
 */
package com.pelveno.document.reader.Activity;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelveno.document.reader.utils.SettingsUtils;

/** The base of the app's screens: each shows the language chosen in the app. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the strings and resources the screen loads already use the
        // chosen language.
        super.attachBaseContext(SettingsUtils.attachBaseContext(this, newBase));
    }

    /** Makes the toolbar the action bar, its up arrow going back; returns the action bar. */
    protected ActionBar setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Requires an action bar to be set, which the line above guarantees.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        return getSupportActionBar();
    }
}
