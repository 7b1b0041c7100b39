package app.main

import android.os.Environment
import app.network.api.ServerApi

suspend fun MainFragment.prepareConnection() {
    // Clear the cache directory and the external cache directory before starting the connecting process.
    val context = requireContext()
    context.cacheDir.deleteRecursively()
    // The external cache is touched only when storage is mounted, and it may still be null.
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        context.externalCacheDir?.deleteRecursively()
    }
    if (!selectedServer.isAuto) {
        connectedServer = selectedServer
    } else {
        try {
            val result = ServerApi.getApi().bestServer(12)
            val servers = result.body()?.servers
            try {
                if (!(result.isSuccessful && servers?.isNotEmpty() == true)) {
                    throw Exception("Error while loading best server")
                }
            } catch (exception: Exception) {
                // This failure is only logged. A null or empty list then throws at servers!![0],
                // and the outer catch uses the local best server.
                exception.printStackTrace()
            }
            connectedServer = servers!![0]
        } catch (exception: Exception) {
            // Fall back to the best server stored locally
            connectedServer = serversDao.getBestServer()
        }
    }
    // connectedServer is set on every path before connecting starts.
}
