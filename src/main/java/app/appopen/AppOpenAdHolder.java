package app.appopen;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the one cached interstitial: the load callback (app.ads.AppOpenLoadCallback) fills
 * interstitialAd, and its show callback empties it.
 */
public final class AppOpenAdHolder {

    public static InterstitialAd interstitialAd;

    private AppOpenAdHolder() {
    }
}
