/*
 * Binds R.layout.fragment_intro but keeps only its root ConstraintLayout. bind still requires nine
 * views, from agree_label through termsLayout. A missing one stops binding with a
 * NullPointerException naming it, so deleting any of them from the layout breaks this class even
 * though none is stored. inflate builds the view, optionally attaches it to a parent, then runs
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvidor.speedvpn.R;

public final class CardBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Only rootView is stored; the nine view arguments are accepted and dropped, so callers reach
     * those views only by searching root.
     */
    public CardBinding(ConstraintLayout rootView, AppCompatTextView agreeLabel, AppCompatTextView appInfo, AppCompatButton close, AppCompatButton continueToApp, AppCompatImageView logo, LinearLayout privacyInnerLayout, CardView privacyLayout, LinearLayout termsInnerLayout, CardView termsLayout) {
        this.root = rootView;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and any attaching happens below through addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static CardBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming exactly the view that was not
        // found.
        missingId: {
            id = R.id.agree_label;
            AppCompatTextView agreeLabelView = rootView.findViewById(id);
            if (agreeLabelView == null) {
                break missingId;
            }
            id = R.id.app_info;
            AppCompatTextView appInfoView = rootView.findViewById(id);
            if (appInfoView == null) {
                break missingId;
            }
            id = R.id.close;
            AppCompatButton closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.continueToApp;
            AppCompatButton continueToAppView = rootView.findViewById(id);
            if (continueToAppView == null) {
                break missingId;
            }
            id = R.id.logo;
            AppCompatImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }
            id = R.id.privacyInnerLayout;
            LinearLayout privacyInnerLayoutView = rootView.findViewById(id);
            if (privacyInnerLayoutView == null) {
                break missingId;
            }
            id = R.id.privacyLayout;
            CardView privacyLayoutView = rootView.findViewById(id);
            if (privacyLayoutView == null) {
                break missingId;
            }
            id = R.id.termsInnerLayout;
            LinearLayout termsInnerLayoutView = rootView.findViewById(id);
            if (termsInnerLayoutView == null) {
                break missingId;
            }
            id = R.id.termsLayout;
            CardView termsLayoutView = rootView.findViewById(id);
            if (termsLayoutView == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the root is not a ConstraintLayout; it is
            // reached only after all nine lookups succeed.
            return new CardBinding((ConstraintLayout) rootView, agreeLabelView, appInfoView, closeView, continueToAppView, logoView, privacyInnerLayoutView, privacyLayoutView, termsInnerLayoutView, termsLayoutView);
        }
        // Example: if only termsLayout is missing, the eight earlier lookups pass and the message
        // names termsLayout.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
