/*
 * Reads and writes the picked language code and maps codes to localized names. setLangCode
 * forwards a matching code to SettingsUtils so that both stores agree.
 */
package com.pelveno.document.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;

import java.util.ArrayList;

/**
 * Stores plain language codes under "language" in "language_pref", and the matching Language
 * enum through SettingsUtils, which the screens read.
 */
public class LanguageUtils {
    public static ArrayList<Language> langList = new ArrayList<>();

    /**
     * This nested class shadows the Language enum of the same package, which is why the enum is
     * written fully qualified below.
     */
    public static class Language{
        public String name, key;

        public Language(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }

    /**
     * Returns "en" until a code has been saved.
     */
    public static String getLangCode() {
        SharedPreferences prefs = App.getMyApp().getSharedPreferences("language_pref", Context.MODE_PRIVATE);
        return prefs.getString("language", "en");
    }

    public static void setLangCode(String langCode) {
        SharedPreferences prefs = App.getMyApp().getSharedPreferences("language_pref", Context.MODE_PRIVATE);
        prefs.edit().putString("language", langCode).apply();
        // The screens take their locale from SettingsUtils: store the same choice there
        for (com.pelveno.document.reader.utils.Language language : com.pelveno.document.reader.utils.Language.values()) {
            // A code is compared with each locale's language part, so "ko" matches KR. DEFAULT is
            // skipped because its locale is the device's. A code with no match, such as "ja", is
            // saved only in language_pref. SettingsUtils.init must have run first, or its
            // preferences instance is null.
            if (language != com.pelveno.document.reader.utils.Language.DEFAULT && language.getLocale().getLanguage().equals(langCode)) {
                SettingsUtils.setLanguage(App.getMyApp(), language);
            }
        }
    }

    public static String getLanguageName(Context context, String code) {
        // Codes outside the eight listed, "en" included, fall back to the English name; a null
        // code throws.
        switch (code) {
            case "hi": {
                return context.getString(R.string.hindi);
            }
            case "fr": {
                return context.getString(R.string.france);
            }
            case "ar": {
                return context.getString(R.string.arabic);
            }
            case "ko": {
                return context.getString(R.string.korean);
            }
            case "de": {
                return context.getString(R.string.german);
            }
            case "pt": {
                return context.getString(R.string.portuguese);
            }
            case "vi": {
                return context.getString(R.string.vietnamese);
            }
            case "es": {
                return context.getString(R.string.spanish);
            }
            default: {
                return context.getString(R.string.english);
            }
        }
    }
}
