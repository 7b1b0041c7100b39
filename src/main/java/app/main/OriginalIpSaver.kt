package app.main

import app.network.api.ServerApiFactory
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.models.Setting

/**
 * This function is responsible for retrieving and storing the original IP address.
 * It accesses the server through a Retrofit API, extracts the IP address from the server's response,
 * and stores it in SharedPreferences with the key "original_ip".
 * On failure the stored value is cleared.
 */
suspend fun saveOriginalIp() {
    try {
        val api = ServerApiFactory.createApi()
        val ipResponse = api.requestIp()
        val ip: Setting? = ipResponse.body()
        // An unsuccessful response or empty body leaves any earlier stored IP untouched. Only an
        // exception clears it.
        if (ipResponse.isSuccessful && ip != null) {
            val editor = AppPrefs.preferences.edit()
            editor.putString("original_ip", ip.value)
            editor.apply()
        }
    } catch (e: Exception) {
        val editor = AppPrefs.preferences.edit()
        // Writing null with putString removes the key from SharedPreferences.
        editor.putString("original_ip", null)
        editor.apply()
    }
}
