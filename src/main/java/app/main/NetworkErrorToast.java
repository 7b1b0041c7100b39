package app.main;

import android.widget.Toast;

/** Runnable to show a brief "no network" error toast. */
public final class NetworkErrorToast implements Runnable {

    public final MainFragment fragment;

    public NetworkErrorToast(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Skips the toast when getActivity() returns null, because the toast needs a context.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "Network Error! Please check your connection and try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
