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

import b.f.d.y.h_2;
import b.f.d.y.n;
import b.f.d.y.o.d_2;
import b.f.d.y.o.l_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvidor.speedvpn.AppOpenManagerNew;
import com.ralvidor.speedvpn.Data.APIClient;
import com.ralvidor.speedvpn.Data.APIInterface;
import com.ralvidor.speedvpn.Data.AppList;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.start_screen;

import d.b.c.m_2;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends m_2 {


    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String secondNativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";

    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";

    public LinearLayout logoLayout;
    public h_2 remoteConfig;
    public boolean isReady;


    public FirebaseAnalytics analytics;


    public APIInterface apiInterface;
    public static boolean canShowRating;


    public static List<AppList.DATum> appList = new ArrayList<>();


    public boolean isPaused = false, hasNavigated = false;


    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        canShowRating = true;

        AppOpenManagerNew.isSplashShowing = true;


        final ImageView imageView = (ImageView) findViewById(R.id.logomain);

        this.logoLayout = (LinearLayout) findViewById(R.id.logo);

        Animation zoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        imageView.startAnimation(zoomin);

        Animation shrinkAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shrink_rotate);

        logoLayout.startAnimation(shrinkAnim);
        zoomin.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation zoomout = AnimationUtils.loadAnimation(SplashActivity.this.getApplicationContext(), R.anim.zoomout);

                imageView.startAnimation(zoomout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {

                if (!SplashActivity.this.isPaused) {

                    SplashActivity.this.hasNavigated = true;

                    if (AppPrefs.instance.shouldShowIntro()) {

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

        Bundle bundle1 = new Bundle();

        analytics.logEvent("Freevpn_SPLASH", bundle1);


        b.f.d.g_2 firebaseApp = b.f.d.g_2.b();
        firebaseApp.a();
        h_2 config = firebaseApp.g.a(n.class).c();
        this.remoteConfig = config;

        b.f.d.y.m_2.b_2 settingsBuilder = new b.f.d.y.m_2.b_2();
        settingsBuilder.a = 0L;
        b.f.d.y.m_2 settings = new b.f.d.y.m_2(settingsBuilder, null);
        b.f.b.b.c.j.a.c(config.b_4, new b.f.d.y.a(config, settings));

        l_2 fetchHandler = this.remoteConfig.f;
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", l_2.a_4);
        fetchHandler.g.b().g(fetchHandler.e, new d_2(fetchHandler, minimumFetchInterval)).n(b.f.d.y.b_2.a_4).b(this, new FirebaseConfigListener(this));

        apiInterface = APIClient.getClient().create(APIInterface.class);

        appList.clear();
        apiInterface.doGetAppList("demo").enqueue(new AppListCallback(SplashActivity.this));


        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, interstitialAdUnitId, adRequest, new AppOpenLoadCallback(this));

    }

    @Override
    public void onPause() {

        super.onPause();

        this.isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isPaused) {

            this.isPaused = false;

            if (!this.hasNavigated) {
                new Handler().postDelayed(new Runnable() {


                    @Override

                    public void run() {

                        if (!SplashActivity.this.isPaused) {

                            SplashActivity.this.hasNavigated = true;

                            if (AppPrefs.instance.shouldShowIntro()) {

                                SplashActivity.this.startActivity(new Intent(SplashActivity.this, IntroActivity.class));

                                SplashActivity.this.finish();
                                return;
                            }
                            SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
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
