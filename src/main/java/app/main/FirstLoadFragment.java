package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvidor.speedvpn.R;

import app.base.ViewBindingFragment;
import app.databinding.FragmentFirstLoadBinding;

/**
 * Shows a loading animation and message while servers load, with a retry button.
 */
public final class FirstLoadFragment extends ViewBindingFragment {
    public FirstLoadFragment() {
        super("FirstLoadFragment");
    }

    public static final FragmentFirstLoadBinding access$getBinding(FirstLoadFragment firstLoadFragment) {
        return (FragmentFirstLoadBinding) firstLoadFragment.getBinding();
    }

    @Override
    public d.d0.a createBinding() {
        Activity activity = x0();
        View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_first_load, null, false);
        // Each lookup stores its id in i first, so the exception below names the first missing
        // view.
        int i = R.id.loadingAnimation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.loadingAnimation);
        if (lottieAnimationView != null) {
            i = R.id.retry;
            AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.retry);
            if (appCompatButton != null) {
                i = R.id.tvLog;
                TextView textView = (TextView) inflate.findViewById(R.id.tvLog);
                if (textView != null) {
                    // The root must be a ConstraintLayout or the cast fails; arguments follow the
                    // binding constructor's order.
                    return new FragmentFirstLoadBinding((ConstraintLayout) inflate, lottieAnimationView, appCompatButton, textView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Runs on every retry, and each call launches a new ServersLoader; nothing here cancels an
     * earlier one.
     */
    public final void startLoading() {
        LottieAnimationView lottieAnimationView = ((FragmentFirstLoadBinding) getBinding()).animationView;
        b.g.a.b_2.q0(lottieAnimationView);
        AppCompatButton appCompatButton = ((FragmentFirstLoadBinding) getBinding()).actionButton;
        b.g.a.b_2.B(appCompatButton);
        TextView textView = ((FragmentFirstLoadBinding) getBinding()).messageText;
        // The message is reset on every attempt, replacing whatever text the previous attempt
        // left.
        textView.setText(I(R.string.first_time_load));
        d.r.k_2 lifecycleOwner = L();
        b.g.a.b_2.J(d.r.l_2.a(lifecycleOwner), h.a.e0.c, h.a.y.DEFAULT, new ServersLoader(this, null));
    }

    @Override
    public void q0(View view, Bundle bundle) {
        ((FragmentFirstLoadBinding) getBinding()).actionButton.setOnClickListener(new RetryClickListener(this));
        startLoading();
    }
}
