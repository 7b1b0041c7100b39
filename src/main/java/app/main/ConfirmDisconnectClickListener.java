/*
 * Handles the confirm button of the disconnect dialog. It clears the fragment's static connecting
 * and paused flags, closes the dialog and marks the fragment disconnected. It then opens
 * Disconnect_activity with the current traffic texts and server, stops the connection, resets both
 * counters to "0 KB", shows a toast and logs an analytics event.
 */
package app.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvidor.speedvpn.activities.Disconnect_activity;
import com.ralvidor.speedvpn.activities.MainActivity;

import de.blinkt.openvpn.core.ConnectionStatus;

public class ConfirmDisconnectClickListener implements View.OnClickListener {
    public ConfirmDisconnectClickListener(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final MainFragment fragment;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        MainFragment.isConnecting = false;

        dialog.dismiss();
        MainFragment.isPaused = false;

        fragment.connectionLevel = ConnectionStatus.LEVEL_DISCONNECTED;


        // The traffic texts are read into the extras before they are reset to "0 KB" below. Moving
        // the reset earlier would send zeros to the summary screen.
        fragment.getContext().startActivity(new Intent(fragment.getActivity(), Disconnect_activity.class)
                .putExtra("download", fragment.inTrafficView.getText().toString())
                .putExtra("upload", fragment.outTrafficView.getText().toString())
                .putExtra("serverip", fragment.connectedServer));
        fragment.stopConnection();
        fragment.inTrafficView.setText("0 KB");
        fragment.outTrafficView.setText("0 KB");
        Toast.makeText(fragment.requireContext(), "Disconnect Successfully", Toast.LENGTH_SHORT).show();

        // The analytics instance comes from the static MainActivity.instance and is stored on the
        // fragment. The event is logged with an empty Bundle.
        fragment.firebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.instance);
        Bundle bundle=new Bundle();
        fragment.firebaseAnalytics.logEvent("Freevpn_DISCONNECTED_SUCCESS",bundle);
    }
}
