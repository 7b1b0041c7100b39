package app.ui.display

import android.content.SharedPreferences

/**
 * The app's one preferences store: the application's default SharedPreferences.
 */
object AppPrefs {

    @JvmField
    val instance = this

    @JvmStatic
    val preferences: SharedPreferences
        get() = AppDatabaseProvider.INSTANCE.invoke()

    @JvmStatic
    fun getEditor(): SharedPreferences.Editor = preferences.edit()

    @JvmStatic
    fun shouldShowIntro() = preferences.getBoolean("first_run", true)

    /** The chosen language code, or "default" to follow the system. */
    @JvmStatic
    fun getLanguage(): String = preferences.getString("lang", "default")!!

    /** Set only by a purchase that the billing client reports. */
    @JvmStatic
    fun isPremium() = preferences.getBoolean("premium", false)

    /** The apps kept out of the VPN. */
    @JvmStatic
    fun getAllowedApps(): Set<String> = preferences.getStringSet("not_allowed_apps", emptySet())!!

    @JvmStatic
    fun saveLastUpdate(lastUpdate: String) = getEditor().putString("last_servers_update", lastUpdate).apply()
}
