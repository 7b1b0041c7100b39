// Stand-in for the OpenVPN core (ics-openvpn, de.blinkt.openvpn.VpnProfile): one VPN profile with
// its server, credentials and the apps it leaves out.
package de.blinkt.openvpn;

import java.io.Serializable;
import java.util.HashSet;
import java.util.UUID;

public class VpnProfile implements Serializable {
    public static final int TYPE_CERTIFICATES = 0;
    public static final int TYPE_USERPASS = 3;

    public String mName;
    /** The fork's country code of the profile's server, e.g. "us". */
    public String mCountryCode = "";
    public String mServerName = "";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    /** The server's OpenVPN configuration text. */
    public String mCustomConfigOptions = "";
    public int mAuthenticationType = TYPE_CERTIFICATES;
    public String mUsername;
    public String mPassword;
    /** With mAllowedAppsVpnAreDisallowed true (the default) these packages bypass the VPN. */
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public boolean mAllowedAppsVpnAreDisallowed = true;

    private final UUID mUuid;

    public VpnProfile(String name) {
        mName = name;
        mUuid = UUID.randomUUID();
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    public String getName() {
        return mName;
    }

    public boolean isUserPWAuth() {
        return mAuthenticationType == TYPE_USERPASS;
    }

    @Override
    public String toString() {
        return mName;
    }
}
