/*
 * Fixed set of app languages, each mapped from an underscore-joined tag to a Locale, with DEFAULT
 * standing for the device's first system locale.
 */
package com.pelveno.document.reader.utils;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public enum Language{
    DEFAULT(null),
    EN("en_US"),
    VI("vi_VN"),
    KR("ko_KR"),
    DE("de_DE"),
    FR("fr_FR"),
    ES("es_ES"),
    PT("pt_PT"),
    IN("hi_IN"),
    AE("ar_AE");

    private static final String DIVIDER = "_";
    private final String language;

    /**
     * Any index outside values(), negative ones included, returns DEFAULT. Ordinals are what gets
     * stored, so reordering the constants changes what saved indexes mean.
     */
    public static Language get(int index){
        try{
            return values()[index];
        }catch(Throwable ignore){
            return DEFAULT;
        }
    }

    Language(String language){
        this.language = language;
    }

    public String getDisplayLanguage(){
        return getLocale().getDisplayLanguage(Locale.ENGLISH);
    }

    public String getDisplayLanguageBySelf(){
        final Locale locale = getLocale();
        return locale.getDisplayLanguage(locale);
    }

    public Locale getLocale(){
        try{
            // For "ko_KR" the split gives ["ko", "KR"] and then Locale("ko", "KR"). DEFAULT's null
            // tag throws here and is caught.
            final String[] split = language.split(DIVIDER);

            if(split.length == 1){
                return new Locale(split[0]);
            }else if(split.length == 2){
                return new Locale(split[0], split[1]);
            }
        }catch(Throwable ignored){
        }

        // DEFAULT (or an unparsable tag) falls back to the system locale
        final LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        return !locales.isEmpty() && locales.get(0) != null ? locales.get(0) : Locale.getDefault();
    }
}
