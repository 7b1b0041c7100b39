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
    public final ProgressBar progressBar;
    public final AppCompatButton retryButton;
    public final RecyclerView resultsList;
    public final TextView emptyText;
    public final MaterialSearchBar searchBar;
    public final View divider;
    public final LinearLayout root;
    public final TextView statusText;

    /**
     * Position decides the field here: the first TextView becomes emptyText and the last becomes
     * statusText, and the plain View becomes divider. Swapping same-typed arguments still compiles
     * but binds the wrong views.
     */
    public SearchBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ProgressBar progressBar2, AppCompatButton appCompatButton, RecyclerView recyclerView, TextView textView, MaterialSearchBar materialSearchBar, View view, TextView textView2) {
        this.root = linearLayout;
        this.container = constraintLayout;
        this.progressBar = progressBar2;
        this.retryButton = appCompatButton;
        this.resultsList = recyclerView;
        this.emptyText = textView;
        this.searchBar = materialSearchBar;
        this.divider = view;
        this.statusText = textView2;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_allowed_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static SearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout containerView = (ConstraintLayout) rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoadingView = (ProgressBar) rootView.findViewById(id);
            if (pbLoadingView == null) {
                break missingId;
            }
            id = R.id.reset;
            AppCompatButton resetView = (AppCompatButton) rootView.findViewById(id);
            if (resetView == null) {
                break missingId;
            }
            id = R.id.rvAppsList;
            RecyclerView rvAppsListView = (RecyclerView) rootView.findViewById(id);
            if (rvAppsListView == null) {
                break missingId;
            }
            id = R.id.sActiveApps;
            TextView sActiveAppsView = (TextView) rootView.findViewById(id);
            if (sActiveAppsView == null) {
                break missingId;
            }
            id = R.id.searchBar;
            MaterialSearchBar searchBarView = (MaterialSearchBar) rootView.findViewById(id);
            if (searchBarView == null) {
                break missingId;
            }
            id = R.id.separator;
            View separatorView = rootView.findViewById(id);
            if (separatorView == null) {
                break missingId;
            }
            id = R.id.tvLoading;
            TextView tvLoadingView = (TextView) rootView.findViewById(id);
            if (tvLoadingView == null) {
                break missingId;
            }
            return new SearchBinding((LinearLayout) rootView, containerView, pbLoadingView, resetView, rvAppsListView, sActiveAppsView, searchBarView, separatorView, tvLoadingView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
