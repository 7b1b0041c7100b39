/*
 * Handles a successful task whose String result is the device id, and reports a connect for
 * whichever server the VPN service holds at that moment.
 */
package app.vpn.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralvidor.speedvpn.vpn.VPNService;

import app.network.api.ServerApi;
import app.network.api.ServerApiFactory;

import com.ralvidor.speedvpn.models.Server;

public final class FirebaseIdSuccessListener<TResult> implements OnSuccessListener {
    /** The IP saved before connecting, sent as logConnect's ip; the installation id goes as the device id. */
    public final String ip;
    public final VPNService vpnService;

    @Override
    public void onSuccess(Object result) {
        String deviceId = (String) result;
        Server connectedServer = this.vpnService.currentServer;
        // The server is read when the id arrives, not at construction, and if none is set by then
        // nothing is logged.
        if (connectedServer != null) {
            int serverId = connectedServer.getId();
            ServerApi api = ServerApiFactory.createApi();
            api.logConnect(serverId, deviceId, this.ip).enqueue(new LogConnectCallback(this));
        }
    }

    public FirebaseIdSuccessListener(String ip, VPNService vpnService) {
        this.ip = ip;
        this.vpnService = vpnService;
    }
}
