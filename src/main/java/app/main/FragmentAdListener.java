package app.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * A failed fallback load hides the server list's ad area; other callbacks are ignored.
 */
public class FragmentAdListener extends AdListener {
    public final MainFragment fragment;

    public FragmentAdListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        fragment.serverAdLayout.setVisibility(View.GONE);
    }
}
