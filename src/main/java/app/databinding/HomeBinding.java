/*
 * Binds R.layout.fragment_main and exposes its root ConstraintLayout plus twenty of the views it
 * contains as fields, among them traffic text views, list controls, the connect button, location
 * views, frames and an AdView. bind looks up thirty-seven ids in a fixed order and leaves the
 * labeled block through the return only when every one is found. Otherwise it turns the id of the
 * first missing view into its resource name for a NullPointerException. inflate inflates the
 * layout, optionally adds it to a parent and delegates to bind, so both paths run the same checks.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvidor.speedvpn.R;

public final class HomeBinding implements ViewBinding {

    /**
     * Seventeen of the thirty-seven views found by bind have no field; the presence check is all
     * that happens to them.
     */
    public final AdView adview1;
    public final TextView byteInTv;
    public final TextView byteOutTv;
    public final ImageButton closeList;
    public final ImageButton connectButton;
    public final CardView currentLocationLayout;
    public final FrameLayout flAdplaceholder;
    public final FrameLayout frame;
    public final LottieAnimationView loadingAnimation;
    public final ProgressBar loadingServers;
    public final AppCompatImageView locationArrow;
    public final CircleImageView locationFlag;
    public final TextView locationSubtitle;
    public final TextView locationTitle;
    public final FrameLayout mainFrame;
    public final ImageButton refreshList;
    public final RecyclerView serversList;
    public final ConstraintLayout serversListLayout;
    public final TextView totalDataUsed;
    /**
     * The object passed to bind, which getRoot returns; bind's cast fails unless it is a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final TextView tvLog;

    /**
     * Each argument is the view of the same id, in the order of the ids; only the views the
     * screen uses are kept.
     */
    public HomeBinding(ConstraintLayout root, RelativeLayout adLay, RelativeLayout addLay, AdView adview1, Barrier barrier, TextView byteInTv, TextView byteOutTv, ImageButton closeList, ImageButton connectButton, RelativeLayout connectionLayout, CardView currentLocationLayout, LinearLayout dataLayout, FrameLayout flAdplaceholder, FrameLayout frame, Guideline guidelineLeft, Guideline guidelineRight, AppCompatImageView headerImage, LottieAnimationView loadingAnimation, ProgressBar loadingServers, AppCompatImageView locationArrow, CircleImageView locationFlag, TextView locationLabel, TextView locationSubtitle, TextView locationTitle, FrameLayout mainFrame, ConstraintLayout mainLayout, NativeAdLayout nativeAd, NativeAdLayout nativeAdServer, ImageButton refreshList, TextView serverLabel, RecyclerView serversList, ConstraintLayout serversListLayout, Space space, LinearLayout statsLayout, TextView statusText, TextView totalDataUsed, TextView tvLog, TextView vpnLabel) {
        // Assignments match parameters by name; the unstored arguments, such as barrier, space and
        // both NativeAdLayout views, are dropped here.
        this.root = root;
        this.adview1 = adview1;
        this.byteInTv = byteInTv;
        this.byteOutTv = byteOutTv;
        this.closeList = closeList;
        this.connectButton = connectButton;
        this.currentLocationLayout = currentLocationLayout;
        this.flAdplaceholder = flAdplaceholder;
        this.frame = frame;
        this.loadingAnimation = loadingAnimation;
        this.loadingServers = loadingServers;
        this.locationArrow = locationArrow;
        this.locationFlag = locationFlag;
        this.locationSubtitle = locationSubtitle;
        this.locationTitle = locationTitle;
        this.mainFrame = mainFrame;
        this.refreshList = refreshList;
        this.serversList = serversList;
        this.serversListLayout = serversListLayout;
        this.totalDataUsed = totalDataUsed;
        this.tvLog = tvLog;
    }

    /**
     * With no parent, the root gets no layout params derived from a parent and is not attached
     * anywhere.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the view is added by hand below, so passing true for
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static HomeBinding bind(View rootView) {
        int id;
        // Every lookup sets id before calling findViewById, so when a lookup returns null and
        // breaks out, id names exactly that view.
        missingId: {
            // ad_lay and add_lay are distinct ids, and both must be present even though the
            // binding keeps neither.
            id = R.id.ad_lay;
            // findViewById is generic, so each assignment casts; a view of another class under the
            // same id throws ClassCastException rather than this method's missing-view exception.
            RelativeLayout adLayView = rootView.findViewById(id);
            if (adLayView == null) {
                break missingId;
            }
            id = R.id.add_lay;
            RelativeLayout addLayView = rootView.findViewById(id);
            if (addLayView == null) {
                break missingId;
            }
            id = R.id.adview1;
            AdView adview1View = rootView.findViewById(id);
            if (adview1View == null) {
                break missingId;
            }
            // A Barrier is a View found by id like any other, so it must exist or binding fails.
            id = R.id.barrier;
            Barrier barrierView = rootView.findViewById(id);
            if (barrierView == null) {
                break missingId;
            }
            id = R.id.byteInTv;
            TextView byteInTvView = rootView.findViewById(id);
            if (byteInTvView == null) {
                break missingId;
            }
            id = R.id.byteOutTv;
            TextView byteOutTvView = rootView.findViewById(id);
            if (byteOutTvView == null) {
                break missingId;
            }
            // closeList, connectButton and refreshList are all ImageButtons; only their position
            // in the constructor call tells them apart.
            id = R.id.closeList;
            ImageButton closeListView = rootView.findViewById(id);
            if (closeListView == null) {
                break missingId;
            }
            id = R.id.connectButton;
            ImageButton connectButtonView = rootView.findViewById(id);
            if (connectButtonView == null) {
                break missingId;
            }
            id = R.id.connection_layout;
            RelativeLayout connectionLayoutView = rootView.findViewById(id);
            if (connectionLayoutView == null) {
                break missingId;
            }
            id = R.id.currentLocationLayout;
            CardView currentLocationLayoutView = rootView.findViewById(id);
            if (currentLocationLayoutView == null) {
                break missingId;
            }
            // data_layout and, later, stats_layout are LinearLayouts that are checked only for
            // presence.
            id = R.id.data_layout;
            LinearLayout dataLayoutView = rootView.findViewById(id);
            if (dataLayoutView == null) {
                break missingId;
            }
            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholderView = rootView.findViewById(id);
            if (flAdplaceholderView == null) {
                break missingId;
            }
            id = R.id.frame;
            FrameLayout frameView = rootView.findViewById(id);
            if (frameView == null) {
                break missingId;
            }
            // Both guidelines are required although neither is kept; deleting one from the layout
            // makes bind throw.
            id = R.id.guideline_left;
            Guideline guidelineLeftView = rootView.findViewById(id);
            if (guidelineLeftView == null) {
                break missingId;
            }
            id = R.id.guideline_right;
            Guideline guidelineRightView = rootView.findViewById(id);
            if (guidelineRightView == null) {
                break missingId;
            }
            id = R.id.header_image;
            AppCompatImageView headerImageView = rootView.findViewById(id);
            if (headerImageView == null) {
                break missingId;
            }
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimationView = rootView.findViewById(id);
            if (loadingAnimationView == null) {
                break missingId;
            }
            id = R.id.loadingServers;
            ProgressBar loadingServersView = rootView.findViewById(id);
            if (loadingServersView == null) {
                break missingId;
            }
            id = R.id.locationArrow;
            AppCompatImageView locationArrowView = rootView.findViewById(id);
            if (locationArrowView == null) {
                break missingId;
            }
            // The layout must use the imported CircleImageView class at this id, or the implicit
            // cast fails.
            id = R.id.locationFlag;
            CircleImageView locationFlagView = rootView.findViewById(id);
            if (locationFlagView == null) {
                break missingId;
            }
            // The ids mix snake_case and camelCase exactly as R declares them, so renaming a
            // layout id means editing its lookup here.
            id = R.id.location_label;
            TextView locationLabelView = rootView.findViewById(id);
            if (locationLabelView == null) {
                break missingId;
            }
            id = R.id.locationSubtitle;
            TextView locationSubtitleView = rootView.findViewById(id);
            if (locationSubtitleView == null) {
                break missingId;
            }
            id = R.id.locationTitle;
            TextView locationTitleView = rootView.findViewById(id);
            if (locationTitleView == null) {
                break missingId;
            }
            id = R.id.main_frame;
            FrameLayout mainFrameView = rootView.findViewById(id);
            if (mainFrameView == null) {
                break missingId;
            }
            // main_layout, a ConstraintLayout, is looked up and dropped, while main_frame is
            // stored as mainFrame.
            id = R.id.main_layout;
            ConstraintLayout mainLayoutView = rootView.findViewById(id);
            if (mainLayoutView == null) {
                break missingId;
            }
            // Both NativeAdLayout views are required even though neither is stored.
            id = R.id.nativeAd;
            NativeAdLayout nativeAdView = rootView.findViewById(id);
            if (nativeAdView == null) {
                break missingId;
            }
            id = R.id.nativeAd_server;
            NativeAdLayout nativeAdServerView = rootView.findViewById(id);
            if (nativeAdServerView == null) {
                break missingId;
            }
            id = R.id.refreshList;
            ImageButton refreshListView = rootView.findViewById(id);
            if (refreshListView == null) {
                break missingId;
            }
            id = R.id.server_label;
            TextView serverLabelView = rootView.findViewById(id);
            if (serverLabelView == null) {
                break missingId;
            }
            // The RecyclerView serversList and the ConstraintLayout serversListLayout are separate
            // ids, and both are required and stored.
            id = R.id.serversList;
            RecyclerView serversListView = rootView.findViewById(id);
            if (serversListView == null) {
                break missingId;
            }
            id = R.id.serversListLayout;
            ConstraintLayout serversListLayoutView = rootView.findViewById(id);
            if (serversListLayoutView == null) {
                break missingId;
            }
            // A Space must be found too; if it is absent, binding fails like it would for any
            // other view.
            id = R.id.space;
            Space spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }
            id = R.id.stats_layout;
            LinearLayout statsLayoutView = rootView.findViewById(id);
            if (statsLayoutView == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusTextView = rootView.findViewById(id);
            if (statusTextView == null) {
                break missingId;
            }
            // totalDataUsed, byteInTv and byteOutTv are all plain TextViews, so swapping them in
            // the constructor call would still compile and bind the wrong views.
            id = R.id.totalDataUsed;
            TextView totalDataUsedView = rootView.findViewById(id);
            if (totalDataUsedView == null) {
                break missingId;
            }
            id = R.id.tvLog;
            TextView tvLogView = rootView.findViewById(id);
            if (tvLogView == null) {
                break missingId;
            }
            // vpn_label is the last lookup, so an exception naming it means all thirty-six earlier
            // views were found.
            id = R.id.vpn_label;
            TextView vpnLabelView = rootView.findViewById(id);
            if (vpnLabelView == null) {
                break missingId;
            }
            // Arguments follow the lookup order; the root cast throws ClassCastException if the
            // root is not a ConstraintLayout, and it runs only after all lookups pass.
            return new HomeBinding((ConstraintLayout) rootView, adLayView, addLayView, adview1View, barrierView, byteInTvView, byteOutTvView, closeListView, connectButtonView, connectionLayoutView, currentLocationLayoutView, dataLayoutView, flAdplaceholderView, frameView, guidelineLeftView, guidelineRightView, headerImageView, loadingAnimationView, loadingServersView, locationArrowView, locationFlagView, locationLabelView, locationSubtitleView, locationTitleView, mainFrameView, mainLayoutView, nativeAdView, nativeAdServerView, refreshListView, serverLabelView, serversListView, serversListLayoutView, spaceView, statsLayoutView, statusTextView, totalDataUsedView, tvLogView, vpnLabelView);
        }
        // Example: with header_image missing, fifteen lookups succeed, the sixteenth breaks out
        // with id equal to R.id.header_image, and the message ends with that name in
        // package:type/entry form.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
