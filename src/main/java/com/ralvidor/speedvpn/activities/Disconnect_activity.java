/*
 * Shows a summary screen after a VPN state change. It reads speed strings and a Server from the
 * launching Intent and fills in city, flag, IP and speeds. MainFragment.isPaused picks the toolbar
 * title and animation. On some launches it shows a rating dialog, gated by static flags shared
 * with SplashActivity and MainActivity plus a stored preference. It then sizes a spacer from the
 * screen height, loads a native ad only when a network is up, shows an interstitial, and logs an
 * analytics event. onDestroy releases the native ad.
 */
package com.ralvidor.speedvpn.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.main.MainFragment;
import app.ads2.DisconnectNativeAdListener;
import app.ads2.DismissClickListener;
import app.ads2.CancelFadeTouchListener;
import app.ads2.RateFadeTouchListener;
import app.ads2.ShareFadeTouchListener;
import app.ads2.RateClickListener;
import app.ads2.RatingColorListener;
import app.ads2.ShareClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.Server;

import androidx.appcompat.app.AppCompatActivity;

import com.app.extensions.ExtensionsKt;

import java.util.Random;

public class Disconnect_activity extends AppCompatActivity {

    public Server server;
    public TextView cityView;
    public TextView ipView;
    public TextView downloadView;
    public TextView uploadView;
    public Toolbar toolbar;
    public FrameLayout adPlaceholder;
    public LottieAnimationView loadingView;

    public String uploadSpeed = "";
    public String downloadSpeed = "";
    public NativeAdLayout nativeAdLayout;
    public Space space;
    public RelativeLayout adLayout;
    public NativeAd nativeAd;
    public LinearLayout container;
    public LinearLayout adView;


    public FirebaseAnalytics analytics;


    /**
     * Fallback for the rate_now preference, so a missing key reads as 0 and passes the "< 1" check
     * that allows the rating dialog.
     */
    public static final int defaultValue = 0;
    public SharedPreferences preferences;
    public int rateCounter = 0;
    public SharedPreferences.Editor editor;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnect);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        MainFragment.isStarted = true;
        downloadSpeed = getIntent().getStringExtra("download");
        uploadSpeed = getIntent().getStringExtra("upload");

        // The launching Intent must carry a Server under "serverip"; server is dereferenced below
        // without a null check.
        server = (Server) getIntent().getSerializableExtra("serverip");

        loadingView = (LottieAnimationView) findViewById(R.id.loadingAnimation);


        preferences = getSharedPreferences("rating_dialog", MODE_PRIVATE);


        // isPaused false gives the "Disconnect Info" title with the network animation; true gives
        // "Connection Info" with the congrats animation.
        if (!MainFragment.isPaused) {


            toolbar.setTitle("Disconnect Info");

            loadingView.setAnimation("networkload.json");

        } else {
            toolbar.setTitle("Connection Info");

            loadingView.setAnimation("congrats.json");

        }


        this.cityView = (TextView) findViewById(R.id.city);
        this.ipView = (TextView) findViewById(R.id.ipadress);
        this.downloadView = (TextView) findViewById(R.id.downloadspeed);
        this.uploadView = (TextView) findViewById(R.id.uploadspeed);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Disconnect_activity.this.finish();

            }
        });
        int flagResId = server.getFlagResId(this);

        // Puts the server's flag drawable at the start edge of the city text, with no other
        // compound drawables.
        this.cityView.setCompoundDrawablesWithIntrinsicBounds(flagResId, 0, 0, 0);
        this.cityView.setText(server.getLocationName(this));

        this.downloadView.setText(downloadSpeed);
        this.uploadView.setText(uploadSpeed);
        this.ipView.setText(server.getIp());

        // Showing rating dialog
        if (SplashActivity.canShowRating && MainActivity.isDisconnectPending) {
            Random rand = new Random();

            int coinFlip = rand.nextInt(2);
            if (coinFlip == 1) {
                if (preferences.getInt("rate_now", defaultValue) < 1) {
                    Dialog ratingDialog = new Dialog(Disconnect_activity.this);
                    ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ratingDialog.setContentView(R.layout.ratingbar);
                    // Back key and outside taps cannot close the dialog; only the listeners
                    // attached below can dismiss it.
                    ratingDialog.setCancelable(false);
                    final RatingBar ratingBar = ratingDialog.findViewById(R.id.iv_rate_us);
                    final TextView cancelText = ratingDialog.findViewById(R.id.tvCancel);
                    final TextView rateText = ratingDialog.findViewById(R.id.tvRate);
                    final TextView shareText = ratingDialog.findViewById(R.id.tvshare);
                    // Transparent window background, so only the ratingbar layout's own drawing is
                    // visible instead of the default dialog frame.
                    ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
                    ratingDialog.getWindow().setBackgroundDrawable(dialogColor);
                    cancelText.setOnClickListener(new DismissClickListener(this, ratingDialog));


                    cancelText.setOnTouchListener(new CancelFadeTouchListener(this));
                    rateText.setOnTouchListener(new RateFadeTouchListener(this));
                    shareText.setOnTouchListener(new ShareFadeTouchListener(this));


                    // The rating listener receives the Rate text so it can react to star changes.
                    ratingBar.setOnRatingBarChangeListener(new RatingColorListener(this, rateText));


                    shareText.setOnClickListener(new ShareClickListener(this, ratingDialog));

                    rateText.setOnClickListener(new RateClickListener(this, ratingBar, ratingDialog));

                    // Cleared before show, so any later visit to this screen in the same splash
                    // session skips the dialog even if the user just cancels it.
                    SplashActivity.canShowRating = false;
                    ratingDialog.show();

                }
            }
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stores the height in MainActivity's static field, which the spacer below reads. For
        // example, a 2400-pixel-tall screen gives a 480-pixel spacer.
        MainActivity.screenHeight = displayMetrics.heightPixels;
        space = findViewById(R.id.space);
        adLayout = findViewById(R.id.ad_lay);
        nativeAdLayout = findViewById(R.id.nativeAd);
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.height = (MainActivity.screenHeight / 5);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(layoutParams);
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        NetworkInfo activeNetwork = null;
        ConnectivityManager connectivityManager;
        boolean isConnected = false;
        // Any exception while looking up connectivity leaves activeNetwork null, and null is
        // treated as offline below.
        try {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A network that is still connecting counts as connected for the ad decision.
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
            isConnected = false;
        } else {
            isConnected = true;
        }
        // The ad area is made visible only when online; offline it is removed from layout with
        // GONE and a toast is shown instead.
        if (isConnected) {

            adLayout.setVisibility(View.VISIBLE);

            nativeAd = new NativeAd(this, "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID");

            // Set a listener to get notified when the ad was loaded.
            nativeAd.loadAd(

                    nativeAd.buildLoadAdConfig()

                            // Set a listener to get notified on different ad events.
                            .withAdListener(new DisconnectNativeAdListener(this))
                            .build());

        } else {
            Toast.makeText(this, "No network Connection", Toast.LENGTH_SHORT).show();
            adLayout.setVisibility(View.GONE);

        }


        // Called whether or not a network was found above.
        ExtensionsKt.showInterstitialAd(this);

        analytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();

        analytics.logEvent("Freevpn_DISCONNECT_INFOONCREATE", params);

    }

    @Override
    public void onDestroy() {
        // nativeAd is only created on the online path, so it may be null here.
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }
}
