/*
 * Shows the credential prompt that the VpnLauncher base requests through askForPW, building an
 * AlertDialog inside the given fragment. Depending on the requested type it shows either a
 * username-and-password form or a single masked field. OK is handed to PasswordOkListener and
 * cancel to the shared PasswordCancelListener.
 */
package app.vpn.ui;

import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.vpn.VPNService;

import de.blinkt.openvpn.VpnLauncher;

public final class PasswordDialogHelper extends VpnLauncher<VPNService> {
    public final Fragment fragment;

    @Override
    public void askForPW(int type) {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while it is attached; the single field is built up front even when the form is
        // used instead.
        EditText passwordInput = new EditText(fragment.requireContext());
        passwordInput.setSingleLine();
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        AlertDialog.Builder builder = (new AlertDialog.Builder(fragment.requireContext())).setTitle(fragment.getString(R.string.pw_request_dialog_title, new Object[]{fragment.getResources().getString(type)}));

        builder.setMessage(fragment.getString(R.string.pw_request_dialog_prompt, new Object[]{mSelectedProfile.mName}));
        final View view = fragment.getLayoutInflater().inflate(R.layout.userpass_layout, null, false);
        final EditText usernameField = view.findViewById(R.id.username);
        final EditText passwordField = view.findViewById(R.id.password);
        final CheckBox savePasswordBox = view.findViewById(R.id.save_password);
        final CheckBox showPasswordBox = view.findViewById(R.id.show_password);
        // Only the password type gets the full form, prefilled from the selected profile; for
        // example, a profile with a saved password opens with the save checkbox ticked.
        if (type == R.string.password) {
            usernameField.setText(mSelectedProfile.mUsername);
            passwordField.setText(mSelectedProfile.mPassword);
            savePasswordBox.setChecked(!TextUtils.isEmpty(mSelectedProfile.mPassword));
            showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(passwordField));
            builder.setView(view);
        } else {
            builder.setView(passwordInput);
        }

        // Both the form fields and the single field are passed, so the OK handler receives
        // whichever one was shown, along with the type.
        builder.setPositiveButton(android.R.string.ok, new PasswordOkListener(this, type, usernameField, passwordField, savePasswordBox, passwordInput));
        builder.setNegativeButton(android.R.string.cancel, PasswordCancelListener.cancelListener);
        builder.show();
    }

    public PasswordDialogHelper(Fragment fragment, VpnLauncher.Callback callback, Class<VPNService> serviceClass) {
        super(fragment, callback, serviceClass);
        this.fragment = fragment;
    }
}
