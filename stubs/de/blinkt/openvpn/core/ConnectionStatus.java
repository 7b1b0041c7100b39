// Stand-in for the OpenVPN core (ics-openvpn fork, de.blinkt.openvpn.core.ConnectionStatus):
// the connection levels a VPN state is reported with.
package de.blinkt.openvpn.core;

/**
 * The fork's level order: LEVEL_PREPARING comes first, so LEVEL_CONNECTED has ordinal 1 and
 * LEVEL_DISCONNECTED (stock ics-openvpn's LEVEL_NOTCONNECTED) has ordinal 6, the ordinals the
 * app's status notification looks up.
 */
public enum ConnectionStatus {
    LEVEL_PREPARING,
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK,
    LEVEL_DISCONNECTED,
    LEVEL_START,
    LEVEL_AUTH_FAILED,
    LEVEL_WAITING_FOR_USER_INPUT
}
