/*
 * Switches an EditText between readable and masked password input as its checkbox changes.
 */
package app.vpn.ui;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int inputType;
        if (checked) {
            // Visible password text
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            // Hidden password text
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }

        // setInputType replaces the whole type, so each branch keeps TYPE_CLASS_TEXT; dropping it
        // would leave the variation flag with no class.
        passwordField.setInputType(inputType);
    }

    public PasswordVisibilityListener(EditText passwordField) {
        this.passwordField = passwordField;
    }
}
