/*
 * Binds R.layout.fragment_allowed_apps, a LinearLayout root, and keeps all eight views it looks
 * up: a container, a progress bar, a reset button, a RecyclerView, two text views, a
 * MaterialSearchBar and a plain View separator. bind checks the ids in constructor order and
 * throws a NullPointerException naming the first missing one. inflate inflates the layout,
 * optionally attaches it, and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mancj.materialsearchbar.MaterialSearchBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvidor.speedvpn.R;

public final class SearchBinding implements ViewBinding {

    public final ConstraintLayout container;
    public final ProgressBar pbLoading;
    public final AppCompatButton reset;
    public final RecyclerView rvAppsList;
    public final TextView sActiveApps;
    public final MaterialSearchBar searchBar;
    /**
     * Typed as View, so any view class at this id satisfies the lookup.
     */
    public final View separator;
    public final LinearLayout root;
    public final TextView tvLoading;

    /**
     * Each argument is the view of the same id, in the order of the ids; swapping same-typed
     * arguments still compiles but binds the wrong views.
     */
    public SearchBinding(LinearLayout rootView, ConstraintLayout container, ProgressBar pbLoading, AppCompatButton reset, RecyclerView rvAppsList, TextView sActiveApps, MaterialSearchBar searchBar, View separator, TextView tvLoading) {
        this.root = rootView;
        this.container = container;
        this.pbLoading = pbLoading;
        this.reset = reset;
        this.rvAppsList = rvAppsList;
        this.sActiveApps = sActiveApps;
        this.searchBar = searchBar;
        this.separator = separator;
        this.tvLoading = tvLoading;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the parent only supplies layout params; attaching happens
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_allowed_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static SearchBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so a break out of this block leaves id naming the view
        // that returned null.
        missingId: {
            id = R.id.container;
            ConstraintLayout containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoadingView = rootView.findViewById(id);
            if (pbLoadingView == null) {
                break missingId;
            }
            id = R.id.reset;
            AppCompatButton resetView = rootView.findViewById(id);
            if (resetView == null) {
                break missingId;
            }
            id = R.id.rvAppsList;
            RecyclerView rvAppsListView = rootView.findViewById(id);
            if (rvAppsListView == null) {
                break missingId;
            }
            id = R.id.sActiveApps;
            TextView sActiveAppsView = rootView.findViewById(id);
            if (sActiveAppsView == null) {
                break missingId;
            }
            id = R.id.searchBar;
            // The assignment casts, so a view of another class at this id throws
            // ClassCastException instead of the missing-view exception.
            MaterialSearchBar searchBarView = rootView.findViewById(id);
            if (searchBarView == null) {
                break missingId;
            }
            id = R.id.separator;
            View separatorView = rootView.findViewById(id);
            if (separatorView == null) {
                break missingId;
            }
            id = R.id.tvLoading;
            TextView tvLoadingView = rootView.findViewById(id);
            if (tvLoadingView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the root is not a LinearLayout; it runs
            // only after all eight lookups succeed.
            return new SearchBinding((LinearLayout) rootView, containerView, pbLoadingView, resetView, rvAppsListView, sActiveAppsView, searchBarView, separatorView, tvLoadingView);
        }
        // Example: with only tvLoading missing, seven lookups succeed and the last breaks out, so
        // the message names tvLoading.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
