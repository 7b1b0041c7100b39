package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.ralvidor.speedvpn.start_screen;

/**
 * Both callbacks are empty, so loader failures and other events are ignored.
 */
public class StartScreenAdListener extends AdListener {

    public StartScreenAdListener(start_screen startScreenActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdLoaded() {
    }
}
