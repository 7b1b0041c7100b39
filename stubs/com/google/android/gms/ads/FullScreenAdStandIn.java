// Part of the Google Mobile Ads stand-in (no such public class in the library): the shared
// behaviour of the full-screen ads. A load answers on the main looper, failing for an empty unit
// id; show() reports "showed" then "dismissed" through the FullScreenContentCallback, and a
// second show of the same ad fails, as in the library.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {


    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers the callback on the main looper: the ad, or an error when the unit id is empty. */
    protected static <AdT> void answerLoad(final String adUnitId, AdRequest request, final AdLoadCallback<AdT> callback, final AdT ad) {
        if (request == null) {
            throw new IllegalArgumentException("AdRequest cannot be null.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                            "Invalid request: empty ad unit id.", AdRequest.DOMAIN));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Stand-in addition: whether show() has been called on this ad. */
    public boolean isShown() {
        return shown;
    }

    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback == null) {
                    return;
                }
                if (again) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1,
                            "The ad has already been shown.", AdRequest.DOMAIN));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        FullScreenContentCallback current = fullScreenContentCallback;
                        if (current != null) {
                            current.onAdDismissedFullScreenContent();
                        }
                    }
                });
            }
        });
    }
}
