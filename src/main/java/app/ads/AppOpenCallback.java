package app.ads;

import b.f.b.b.a.k_2;

import com.ralvidor.speedvpn.AppOpenManagerNew;

/**
 * Keeps the manager only to call fetchAd; the ad and the showing flag live in static fields of
 * AppOpenManagerNew.
 */
public class AppOpenCallback extends k_2 {
    public final AppOpenManagerNew manager;

    public AppOpenCallback(AppOpenManagerNew appOpenManager) {
        this.manager = appOpenManager;
    }

    // Ad dismissed: clear it and fetch the next one
    @Override
    public void a() {
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = false;
        this.manager.fetchAd();
    }

    @Override
    public void b(b.f.b.b.a.a adError) {
    }

    @Override
    public void c() {
        AppOpenManagerNew.isShowingAd = true;
    }
}
