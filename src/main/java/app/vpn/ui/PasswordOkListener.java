/*
 * Copies what was typed in the password dialog into the helper and its profile. It then resumes
 * the VPN start through onVpnPermissionResult with RESULT_OK.
 */
package app.vpn.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralvidor.speedvpn.R;

/**
 * OK of the password dialog: takes the user name and password (saved in the profile only when
 * "save password" is checked) or the key password, then goes on with the VPN start.
 */
public final class PasswordOkListener implements DialogInterface.OnClickListener {
    public final PasswordDialogHelper helper;
    public final int type;
    public final EditText usernameField;
    public final EditText passwordField;
    public final CheckBox savePasswordBox;
    public final EditText passwordInput;

    public PasswordOkListener(PasswordDialogHelper helper, int type, EditText usernameField, EditText passwordField,
                              CheckBox savePasswordBox, EditText passwordInput) {
        this.helper = helper;
        this.type = type;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.savePasswordBox = savePasswordBox;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The type tells the two dialog forms apart. R.string.password means the user name and
        // password fields are read; any other type reads only the single key-password input.
        if (type == R.string.password) {
            helper.mSelectedProfile.mUsername = usernameField.getText().toString();
            String password = passwordField.getText().toString();
            if (savePasswordBox.isChecked()) {
                helper.mSelectedProfile.mPassword = password;
            } else {
                // When the box is unchecked, the profile's stored password is cleared, and the
                // typed one is kept only in mTransientAuthPW on the helper.
                helper.mSelectedProfile.mPassword = null;
                helper.mTransientAuthPW = password;
            }
        } else {
            helper.mTransientCertOrPCKS12PW = passwordInput.getText().toString();
        }
        // Both branches reach this call after the fields are set, so the start sees the new
        // credentials.
        helper.onVpnPermissionResult(Activity.RESULT_OK);
    }
}
