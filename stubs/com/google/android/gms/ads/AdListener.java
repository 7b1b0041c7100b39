// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads): events of an ad
// loaded through AdLoader or AdView. Every method does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
