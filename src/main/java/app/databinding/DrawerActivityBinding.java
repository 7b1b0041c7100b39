/*
 * Binds R.layout.activity_main, whose root must be a DrawerLayout, and exposes the content frame,
 * the drawer, its navigation view, the page title and three image buttons. bind checks seven ids
 * in turn. When all are found it builds the binding; otherwise it throws a NullPointerException
 * naming the first one missing. inflate creates the layout, optionally adds it to a parent and
 * delegates to bind, so both paths share these checks.
 */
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
    /**
     * drawerButton, purchase and share share one type; only their position in the constructor call
     * keeps them apart.
     */
    public final AppCompatImageButton drawerButton;
    public final DrawerLayout drawer;
    public final NavigationView navView;
    public final TextView pageTitle;
    public final AppCompatImageButton purchase;
    public final AppCompatImageButton share;
    public final DrawerLayout root;

    /**
     * The root DrawerLayout is both root and drawer. The fragment container is not stored.
     */
    public DrawerActivityBinding(DrawerLayout rootView, FrameLayout contentFrame, AppCompatImageButton drawerButton, DrawerLayout drawer, FragmentContainerView fragmentContainer, NavigationView navView, TextView pageTitle, AppCompatImageButton purchase, AppCompatImageButton share) {
        this.root = rootView;
        this.contentFrame = contentFrame;
        this.drawerButton = drawerButton;
        this.drawer = drawer;
        this.navView = navView;
        this.pageTitle = pageTitle;
        this.purchase = purchase;
        this.share = share;
    }

    public static DrawerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the parent only supplies layout params; with
        // attachToParent true the parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static DrawerActivityBinding bind(View rootView) {
        int id;
        // Every lookup sets id first, so the code after this block can name the view whose lookup
        // returned null.
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrameView = rootView.findViewById(id);
            if (contentFrameView == null) {
                break missingId;
            }
            id = R.id.drawer_button;
            AppCompatImageButton drawerButtonView = rootView.findViewById(id);
            if (drawerButtonView == null) {
                break missingId;
            }
            // The root is cast here, between lookups, so a root that is not a DrawerLayout throws
            // ClassCastException after content_frame and drawer_button were found but before
            // fragment_container is checked.
            DrawerLayout rootLayout = (DrawerLayout) rootView;
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainerView = rootView.findViewById(id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            id = R.id.nav_view;
            NavigationView navViewView = rootView.findViewById(id);
            if (navViewView == null) {
                break missingId;
            }
            id = R.id.page_title;
            TextView pageTitleView = rootView.findViewById(id);
            if (pageTitleView == null) {
                break missingId;
            }
            id = R.id.purchase;
            AppCompatImageButton purchaseView = rootView.findViewById(id);
            if (purchaseView == null) {
                break missingId;
            }
            id = R.id.share;
            AppCompatImageButton shareView = rootView.findViewById(id);
            if (shareView == null) {
                break missingId;
            }
            // The first argument is cast again; it is the same object rootLayout already holds.
            return new DrawerActivityBinding((DrawerLayout) rootView, contentFrameView, drawerButtonView, rootLayout, fragmentContainerView, navViewView, pageTitleView, purchaseView, shareView);
        }
        // Example: when only nav_view is absent, three lookups and the cast succeed first, then
        // the message names nav_view in package:type/entry form.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
