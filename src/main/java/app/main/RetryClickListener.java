/*
 * Click handler for the first-load retry button; each click calls startLoading again, which hides
 * the button and starts another server load.
 */
package app.main;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final FirstLoadFragment fragment;

    public RetryClickListener(FirstLoadFragment firstLoadFragment) {
        this.fragment = firstLoadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.startLoading();
    }
}
