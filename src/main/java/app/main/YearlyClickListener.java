package app.main;

import android.view.View;

import com.ralvidor.speedvpn.activities.MainActivity;


/** Handles taps on the yearly subscription button. */
public final class YearlyClickListener implements View.OnClickListener {

    public final SubscriptionFragment fragment;

    public YearlyClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The cast throws ClassCastException if the host is not a MainActivity.
        MainActivity activity = (MainActivity) fragment.getActivity();
        // A null activity makes the tap do nothing.
        if (activity != null) {
            // Does nothing until the store has described the yearly product.
            fragment.purchase(activity, fragment.yearlySku);
        }
    }
}
