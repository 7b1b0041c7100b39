package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.ui.display.AppPrefs;

/**
 * Applies the app's chosen language to contexts: the stored language code (AppPrefs "lang"),
 * or the system language when it is "default" or blank.
 */
public final class LocaleContextWrapper {

    /** Language codes written right to left. */
    public static final Set<String> RTL_LANGUAGES = new HashSet<>(Arrays.asList(
            "ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi"));

    private LocaleContextWrapper() {
    }

    /** The chosen locale, or the system's first locale when none is chosen. */
    public static Locale getLocale() {
        String language = AppPrefs.getLanguage();
        if (language.trim().isEmpty() || "default".equals(language)) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return new Locale(language);
    }

    /** Stores the locale's language as the chosen one. */
    public static void persist(Context context, Locale locale) {
        String language = locale.getLanguage();
        if (!language.equals(AppPrefs.getLanguage())) {
            AppPrefs.getEditor().putString("lang", language).apply();
        }
    }

    /**
     * Applies the locale at once to the application's resources (services, notifications). An
     * activity gets it from wrap when it is recreated: updating the activity's own resources
     * would change the shared, cached resources that wrap hands out for its old locale.
     */
    public static void set(Context context, Locale locale) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Returns a context whose resources use the chosen locale; it also becomes the default locale. */
    public static Context wrap(Context context) {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
