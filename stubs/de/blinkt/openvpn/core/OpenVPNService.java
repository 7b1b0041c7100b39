// Stand-in for the OpenVPN core (ics-openvpn fork, de.blinkt.openvpn.core.OpenVPNService): the
// OpenVPN engine and the system VPN can't run here, so this device stand-in walks a started
// profile through the connect levels on the main looper (the server replies only over a
// network), reports the device's traffic since the connect as the session byte counts every two
// seconds, and reports the disconnect on stop.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService implements VpnStatus.StateListener, VpnStatus.ByteCountListener {
    /** Intent extra naming the UUID of the profile to start. */
    public static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";

    /** Delay between two connect steps. */
    private static final long STEP_DELAY_MS = 500L;
    /** Byte counts are reported every two seconds, as the OpenVPN management interface does. */
    private static final long BYTECOUNT_INTERVAL_MS = 2000L;

    /** The running profile. */
    protected VpnProfile mProfile;
    /** True while connected: byte counts then also feed the session line. */
    protected boolean mDisplayBytecount;
    /** When the connection was made (ms). */
    protected long mConnecttime;
    /** Elapsed time since mConnecttime (ms), as last worked out by the subclass. */
    protected long time;
    /** Session text lines kept by the subclass: received and sent. */
    protected String byteIn = "";
    protected String byteOut = "";
    /** The connected time as hh:mm:ss and its parts (two digits each). */
    protected String duration = "00:00:00";
    protected String seconds = "00";
    protected String minutes = "00";
    protected String hours = "00";
    /** Seconds since the last packet was received. */
    protected int lastPacketReceive;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long startRx;
    private long startTx;

    private final Runnable byteCountTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            VpnStatus.updateByteCount(Math.max(0L, totalRx() - startRx), Math.max(0L, totalTx() - startTx));
            handler.postDelayed(this, BYTECOUNT_INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent == null ? null : intent.getStringExtra(EXTRA_PROFILE_UUID);
        VpnProfile profile = uuid == null ? null : ProfileManager.get(this, uuid);
        if (profile == null) {
            // Started without a profile (e.g. bound or restarted): nothing to connect.
            return Service.START_NOT_STICKY;
        }
        if (running) {
            // A new profile replaces the running connection.
            handler.removeCallbacksAndMessages(null);
        }
        mProfile = profile;
        running = true;
        seconds = "00";
        lastPacketReceive = 0;
        VpnStatus.updateByteCount(0L, 0L);
        VpnStatus.setConnectedVPN(profile.getUUIDString());
        VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", 0, ConnectionStatus.LEVEL_START);
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
        handler.postDelayed(() -> VpnStatus.updateStateString("WAIT", "Waiting for server reply", 0,
                ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET), STEP_DELAY_MS);
        handler.postDelayed(serverReply, 2 * STEP_DELAY_MS);
        return Service.START_NOT_STICKY;
    }

    /**
     * The server's reply comes only over a network: without one the connect keeps waiting in
     * LEVEL_CONNECTING_NO_SERVER_REPLY_YET and tries again every step.
     */
    private final Runnable serverReply = new Runnable() {
        @Override
        public void run() {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                handler.postDelayed(this, STEP_DELAY_MS);
                return;
            }
            VpnStatus.updateStateString("AUTH", "Authenticating", 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
            final String server = mProfile.mServerName;
            handler.postDelayed(() -> {
                startRx = totalRx();
                startTx = totalTx();
                VpnStatus.updateStateString("CONNECTED", "SUCCESS," + server, 0, ConnectionStatus.LEVEL_CONNECTED);
                handler.postDelayed(byteCountTask, BYTECOUNT_INTERVAL_MS);
            }, STEP_DELAY_MS);
        }
    };

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {
        if (level == ConnectionStatus.LEVEL_CONNECTED) {
            mDisplayBytecount = true;
            mConnecttime = System.currentTimeMillis();
        } else {
            mDisplayBytecount = false;
        }
        showNotification(level, intent);
    }

    /** Hook: the state moved to the given level; the subclass shows its status notification. */
    protected void showNotification(ConnectionStatus level, Intent intent) {
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }

    /**
     * Stops the running connection: reports the disconnect and ends the service. Returns false
     * when nothing was running.
     */
    public boolean stopVPN(boolean replaceConnection) {
        if (!running) {
            return false;
        }
        running = false;
        handler.removeCallbacksAndMessages(null);
        VpnStatus.updateStateString("EXITING", "", 0, ConnectionStatus.LEVEL_DISCONNECTED);
        endVpnService();
        VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_DISCONNECTED);
        return true;
    }

    /** Teardown after the connection ended: listeners off, notification gone, service stopped. */
    public void endVpnService() {
        VpnStatus.removeByteCountListener(this);
        VpnStatus.removeStateListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        stopSelf();
    }

    /** Two-digit text of a time part, e.g. 5 -> "05". */
    protected String convertTwoDigit(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    public void onRevoke() {
        stopVPN(false);
    }

    @Override
    public void onDestroy() {
        if (running) {
            running = false;
            handler.removeCallbacksAndMessages(null);
            VpnStatus.removeByteCountListener(this);
            VpnStatus.removeStateListener(this);
            VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_DISCONNECTED);
        }
        super.onDestroy();
    }

    private static long totalRx() {
        long bytes = TrafficStats.getTotalRxBytes();
        return bytes < 0 ? 0L : bytes;
    }

    private static long totalTx() {
        long bytes = TrafficStats.getTotalTxBytes();
        return bytes < 0 ? 0L : bytes;
    }
}
