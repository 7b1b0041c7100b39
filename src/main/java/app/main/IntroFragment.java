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
    public IntroFragment() {
        super("IntroFragment");
    }

    @Override
    public CardBinding createBinding() {
        Activity activity = requireActivity();
        View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_intro, null, false);
        // Each lookup stores its id in i first, so the exception below names the first missing
        // view.
        int i = R.id.agree_label;
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.agree_label);
        if (appCompatTextView != null) {
            i = R.id.app_info;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.app_info);
            if (appCompatTextView2 != null) {
                i = R.id.close;
                AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.close);
                if (appCompatButton != null) {
                    i = R.id.continueToApp;
                    AppCompatButton appCompatButton2 = (AppCompatButton) inflate.findViewById(R.id.continueToApp);
                    if (appCompatButton2 != null) {
                        i = R.id.logo;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.logo);
                        if (appCompatImageView != null) {
                            i = R.id.privacyInnerLayout;
                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.privacyInnerLayout);
                            if (linearLayout != null) {
                                i = R.id.privacyLayout;
                                CardView cardView = (CardView) inflate.findViewById(R.id.privacyLayout);
                                if (cardView != null) {
                                    i = R.id.termsInnerLayout;
                                    LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.termsInnerLayout);
                                    if (linearLayout2 != null) {
                                        i = R.id.termsLayout;
                                        CardView cardView2 = (CardView) inflate.findViewById(R.id.termsLayout);
                                        if (cardView2 != null) {
                                            // The root must be a ConstraintLayout or the cast
                                            // fails; arguments follow the binding constructor's
                                            // order.
                                            return new CardBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, appCompatButton, appCompatButton2, appCompatImageView, linearLayout, cardView, linearLayout2, cardView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        IntroActivity introActivity = (IntroActivity) getActivity();
        // Nothing is shown if getActivity() returns null; a non-null host that is not IntroActivity makes
        // the cast above throw.
        if (introActivity != null) {
            introActivity.showFragment(new FirstLoadFragment());
        }
    }
}
