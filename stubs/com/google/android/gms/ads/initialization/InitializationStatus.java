// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile
// Ads): the outcome MobileAds.initialize hands its listener (no mediation adapters here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
