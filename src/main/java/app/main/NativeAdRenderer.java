/*
 * Fills a container with a small native ad each time the ads library delivers one. For every
 * loaded ad it inflates a new ad layout and registers that layout's headline, image, body, button
 * and icon views with the ad view. It then copies the ad's text and icon into those views, binds
 * the ad, and swaps the new view in for whatever the container held. It also sets a rounded
 * background on the fragment's server ad area.
 */
package app.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvidor.speedvpn.R;

/** Renders AdMob native ads inside a container FrameLayout. */
public class NativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {

    public final MainFragment fragment;
    public final FrameLayout container;

    public NativeAdRenderer(MainFragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated with a null parent, so the view is unattached until addView below, and a fresh
        // view is built for every ad.
        NativeAdView adView = (NativeAdView) fragment.getLayoutInflater().inflate(R.layout.googlenative_small, null);

        fragment.serverAdLayout.setBackgroundResource(R.drawable.ad_round22);

        // The getters below return exactly these registered views, so registration must happen
        // before the casts and setText calls.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setImageView(adView.findViewById(R.id.appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An ad can arrive without an icon; INVISIBLE keeps the icon's space in the layout, unlike
        // GONE.
        if (nativeAd.getIcon() == null)
            adView.getIconView().setVisibility(View.INVISIBLE);
        else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        // Clearing first means a later ad replaces the earlier one instead of stacking below it.
        container.removeAllViews();
        container.addView(adView);
    }
}
