/*
 * Takes the server the user picked and either applies it or asks first. When the fragment is
 * disconnected, the location changes immediately. Otherwise an alert explains that changing server
 * disconnects, and only its OK button, through CallbackDialogListener and ServerConnectAction,
 * stops the connection and applies the server.
 */
package app.main;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.ui.display.CallbackDialogListener;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.Server;

import de.blinkt.openvpn.core.ConnectionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handler for selecting a [Server] location.
 */
public final class ServerSelectHandler extends Lambda<Unit> implements Function1<Server, Unit> {
    public final MainFragment fragment;

    @Override
    public Unit invoke(Server server) {
        // A null server throws here, before any state is read.
        Intrinsics.checkNotNullParameter(server, "location");
        if (fragment.connectionLevel == ConnectionStatus.LEVEL_DISCONNECTED) {
            fragment.changeSelectedLocation(server);
        } else {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ServerConnectAction okAction = new ServerConnectAction(this, server);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(okAction, "okBtnClicked");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.disconnect_alert_title);
            builder.setMessage(R.string.server_change_disconnect_alert_message);
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose
            // one of the two buttons.
            builder.setCancelable(false);
            CallbackDialogListener okListener = new CallbackDialogListener(okAction);
            builder.setPositiveButton(android.R.string.ok, okListener);



            // Cancel has no listener: it only closes the dialog, and the connection and the
            // selected server stay as they were.
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.create().show();
        }
        return Unit.INSTANCE;
    }

    public ServerSelectHandler(MainFragment fragment) {
        super(1);
        this.fragment = fragment;

    }
}
