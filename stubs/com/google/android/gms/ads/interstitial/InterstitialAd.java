// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads): a
// full-screen ad; see FullScreenAdStandIn for how load and show behave.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {

    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        answerLoad(adUnitId, adRequest, loadCallback, new InterstitialAd(adUnitId));
    }
}
