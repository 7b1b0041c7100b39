/*
 * Receives the result of an interstitial load and publishes it through the static
 * AppOpenAdHolder.interstitialAd, which a failure resets to null. A loaded ad gets an
 * AppOpenShowCallback that reloads on dismissal, so load and show callbacks alternate for as long
 * as ads keep loading.
 */
package app.ads;

import android.content.Context;

import app.appopen.AppOpenAdHolder;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AppOpenLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Kept so the show callback can start the next load with the same context.
     */
    public final Context context;

    public AppOpenLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AppOpenAdHolder.interstitialAd = null;
    }

    // Ad loaded: keep it and attach the show callback
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AppOpenAdHolder.interstitialAd = interstitialAd;
        AppOpenAdHolder.interstitialAd.setFullScreenContentCallback(new AppOpenShowCallback(this));
    }
}
