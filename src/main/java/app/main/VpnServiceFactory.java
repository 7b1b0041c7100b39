package app.main;

import app.vpn.ui.PasswordDialogHelper;

import com.ralvidor.speedvpn.vpn.VPNService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Produces a PasswordDialogHelper for VPNService, passing the fragment as both of its first two
 * arguments.
 */
public final class VpnServiceFactory extends Lambda<PasswordDialogHelper> implements Function0<PasswordDialogHelper> {
    public final MainFragment fragment;

    @Override
    public PasswordDialogHelper invoke() {
        MainFragment fragment = this.fragment;
        return new PasswordDialogHelper(fragment, fragment, VPNService.class);
    }

    public VpnServiceFactory(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
