package com.ralvidor.speedvpn.models

import com.google.gson.annotations.SerializedName

/** One backend setting (`get-setting`), also the answer of `request-ip`. */
class Setting {

    @SerializedName("value")
    var value: String = ""
}
