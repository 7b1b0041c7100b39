package app.ads2;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ralvidor.speedvpn.activities.MainActivity;

/**
 * A failed fallback load hides the exit dialog's ad area; other callbacks are ignored.
 */
public class GoogleAdListener extends AdListener

{
    public final MainActivity activity;

    public GoogleAdListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adLayout.setVisibility(View.GONE);


    }

    @Override
    public void onAdLoaded() {

    }

}
