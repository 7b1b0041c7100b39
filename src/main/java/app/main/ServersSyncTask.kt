/*
 * Refreshes the cached server list only when the server's "last_update" setting is newer than the
 * timestamp saved in AppPrefs. The fragment first shows whatever the database holds. Then the two
 * timestamps are compared, and a download replaces every row through the fragment's DAO and
 * reloads the view. Any exception is logged, and the database copy stays on screen.
 */
package app.main

import app.network.api.ServerApiFactory
import app.ui.display.AppPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class ServersSyncTask(private val fragment: MainFragment) {
    suspend operator fun invoke() {
        fragment.loadServersFromDb(true)

        try {
            val settingResponse = ServerApiFactory.api.getSetting("last_update")
            val setting = settingResponse.body()
            // If the setting request fails or has no body, the comparison is skipped and the list
            // is always downloaded.
            if (settingResponse.isSuccessful && setting != null) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val remoteUpdate = Calendar.getInstance()
                val localUpdate = Calendar.getInstance()

                remoteUpdate.time = dateFormat.parse(setting.value) ?: remoteUpdate.time

                AppPrefs.preferences.getString("last_servers_update", null)?.let {
                    localUpdate.time = dateFormat.parse(it) ?: localUpdate.time
                }

                // With no saved timestamp, localUpdate stays at the current time, so a remote time
                // that is not in the future ends the sync without downloading.
                if (remoteUpdate <= localUpdate) {
                    return
                }
            }

            val serversResponse = ServerApiFactory.api.listServers(12)
            val serverList = serversResponse.body()
            if (serversResponse.isSuccessful && serverList != null) {
                AppPrefs.saveLastUpdate(serverList.lastUpdate)
                // Deleting before inserting leaves the table holding exactly the downloaded
                // servers, with no stale rows.
                fragment.serversDao.deleteServers()
                fragment.serversDao.insertServers(serverList.servers)
                fragment.loadServersFromDb(false)
            } else {
                throw Exception("Error while loading servers list")
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e.toString())
        }
    }
}
