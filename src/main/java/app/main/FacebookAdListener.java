package app.main;

import android.app.Activity;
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uses ad to decide which Audience Network native ad is drawn into the main fragment.
 */
public class FacebookAdListener implements NativeAdListener {
    public final MainFragment fragment;

    public FacebookAdListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Any callback for an ad other than the fragment's current nativeAd is dropped. This
        // covers an earlier request finishing late, or nativeAd having been cleared.
        if (fragment.nativeAd == null || fragment.nativeAd != ad) {
            return;
        }
        fragment.adLayout.setBackgroundResource(R.drawable.ads_bg);
        // The previous view registration is dropped before the new layout is registered at the end
        // of this method.
        fragment.nativeAd.unregisterView();



        LayoutInflater inflater=LayoutInflater.from(MainActivity.instance);
        // The layout takes its parameters from nativeAdLayout but is not attached to it. It is
        // kept in fragment.speedLayout and added explicitly below.
        fragment.speedLayout=(LinearLayout)inflater.inflate(R.layout.fb_native,fragment.nativeAdLayout,false);
        // The view comes back with the fragment's binding: an earlier load's layout is replaced.
        fragment.nativeAdLayout.removeAllViews();
        fragment.nativeAdLayout.addView(fragment.speedLayout);

        LinearLayout adChoicesContainer=fragment.speedLayout.findViewById(R.id.ad_choices_container);
        // The AdChoices view is tied to nativeAdLayout. The container is cleared first, so
        // repeated loads do not stack icons.
        AdOptionsView adOptionsView=new AdOptionsView(MainActivity.instance,fragment.nativeAd,fragment.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView,0);


        // Find the ad views.
        TextView nativeAdTitle = fragment.speedLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = fragment.speedLayout.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
        // The media height is a fifth of the screen height, using integer division. For example,
        // 2000 px gives 400 px.
        params.height = MainActivity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(params);

        MediaView nativeAdIcon = fragment.speedLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdSocialContext = fragment.speedLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fragment.speedLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fragment.speedLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fragment.speedLayout.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(fragment.nativeAd.getAdvertiserName());
        nativeAdBody.setText(fragment.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fragment.nativeAd.getAdSocialContext());
        // With no call to action the button turns INVISIBLE rather than GONE, so the layout keeps
        // its shape.
        nativeAdCallToAction.setVisibility(fragment.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fragment.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(fragment.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are registered as clickable. The media and icon views are
        // passed to the SDK separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        fragment.nativeAd.registerViewForInteraction(
                fragment.speedLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        // Fall back to an AdMob native ad.
        Activity activity = MainActivity.instance;
        // On any error this builds an AdMob loader for SplashActivity.nativeAdId.
        // AdmobNativeBinder renders a successful result into adPlaceholder, and AdLoadListener
        // hides adLayout on failure.
        String adUnitId = SplashActivity.nativeAdId;
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
        AdmobNativeBinder binder = new AdmobNativeBinder(fragment);
        adLoaderBuilder.forNativeAd(binder);
        AdLoadListener listener = new AdLoadListener(fragment);
        adLoaderBuilder.withAdListener(listener);
        AdLoader adLoader = adLoaderBuilder.build();
        // The request configuration is set globally through MobileAds, so it applies to every
        // later AdMob request in the process, not just this one.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous. Its result arrives later in the binder or the listener, not
        // here.
        adLoader.loadAd(request);

    }
}
