/*
 * Shows an AdMob native ad in the fragment's ad area once the ad loader delivers it.
 * onNativeAdLoaded inflates the native ad layout and registers its icon, headline, body, media and
 * call-to-action views with the NativeAdView. It then fills those views from the ad's assets,
 * attaches the ad, and swaps the result into adPlaceholder. It depends on fragment.adLayout,
 * fragment.adPlaceholder and MainActivity.screenHeight already being set. FacebookAdListener uses
 * it as the fallback renderer, together with AdLoadListener, which hides the area if the load
 * fails.
 */
package app.main;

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

public class AdmobNativeBinder implements NativeAd.OnNativeAdLoadedListener {

    public final MainFragment fragment;
    public AdmobNativeBinder(MainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The layout is inflated with no parent, so it is not attached anywhere until it is added
        // to adPlaceholder at the end.
        NativeAdView adView
                = (NativeAdView) fragment.getActivity().getLayoutInflater().inflate(R.layout.google_native, null);
        fragment.adLayout.setBackgroundResource(R.drawable.ad_round22);

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        MediaView mediaView=adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params=mediaView.getLayoutParams();
        // The media height is a quarter of the screen height, using integer division. For example,
        // 2000 px gives 500 px.
        params.height= MainActivity.screenHeight/4;
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


        // A missing icon is GONE, so it gives up its space. A missing body or call to action below
        // is only INVISIBLE, so the layout keeps its place.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        // setNativeAd comes after every asset view is registered and filled, so the SDK binds the
        // ad to the finished view.
        adView.setNativeAd(nativeAd);

        // Clearing the placeholder first leaves exactly one ad view in it when loads repeat.
        fragment.adPlaceholder.removeAllViews();
        fragment.adPlaceholder.addView(adView);
    }
}
