// Stand-in for com.facebook.ads.NativeAdListener (Meta Audience Network): AdListener plus the
// media-downloaded event of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
