package app.main;

import androidx.preference.ListPreference;

/**
 * Retrieves the preference holding the configured display mode.
 */
public final class DisplayModePreferenceGetter extends g.p.c.i_2 implements g.p.b.a {
    public final PreferencesFragment preferences;

    /**
     * Looks the "display_mode" preference up on every call. If that key holds a preference of
     * another type, the cast throws.
     */
    @Override
    public Object a() {
        PreferencesFragment preferences = this.preferences;
        return (ListPreference) preferences.f("display_mode");
    }

    public DisplayModePreferenceGetter(PreferencesFragment preferences) {
        super(0);
        this.preferences = preferences;
    }
}
