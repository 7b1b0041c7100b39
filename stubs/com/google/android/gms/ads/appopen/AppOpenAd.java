// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads): the app-open
// full-screen ad; see FullScreenAdStandIn for how load and show behave.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class AppOpenAd extends FullScreenAdStandIn {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    /**
     * In this stub the ad is a concrete object built by load; the real AppOpenAd is abstract, and
     * only the SDK creates instances.
     */
    AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (orientation != APP_OPEN_AD_ORIENTATION_PORTRAIT && orientation != APP_OPEN_AD_ORIENTATION_LANDSCAPE) {
            throw new IllegalArgumentException("Invalid orientation: " + orientation);
        }
        answerLoad(adUnitId, request, loadCallback, new AppOpenAd(adUnitId));
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
