package app.init;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The one listener told when the Mobile Ads SDK has finished initializing (AdsHelper.initializeAds).
 */
public final class InitListener implements OnInitializationCompleteListener {
    public static final InitListener INSTANCE = new InitListener();

    private InitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("AdsHelper", "Mobile Ads initialized");
    }
}
