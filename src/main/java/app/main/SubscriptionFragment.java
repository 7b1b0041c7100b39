package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ViewBindingFragment;
import app.databinding.FragmentProductsBinding;

import com.google.android.material.button.MaterialButton;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

import g.p.c.h_2;

/** Shows the subscription products and their purchase buttons. */
public final class SubscriptionFragment extends ViewBindingFragment<FragmentProductsBinding> {

    /** Inflates the products layout and binds its views, failing on the first missing one. */
    @Override
    public FragmentProductsBinding createBinding() {
        Activity activity = x0();
        // No parent is given, so the root's layout attributes are not resolved here.
        View root = activity.getLayoutInflater().inflate(R.layout.fragment_products, null, false);
        // missingId is moved forward before each lookup. When a lookup returns null, it still
        // names that view, and the views after it are not looked up.
        int missingId = R.id.imageView1;
        ImageView imageView1 = (ImageView) root.findViewById(R.id.imageView1);
        if (imageView1 != null) {
            missingId = R.id.imageView2;
            ImageView imageView2 = (ImageView) root.findViewById(R.id.imageView2);
            if (imageView2 != null) {
                missingId = R.id.imageView3;
                ImageView imageView3 = (ImageView) root.findViewById(R.id.imageView3);
                if (imageView3 != null) {
                    missingId = R.id.l1;
                    LinearLayout l1 = (LinearLayout) root.findViewById(R.id.l1);
                    if (l1 != null) {
                        missingId = R.id.l2;
                        LinearLayout l2 = (LinearLayout) root.findViewById(R.id.l2);
                        if (l2 != null) {
                            missingId = R.id.l3;
                            LinearLayout l3 = (LinearLayout) root.findViewById(R.id.l3);
                            if (l3 != null) {
                                // Views are checked in a fixed order, and only the first missing
                                // one is reported.
                                missingId = R.id.loading;
                                ProgressBar loading = (ProgressBar) root.findViewById(R.id.loading);
                                if (loading != null) {
                                    missingId = R.id.monthly_prompt;
                                    TextView monthlyPrompt = (TextView) root.findViewById(R.id.monthly_prompt);
                                    if (monthlyPrompt != null) {
                                        missingId = R.id.monthly_subscribe;
                                        MaterialButton monthlySubscribe = (MaterialButton) root.findViewById(R.id.monthly_subscribe);
                                        if (monthlySubscribe != null) {
                                            missingId = R.id.premium_heading;
                                            AppCompatTextView premiumHeading = (AppCompatTextView) root.findViewById(R.id.premium_heading);
                                            if (premiumHeading != null) {
                                                missingId = R.id.subscribe_prompt;
                                                AppCompatTextView subscribePrompt = (AppCompatTextView) root.findViewById(R.id.subscribe_prompt);
                                                if (subscribePrompt != null) {
                                                    missingId = R.id.yearly_subscribe;
                                                    MaterialButton yearlySubscribe = (MaterialButton) root.findViewById(R.id.yearly_subscribe);
                                                    if (yearlySubscribe != null) {
                                                        // The layout's root must be a ConstraintLayout,
                                                        // otherwise this cast throws.
                                                        return new FragmentProductsBinding((ConstraintLayout) root,
                                                                imageView1, imageView2, imageView3, l1, l2, l3,
                                                                loading, monthlyPrompt, monthlySubscribe,
                                                                premiumHeading, subscribePrompt, yearlySubscribe);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The name has the form "package:type/entry", e.g. "<package>:id/loading", which
        // identifies the view more clearly than the raw integer.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SubscriptionFragment() {
        super("SubscriptionFragment");
    }

    @Override
    public int getLayoutId() {
        return R.string.subscription;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h_2.e(view, "view");

        MainActivity activity = (MainActivity) m();
        // Each button gets its own listener holding this fragment. Both listeners do nothing while
        // the fragment has no activity.
        getBinding().monthlySubscribe.setOnClickListener(new MonthlyClickListener(this));
        getBinding().yearlySubscribe.setOnClickListener(new YearlyClickListener(this));
    }

    public static final int initialFlag = 0;
}
