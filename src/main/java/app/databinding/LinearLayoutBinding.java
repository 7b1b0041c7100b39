/*
 * Binds R.layout.activity_intro, a LinearLayout root that must contain a fragment_container view.
 * bind finds that single view or throws a NullPointerException naming it. It then builds a binding
 * that keeps only the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvidor.speedvpn.R;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * fragmentContainer is accepted but not stored; it is looked up only to prove the layout has
     * it.
     */
    public LinearLayoutBinding(LinearLayout rootView, FragmentContainerView fragmentContainer) {
        this.root = rootView;
    }

    public static LinearLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; a true attachToParent needs a non-null parent for addView
        // below.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static LinearLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainerView = rootView.findViewById(id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new LinearLayoutBinding((LinearLayout) rootView, fragmentContainerView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
