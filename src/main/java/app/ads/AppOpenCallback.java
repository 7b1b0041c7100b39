/*
 * Keeps the app-open ad state in AppOpenManagerNew's static fields in step with the full-screen
 * ad. Showing raises isShowingAd, and dismissal drops the shown ad, lowers the flag and asks the
 * held manager to fetch another.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.ralvidor.speedvpn.AppOpenManagerNew;

public class AppOpenCallback extends FullScreenContentCallback {
    /**
     * Only used to request the replacement ad after a dismissal.
     */
    public final AppOpenManagerNew manager;

    public AppOpenCallback(AppOpenManagerNew appOpenManager) {
        this.manager = appOpenManager;
    }

    // Ad dismissed: clear it and fetch the next one
    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = false;
        this.manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManagerNew.isShowingAd = true;
    }
}
