package app.main;

import android.view.View;

public final class ConnectClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public ConnectClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    public final void onClick(View view) {
        this.fragment.openServerSelection();
    }
}
