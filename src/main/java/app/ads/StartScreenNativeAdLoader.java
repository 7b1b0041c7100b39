/*
 * Renders a Google native ad into the start screen once the AdLoader built in
 * StartScreenNativeAdListener delivers it. It inflates google_native and maps the icon, headline,
 * body, media and call-to-action views onto the NativeAdView. It then fills them from the ad,
 * hides missing assets, and swaps the result into activity.adPlaceholder.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.start_screen;

public class StartScreenNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final start_screen activity;


    public StartScreenNativeAdLoader(start_screen startScreenActivity) {
        this.activity = startScreenActivity;
    }


    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated with no parent, so it is attached only by the addView at the end.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
        // The ad area's background switches to the Google style, while the Facebook path uses
        // ads_bg.
        activity.adLayout.setBackgroundResource(R.drawable.ad_round22);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Media takes a quarter of the screen height, taller than the fifth used for the Facebook
        // layout; for example 1920 / 4 = 480 px.
        layoutParams.height = MainActivity.screenHeight / 4;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        if (nativeAd.getIcon() == null) {
            // A missing icon is GONE and gives up its space, while a missing body or button
            // only becomes INVISIBLE and keeps its space.
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Bound only after every asset view is set and filled, so the ad is attached to the
        // finished view.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first leaves the new ad view as the placeholder's only child, replacing any
        // earlier ad.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(nativeAdView);
    }
}
