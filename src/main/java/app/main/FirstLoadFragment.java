package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvidor.speedvpn.R;

import app.base.ViewBindingFragment;
import app.databinding.LottieBinding;

import com.app.extensions.ExtensionsKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Shows a loading animation and message while servers load, with a retry button.
 */
public final class FirstLoadFragment extends ViewBindingFragment {
    public FirstLoadFragment() {
        super("FirstLoadFragment");
    }

    public static final LottieBinding access$getBinding(FirstLoadFragment firstLoadFragment) {
        return (LottieBinding) firstLoadFragment.getBinding();
    }

    @Override
    public LottieBinding createBinding() {
        Activity activity = requireActivity();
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
                    return new LottieBinding((ConstraintLayout) inflate, lottieAnimationView, appCompatButton, textView);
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

    /**
     * Runs on every retry, and each call launches a new ServersLoader; nothing here cancels an
     * earlier one.
     */
    public final void startLoading() {
        LottieAnimationView lottieAnimationView = ((LottieBinding) getBinding()).loadingAnimation;
        ExtensionsKt.show(lottieAnimationView);
        AppCompatButton appCompatButton = ((LottieBinding) getBinding()).retry;
        ExtensionsKt.gone(appCompatButton);
        TextView textView = ((LottieBinding) getBinding()).tvLog;
        // The message is reset on every attempt, replacing whatever text the previous attempt
        // left.
        textView.setText(getString(R.string.first_time_load));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ServersLoader(this, null));
    }

    /** Shows the retry button after a failed load; called on the main thread by loadServers. */
    public final void firstLoadCoroutine() {
        new FirstLoadCoroutine(new ServersLoader(this, null), null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((LottieBinding) getBinding()).retry.setOnClickListener(new RetryClickListener(this));
        startLoading();
    }
}
