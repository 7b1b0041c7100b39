package app.main;

import app.vpn.ui.PasswordDialogHelper;

import com.ralvidor.speedvpn.vpn.VPNService;

/**
 * Produces a PasswordDialogHelper for VPNService, passing the fragment as both of its first two
 * arguments.
 */
public final class VpnServiceFactory extends g.p.c.i_2 implements g.p.b.a {
    public final MainFragment fragment;

    @Override
    public Object a() {
        MainFragment fragment = this.fragment;
        return new PasswordDialogHelper(fragment, fragment, VPNService.class);
    }

    public VpnServiceFactory(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
