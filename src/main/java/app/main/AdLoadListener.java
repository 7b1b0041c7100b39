package app.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Both callbacks are empty and the fragment is not kept, so fallback load failures go unreported.
 */
public class AdLoadListener extends AdListener {
    public AdLoadListener(MainFragment fragment)
    {

    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {

    }
    @Override
    public void onAdLoaded() {

    }
}
