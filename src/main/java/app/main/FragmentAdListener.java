package app.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Every callback is ignored, and the fragment argument is not kept.
 */
public class FragmentAdListener extends AdListener {
    public FragmentAdListener(MainFragment fragment) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
