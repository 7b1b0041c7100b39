package com.ralvidor.speedvpn.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/** Country names and flag drawables looked up from country codes. */
public final class CountryUtils {

    private CountryUtils() {
    }

    /**
     * The display name of the country {@code countryCode} (ISO 3166, any case) in the language
     * {@code language}; "default" (or none) means the system language.
     */
    public static String getCountryName(String language, String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        Locale inLocale = TextUtils.isEmpty(language) || "default".equals(language)
                ? Locale.getDefault() : new Locale(language);
        return new Locale("", countryCode.toUpperCase(Locale.ROOT)).getDisplayCountry(inLocale);
    }

    /** The id of the drawable called {@code name} (in lower case), or 0 if there is none. */
    public static int getDrawableId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
    }
}
