/*
 * Dialog button handler that opens the system VPN settings screen from the main fragment.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

public final class VpnSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public VpnSettingsClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // If no activity handles the VPN settings action, ActivityNotFoundException is caught and
        // the click does nothing.
        try {
            this.fragment.startActivity(new Intent("android.settings.VPN_SETTINGS"));
        } catch (ActivityNotFoundException unused) {
        }
    }
}
