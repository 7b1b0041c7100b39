/*
 * Builds the intro screen's binding: a card layout with a logo, app info text, an agree label,
 * terms and privacy cards, and close and continue buttons. Once the view exists, the fragment asks
 * IntroActivity to show FirstLoadFragment in its place.
 */
package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.IntroActivity;

import app.base.ViewBindingFragment;
import app.databinding.CardBinding;

/**
 * Its binding is built, but onViewCreated immediately swaps in FirstLoadFragment, so the controls in this
 * layout get no listeners here.
 */
public final class IntroFragment extends ViewBindingFragment {
    /**
     * Passes a fixed tag string to the ViewBindingFragment constructor.
     */
    public IntroFragment() {
        super("IntroFragment");
    }

    @Override
    public CardBinding createBinding() {
        Activity activity = requireActivity();
        // Inflated with a null parent and attachToRoot false, so the root comes back detached.
        View root = activity.getLayoutInflater().inflate(R.layout.fragment_intro, null, false);
        // Each lookup stores its id in missingId first, so the exception below names the first missing
        // view.
        int missingId = R.id.agree_label;
        // Lookups run in a fixed order: agree_label, app_info, close, continueToApp, logo, then
        // the inner and outer privacy layouts and the inner and outer terms layouts. When several
        // views are missing, only the first in this order is reported.
        AppCompatTextView agreeLabel = (AppCompatTextView) root.findViewById(R.id.agree_label);
        if (agreeLabel != null) {
            missingId = R.id.app_info;
            AppCompatTextView appInfo = (AppCompatTextView) root.findViewById(R.id.app_info);
            if (appInfo != null) {
                missingId = R.id.close;
                AppCompatButton close = (AppCompatButton) root.findViewById(R.id.close);
                if (close != null) {
                    missingId = R.id.continueToApp;
                    AppCompatButton continueToApp = (AppCompatButton) root.findViewById(R.id.continueToApp);
                    if (continueToApp != null) {
                        missingId = R.id.logo;
                        AppCompatImageView logo = (AppCompatImageView) root.findViewById(R.id.logo);
                        if (logo != null) {
                            missingId = R.id.privacyInnerLayout;
                            LinearLayout privacyInnerLayout = (LinearLayout) root.findViewById(R.id.privacyInnerLayout);
                            if (privacyInnerLayout != null) {
                                missingId = R.id.privacyLayout;
                                CardView privacyLayout = (CardView) root.findViewById(R.id.privacyLayout);
                                if (privacyLayout != null) {
                                    missingId = R.id.termsInnerLayout;
                                    LinearLayout termsInnerLayout = (LinearLayout) root.findViewById(R.id.termsInnerLayout);
                                    if (termsInnerLayout != null) {
                                        missingId = R.id.termsLayout;
                                        CardView termsLayout = (CardView) root.findViewById(R.id.termsLayout);
                                        if (termsLayout != null) {
                                            // Reached only when all nine child views were found;
                                            // the root is cast to ConstraintLayout, and a
                                            // different root type throws ClassCastException.
                                            return new CardBinding((ConstraintLayout) root, agreeLabel, appInfo, close, continueToApp, logo, privacyInnerLayout, privacyLayout, termsInnerLayout, termsLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so for a missing logo the message
        // ends with the package name followed by :id/logo.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so no resource id is supplied; the view comes from createBinding.
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        IntroActivity introActivity = (IntroActivity) getActivity();
        // Nothing is shown if getActivity() returns null; a non-null host that is not IntroActivity makes
        // the cast above throw.
        if (introActivity != null) {
            // A new FirstLoadFragment is created on every onViewCreated, so each time this view is
            // recreated, another one is shown.
            introActivity.showFragment(new FirstLoadFragment());
        }
    }
}
