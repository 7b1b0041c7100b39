package app.ads2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvidor.speedvpn.activities.SplashActivity;

/**
 * Handles the Remote Config fetch result. It logs success or failure to Analytics and, on success,
 * copies non-empty ad unit ids into SplashActivity's static fields.
 */
public class FirebaseConfigListener implements b.f.b.b.i.c_2<Void> {

    public final SplashActivity activity;

    public FirebaseConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.f.b.b.i.h_2<Void> task) {
        if (task.m()) {
            activity.analytics = FirebaseAnalytics.getInstance(activity);

            Bundle params = new Bundle();

            activity.analytics.a("Freevpn_FIREBASECONFIG_SUCCESS", params);

            // Activate the fetched remote config values.
            b.f.d.y.h_2 config = activity.remoteConfig;
            b.f.b.b.i.h_2<b.f.d.y.o.k_2> fetchedTask = config.c.b();
            b.f.b.b.i.h_2<b.f.d.y.o.k_2> activatedTask = config.d.b();
            b.f.b.b.c.j.a.p(fetchedTask, activatedTask).g(config.b_4, new b.f.d.y.c_2(config, fetchedTask, activatedTask));

            String previousInterstitialId = SplashActivity.interstitialAdId;


            // Set on every successful fetch, even when every ad id key below is empty.
            activity.adLoaded =true;



            // An empty value keeps the id SplashActivity already holds. matches("") is true only
            // for the empty string.
            if (!activity.remoteConfig.a("VPN_google_native").matches("")) {
                SplashActivity.nativeAdId = "" + activity.remoteConfig.a("VPN_google_native");
            }


            if (!activity.remoteConfig.a("VPNgoogle_small_native").matches("")) {
                SplashActivity.nativeAdAltId = "" + activity.remoteConfig.a("VPNgoogle_small_native");
            }

            if (!activity.remoteConfig.a("VPNgoogle_intrestial").matches("")) {
                SplashActivity.interstitialAdId = "" + activity.remoteConfig.a("VPNgoogle_intrestial");
            }

            if (!activity.remoteConfig.a("VPNgoogle_app_open").matches("")) {
                SplashActivity.openAppAdId = "" + activity.remoteConfig.a("VPNgoogle_app_open");
            }


            String interstitialUnitId = SplashActivity.interstitialAdId;
            String NAdId = SplashActivity.nativeAdAltId;
            String nativeUnitId = SplashActivity.nativeAdId;
            String openAppId = SplashActivity.openAppAdId;


        } else {

            // The failure path also creates the Analytics instance so the failure event can be
            // logged.
            activity.analytics = FirebaseAnalytics.getInstance(activity);

            Bundle params = new Bundle();

            activity.analytics.a("Freevpn_FIREBASECONFIG_FAILED", params);

        }
    }



}
