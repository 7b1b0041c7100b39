package app.main;

import android.view.View;

public final class RefreshServersClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public RefreshServersClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // A tap only calls refreshServers on the fragment.
        this.fragment.refreshServers();
    }
}
