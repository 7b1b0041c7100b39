package app.vpn.ui;

import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        EditText field;
        int inputType;
        if (checked) {
            field = passwordField;
            // Visible password text
            inputType = 145;
        } else {
            field = passwordField;
            // Hidden password text
            inputType = 129;
        }

        field.setInputType(inputType);
    }

    public PasswordVisibilityListener(EditText passwordField) {
        this.passwordField = passwordField;
    }
}
