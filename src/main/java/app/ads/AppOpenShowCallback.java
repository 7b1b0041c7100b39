/*
 * Handles the show cycle of the interstitial kept in AppOpenAdHolder. Showing sets
 * AppOpenManagerNew.isShowingAd, and dismissal clears the flag and the holder, then loads a new
 * ad. That ad's AppOpenLoadCallback stores it and attaches a fresh AppOpenShowCallback, so a new
 * ad is requested after each use.
 */
package app.ads;

import android.content.Context;

import app.appopen.AppOpenAdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.ralvidor.speedvpn.AppOpenManagerNew;
import com.ralvidor.speedvpn.activities.SplashActivity;

public class AppOpenShowCallback extends FullScreenContentCallback {
    /**
     * Only its context is read here, to start the replacement load.
     */
    public final AppOpenLoadCallback loadCallback;

    // Ad dismissed: drop it and load another interstitial in its place
    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManagerNew.isShowingAd = false;
        AppOpenAdHolder.interstitialAd = null;
        Context context = this.loadCallback.context;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The ad unit id is read from SplashActivity.interstitialAdId at dismissal time, so it
        // picks up whatever value that field holds then.
        InterstitialAd.load(context, SplashActivity.interstitialAdId, requestBuilder.build(), new AppOpenLoadCallback(context));
    }

    public AppOpenShowCallback(AppOpenLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure empties the holder and, like a dismissal, starts one new load.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManagerNew.isShowingAd = true;
    }
}
