/*
 * Confirm action for changing server while a connection is up. When invoked, it stops the
 * fragment's connection, then selects the captured server, and returns Unit. handler and
 * outerHandler refer to the same ServerSelectHandler.
 */
package app.main;

import com.ralvidor.speedvpn.models.Server;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ServerConnectAction implements Function0<Unit> {
    public final ServerSelectHandler handler;
    public final Server server;
    public final ServerSelectHandler outerHandler;

    @Override
    public Unit invoke() {
        // The current connection is stopped before the location changes, matching the disconnect
        // warning the dialog showed.
        outerHandler.fragment.stopConnection();
        outerHandler.fragment.changeSelectedLocation(this.server);
        return Unit.INSTANCE;
    }

    public ServerConnectAction(ServerSelectHandler handler, Server server) {
        this.handler = handler;
        this.server = server;
        this.outerHandler = handler;
    }
}
