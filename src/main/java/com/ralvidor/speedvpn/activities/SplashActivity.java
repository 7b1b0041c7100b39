/*
 * Splash screen that plays logo animations and, after six seconds, opens IntroActivity or
 * start_screen depending on AppPrefs.instance.shouldShowIntro(), then finishes. Meanwhile it
 * starts a remote config fetch, the app-list request and an interstitial load, each handing
 * results to its own callback class. isPaused and hasNavigated hold navigation back while the
 * screen is in the background, and onResume schedules a four-second retry after a pause.
 * AppOpenManagerNew.isSplashShowing is true while the splash is up and is cleared just before
 * leaving. The back key is ignored.
 */
package com.ralvidor.speedvpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AppOpenLoadCallback;
import app.ui.display.AppPrefs;
import app.ads2.AppListCallback;
import app.ads2.FirebaseConfigListener;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ralvidor.speedvpn.AppOpenManagerNew;
import com.ralvidor.speedvpn.Data.APIClient;
import com.ralvidor.speedvpn.Data.APIInterface;
import com.ralvidor.speedvpn.Data.AppList;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.start_screen;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {


    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String nativeAdAltId = "YOUR_NATIVE_AD_UNIT_ID";

    public static String openAppAdId = "YOUR_APP_OPEN_AD_UNIT_ID";

    public LinearLayout logoLayout;
    public FirebaseRemoteConfig remoteConfig;
    public boolean adLoaded;


    public FirebaseAnalytics analytics;


    public APIInterface apiInterface;
    /**
     * Set true on each splash launch; Disconnect_activity clears it when it shows its rating
     * dialog.
     */
    public static boolean canShowRating;


    /**
     * Shared static list read by More_apps; cleared before each request in onCreate.
     */
    public static List<AppList.DATum> appList = new ArrayList<>();


    /**
     * isPaused follows onPause/onResume; hasNavigated is set just before leaving so onResume does
     * not schedule another attempt.
     */
    public boolean isPaused = false, hasNavigated = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        canShowRating = true;

        AppOpenManagerNew.isSplashShowing = true;


        final ImageView logoImage = findViewById(R.id.logomain);

        this.logoLayout = findViewById(R.id.logo);

        // The logo image zooms in while the surrounding layout runs its shrink animation at the
        // same time.
        Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        logoImage.startAnimation(zoomIn);

        Animation shrinkAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shrink_rotate);

        logoLayout.startAnimation(shrinkAnim);
        zoomIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Chains the zoom-out to start as soon as the zoom-in finishes.
            @Override
            public void onAnimationEnd(Animation animation) {
                Animation zoomOut = AnimationUtils.loadAnimation(SplashActivity.this.getApplicationContext(), R.anim.zoomout);

                logoImage.startAnimation(zoomOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The no-argument Handler posts to the current thread's looper, the main thread here. If
        // the screen is paused when this fires, nothing happens. For example, paused at 2 s and
        // still paused at 6 s: this run is skipped, and a resume at 10 s schedules the onResume
        // attempt for 14 s.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {

                if (!SplashActivity.this.isPaused) {

                    SplashActivity.this.hasNavigated = true;

                    // The intro branch returns early so start_screen is not launched as well.
                    if (AppPrefs.instance.shouldShowIntro()) {

                        AppOpenManagerNew.isSplashShowing = false;
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, IntroActivity.class));

                        SplashActivity.this.finish();
                        return;
                    }
                    AppOpenManagerNew.isSplashShowing = false;
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, start_screen.class));
                    SplashActivity.this.finish();
                }
            }
        }, 6000);


        analytics = FirebaseAnalytics.getInstance(this);

        Bundle eventParams = new Bundle();

        analytics.logEvent("Freevpn_SPLASH", eventParams);


        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        // A zero minimum interval lets every fetch go to the server instead of being served from
        // the local throttle cache.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        this.remoteConfig.setConfigSettingsAsync(settings);

        // fetch alone downloads values without activating them; the result is handed to
        // FirebaseConfigListener, which is given this activity.
        this.remoteConfig.fetch().addOnCompleteListener(this, new FirebaseConfigListener(this));

        apiInterface = APIClient.getClient().create(APIInterface.class);

        // Cleared before the request so entries from an earlier splash launch are not kept
        // alongside the new reply.
        appList.clear();
        apiInterface.doGetAppList("demo").enqueue(new AppListCallback(SplashActivity.this));


        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads an interstitial using interstitialAdId; the loaded ad or the failure goes to
        // AppOpenLoadCallback, which is given this activity.
        InterstitialAd.load(this, interstitialAdId, adRequest, new AppOpenLoadCallback(this));

    }

    @Override
    public void onPause() {

        super.onPause();

        this.isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when returning from a pause, so the first onResume right after onCreate adds
        // no extra attempt.
        if (this.isPaused) {

            this.isPaused = false;

            if (!this.hasNavigated) {
                // A shorter four-second delay is used when coming back, and the same pause check
                // applies when it fires.
                new Handler().postDelayed(new Runnable() {


                    @Override

                    public void run() {

                        if (!SplashActivity.this.isPaused) {

                            SplashActivity.this.hasNavigated = true;

                            if (AppPrefs.instance.shouldShowIntro()) {

                                AppOpenManagerNew.isSplashShowing = false;
                                SplashActivity.this.startActivity(new Intent(SplashActivity.this, IntroActivity.class));

                                SplashActivity.this.finish();
                                return;
                            }
                            AppOpenManagerNew.isSplashShowing = false;
                            SplashActivity.this.startActivity(new Intent(SplashActivity.this, start_screen.class));
                            SplashActivity.this.finish();
                        }
                    }
                }, 4000);
            }
        }
    }

    @Override
    public void onBackPressed() {


    }
}
