package app.vpn.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralvidor.speedvpn.vpn.VPNService;

import app.network.api.ServerApi;
import app.network.api.ServerApiFactory;

import e.a.a.c.p;

public final class FirebaseIdSuccessListener<TResult> implements OnSuccessListener {
    public final String deviceId;
    public final VPNService vpnService;

    @Override
    public void onSuccess(Object t) {
        String it = (String) t;
        p connectedServer = this.vpnService.currentServer;
        if (connectedServer != null) {
            int serverId = connectedServer.n;
            ServerApi api = ServerApiFactory.createApi();
            api.logConnect(serverId, it, this.deviceId).enqueue(new LogConnectCallback(this));
        }
    }

    public FirebaseIdSuccessListener(String deviceId, VPNService vpnService) {
        this.deviceId = deviceId;
        this.vpnService = vpnService;
    }
}
