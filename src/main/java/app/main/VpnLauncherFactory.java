/*
 * A Kotlin no-argument function that builds a new PasswordDialogHelper on every invocation. It
 * passes the fragment in both leading arguments and VPNService as the service class.
 */
package app.main;

import app.vpn.ui.PasswordDialogHelper;

import com.ralvidor.speedvpn.vpn.VPNService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VpnLauncherFactory extends Lambda<PasswordDialogHelper> implements Function0<PasswordDialogHelper> {
    public final MainFragment fragment;

    @Override
    public PasswordDialogHelper invoke() {
        return new PasswordDialogHelper(fragment, fragment, VPNService.class);
    }

    public VpnLauncherFactory(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
