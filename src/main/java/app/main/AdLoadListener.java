package app.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * A failed fallback load hides the fragment's ad area; a loaded ad is left to AdmobNativeBinder.
 */
public class AdLoadListener extends AdListener {
    public final MainFragment fragment;
    public AdLoadListener(MainFragment fragment)
    {
        this.fragment = fragment;

    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        fragment.adLayout.setVisibility(View.GONE);

    }
    @Override
    public void onAdLoaded() {

    }
}
