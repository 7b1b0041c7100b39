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

    @Override
    public View getRoot() {
        return root;
    }
}
