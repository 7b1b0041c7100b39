// The Kotlin callers in app.main reach the suspending endpoints of the Java interface ServerApi
// (a Continuation as the last parameter, which Retrofit runs as a suspend call) through these.
package app.main

import app.network.api.ServerApi
import com.ralvidor.speedvpn.models.ServersResponse
import com.ralvidor.speedvpn.models.Setting
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun ServerApi.listServers(version: Int): Response<ServersResponse> =
    suspendCoroutineUninterceptedOrReturn { listServers(version, it) }

suspend fun ServerApi.bestServer(version: Int): Response<ServersResponse> =
    suspendCoroutineUninterceptedOrReturn { bestServer(version, it) }

suspend fun ServerApi.getSetting(key: String): Response<Setting> =
    suspendCoroutineUninterceptedOrReturn { getSetting(key, it) }

suspend fun ServerApi.requestIp(): Response<Setting> =
    suspendCoroutineUninterceptedOrReturn { requestIp(it) }
