/*
 * Fills the google_native layout from a loaded ad's headline, body, icon and call to action, sizes
 * its media view and binds the ad to the view. It also switches adLayout's background to
 * ad_round22.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

/**
 * Draws a loaded Google native ad into the activity's adPlaceholder, replacing whatever
 * was shown there.
 */
public class GoogleNativeAdListener implements NativeAd.OnNativeAdLoadedListener

{
    public final MainActivity activity;

    public GoogleNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {


        // Inflated without a parent, so it gets no layout params from a container; addView at the
        // end gives it the placeholder's defaults.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.google_native, null);

        activity.adLayout.setBackgroundResource(R.drawable.ad_round22);


        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));


        com.google.android.gms.ads.nativead.MediaView mediaView= adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Media height is a quarter of the screen, so a screenHeight of 2000 gives 500 px, at full
        // width.
        layoutParams.height =MainActivity.screenHeight / 4;
                layoutParams.width =ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);

        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));






        // A missing icon removes its view (GONE) so it takes no space, while a missing body or
        // call to action is only hidden (INVISIBLE) and keeps its space.
        if (ad.getIcon() == null)
            adView.getIconView().setVisibility(View.GONE);
        else {

            ((ImageView)adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);

        }
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }


        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }




        // Assign native ad object to the native view.
        adView.setNativeAd(ad);


        // Clearing first leaves exactly one ad view in the placeholder, however many loads arrive.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);




    }


}
