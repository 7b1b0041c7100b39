/*
 * Binds R.layout.fragment_first_load and keeps its root ConstraintLayout plus the Lottie
 * animation, the retry button and the tvLog text view. inflate creates the view, optionally adds
 * it to a parent and calls bind. bind requires all three ids and names the first missing one in a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvidor.speedvpn.R;

public final class LottieBinding implements ViewBinding {

    public final LottieAnimationView loadingAnimation;
    public final AppCompatButton retry;
    public final TextView tvLog;
    public final ConstraintLayout root;

    /**
     * Arguments are stored as given, without checks; going through bind is what ensures none is
     * null.
     */
    public LottieBinding(ConstraintLayout rootView, LottieAnimationView loadingAnimation, AppCompatButton retry, TextView tvLog) {
        this.root = rootView;
        this.loadingAnimation = loadingAnimation;
        this.retry = retry;
        this.tvLog = tvLog;
    }

    public static LottieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the parent only supplies layout params; attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_first_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views in constructor order; the first missing one is named in the exception. */
    public static LottieBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimationView = rootView.findViewById(id);
            if (loadingAnimationView == null) {
                break missingId;
            }
            id = R.id.retry;
            AppCompatButton retryView = rootView.findViewById(id);
            if (retryView == null) {
                break missingId;
            }
            id = R.id.tvLog;
            TextView tvLogView = rootView.findViewById(id);
            if (tvLogView == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LottieBinding((ConstraintLayout) rootView, loadingAnimationView, retryView, tvLogView);
        }
        // Example: if retry is missing, loadingAnimation was found, id holds R.id.retry, and the
        // message names retry.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
