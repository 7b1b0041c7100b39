package app.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b.f.b.b.f.a.y40;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

/**
 * Renders a loaded AdMob native ad into the fragment's adPlaceholder, replacing whatever it showed
 * before.
 */
public class AdmobNativeBinder implements b.f.b.b.a.b0.b_2.b_3 {

    public final MainFragment fragment;
    public AdmobNativeBinder(MainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(b.f.b.b.a.b0.b_2 nativeAd) {
        NativeAdView adView
                = (NativeAdView) fragment.m().getLayoutInflater().inflate(R.layout.google_native, null);
        // Sets the background for this ad type. The Audience Network path uses ads_bg instead.
        fragment.adLayout.setBackgroundResource(R.drawable.ad_round22);

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        MediaView mediaView=adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params=mediaView.getLayoutParams();
        // The media height is a quarter of the screen. With screenHeight 2000 it is 500 px.
        params.height= MainActivity.screenHeight/4;
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


        // A missing icon is GONE, so the headline moves into its place. A missing body or call to
        // action is only INVISIBLE and keeps its space.
        if (((y40) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((y40) nativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());

        if (nativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }
        if (nativeAd.b() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.b());
        }


        // Bound after every asset view is set and filled, so the ad sees its final views.
        adView.setNativeAd(nativeAd);

        // Clears earlier content so the placeholder holds exactly one ad view.
        fragment.adPlaceholder.removeAllViews();
        fragment.adPlaceholder.addView(adView);
    }
}
