// Stand-in for the OpenVPN core (ics-openvpn, de.blinkt.openvpn.core.VpnStatus): the VPN state
// and byte counts, handed to the registered listeners.
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        default void setConnectedVPN(String uuid) {
        }
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    /** The level of the last reported state. */
    public static volatile ConnectionStatus lastLevel = ConnectionStatus.LEVEL_DISCONNECTED;
    private static String lastState = "NOPROCESS";
    private static String lastStateMessage = "No process running.";
    private static int lastStateResId;
    private static Intent lastIntent;
    private static String lastConnectedVpn;
    private static final long[] lastByteCount = new long[4];

    private VpnStatus() {
    }

    /** Adds the listener and hands it the current state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.updateState(lastState, lastStateMessage, lastStateResId, lastLevel, lastIntent);
        }
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        updateStateString(state, msg, resId, level, null);
    }

    /**
     * Every state is stored and passed on here, with nothing written to a log; the ics-openvpn
     * VpnStatus also logs state changes, and while it is at the connected level it drops WAIT and
     * AUTH reports instead of passing them to listeners.
     */
    public static synchronized void updateStateString(String state, String msg, int resId, ConnectionStatus level,
                                                      Intent intent) {
        lastState = state;
        lastStateMessage = msg;
        lastStateResId = resId;
        lastLevel = level;
        lastIntent = intent;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, msg, resId, level, intent);
        }
    }

    public static synchronized void setConnectedVPN(String uuid) {
        lastConnectedVpn = uuid;
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    public static String getLastConnectedVPNProfile() {
        return lastConnectedVpn;
    }

    public static boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_AUTH_FAILED && lastLevel != ConnectionStatus.LEVEL_DISCONNECTED;
    }

    public static void addByteCountListener(ByteCountListener listener) {
        if (!byteCountListeners.contains(listener)) {
            listener.updateByteCount(lastByteCount[0], lastByteCount[1], lastByteCount[2], lastByteCount[3]);
            byteCountListeners.add(listener);
        }
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    /** Reports the session totals; listeners also get the change since the last report. */
    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = Math.max(0L, in - lastByteCount[0]);
        long diffOut = Math.max(0L, out - lastByteCount[1]);
        lastByteCount[0] = in;
        lastByteCount[1] = out;
        lastByteCount[2] = diffIn;
        lastByteCount[3] = diffOut;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
