package com.ralvidor.speedvpn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.AppOpenCallback;

import b.f.b.b.a.l_2;
import b.f.b.b.a.u.a;

import b.f.b.b.f.a.ah;
import b.f.b.b.f.a.an;
import b.f.b.b.f.a.bq;
import b.f.b.b.f.a.cq;
import b.f.b.b.f.a.jn;
import b.f.b.b.f.a.mo;
import b.f.b.b.f.a.pn;
import b.f.b.b.f.a.rm;
import b.f.b.b.f.a.rn;
import b.f.b.b.f.a.sm;
import b.f.b.b.f.a.x10;

import com.ralvidor.speedvpn.activities.SplashActivity;
import com.ralvidor.speedvpn.base.BaseApplication;

import d.r.Lifecycle;
import d.r.LifecycleObserver;
import d.r.OnLifecycleEvent;
import d.r.ProcessLifecycleOwner;

import java.util.Date;

/**
 * Shows a cached app-open ad whenever the app returns to the foreground and fetches one when none
 * is usable.
 */
public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;
    public BaseApplication application;
    public Activity currentActivity;

    /**
     * Static, so the ad is shared by all instances; start_screen checks it before building a
     * manager.
     */
    public static a appOpenAd = null;
    public a.a_2 loadCallback;

    public AppOpenManagerNew(BaseApplication myApplication) {
        this.application = myApplication;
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
                new a.a_2() {
                    @Override
                    public void b(Object ad) {
                        AppOpenManagerNew.appOpenAd = (a) ad;
                        // This timestamp starts the 4-hour window checked by isAdAvailable.
                        AppOpenManagerNew.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void a(l_2 loadAdError) {
                    }
                };
        bq requestBuilder = new bq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        cq request = new cq(requestBuilder);
        BaseApplication context = application;
        String adUnitId = SplashActivity.openAppAdId;
        a.a_2 callback = loadCallback;
        // Both checks run before any manager is built, so a null context or ad unit id fails fast.
        b.f.b.b.c.i.j_2.h(context, "Context cannot be null.");
        b.f.b.b.c.i.j_2.h(adUnitId, "adUnitId cannot be null.");
        x10 adapterCreator = new x10();
        rm requestMapper = rm.a;
        // Create the ad manager and load the app open ad into the callback
        try {
            sm adSize = sm.o();
            pn clientApi = rn.a.c;
            mo adManager = (mo) new jn(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            an orientation = new an(1);
            // When no manager is returned nothing is loaded and the callback never fires.
            if (adManager != null) {
                adManager.j2(orientation);
                adManager.v0(new ah(callback, adUnitId));
                adManager.V(requestMapper.a(context, request));
            }
        } catch (RemoteException e) {
            // The failure is only logged; the ad stays unavailable, so the next ON_START fetches
            // again.
            b.f.b.b.c.j.a.j3("#007 Could not call remote method.", e);
        }
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    public long loadTime = 0;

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
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            // currentActivity is the activity last started or resumed.
            appOpenAd.b(currentActivity);
            appOpenAd.a(fullScreenContentCallback);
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
