package app.main

import android.content.Intent
import app.network.api.ServerApiFactory
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.activities.IntroActivity
import com.ralvidor.speedvpn.db.ServersDatabase
import com.ralvidor.speedvpn.models.ServersResponse
import com.ralvidor.speedvpn.start_screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load servers asynchronously and then navigate to [start_screen] if successful.
 * In case of failure, it invokes [showRetryButton] on the main thread.
 */
suspend fun FirstLoadFragment.loadServers() {
    // Network errors and the exception thrown for a bad response both end in the catch. The catch
    // hands control to showRetryButton on the main thread.
    try {
        // Make a request to load servers with the specified limit (12)
        val api = ServerApiFactory.createApi()
        val response = api.listServers(12)

        // Retrieve the response body
        val serversResponse: ServersResponse? = response.body()
        // A successful status with a null body is treated the same as a failed request.
        if (response.isSuccessful && serversResponse != null) {
            // Store the last update information in shared preferences
            AppPrefs.saveLastUpdate(serversResponse.lastUpdate)

            // Store the servers in the Room database
            val db = ServersDatabase.getInstance()
            val serversDao = db.serversDao()
            // Servers are saved before first_run is set to false. If the insert throws, first_run
            // stays unchanged and the load is handed back to showRetryButton.
            serversDao.insertServers(serversResponse.servers)

            // Navigate to the start_screen
            startActivity(Intent(requireContext(), start_screen::class.java))

            // Store the first run information in shared preferences
            AppPrefs.getEditor().putBoolean("first_run", false).apply()

            // Finish the IntroActivity hosting this fragment
            (activity as IntroActivity?)?.finish()
        } else {
            // In case of an unsuccessful response, throw an exception
            throw Exception("Error while loading servers list")
        }
    } catch (e: Exception) {
        // In case of an exception, invoke showRetryButton on the main thread
        withContext(Dispatchers.Main) { showRetryButton() }
    }
}
