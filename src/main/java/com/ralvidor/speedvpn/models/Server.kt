package com.ralvidor.speedvpn.models

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.ui.display.AppPrefs
import com.google.gson.annotations.SerializedName
import com.ralvidor.speedvpn.R
import com.ralvidor.speedvpn.utils.CountryUtils
import java.io.Serializable
import java.util.Locale

/**
 * One VPN server of the backend's list, stored in the `servers` table. The Auto entry
 * ([auto]) is never stored: it stands for "the best server", resolved when connecting.
 */
@Entity(tableName = "servers")
class Server : Serializable {

    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id: Int = 0

    /** ISO 3166 code of the server's country, e.g. "us". Flags are named by it in lower case. */
    @ColumnInfo(name = "country_code")
    @SerializedName("country_code")
    var countryCode: String = ""

    @ColumnInfo(name = "city")
    @SerializedName("city")
    var city: String = ""

    @ColumnInfo(name = "ip")
    @SerializedName("ip")
    var ip: String = ""

    @ColumnInfo(name = "port")
    @SerializedName("port")
    var port: Int = 1194

    /** "udp" or "tcp". */
    @ColumnInfo(name = "protocol")
    @SerializedName("protocol")
    var protocol: String = "udp"

    /** The OpenVPN configuration text of this server; empty when the backend gives none. */
    @ColumnInfo(name = "config")
    @SerializedName("config")
    var config: String = ""

    @ColumnInfo(name = "connected_devices")
    @SerializedName("connected_devices")
    var connectedDevices: Int = 0

    @Ignore
    var isAuto: Boolean = false

    /** The name under which this server's profile is kept in the VPN core. */
    val profileName: String
        get() = "server_$id"

    /** The flag drawable (named by the lower-case country code); the app logo when there is none. */
    fun getFlagResId(context: Context): Int {
        val resId = CountryUtils.getDrawableId(context, countryCode.lowercase(Locale.ROOT))
        return if (resId != 0) resId else R.drawable.ic_logo
    }

    fun getFlagDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, getFlagResId(context))

    /** The country name in the app's language; the localized "auto" text for the Auto entry. */
    fun getLocationName(context: Context): String =
        if (isAuto) context.getString(R.string.auto)
        else CountryUtils.getCountryName(AppPrefs.getLanguage(), countryCode)

    companion object {
        /** The Auto entry shown first in the list. */
        fun auto(): Server = Server().apply { isAuto = true }
    }
}
