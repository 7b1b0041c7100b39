/*
 * Carries the bound VPN service between the system's bind callbacks and the fragment. On connect
 * it unwraps the binder into the service and stores it in the fragment's vpnSession. On disconnect
 * it sets that field back to null.
 */
package app.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralvidor.speedvpn.vpn.VPNService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a reference to the bound {@link VPNService} in the fragment
 * while the service is connected.
 */
public final class VpnServiceConnection implements ServiceConnection {
    public final MainFragment fragment;

    public VpnServiceConnection(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(binder, "binder");
        // The cast throws ClassCastException if the binder is not a VPNService.BinderHandle.
        fragment.vpnSession = ((VPNService.BinderHandle) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Intrinsics.checkNotNullParameter(className, "arg0");
        fragment.vpnSession = null;
    }
}
