package app.main;

/**
 * Passes the result code of the VPN permission request on to the VPN manager.
 */
public final class VpnPermissionCallback<O> implements d.a.e.b_2 {
    public final MainFragment this$0;

    public VpnPermissionCallback(MainFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * The manager is fetched from vpnManager on each callback rather than being held here. The
     * result's n value is passed to it unchanged.
     */
    @Override
    public void a(Object obj) {
        d.a.e.a activityResult = (d.a.e.a) obj;
        e.a.a.b_2 vpnManager = (e.a.a.b_2)this$0.vpnManager.getValue();
        g.p.c.h_2.d(activityResult, "result");
        vpnManager.c(activityResult.n);
    }
}
