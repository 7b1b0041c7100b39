/*
 * Renders the small Audience Network native ad into the fragment's server ad area. It falls back
 * to AdMob when that ad fails. onAdLoaded reads everything from fragment.serverNativeAd, inflates
 * the small layout into serverNativeAdLayout, adds the AdChoices icon, fills the texts and
 * registers the ad's clickable views. onError builds an AdMob loader with
 * SplashActivity.nativeAdAltId. NativeAdRenderer receives the result along with the fragment and
 * its serverFrame, and FragmentAdListener receives load events.
 */
package app.main;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmallNativeAdListener implements NativeAdListener {

    public final MainFragment fragment;

    public SmallNativeAdListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The returned activity is not used; requireActivity throws IllegalStateException when the
        // fragment is not attached, which ends the fallback before any loader is built.
        fragment.requireActivity();
        FrameLayout serverLayout=fragment.serverFrame;
        // Fall back to an AdMob native ad.
        Activity activity = MainActivity.instance;
        String adUnitId = SplashActivity.nativeAdAltId;
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
        NativeAdRenderer renderer = new NativeAdRenderer(fragment, serverLayout);
        adLoaderBuilder.forNativeAd(renderer);
        FragmentAdListener listener = new FragmentAdListener(fragment);
        adLoaderBuilder.withAdListener(listener);
        AdLoader adLoader = adLoaderBuilder.build();
        // The same global request configuration as in FacebookAdListener is set before loading; it
        // applies process-wide.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous; its outcome is delivered to the renderer or the listener.
        adLoader.loadAd(request);


    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad parameter is not compared with anything; every value below comes from
        // fragment.serverNativeAd.
        NativeAdBase nativeAdSmall=fragment.serverNativeAd;

        fragment.serverAdLayout.setBackgroundResource(R.drawable.ads_bg);


        // The previous registration is dropped before the new layout is registered at the end.
        nativeAdSmall.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fbnative_small, fragment.nativeAdLayout, false);
        // The container is cleared first, so it holds only the newest ad view after repeated
        // loads.
        fragment.serverNativeAdLayout.removeAllViews();
        fragment.serverNativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer =  adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =  new AdOptionsView(MainActivity.instance, nativeAdSmall,  fragment.serverNativeAdLayout);
        adChoicesContainer.removeAllViews();
        // The container is cleared and the AdChoices view inserted at index 0, so icons do not
        // stack.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle =  adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext =  adView.findViewById(R.id.native_ad_social_context);


        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon =  adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction =  adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(fragment.serverNativeAd.getAdCallToAction());
        // With no call to action the button stays in the layout but turns INVISIBLE.
        nativeAdCallToAction.setVisibility(
                fragment.serverNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(fragment.serverNativeAd.getAdvertiserName());

        nativeAdSocialContext.setText(fragment.serverNativeAd.getAdSocialContext());

        sponsoredLabel.setText(fragment.serverNativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks.
        clickableViews.add(nativeAdTitle);
       
        clickableViews.add(nativeAdCallToAction);
      

        // Register the Title and CTA button to listen for clicks.
        MediaView nativeAdMedia =  adView.findViewById(R.id.native_ad_media);
        fragment.serverNativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);


    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
