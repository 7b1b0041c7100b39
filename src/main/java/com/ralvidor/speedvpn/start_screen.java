/*
 * Runs the start screen. On creation it tries to show a cached interstitial and logs an analytics
 * event. It creates an AppOpenManagerNew when no app-open ad exists, sizes a spacer to a fifth of
 * the screen height and, when a network is up, loads a native ad whose listener gets this
 * activity. The start button opens MainActivity and closes this screen.
 */
package com.ralvidor.speedvpn;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import app.ads.StartScreenNativeAdListener;

import com.app.extensions.ExtensionsKt;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.base.BaseApplication;

import androidx.appcompat.app.AppCompatActivity;

public class start_screen extends AppCompatActivity {
    public NativeAdLayout nativeAdLayout;
    public LinearLayout contentLayout;
    public LinearLayout adView;
    public FrameLayout adPlaceholder;

    public NativeAd nativeAd;
    public RelativeLayout adLayout;
    public Space space;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        ExtensionsKt.showInterstitialAd(this);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle eventParams = new Bundle();
        analytics.logEvent("Freevpn_start_screen", eventParams);

            // The new manager registers itself for activity and process lifecycle callbacks in its
            // constructor, so no field here keeps it. It is created only when the application
            // instance exists and no app-open ad is held.
            if (BaseApplication.appInstance != null && AppOpenManagerNew.appOpenAd == null) {
                new AppOpenManagerNew(BaseApplication.appInstance);
            }


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The height in pixels is stored in MainActivity's static screenHeight, and the spacer
        // size below is taken from it.
        MainActivity.screenHeight = metrics.heightPixels;

        space = findViewById(R.id.space);

        adLayout = findViewById(R.id.ad_lay);
        nativeAdLayout = findViewById(R.id.nativeAd);

        ViewGroup.LayoutParams params = space.getLayoutParams();
        // Integer division: a 2400-pixel-high display gives a 480-pixel spacer.
        params.height = (MainActivity.screenHeight /5);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the spacer spans the full width of its
        // parent.
        params.width = -1;
        space.setLayoutParams(params);


        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        NetworkInfo activeNetwork = null;
        // Any failure while looking up connectivity leaves activeNetwork null, and a null network
        // counts as offline.
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean connected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();


        // The native ad area is shown and loaded only when online; otherwise it keeps the
        // visibility set in the layout.
        if (connected) {
            adLayout.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID");

            StartScreenNativeAdListener nativeAdListener = new StartScreenNativeAdListener(this);


            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }

        Button startButton = findViewById(R.id.start_btn);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(start_screen.this, MainActivity.class));
                // finish removes the start screen from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();
            }
        });

    }
}
