package com.ralvidor.speedvpn.utils

import android.content.Context
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.models.Server
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ProfileManager

/**
 * Puts [server]'s profile into the VPN core under [Server.profileName] (replacing an older one of
 * that name), leaving out the apps the user took out of the VPN (and asking for a user name and
 * password where its config has `auth-user-pass`), then runs [onReady], which starts it. Throws
 * for a server without an address (the Auto entry).
 */
fun connectToServer(context: Context, server: Server, onReady: () -> Unit) {
    require(server.ip.isNotBlank() || server.config.isNotBlank()) { "No address for server ${server.id}" }

    val profile = VpnProfile(server.profileName)
    profile.mCountryCode = server.countryCode
    profile.mServerName = server.ip
    profile.mServerPort = server.port.toString()
    profile.mUseUdp = !server.protocol.equals("tcp", ignoreCase = true)
    profile.mCustomConfigOptions = server.config
    if (Regex("(?m)^\\s*auth-user-pass\\b").containsMatchIn(server.config)) profile.mAuthenticationType = VpnProfile.TYPE_USERPASS
    profile.mAllowedAppsVpn = HashSet(AppPrefs.getAllowedApps())
    profile.mAllowedAppsVpnAreDisallowed = true

    val profileManager = ProfileManager.getInstance(context)
    profileManager.addProfile(profile)
    profileManager.saveProfile(context, profile)

    onReady()
}
