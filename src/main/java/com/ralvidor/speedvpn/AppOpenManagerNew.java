package com.ralvidor.speedvpn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.ralvidor.speedvpn.activities.SplashActivity;
import com.ralvidor.speedvpn.base.BaseApplication;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Collections;
import java.util.Date;

/**
 * Shows a cached app-open ad whenever the app returns to the foreground and fetches one when none
 * is usable.
 */
public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;
    /** True while the splash screen is up; no app-open ad is shown over it. */
    public static boolean isSplashShowing = false;
    public BaseApplication application;
    public Activity currentActivity;

    /**
     * Static, so the ad is shared by all instances; start_screen checks it before building a
     * manager.
     */
    public static AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenManagerNew(BaseApplication application) {
        this.application = application;
        // Each instance registers itself for both activity and process events.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManagerNew.appOpenAd = ad;
                        // This timestamp starts the 4-hour window checked by isAdAvailable.
                        AppOpenManagerNew.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The failure is only logged; the ad stays unavailable, so the next
                        // ON_START fetches again.
                        Log.e("AppOpenManagerNew", "App open ad failed to load: " + loadAdError);
                    }
                };
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        AdRequest request = new AdRequest.Builder().build();
        BaseApplication context = application;
        String adUnitId = SplashActivity.openAppAdId;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        // Load the app open ad, in portrait, into the callback
        AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callback);
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     * Static like appOpenAd, so every manager judges the shared ad by the time it was loaded.
     */
    public static long loadTime = 0;

    /**
     * With loadTime 0 (never loaded) the difference is huge and this is false; for 4 hours the
     * limit is 14,400,000 ms.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad older than 4 hours counts as unavailable, forcing a new fetch.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // show the ad when the app comes to the foreground
        if (!isShowingAd && isAdAvailable()) {
            // Never over the splash screen, and only with an activity to show it in.
            if (isSplashShowing || currentActivity == null || currentActivity instanceof SplashActivity) {
                return;
            }
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            // The callback is set before show, so the "showed" event is not missed.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is the activity last started or resumed.
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared so the manager does not keep a destroyed activity.
        currentActivity = null;
    }
}
