/*
 * Binds R.layout.fragment_products and exposes its root ConstraintLayout and the monthly and
 * yearly subscribe buttons. inflate creates the view, optionally adds it to a parent and hands it
 * to bind. bind looks up twelve ids in a fixed order and calls the constructor only when every one
 * is found. Otherwise it throws a NullPointerException naming the first id not found. The other
 * ten views found are checked for presence but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvidor.speedvpn.R;

public final class ButtonsBinding implements ViewBinding {

    public final MaterialButton monthlySubscribe;
    public final MaterialButton yearlySubscribe;
    /**
     * The same object that was passed to bind; getRoot returns it.
     */
    public final ConstraintLayout root;

    /**
     * Only the root and the two subscribe buttons are kept. Passing the buttons the other way
     * round still compiles but swaps which view each field names.
     */
    public ButtonsBinding(ConstraintLayout rootView, ImageView imageView1, ImageView imageView2, ImageView imageView3, LinearLayout l1, LinearLayout l2, LinearLayout l3, ProgressBar loading, TextView monthlyPrompt, MaterialButton monthlySubscribe, AppCompatTextView premiumHeading, AppCompatTextView subscribePrompt, MaterialButton yearlySubscribe) {
        this.root = rootView;
        this.monthlySubscribe = monthlySubscribe;
        this.yearlySubscribe = yearlySubscribe;
    }

    /**
     * Creates a detached binding: with no parent, nothing is attached and the root gets no layout
     * params derived from a parent.
     */
    public static ButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the view is added by hand below, so the parent only
        // supplies layout params; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static ButtonsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id, which
        // the code after the block turns into a resource name.
        missingId: {
            id = R.id.imageView1;
            // findViewById is generic, so each assignment casts, and a view of another class under
            // the same id throws ClassCastException instead of the missing-view exception.
            ImageView imageView1View = rootView.findViewById(id);
            if (imageView1View == null) {
                break missingId;
            }
            id = R.id.imageView2;
            ImageView imageView2View = rootView.findViewById(id);
            if (imageView2View == null) {
                break missingId;
            }
            id = R.id.imageView3;
            ImageView imageView3View = rootView.findViewById(id);
            if (imageView3View == null) {
                break missingId;
            }
            id = R.id.l1;
            LinearLayout l1View = rootView.findViewById(id);
            if (l1View == null) {
                break missingId;
            }
            id = R.id.l2;
            LinearLayout l2View = rootView.findViewById(id);
            if (l2View == null) {
                break missingId;
            }
            id = R.id.l3;
            LinearLayout l3View = rootView.findViewById(id);
            if (l3View == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.monthly_prompt;
            TextView monthlyPromptView = rootView.findViewById(id);
            if (monthlyPromptView == null) {
                break missingId;
            }
            id = R.id.monthly_subscribe;
            MaterialButton monthlySubscribeView = rootView.findViewById(id);
            if (monthlySubscribeView == null) {
                break missingId;
            }
            id = R.id.premium_heading;
            AppCompatTextView premiumHeadingView = rootView.findViewById(id);
            if (premiumHeadingView == null) {
                break missingId;
            }
            id = R.id.subscribe_prompt;
            AppCompatTextView subscribePromptView = rootView.findViewById(id);
            if (subscribePromptView == null) {
                break missingId;
            }
            id = R.id.yearly_subscribe;
            MaterialButton yearlySubscribeView = rootView.findViewById(id);
            if (yearlySubscribeView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout, and it runs only after all twelve lookups succeed.
            return new ButtonsBinding((ConstraintLayout) rootView, imageView1View, imageView2View, imageView3View, l1View, l2View, l3View, loadingView, monthlyPromptView, monthlySubscribeView, premiumHeadingView, subscribePromptView, yearlySubscribeView);
        }
        // Example: if R.id.loading is absent, the first six lookups pass, id holds R.id.loading,
        // and the message ends with its full name in package:type/entry form.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
