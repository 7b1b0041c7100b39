/*
 * Counts down for the given time once start is called, ignores the ticks, and calls the VPN
 * service's onTimerFinished when the time runs out.
 */
package app.vpn.ui;

import android.os.CountDownTimer;

import com.ralvidor.speedvpn.vpn.VPNService;

public final class VpnTimeoutTimer extends CountDownTimer {
    public final VPNService vpnService;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.vpnService.onTimerFinished();
    }

    public VpnTimeoutTimer(VPNService vpnService, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.vpnService = vpnService;
    }
}
