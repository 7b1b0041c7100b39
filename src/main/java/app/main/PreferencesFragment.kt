/*
 * Settings screen that fills the language and display-mode lists, shows the current choice in each
 * summary, and reacts to preference changes. The change listener is registered in onResume and
 * removed in onPause, so changes made while the fragment is paused are not handled here. A
 * language change applies the new locale and recreates the activity. A display-mode change updates
 * the summary and the night mode. Toggling "persistent_notif" cancels the notification with id 6
 * when the VPN's last level is auth-failed or disconnected.
 */
package app.main

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import app.base.LayoutProvider
import app.locale.LocaleContextWrapper
import app.ui.display.AppPrefs
import app.ui.display.LocaleHelper
import app.ui.display.ThemeModes
import com.ralvidor.speedvpn.R
import com.ralvidor.speedvpn.activities.MainActivity
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import java.util.Locale

class PreferencesFragment : PreferenceFragmentCompat(), LayoutProvider, SharedPreferences.OnSharedPreferenceChangeListener {
    
    /**
     * Lazy, so the lookup runs on first use in onCreatePreferences, after
     * setPreferencesFromResource has built the hierarchy; it is null if the XML has no
     * "display_mode" key.
     */
    private val displayModePref: ListPreference? by lazy {
        findPreference<ListPreference>("display_mode")
    }

    override fun getLayoutId(): Int {
        return R.string.settings
    }

    override fun toString(): String {
        return "PreferencesFragment"
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        val context = requireContext()
        
        // Labels and values both come from getLanguageCodes in the same order, so entry i names
        // value i; for example "fr" is shown as "français", while a null, blank or "default" code
        // shows the default-mode label.
        findPreference<ListPreference>("lang")?.let { pref ->
            pref.entries = LocaleHelper.getLanguageCodes().map { code ->
                if (code?.isNotBlank() == true && code != "default") {
                    Locale(code).getDisplayLanguage(Locale(code))
                } else {
                    context.getString(R.string.default_mode)
                }
            }.toTypedArray()
            pref.entryValues = LocaleHelper.getLanguageCodes().toTypedArray()
            
            pref.summary = getString(R.string.lang_summary, LocaleHelper.getLanguageName(context, AppPrefs.getLanguage()))
        }

        displayModePref?.apply {
            entries = ThemeModes.getLabels().map { it.value }.map { context.getString(it) }.toTypedArray()
            entryValues = ThemeModes.getLabels().keys.toTypedArray()
        }
        // The stored value is read directly because the listener only reacts to later changes; a
        // missing value gives "default".
        AppPrefs.preferences.getString("display_mode", "default")?.let {
            updateDisplayModeSummary(it)
        }
    }

    fun updateDisplayModeSummary(value: String) {
        displayModePref?.apply {
            // A value with no entry in ThemeModes labels falls back to the default-mode label.
            summary = getString(R.string.display_mode_summary, getString(ThemeModes.getLabels()[value] ?: R.string.default_mode))
        }
    }

    override fun onPause() {
        super.onPause()
        this.preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        this.preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
        when (key) {
            "lang" -> {
                prefs.getString(key, "default")?.let {
                    val activity = this.activity as MainActivity
                    // "default", like a blank value, follows the system locale.
                    val locale = if (it.isNotBlank() && it != "default") {
                        Locale(it)
                    } else {
                        // The first system locale is used; the !! assumes the system locale list
                        // is not empty.
                        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
                    }

                    // "default" stays stored as such, so the app keeps following the system.
                    if (it.isNotBlank() && it != "default") LocaleContextWrapper.persist(activity, locale)
                    Locale.setDefault(locale)
                    LocaleContextWrapper.set(activity, locale)
                    activity.localeState.setLocale(locale)
                    // Recreating rebuilds the activity so its views load text for the new locale.
                    activity.recreate()
                }
            }

            "display_mode" -> {
                prefs.getString(key, "default")?.let {
                    updateDisplayModeSummary(it)

                    val mode = when (it) {
                        "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                        "light" -> AppCompatDelegate.MODE_NIGHT_NO
                        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        } else {
                            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                        }
                    }

                    AppCompatDelegate.setDefaultNightMode(mode)
                }
            }

            "persistent_notif" -> {
                val context = requireContext()
                // Remove the connection notification while the VPN is not active
                if (!(VpnStatus.lastLevel != ConnectionStatus.LEVEL_AUTH_FAILED && VpnStatus.lastLevel != ConnectionStatus.LEVEL_DISCONNECTED)) {
                    NotificationManagerCompat.from(context).cancel(6)
                }
            }
        }
    }
}
