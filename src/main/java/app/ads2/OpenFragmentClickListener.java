/*
 * Click handler that switches the main activity to a SubscriptionFragment, creating a new instance
 * on every click instead of reusing one.
 */
package app.ads2;

import android.view.View;

import app.main.SubscriptionFragment;

import com.ralvidor.speedvpn.activities.MainActivity;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenFragmentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.switchFragment(new SubscriptionFragment());
    }
}
