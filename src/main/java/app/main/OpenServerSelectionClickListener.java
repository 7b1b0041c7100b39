/*
 * A tap on the view this is attached to only calls openServerSelection on the fragment it was
 * built with.
 */
package app.main;

import android.view.View;

public final class OpenServerSelectionClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public OpenServerSelectionClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    public final void onClick(View view) {
        this.fragment.openServerSelection();
    }
}
