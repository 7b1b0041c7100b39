package app.ui.display;

import android.content.Context;

import com.ralvidor.speedvpn.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** Helpers for the app's language setting. */
public final class LocaleHelper {

    public static final LocaleHelper INSTANCE = new LocaleHelper();

    /** Selectable language codes. */
    public static final ArrayList<String> languageCodes;

    static {
        // "default" is not a real locale. getLanguageName maps it to the default-mode label.
        languageCodes = new ArrayList<>(Arrays.asList(
                new String[]{"default", "en", "ar", "fr", "fa", "ru", "tk", "zh", "tr"}));
    }

    public static ArrayList<String> getLanguageCodes() {
        return languageCodes;
    }

    /**
     * Resolves a language code to the language's name written in that language,
     * or the default-mode label for a missing, blank or "default" code.
     */
    public static String getLanguageName(Context context, String code) {
        if (code == null || StringsKt.isBlank(code) || Intrinsics.areEqual(code, "default")) {
            String result = context.getString(R.string.default_mode);
            Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.string.default_mode)");
            return result;
        }
        // Each language is named in its own language, e.g. "fr" gives "français". A code Java does
        // not recognise comes back unchanged as the code itself.
        String result = new Locale(code).getDisplayLanguage(new Locale(code));
        Intrinsics.checkNotNullExpressionValue(result, "Locale(code).getDisplayLanguage(Locale(code))");
        return result;
    }
}
