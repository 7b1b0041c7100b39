package app.ads2;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralvidor.speedvpn.activities.SplashActivity;

/**
 * Handles the Remote Config fetch result. It logs success or failure to Analytics and, on success,
 * copies non-empty ad unit ids into SplashActivity's static fields.
 * The ids are copied once the fetched values are active.
 */
public class FirebaseConfigListener implements OnCompleteListener<Void> {

    public final SplashActivity activity;

    public FirebaseConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            activity.analytics = FirebaseAnalytics.getInstance(activity);

            Bundle params = new Bundle();

            activity.analytics.logEvent("Freevpn_FIREBASECONFIG_SUCCESS", params);

            // Activate the fetched remote config values.
            // The ids are read once activation is done.
            FirebaseRemoteConfig config = activity.remoteConfig;
            config.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> activated) {



            // Set on every successful fetch, even when every ad id key below is empty.
            activity.adLoaded =true;



            // An empty value keeps the id SplashActivity already holds. matches("") is true only
            // for the empty string.
            if (!activity.remoteConfig.getString("VPN_google_native").matches("")) {
                SplashActivity.nativeAdId = "" + activity.remoteConfig.getString("VPN_google_native");
            }


            if (!activity.remoteConfig.getString("VPNgoogle_small_native").matches("")) {
                SplashActivity.nativeAdAltId = "" + activity.remoteConfig.getString("VPNgoogle_small_native");
            }

            if (!activity.remoteConfig.getString("VPNgoogle_intrestial").matches("")) {
                SplashActivity.interstitialAdId = "" + activity.remoteConfig.getString("VPNgoogle_intrestial");
            }

            if (!activity.remoteConfig.getString("VPNgoogle_app_open").matches("")) {
                SplashActivity.openAppAdId = "" + activity.remoteConfig.getString("VPNgoogle_app_open");
            }



                }
            });

        } else {

            // The failure path also creates the Analytics instance so the failure event can be
            // logged.
            activity.analytics = FirebaseAnalytics.getInstance(activity);

            Bundle params = new Bundle();

            activity.analytics.logEvent("Freevpn_FIREBASECONFIG_FAILED", params);

        }
    }



}
