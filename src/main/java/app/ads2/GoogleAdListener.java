package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ralvidor.speedvpn.activities.MainActivity;

/**
 * All callbacks are ignored, and the activity argument is not kept.
 */
public class GoogleAdListener extends AdListener

{

    public GoogleAdListener(MainActivity activity) {}

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {


    }

    @Override
    public void onAdLoaded() {

    }

}
