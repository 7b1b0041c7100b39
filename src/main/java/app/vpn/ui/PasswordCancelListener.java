/*
 * Shared cancel-button handler for the VPN password dialog. It ignores which dialog and button
 * fired, and marks the VPN as disconnected with the password-cancelled state message.
 */
package app.vpn.ui;

import android.content.DialogInterface;

import com.ralvidor.speedvpn.R;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public final class PasswordCancelListener implements DialogInterface.OnClickListener {
    public static final PasswordCancelListener cancelListener;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VpnStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_DISCONNECTED);
    }

    static {
        cancelListener = new PasswordCancelListener();
    }
}
