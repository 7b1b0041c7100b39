// Stand-in for com.facebook.ads.NativeAdBase (Meta Audience Network): a native ad's load and its
// text assets. loadAd answers on the main looper: for an empty placement id (or while a test has
// set no fill) onError, otherwise plain text assets, then onMediaDownloaded and onAdLoaded. Registered views report clicks to
// onAdClicked; registration reports one impression.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {

    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private boolean impressionLogged;
    private final List<View> registeredViews = new ArrayList<>();

    /** Stand-in addition: while set, every load fails with "no fill", as when the network has no ad. */
    private static volatile boolean noFill;

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    private String advertiserName;
    private String adBodyText;
    private String adSocialContext;
    private String adCallToAction;
    private String sponsoredTranslation;

    public NativeAdBase(Context context, String placementId) {
        // The context is stored but never read in this stub, whereas the library's ad uses it to
        // fetch and show the ad.
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder() {
            private NativeAdListener configListener;

            @Override
            public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
                this.configListener = adListener;
                return this;
            }

            @Override
            public NativeLoadAdConfig build() {
                final NativeAdListener chosen = configListener;
                return new NativeLoadAdConfig() {
                    @Override
                    NativeAdListener listener() {
                        return chosen;
                    }
                };
            }
        };
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config == null ? null : config.listener();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (noFill || placementId == null || placementId.trim().isEmpty()) {
                    loaded = false;
                    if (listener != null) {
                        listener.onError(NativeAdBase.this, noFill ? new AdError(AdError.NO_FILL_ERROR_CODE, "No fill")
                                : new AdError(AdError.INTERNAL_ERROR_CODE, "Placement ID is empty."));
                    }
                    return;
                }
                // These fixed texts replace the ad that the library fetches from the network. No
                // request is made, so only the no-fill switch or an empty placement id makes a
                // load fail here, never a network error.
                advertiserName = "Test Ad Advertiser";
                adBodyText = "Test ad body text.";
                adSocialContext = "Test ad social context";
                adCallToAction = "Install Now";
                sponsoredTranslation = "Sponsored";
                loaded = true;
                if (listener != null) {
                    listener.onMediaDownloaded(NativeAdBase.this);
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null && !adCallToAction.isEmpty();
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    /** Makes the views report clicks and logs the impression once. */
    protected void registerClickableViews(List<View> clickableViews) {
        unregisterView();
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked(NativeAdBase.this);
                        }
                    }
                });
                registeredViews.add(view);
            }
        }
        // This stub logs the impression once, as soon as views are registered; the library logs it
        // only when the ad's view is actually seen on screen.
        if (!impressionLogged) {
            impressionLogged = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !destroyed) {
                        listener.onLoggingImpression(NativeAdBase.this);
                    }
                }
            });
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    @Override
    public void destroy() {
        unregisterView();
        destroyed = true;
        listener = null;
    }

    /** Builds the load configuration of a native ad. */
    public interface NativeAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener);

        @Override
        NativeLoadAdConfig build();
    }

    /** The load configuration of a native ad. */
    public abstract static class NativeLoadAdConfig implements Ad.LoadAdConfig {
        NativeLoadAdConfig() {
        }

        abstract NativeAdListener listener();
    }
}
