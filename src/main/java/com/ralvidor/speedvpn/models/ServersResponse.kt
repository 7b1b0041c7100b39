package com.ralvidor.speedvpn.models

import com.google.gson.annotations.SerializedName

/** The backend's answer to `list` and `best`: the servers and the time of the list's last change. */
class ServersResponse {

    @SerializedName("servers")
    var servers: List<Server> = ArrayList()

    /** "yyyy-MM-dd HH:mm:ss", as the `last_update` setting gives it. */
    @SerializedName("last_update")
    var lastUpdate: String = ""
}
