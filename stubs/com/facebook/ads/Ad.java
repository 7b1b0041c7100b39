// Stand-in for com.facebook.ads.Ad (Meta Audience Network): an ad handed to listener callbacks.
package com.facebook.ads;

public interface Ad {

    String getPlacementId();

    void destroy();

    /** The configuration handed to a loadAd call. */
    interface LoadAdConfig {
    }

    /** Builds a LoadAdConfig. */
    interface LoadConfigBuilder {
        LoadAdConfig build();
    }
}
