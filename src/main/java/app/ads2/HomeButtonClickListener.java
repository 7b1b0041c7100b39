/*
 * Click handler that opens server selection on the current fragment, which must be a MainFragment,
 * because the cast throws ClassCastException otherwise.
 */
package app.ads2;

import android.view.View;

import app.main.MainFragment;

import com.ralvidor.speedvpn.activities.MainActivity;

public final class HomeButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HomeButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((MainFragment) this.activity.currentFragment).openServerSelection();
    }
}
