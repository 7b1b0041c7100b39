/*
 * Downloads the server list unconditionally, saves its timestamp, replaces the database rows and
 * hands the servers straight to updateServerList. Any failed response or exception falls back to
 * showing what the database holds.
 */
package app.main

import app.network.api.ServerApiFactory
import app.ui.display.AppPrefs

class UpdateServersTask(private val fragment: MainFragment) {
    suspend operator fun invoke() {
        try {
            val serversResponse = ServerApiFactory.api.listServers(12)
            val serverList = serversResponse.body()
            if (serversResponse.isSuccessful && serverList != null) {
                AppPrefs.saveLastUpdate(serverList.lastUpdate)
                fragment.serversDao.deleteServers()
                fragment.serversDao.insertServers(serverList.servers)

                // The downloaded list is shown directly instead of being read back from the
                // database.
                fragment.updateServerList(serverList.servers, false)
            } else {
                throw Exception("Error while loading servers list")
            }
        } catch (e: java.lang.Exception) {
            fragment.loadServersFromDb(false)
        }
    }
}
