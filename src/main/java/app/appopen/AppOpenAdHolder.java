package app.appopen;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the one cached interstitial. Despite its name, loadCallback is the loaded ad: the splash
 * load callback (app.ads.AppOpenLoadCallback) fills it, and its show callback empties it.
 */
public final class AppOpenAdHolder {

    public static InterstitialAd loadCallback;

    private AppOpenAdHolder() {
    }
}
