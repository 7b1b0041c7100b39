package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Only the LinearLayout is stored, so the fragment container must be reached through the root.
     */
    public LinearLayoutBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView) {
        this.root = linearLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
