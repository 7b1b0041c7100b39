package app.main;

import android.os.CountDownTimer;

import de.blinkt.openvpn.core.ConnectionStatus;

public final class ConnectTimeoutTimer extends CountDownTimer {
    public final MainFragment fragment;

    /**
     * On expiry it gives up only if not yet connected; keepConnected is set before stopConnection
     * runs.
     */
    public void onFinish() {
        MainFragment mainFragment = fragment;
        if (mainFragment.connectionLevel != ConnectionStatus.LEVEL_CONNECTED) {
            mainFragment.keepConnected = true;
            mainFragment.stopConnection();
        }
    }

    public void onTick(long j) {
    }

    public ConnectTimeoutTimer(MainFragment mainFragment, long j, long j2) {
        super(j, j2);
        this.fragment = mainFragment;
    }
}
