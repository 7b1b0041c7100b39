// Stand-in for the OpenVPN core (ics-openvpn, de.blinkt.openvpn.core.ProfileManager): the known
// VPN profiles, looked up by name or UUID.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class ProfileManager {
    private static ProfileManager instance;

    private final LinkedHashMap<String, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /** The profile with the given UUID, or null. */
    public static VpnProfile get(Context context, String profileUUID) {
        synchronized (ProfileManager.class) {
            return getInstance(context).profiles.get(profileUUID);
        }
    }

    /** Adds the profile; a profile of the same name is replaced. */
    public void addProfile(VpnProfile profile) {
        synchronized (ProfileManager.class) {
            VpnProfile old = getProfileByName(profile.mName);
            if (old != null) {
                profiles.remove(old.getUUIDString());
            }
            profiles.put(profile.getUUIDString(), profile);
        }
    }

    public void saveProfile(Context context, VpnProfile profile) {
        synchronized (ProfileManager.class) {
            profiles.put(profile.getUUIDString(), profile);
        }
    }

    public void removeProfile(Context context, VpnProfile profile) {
        synchronized (ProfileManager.class) {
            profiles.remove(profile.getUUIDString());
        }
    }

    /** The profile with the given name, or null. */
    public VpnProfile getProfileByName(String name) {
        synchronized (ProfileManager.class) {
            for (VpnProfile profile : profiles.values()) {
                if (profile.mName != null && profile.mName.equals(name)) {
                    return profile;
                }
            }
            return null;
        }
    }

    public Collection<VpnProfile> getProfiles() {
        synchronized (ProfileManager.class) {
            return new ArrayList<>(profiles.values());
        }
    }
}
