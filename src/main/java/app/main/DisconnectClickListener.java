package app.main;

import android.view.View;

public final class DisconnectClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public DisconnectClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // A tap only calls showLoadingState on the fragment.
        this.fragment.showLoadingState();
    }
}
