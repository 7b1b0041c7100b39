package app.ads2;

import b.f.b.b.a.c_2;
import b.f.b.b.a.l_2;

import com.ralvidor.speedvpn.activities.Disconnect_activity;

/**
 * Both callbacks are empty, so loader failures and other events are ignored.
 */
public class DisconnectAdListener extends c_2 {

    public DisconnectAdListener(Disconnect_activity disconnectActivity) {
    }

    @Override
    public void c(l_2 adError) {
    }

    @Override
    public void e() {
    }
}
