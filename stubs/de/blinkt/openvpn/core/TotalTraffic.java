// Stand-in for the OpenVPN core (ics-openvpn fork, de.blinkt.openvpn.core.TotalTraffic): the
// lifetime download and upload totals, kept by the app in its preferences.
package de.blinkt.openvpn.core;

public final class TotalTraffic {
    /** Bytes received over all sessions. */
    public static long inTotal;
    /** Bytes sent over all sessions. */
    public static long outTotal;

    private TotalTraffic() {
    }
}
