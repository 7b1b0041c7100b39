package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvidor.speedvpn.R;

public final class DrawerActivityBinding implements ViewBinding {

    public final FrameLayout contentFrame;
    public final AppCompatImageButton menuButton;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final TextView titleText;
    public final AppCompatImageButton searchButton;
    public final AppCompatImageButton settingsButton;
    public final DrawerLayout root;

    /**
     * The first DrawerLayout becomes root and the second becomes drawer. The two image buttons
     * after the text map to search, then settings. The fragment container is not stored.
     */
    public DrawerActivityBinding(DrawerLayout drawerLayout, FrameLayout frameLayout, AppCompatImageButton appCompatImageButton, DrawerLayout drawerLayout2, FragmentContainerView fragmentContainerView, NavigationView navigationView2, TextView textView, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3) {
        this.root = drawerLayout;
        this.contentFrame = frameLayout;
        this.menuButton = appCompatImageButton;
        this.drawer = drawerLayout2;
        this.navigationView = navigationView2;
        this.titleText = textView;
        this.searchButton = appCompatImageButton2;
        this.settingsButton = appCompatImageButton3;
    }

    public static DrawerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static DrawerActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrameView = (FrameLayout) rootView.findViewById(id);
            if (contentFrameView == null) {
                break missingId;
            }
            id = R.id.drawer_button;
            AppCompatImageButton drawerButtonView = (AppCompatImageButton) rootView.findViewById(id);
            if (drawerButtonView == null) {
                break missingId;
            }
            DrawerLayout rootLayout = (DrawerLayout) rootView;
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView.findViewById(id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            id = R.id.nav_view;
            NavigationView navViewView = (NavigationView) rootView.findViewById(id);
            if (navViewView == null) {
                break missingId;
            }
            id = R.id.page_title;
            TextView pageTitleView = (TextView) rootView.findViewById(id);
            if (pageTitleView == null) {
                break missingId;
            }
            id = R.id.purchase;
            AppCompatImageButton purchaseView = (AppCompatImageButton) rootView.findViewById(id);
            if (purchaseView == null) {
                break missingId;
            }
            id = R.id.share;
            AppCompatImageButton shareView = (AppCompatImageButton) rootView.findViewById(id);
            if (shareView == null) {
                break missingId;
            }
            return new DrawerActivityBinding((DrawerLayout) rootView, contentFrameView, drawerButtonView, rootLayout, fragmentContainerView, navViewView, pageTitleView, purchaseView, shareView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
