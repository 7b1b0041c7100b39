/*
 * Sets up ads for non-premium users and controls how often an interstitial is shown. initializeAds
 * starts the Mobile Ads SDK and registers the single INSTANCE for activity and process lifecycle
 * callbacks, whose handlers here do nothing. checkAdFrequency counts calls in the static shows
 * field to decide when to show the interstitial that loadInterstitial caches in AppOpenAdHolder.
 * destroyInterstitial clears that cache, so the next loadInterstitial call requests a new ad.
 */
package com.brilelin.vpn.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import app.ui.display.AppPrefs;
import app.init.InitListener;
import app.ads.AppOpenLoadCallback;
import app.appopen.AppOpenAdHolder;

import com.app.extensions.ExtensionsKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.ralvidor.speedvpn.activities.SplashActivity;
import com.ralvidor.speedvpn.base.BaseApplication;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.NoSuchElementException;

public final class AdsHelper implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The only instance, since the constructor is private; initializeAds registers this object as
     * the listener.
     */
    public static final AdsHelper INSTANCE = new AdsHelper();

    ///////////////////////////  INITIALIZE ADS ///////////////////
    public void initializeAds() {

        // Ads are set up only when AppPrefs.isPremium() is false.
        if (!AppPrefs.isPremium()) {
            //---------------------Draw a random number---------------------//
            IntRange randomRange = new IntRange(0, 1);
            try {
                RangesKt.random(randomRange, Random.Default);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }

            //---------------------Initialize external ads sdk---------------------//
            BaseApplication application = BaseApplication.getInstance();
            InitListener listener = InitListener.INSTANCE;
            // InitListener receives the SDK's initialization-complete callback.
            MobileAds.initialize(application, listener);

            BaseApplication.getInstance().registerActivityLifecycleCallbacks(INSTANCE);

            // Observing the process lifecycle sends ON_START to onResume through
            // AdsHelper_LifecycleAdapter.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(INSTANCE);
        }
    }

    private AdsHelper() {
    }

    //////////////////// CHECK AD FREQUENCY ///////////
    public static int shows = 0;

    /**
     * Shows the interstitial on every call while the "count" preference is below 3 or unset (-1).
     * Once it reaches 3, only every third call shows it. With count 3 and shows 0, the first two
     * calls return early and leave shows at 1, then 2. The third call sees previous 2, shows the
     * ad and resets shows to 0. Premium users never see it, and for them shows is only reset.
     */
    public static void checkAdFrequency(Activity activity) {

        if (!AppPrefs.isPremium()) {
            int previous = shows;
            shows = shows + 1;
            if (previous != 2 && AppPrefs.getPreferences().getInt("count", -1) >= 3) {
                return;
            }
            // The call that resets the count shows the cached interstitial, if one is loaded.
            ExtensionsKt.showInterstitialAd(activity);
        }
        // Reached after an ad attempt or for premium users, so the next non-premium run counts
        // from zero.
        shows = 0;
    }

    /**
     * Loads an interstitial into AppOpenAdHolder when none is cached; its callbacks keep the holder
     * filled after each show.
     */
    public static void loadInterstitial(Activity activity) {
        // No request is made while an ad is cached, so a loaded ad is not replaced.
        if (!AppPrefs.isPremium() && AppOpenAdHolder.interstitialAd == null) {
            InterstitialAd.load(activity, SplashActivity.interstitialAdId, new AdRequest.Builder().build(), new AppOpenLoadCallback(activity.getApplicationContext()));
        }
    }

    /**
     * Drops the cached interstitial.
     */
    public static void destroyInterstitial() {
        AppOpenAdHolder.interstitialAd = null;
    }


    //////////////////// LIFE CYCLE  ///////////


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Despite its name, this runs on the process ON_START event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
    }
}
