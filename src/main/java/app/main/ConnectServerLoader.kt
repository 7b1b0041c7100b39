package app.main

import app.ui.display.AppPrefs

/**
 * This suspend function is responsible for loading the connect server.
 * It retrieves the connect server ID from [AppPrefs] and fetches the corresponding [Server]
 * from the [ServersDao].
 */
suspend fun MainFragment.loadConnectServer() {
    // -1 means no server id was saved. In that case connectedServer keeps whatever value it
    // already had.
    val id = AppPrefs.preferences.getInt("connect_server_id", -1)
    if (id != -1) {
        connectedServer = serversDao.getServer(id)
    }
}
