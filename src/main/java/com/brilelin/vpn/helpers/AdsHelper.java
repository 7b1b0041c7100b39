package com.brilelin.vpn.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import app.ui.display.AppPrefs;
import app.init.InitListener;

import b.f.b.b.f.a.fq;
import b.f.b.b.f.a.gq;
import b.f.b.b.f.a.hq;
import b.f.b.b.f.a.iq;
import b.f.b.b.f.a.mb0;
import b.f.b.b.f.a.mr;
import b.f.b.b.f.a.s10;
import b.f.b.b.f.a.tn;
import b.f.b.b.f.a.ur;
import b.f.b.b.f.a.x10;
import b.g.a.b_2;

import com.ralvidor.speedvpn.base.BaseApplication;

import d.r.Lifecycle;
import d.r.LifecycleObserver;
import d.r.OnLifecycleEvent;
import d.r.ProcessLifecycleOwner;

import g.q.Random;
import g.r.IntRange;

import java.util.NoSuchElementException;

/**
 * Single shared instance that is both the activity callback and the process lifecycle observer.
 */
public final class AdsHelper implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final AdsHelper INSTANCE = new AdsHelper();

    ///////////////////////////  INITIALIZE ADS ///////////////////
    public void initializeAds() {

        // Ads are set up only when AppPrefs.isEnabled() is false.
        if (!AppPrefs.isEnabled()) {
            //---------------------Draw a random number---------------------//
            IntRange randomRange = new IntRange(0, 1);
            try {
                // An empty range makes the draw fail with IllegalArgumentException, rethrown here
                // as NoSuchElementException.
                b_2.O(Random.Default, randomRange);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }

            //---------------------Initialize external ads sdk---------------------//
            BaseApplication application = BaseApplication.getInstance();
            InitListener listener = InitListener.INSTANCE;
            iq initManager = iq.a();
            // Queue the listener, notify it at once, or start the initialization
            synchronized (initManager.c) {
                if (initManager.e) {
                    iq.a().b_4.add(listener);
                } else if (initManager.f) {
                    listener.a(initManager.c());
                } else {
                    // Setting e first makes concurrent or later callers queue instead of starting
                    // a second initialization.
                    initManager.e = true;
                    iq.a().b_4.add(listener);
                    if (application == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        if (s10.a == null) {
                            s10.a = new s10();
                        }
                        s10.a.a(application, null);
                        initManager.d(application);
                        initManager.d.A2(new hq(initManager));
                        initManager.d.k2(new x10());
                        initManager.d.b();
                        initManager.d.g2(null, new b.f.b.b.d.b_2<>(null));
                        ur.a(application);
                        mr<Boolean> flag = ur.c3;
                        if (!tn.a.d.a(flag).booleanValue() && !initManager.b().endsWith("0")) {
                            initManager.h = new gq(initManager);
                            mb0.a.post(new fq(initManager, listener));
                        }
                    } catch (RemoteException e) {
                    }
                }
            }

            BaseApplication.getInstance().registerActivityLifecycleCallbacks(INSTANCE);

            // ProcessLifecycleOwner reports ON_START for the whole app, delivered through
            // AdsHelper_LifecycleAdapter to onResume.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(INSTANCE);
        }
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private AdsHelper() {
    }

    //////////////////// CHECK AD FREQUENCY ///////////
    public static int shows = 0;

    /**
     * Counts calls while ads are set up. With a stored "count" of 3 or more, calls return early
     * until the third, which resets shows to 0: 0→1, 1→2, 2→3→0. A missing "count" reads as -1, so
     * every call resets.
     */
    public void checkAdFrequency(Activity activity) {

        if (!AppPrefs.isEnabled()) {
            int previous = shows;
            shows = shows + 1;
            if (previous != 2 && AppPrefs.getPrefs().getInt("count", -1) >= 3) {
                return;
            }
        }
        shows = 0;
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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
    }
}
