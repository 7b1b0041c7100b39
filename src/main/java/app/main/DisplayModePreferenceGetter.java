/*
 * A Kotlin no-argument function that, when invoked, looks up the "display_mode" preference in the
 * given PreferencesFragment and returns it cast to ListPreference.
 */
package app.main;

import androidx.preference.ListPreference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retrieves the preference holding the configured display mode.
 */
public final class DisplayModePreferenceGetter extends Lambda implements Function0 {
    public final PreferencesFragment preferences;

    @Override
    public Object invoke() {
        return (ListPreference) preferences.findPreference("display_mode");
    }

    public DisplayModePreferenceGetter(PreferencesFragment preferences) {
        super(0);
        this.preferences = preferences;
    }
}
