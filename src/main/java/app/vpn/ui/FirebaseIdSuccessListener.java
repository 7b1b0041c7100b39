package app.vpn.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralvidor.speedvpn.vpn.VPNService;

import app.network.api.ServerApi;
import app.network.api.ServerApiFactory;

import com.ralvidor.speedvpn.models.Server;

public final class FirebaseIdSuccessListener<TResult> implements OnSuccessListener {
    /** Holds the IP saved before connecting, sent as logConnect's ip; the installation id is the device id. */
    public final String deviceId;
    public final VPNService vpnService;

    @Override
    public void onSuccess(Object t) {
        String it = (String) t;
        Server connectedServer = this.vpnService.currentServer;
        if (connectedServer != null) {
            int serverId = connectedServer.getId();
            ServerApi api = ServerApiFactory.createApi();
            api.logConnect(serverId, it, this.deviceId).enqueue(new LogConnectCallback(this));
        }
    }

    public FirebaseIdSuccessListener(String deviceId, VPNService vpnService) {
        this.deviceId = deviceId;
        this.vpnService = vpnService;
    }
}
