/*
 * Click handler for navigation: on the main fragment it opens the drawer from the start edge with
 * animation, and on any other fragment it passes to the activity's back handling.
 */
package app.ads2;

import android.view.Gravity;
import android.view.View;

import app.main.MainFragment;

import com.ralvidor.speedvpn.activities.MainActivity;

public final class DrawerOrBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (this.activity.currentFragment instanceof MainFragment) {
            this.activity.getBinding().drawer.openDrawer(Gravity.START, true);
        } else {
            this.activity.handleBackNavigation();
        }

    }

    public DrawerOrBackClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
