package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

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

    @Override
    public View getRoot() {
        return root;
    }
}
