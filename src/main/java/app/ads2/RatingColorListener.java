/*
 * Recolors the rating label as the bar changes: white and enabled for any positive rating, black
 * for zero or less.
 */
package app.ads2;

import android.widget.RatingBar;
import android.widget.TextView;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.Disconnect_activity;

public class RatingColorListener implements RatingBar.OnRatingBarChangeListener {

    public final TextView ratingLabel;
    public final Disconnect_activity activity;

    public RatingColorListener(Disconnect_activity disconnectActivity, TextView ratingLabel) {
        this.activity = disconnectActivity;
        this.ratingLabel = ratingLabel;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the bar's current value rather than the rating argument. The zero case returns
        // early and leaves the label's enabled state as it was.
        if (ratingBar.getRating() <= 0.0f) {
            this.ratingLabel.setTextColor(this.activity.getResources().getColor(android.R.color.black));
            return;
        }
        this.ratingLabel.setTextColor(this.activity.getResources().getColor(R.color.white));
        this.ratingLabel.setEnabled(true);
    }
}
