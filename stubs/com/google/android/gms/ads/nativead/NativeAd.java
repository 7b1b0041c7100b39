// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads): a loaded native
// ad's assets. AdLoader gives plain text assets and a plain colour icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {

    public NativeAd() {
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
