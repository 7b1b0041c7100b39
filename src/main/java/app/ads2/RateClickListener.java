/*
 * Submits the rating dialog. With no star chosen it only shows a toast and keeps the dialog open;
 * otherwise it closes the dialog, increments the stored rate counter and opens the app's store
 * page.
 */
package app.ads2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.ralvidor.speedvpn.activities.Disconnect_activity;

public class RateClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Disconnect_activity activity;

    public final RatingBar ratingBar;

    public RateClickListener(Disconnect_activity disconnectActivity, RatingBar ratingBar, Dialog dialog) {
        this.activity = disconnectActivity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.ratingBar.getRating() == 0.0f) {
            Toast.makeText(this.activity, "Please select rating stars", Toast.LENGTH_SHORT).show();
            return;
        }
        this.dialog.dismiss();
        // Adds one to the stored "rate_now" value, so 0 becomes 1 on the first rating. The result
        // goes into activity.rateCounter and back to preferences, and commit writes it
        // synchronously.
        this.activity.rateCounter = this.activity.preferences.getInt("rate_now", 0) + 1;
        this.activity.editor = this.activity.preferences.edit();
        this.activity.editor.putInt("rate_now", this.activity.rateCounter);
        this.activity.editor.commit();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName()));
        // The thanks toast comes before startActivity, so it also shows when no app can open the
        // link and the failure toast follows.
        try {
            Toast.makeText(this.activity, "Thanks For Rating...", Toast.LENGTH_SHORT).show();
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "Not found app ", Toast.LENGTH_LONG).show();
        }
    }
}
