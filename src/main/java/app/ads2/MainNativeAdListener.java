package app.ads2;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the Facebook native ad on the main screen. If that ad fails, it requests a Google native
 * ad for the same activity instead.
 */
public class MainNativeAdListener implements NativeAdListener {

    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        String adUnitId = SplashActivity.nativeAdId;

        // Facebook ad failed: fall back to a Google native ad.
        // The loader uses the unit id held in SplashActivity.nativeAdId, so that id must be set
        // before a Facebook ad can fail.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);

        GoogleNativeAdListener nativeAdListener = new GoogleNativeAdListener(activity);
        // GoogleNativeAdListener draws the ad into the activity's adPlaceholder once
        // it loads.
        adLoaderBuilder.forNativeAd(nativeAdListener);

        GoogleAdListener adListener = new GoogleAdListener(activity);
        // GoogleAdListener hides the ad area when the fallback fails too.
        adLoaderBuilder.withAdListener(adListener);

        AdLoader adLoader = adLoaderBuilder.build();

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("TEST_DEVICE_ID_PLACEHOLDER")).build());
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the load.
        adLoader.loadAd(adRequest);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the activity holds now, for example a
        // late load that finishes after nativeAd was replaced or cleared.
        if (activity.nativeAd == null || activity.nativeAd != ad)
            return;

        activity.adLayout.setBackgroundResource(R.drawable.ads_bg);

        // Detaches the ad from views registered by an earlier load before binding it to the newly
        // inflated layout.
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflate the Ad view.

        activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native, activity.nativeAdLayout, false);
        // The layout is inflated with attachToRoot false, so the root comes back as the
        // LinearLayout. Each load replaces the view an earlier load left in nativeAdLayout.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(activity.nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // The container is cleared first so it holds exactly one AdOptionsView, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.nativeAdView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = activity.nativeAdView.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
        // Media height is a fifth of the screen height, e.g. 400 px on a 2000 px screen. The
        // Google fallback uses a quarter.
        layoutParams.height = MainActivity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(layoutParams);

        com.facebook.ads.MediaView nativeAdIcon = activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdSocialContext = activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action take clicks. Body and social text do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                activity.nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
