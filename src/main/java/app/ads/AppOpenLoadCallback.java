package app.ads;

import android.content.Context;

import app.appopen.AppOpenAdHolder;

public class AppOpenLoadCallback extends b.f.b.b.a.z.b_2 {
    public final Context context;

    public AppOpenLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a(b.f.b.b.a.l_2 adError) {
        // A failed load empties the holder, so no older ad stays there to show.
        AppOpenAdHolder.loadCallback = null;
    }

    // Ad loaded: keep it and attach the show callback
    @Override
    public void b(Object appOpenAd) {
        AppOpenAdHolder.loadCallback = (b.f.b.b.a.z.a) appOpenAd;
        // The show callback keeps this load callback so it can reuse its context for the next
        // load.
        AppOpenAdHolder.loadCallback.b(new AppOpenShowCallback(this));
    }
}
