/*
 * Renders the start screen's Facebook native ad and, when that ad fails, switches to a Google
 * native ad. On load it inflates the fb_native layout into the activity's nativeAdLayout, fills
 * the title, body, social context, sponsored label and call to action from the ad, and registers
 * the view for clicks. On error it builds a Google AdLoader: its StartScreenNativeAdLoader renders
 * a loaded ad, and its StartScreenAdListener hides the ad area on failure. Both paths work on
 * fields of the same start_screen activity.
 */
package app.ads;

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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;
import com.ralvidor.speedvpn.start_screen;

import java.util.ArrayList;
import java.util.Collections;

public class StartScreenNativeAdListener implements NativeAdListener {

    public final start_screen activity;

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // Acts only when the event's ad is the very instance stored in activity.nativeAd. A
        // callback for any other ad, or one that arrives while the field is null, leaves the
        // screen untouched.
        if (nativeAd != null && nativeAd == ad) {
            activity.adLayout.setBackgroundResource(R.drawable.ads_bg);
            // Drops any earlier view registration of this ad before the new view is registered at
            // the end.
            nativeAd.unregisterView();
            LayoutInflater inflater = LayoutInflater.from(activity);
            NativeAdLayout nativeAdLayout = activity.nativeAdLayout;
            // Inflated with attachToRoot false so the parent only supplies layout params. The
            // explicit addView below attaches it, and it is also stored in activity.adView for the
            // lookups that follow.
            LinearLayout adView = activity.adView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);
            activity.nativeAdLayout.addView(adView);
            LinearLayout adChoicesContainer = (LinearLayout) activity.adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
            // Emptying the container first leaves the AdOptionsView as its only child.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            TextView titleView = (TextView) activity.adView.findViewById(R.id.native_ad_title);
            MediaView mediaView = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
            // Media height is a fifth of the screen height with integer division, for example 1920
            // / 5 = 384 px.
            layoutParams.height = MainActivity.screenHeight / 5;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaView.setLayoutParams(layoutParams);
            MediaView iconView = (MediaView) activity.adView.findViewById(R.id.native_ad_icon);
            TextView socialContextView = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
            TextView bodyView = (TextView) activity.adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
            Button callToActionButton = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);
            titleView.setText(nativeAd.getAdvertiserName());
            bodyView.setText(nativeAd.getAdBodyText());
            socialContextView.setText(nativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space, so the layout does not shift when an ad has no
            // call to action; the text is set either way.
            callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            callToActionButton.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Only the title and the call-to-action button are passed as clickable views; media
            // and icon go in as their own arguments.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(titleView);
            clickableViews.add(callToActionButton);
            nativeAd.registerViewForInteraction(activity.adView, mediaView, iconView, clickableViews);
        }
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

    public StartScreenNativeAdListener(start_screen startScreenActivity) {
        this.activity = startScreenActivity;
    }

    // Facebook native ad failed: fall back to a Google native ad
    @Override
    public void onError(Ad ad, AdError adError) {
        String nativeAdId = SplashActivity.nativeAdId;
        // Each Facebook error starts one new Google request built on SplashActivity.nativeAdId.
        AdLoader.Builder loader = new AdLoader.Builder(activity, nativeAdId);
        StartScreenNativeAdLoader nativeAdLoader = new StartScreenNativeAdLoader(activity);
        loader.forNativeAd(nativeAdLoader);
        StartScreenAdListener customAdListener = new StartScreenAdListener(activity);
        loader.withAdListener(customAdListener);
        AdLoader adLoader = loader.build();
        // Registers this fixed string as test device id, exactly as the Disconnect screen
        // fallback does.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        // Built after the process-wide request configuration above is set, so this request is made
        // under it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }
}
