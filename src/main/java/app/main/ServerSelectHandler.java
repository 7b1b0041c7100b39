package app.main;

import android.content.Context;

import androidx.appcompat.app.AlertController;

import app.ui.display.CallbackDialogListener;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.Server;

/**
 * Handler for selecting a [Server] location.
 */
public final class ServerSelectHandler extends g.p.c.i_2 implements g.p.b.l_2 {
    public final MainFragment outer;

    /**
     * When disconnected, the server switches at once. Otherwise a dialog is shown first, because
     * changing servers means the current connection has to be stopped.
     */
    @Override
    public Object f(Object obj) {
        Server server = (Server) obj;
        g.p.c.h_2.e(server, "location");
        MainFragment fragment = this.outer;
        if (fragment.connectionLevel == e.a.a.c.c_2.LEVEL_DISCONNECTED) {
            fragment.changeSelectedLocation(server);
        } else {
            Context context = fragment.y0();
            g.p.c.h_2.d(context, "requireContext()");
            // The actual switch is deferred to ServerConnectAction, which is wired to the dialog's
            // confirm button below.
            ServerConnectAction okAction = new ServerConnectAction(this, server);
            g.p.c.h_2.e(context, "context");
            g.p.c.h_2.e(okAction, "okBtnClicked");
            d.b.c.j_2.a builder = new d.b.c.j_2.a(context);
            AlertController.b_2 alertParams = builder.a;
            alertParams.d = alertParams.a.getText(R.string.disconnect_alert_title);
            alertParams = builder.a;
            alertParams.f = alertParams.a.getText(R.string.server_change_disconnect_alert_message);
            alertParams = builder.a;
            alertParams.k = false;
            CallbackDialogListener okListener = new CallbackDialogListener(okAction);
            alertParams.g = alertParams.a.getText(17039370);



            alertParams = builder.a;
            alertParams.h = okListener;
            alertParams.i = alertParams.a.getText(17039360);
            builder.a.j = null;
            builder.a().show();
        }
        return g.k_2.a;
    }

    public ServerSelectHandler(MainFragment outer) {
        // f takes one argument, the selected Server, and always returns Unit.
        super(1);
        this.outer = outer;

    }
}
