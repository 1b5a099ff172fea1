/*
 * Applies the saved app language to contexts and app resources. Preferences holds a single
 * SharedPreferences-backed instance that stores the Language ordinal. init must run before
 * getLanguage or setLanguage, because both read that instance. The attachBaseContext methods call
 * init, then build a configuration from the saved language, either as a new context or as an
 * override on the activity. setLanguage saves a new language and updates the application resources
 * only when the locale really changes.
 */
package com.pelveno.document.reader.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class SettingsUtils {

    /**
     * attach base context in activity
     *
     * @param context the base context
     * @return context interface
     */
    public static Context attachBaseContext(Context context) {
        // init comes first, because building the configuration reads the stored language through
        // Preferences.
        init(context);
        return createConfigurationLocaleContext(context);
    }

    /**
     * attach base context in activity
     *
     * @param activity the activity whose configuration is overridden
     * @param context the base context
     * @return context interface
     */
    public static Context attachBaseContext(Activity activity, Context context) {
        init(context);
        // The activity gets the locale as an override configuration, which Android accepts only
        // before its resources are first used, and the base context is returned unchanged.
        return overwriteConfigurationLocaleContext(activity, context);
    }

    private static Context createConfigurationLocaleContext(Context context) {
        return context.createConfigurationContext(getConfigurationLocale(context));
    }

    private static Context overwriteConfigurationLocaleContext(Activity activity, Context context) {
        activity.applyOverrideConfiguration(getConfigurationLocale(context));
        return context;
    }

    private static Configuration getConfigurationLocale(Context context) {
        final Locale locale = getLanguage().getLocale();
        // Copying the current configuration keeps every other setting, such as density and night
        // mode, and changes only the locales.
        final Configuration configuration = new Configuration(context.getResources().getConfiguration());

        final LocaleList localeList = new LocaleList(locale);
        // This also changes the process-wide default locale list, not only the returned
        // configuration.
        LocaleList.setDefault(localeList);
        configuration.setLocale(locale);
        configuration.setLocales(localeList);
        return configuration;
    }

    /**
     * set app's language
     *
     * @param context the context whose application resources are updated
     * @param language the language to store
     * @return true if the locale changed
     */
    public static boolean setLanguage(Context context, Language language) {
        final Locale before = getLanguage().getLocale();
        // The new value is saved before the comparison, so it is stored even when the method
        // returns false. Example: with the device on en_US, going from DEFAULT to EN stores EN,
        // but both resolve to en_US, so resources are left alone.
        Preferences.getInstance().setLanguage(language);
        if (before.equals(language.getLocale())) {
            return false;
        }

        final Resources resources = context.getApplicationContext().getResources();
        final Configuration config = getConfigurationLocale(context.getApplicationContext());
        final DisplayMetrics dm = resources.getDisplayMetrics();
        // Only the application context's resources are updated here.
        resources.updateConfiguration(config, dm);
        return true;
    }

    /**
     * get app's current Language
     *
     * @return the stored language
     */
    public static Language getLanguage() {
        return Preferences.getInstance().getLanguage();
    }

    /**
     * init Settings for preferences
     *
     * @param context the context used to open the preferences
     */
    public static void init(Context context) {
        Preferences.init(context);
    }

    private SettingsUtils() {
    }

    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks{

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState){
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity){
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity){
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity){
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity){
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState){
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity){
        }
    }

    private static class Preferences{

        private static final String PREF_NAME = "SettingsUtilsPreference";

        private static final String KEY_LANGUAGE = "k_language";

        /**
         * Ordinal of DEFAULT, read back when nothing is stored yet.
         */
        private static final int DEFAULT_LANGUAGE = Language.DEFAULT.ordinal();

        private static Preferences sInstance;

        private final SharedPreferences preferences;

        private Preferences(Context context) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }

        public static void init(Context context) {
            // Only the first context passed is used; later calls keep the existing instance.
            if (sInstance == null) {
                sInstance = new Preferences(context);
            }
        }

        public static Preferences getInstance() {
            // Null until init has run.
            return sInstance;
        }

        private SharedPreferences.Editor editor() {
            return preferences.edit();
        }

        public Language getLanguage() {
            // The stored ordinal passes through Language.get, so a value outside the enum's range
            // reads as DEFAULT.
            return Language.get(preferences.getInt(KEY_LANGUAGE, DEFAULT_LANGUAGE));
        }

        public void setLanguage(Language language) {
            // apply() writes to disk asynchronously, but the in-memory value changes at once, so
            // getLanguage sees it immediately.
            editor().putInt(KEY_LANGUAGE, language.ordinal()).apply();
        }
    }
}
