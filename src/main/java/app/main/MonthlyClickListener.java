package app.main;

import android.view.View;

import com.ralvidor.speedvpn.activities.MainActivity;

import g.p.c.h_2;

/** Handles taps on the monthly subscription button. */
public final class MonthlyClickListener implements View.OnClickListener {

    public final SubscriptionFragment fragment;

    public MonthlyClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The cast throws ClassCastException if the host is not a MainActivity.
        MainActivity activity = (MainActivity) fragment.m();
        // A null activity makes the tap do nothing.
        if (activity != null) {
            // The monthly product id is uninitialized here, so this reports it and fails.
            h_2.l("monthlySku");
            throw null;
        }
    }
}
