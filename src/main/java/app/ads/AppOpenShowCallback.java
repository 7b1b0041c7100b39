package app.ads;

import android.content.Context;

import app.appopen.AppOpenAdHolder;

import b.f.b.b.a.f_2;
import b.f.b.b.a.k_2;

import com.ralvidor.speedvpn.AppOpenManagerNew;
import com.ralvidor.speedvpn.activities.SplashActivity;

public class AppOpenShowCallback extends k_2 {
    public final AppOpenLoadCallback loadCallback;

    // Ad dismissed: drop it and load a new app open ad
    @Override
    public void a() {
        AppOpenManagerNew.isShowingAd = false;
        AppOpenAdHolder.loadCallback = null;
        Context context = this.loadCallback.context;
        f_2.a requestBuilder = new f_2.a();
        // Every dismissal starts exactly one new load, using SplashActivity.interstitialAdId and
        // the same context as the previous load.
        b.f.b.b.a.z.a.a(context, SplashActivity.interstitialAdId, new f_2(requestBuilder), new AppOpenLoadCallback(context));
    }

    public AppOpenShowCallback(AppOpenLoadCallback appOpenLoadCallback) {
        this.loadCallback = appOpenLoadCallback;
    }

    @Override
    public void b(b.f.b.b.a.a adError) {
        String str = "ad failed to show." + adError;
        // A show failure also empties the holder, but only a() starts a new load.
        AppOpenAdHolder.loadCallback = null;
    }

    @Override
    public void c() {
        AppOpenManagerNew.isShowingAd = true;
    }
}
