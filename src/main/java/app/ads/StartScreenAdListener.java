package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.ralvidor.speedvpn.start_screen;

/**
 * A failed Google fallback hides the start screen's ad area; other events are ignored.
 */
public class StartScreenAdListener extends AdListener {
    public final start_screen activity;

    public StartScreenAdListener(start_screen startScreenActivity) {
        this.activity = startScreenActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
    }
}
