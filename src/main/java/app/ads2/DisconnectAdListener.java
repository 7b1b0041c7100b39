package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.ralvidor.speedvpn.activities.Disconnect_activity;

/**
 * Both callbacks are empty, so loader failures and other events are ignored.
 */
public class DisconnectAdListener extends AdListener {

    public DisconnectAdListener(Disconnect_activity disconnectActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdLoaded() {
    }
}
