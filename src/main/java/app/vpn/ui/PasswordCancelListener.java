package app.vpn.ui;

import android.content.DialogInterface;

import com.ralvidor.speedvpn.R;

import e.a.a.c.c_2;
import e.a.a.c.q;

public final class PasswordCancelListener implements DialogInterface.OnClickListener {
    public static final PasswordCancelListener cancelListener;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        q.e("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, c_2.LEVEL_DISCONNECTED);
    }

    static {
        PasswordCancelListener instance = new PasswordCancelListener();
        cancelListener = instance;
    }
}
