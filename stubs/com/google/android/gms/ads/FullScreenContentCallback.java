// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads): events
// of a full-screen ad being shown. Every method does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
