package app.ads2;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.ralvidor.speedvpn.activities.Disconnect_activity;

/**
 * A failed Google fallback hides the report's ad area; other events are ignored.
 */
public class DisconnectAdListener extends AdListener {
    public final Disconnect_activity activity;

    public DisconnectAdListener(Disconnect_activity disconnectActivity) {
        this.activity = disconnectActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
    }
}
