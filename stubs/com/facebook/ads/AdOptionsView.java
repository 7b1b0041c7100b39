// Stand-in for com.facebook.ads.AdOptionsView (Meta Audience Network): the AdChoices control of a
// native ad; here a plain LinearLayout tied to its ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    private final NativeAdBase nativeAd;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
