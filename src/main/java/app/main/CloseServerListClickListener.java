/*
 * Click handler that closes the main fragment's server list; when isServerListShown is false the
 * click does nothing.
 */
package app.main;

import android.view.View;

public final class CloseServerListClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public CloseServerListClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.fragment.isServerListShown) {
            this.fragment.closeServerList();
        }
    }
}
