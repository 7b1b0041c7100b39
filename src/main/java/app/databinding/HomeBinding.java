package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeBinding implements ViewBinding {

    public final AdView adView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageButton closeButton;
    public final ImageButton shareButton;
    public final CardView cardView;
    public final FrameLayout adContainer;
    public final FrameLayout mediaContainer;
    public final LottieAnimationView animationView;
    public final ProgressBar progressBar;
    public final AppCompatImageView iconImage;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final TextView bodyText;
    public final FrameLayout overlayContainer;
    public final ImageButton menuButton;
    public final RecyclerView itemList;
    public final ConstraintLayout contentContainer;
    public final TextView headerText;
    public final ConstraintLayout root;
    public final TextView footerText;

    /**
     * Many arguments share a type, so position decides the field. TextViews: the first is
     * titleText, second subtitleText, fourth nameText, fifth bodyText, eighth headerText, ninth
     * footerText; the third, sixth, seventh and tenth are not kept. ImageButtons map to close,
     * share, then menu. Of the two AppCompatImageViews only the second becomes iconImage. Of the
     * ConstraintLayouts the first is root and the third contentContainer. FrameLayouts fill
     * adContainer, mediaContainer, then overlayContainer.
     */
    public HomeBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, AdView adView2, Barrier barrier, TextView textView, TextView textView2, ImageButton imageButton, ImageButton imageButton2, RelativeLayout relativeLayout3, CardView cardView2, LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, Guideline guideline, Guideline guideline2, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, ProgressBar progressBar2, AppCompatImageView appCompatImageView2, CircleImageView circleImageView, TextView textView3, TextView textView4, TextView textView5, FrameLayout frameLayout3, ConstraintLayout constraintLayout2, NativeAdLayout nativeAdLayout, NativeAdLayout nativeAdLayout2, ImageButton imageButton3, TextView textView6, RecyclerView recyclerView, ConstraintLayout constraintLayout3, Space space, LinearLayout linearLayout2, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        this.root = constraintLayout;
        this.adView = adView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.closeButton = imageButton;
        this.shareButton = imageButton2;
        this.cardView = cardView2;
        this.adContainer = frameLayout;
        this.mediaContainer = frameLayout2;
        this.animationView = lottieAnimationView;
        this.progressBar = progressBar2;
        this.iconImage = appCompatImageView2;
        this.avatarImage = circleImageView;
        this.nameText = textView4;
        this.bodyText = textView5;
        this.overlayContainer = frameLayout3;
        this.menuButton = imageButton3;
        this.itemList = recyclerView;
        this.contentContainer = constraintLayout3;
        this.headerText = textView8;
        this.footerText = textView9;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
