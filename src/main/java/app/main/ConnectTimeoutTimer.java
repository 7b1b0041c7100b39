/*
 * Countdown whose ticks do nothing; when it ends, a connection that has not reached
 * LEVEL_CONNECTED is stopped after keepConnected is set to true.
 */
package app.main;

import android.os.CountDownTimer;

import de.blinkt.openvpn.core.ConnectionStatus;

public final class ConnectTimeoutTimer extends CountDownTimer {
    public final MainFragment fragment;

    public void onFinish() {
        if (fragment.connectionLevel != ConnectionStatus.LEVEL_CONNECTED) {
            fragment.keepConnected = true;
            fragment.stopConnection();
        }
    }

    public void onTick(long millisUntilFinished) {
    }

    public ConnectTimeoutTimer(MainFragment mainFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = mainFragment;
    }
}
