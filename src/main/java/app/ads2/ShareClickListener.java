/*
 * Closes the dialog and sends a plain-text share intent. Its subject is the app name, and its text
 * is a fixed sentence, the app name, some spaces and the store link.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.Disconnect_activity;

public class ShareClickListener implements View.OnClickListener {

    public final Disconnect_activity activity;
    public final Dialog dialog;

    public ShareClickListener(Disconnect_activity disconnectActivity, Dialog dialog) {
        this.activity = disconnectActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the share target opens.
        dialog.dismiss();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        String shareText = new StringBuilder("Free Fastest  VPN - a secure, fast and free VPN, check out now.........")
                .append(activity.getResources().getString(R.string.app_name))
                .append("       ").toString();
        String packageName = activity.getPackageName();
        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
        // The link ends with the running package name, so for a package a.b the text ends with
        // details?id=a.b.
        intent.putExtra("android.intent.extra.TEXT", shareText + "https://play.google.com/store/apps/details?id=" + packageName);
        activity.startActivity(intent);
    }
}
