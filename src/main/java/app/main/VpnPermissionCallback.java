package app.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import de.blinkt.openvpn.VpnLauncher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the result code of the VPN permission request on to the VPN manager.
 */
public final class VpnPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final MainFragment fragment;

    public VpnPermissionCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The manager is fetched from vpnManager on each callback rather than being held here. The
     * result code is passed to it unchanged.
     */
    @Override
    public void onActivityResult(ActivityResult activityResult) {
        VpnLauncher vpnManager = fragment.getVpnManager();
        Intrinsics.checkNotNullExpressionValue(activityResult, "result");
        vpnManager.onVpnPermissionResult(activityResult.getResultCode());
    }
}
