/*
 * Closes the given dialog on each click and does nothing else.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;

import com.ralvidor.speedvpn.activities.Disconnect_activity;

public class DismissClickListener implements View.OnClickListener {

    /**
     * The dialog this listener dismisses.
     */
    public final Dialog dialog;

    public DismissClickListener(Disconnect_activity disconnectActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
