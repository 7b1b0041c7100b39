/*
 * Handles the connect button on the main screen. The first press only stores first_connect as
 * false; each later press first goes through AdsHelper.checkAdFrequency. When disconnected, the
 * press calls connectVpn. When not disconnected and MainFragment.isConnecting is set, it stops the
 * loading animation and opens a dialog whose buttons either confirm the disconnect or dismiss it.
 * In any other state nothing further happens.
 */
package app.main;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.brilelin.vpn.helpers.AdsHelper;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

import app.ui.display.AppPrefs;

import de.blinkt.openvpn.core.ConnectionStatus;

public final class ConnectButtonClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public ConnectButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The default true makes a missing key count as the first press.
        if (AppPrefs.getPreferences().getBoolean("first_connect", true)) {
            AppPrefs.getEditor().putBoolean("first_connect", false).apply();
        } else {
            AdsHelper.checkAdFrequency(fragment.getActivity());
        }
        if (fragment.connectionLevel != ConnectionStatus.LEVEL_DISCONNECTED) {
            if (MainFragment.isConnecting) {
                fragment.loadingAnimation.pauseAnimation();
                fragment.loadingAnimation.cancelAnimation();
                Dialog dialog = new Dialog(MainActivity.instance, R.style.AppBottomSheetDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and taps outside do not close the dialog, so only its two buttons
                // end it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.diaconnect_dialog);
                double width = fragment.getResources().getDisplayMetrics().widthPixels;
                // For example, on a screen 1080 pixels wide the dialog gets 972 pixels, truncated
                // to int, and the full screen height.
                dialog.getWindow().setLayout((int) (width * 0.9), fragment.getResources().getDisplayMetrics().heightPixels);
                Button button = (Button) dialog.findViewById(R.id.exitapp);
                button.setOnTouchListener(new DisconnectFadeTouchListener(fragment));
                Button button2 = (Button) dialog.findViewById(R.id.no);
                button2.setOnTouchListener(new StayConnectedFadeTouchListener(fragment));
                button.setOnClickListener(new ConfirmDisconnectClickListener(fragment, dialog));
                button2.setOnClickListener(new DismissDialogClickListener(fragment, dialog));
                dialog.show();
            }
        } else {
            fragment.connectVpn();
        }
    }
}
