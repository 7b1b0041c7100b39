package app.locale;

import java.util.Locale;

/** The locale an activity was built with, so a change can be noticed when it resumes. */
public final class LocaleState {

    private Locale locale = Locale.getDefault();

    public Locale getLocale() {
        return locale;
    }

    /** Records the locale the activity is (re)built with. */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
