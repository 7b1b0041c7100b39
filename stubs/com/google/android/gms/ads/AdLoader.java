// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads): loads native ads. The
// answer comes on the main looper: a native ad with plain text assets through the
// OnNativeAdLoadedListener, or, for an empty unit id, onAdFailedToLoad on the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        if (adRequest == null) {
            throw new IllegalArgumentException("AdRequest cannot be null.");
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                                "Invalid request: empty ad unit id.", AdRequest.DOMAIN));
                    }
                    return;
                }
                if (nativeAdListener != null) {
                    // Each load with a non-empty unit id hands out a fresh ad with the same fixed
                    // assets; the library requests one from the network and can also fail with no
                    // fill or a network error.
                    nativeAdListener.onNativeAdLoaded(new StandInNativeAd());
                }
            }
        });
    }

    /** The native ad a load hands out: plain text assets and a solid-colour icon. */
    private static final class StandInNativeAd extends NativeAd {
        private final Image icon = new Image() {
            private final Drawable drawable = new ColorDrawable(Color.rgb(66, 133, 244));

            @Override
            public Drawable getDrawable() {
                return drawable;
            }

            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public double getScale() {
                return 1.0;
            }
        };

        @Override
        public String getHeadline() {
            return "Test Ad: Native headline";
        }

        @Override
        public String getBody() {
            return "Test ad body text.";
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public Image getIcon() {
            return icon;
        }

        /**
         * The body is empty in this stub, whereas the library's native ad frees its resources on
         * destroy.
         */
        @Override
        public void destroy() {
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
