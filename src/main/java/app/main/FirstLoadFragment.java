/*
 * First-load screen that loads servers while an animation plays, and offers a retry button when
 * loading fails. onViewCreated wires the retry button to startLoading and calls it once.
 * startLoading resets the views and launches LoadServersCoroutine on the IO dispatcher in the
 * view's lifecycle scope. A failed load returns through showRetryButton, which runs
 * FirstLoadCoroutine at once to show the button.
 */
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

public final class FirstLoadFragment extends ViewBindingFragment {
    public FirstLoadFragment() {
        super("FirstLoadFragment");
    }

    /**
     * The cast throws ClassCastException if the binding is not a LottieBinding.
     */
    public static final LottieBinding bindingOf(FirstLoadFragment fragment) {
        return (LottieBinding) fragment.getBinding();
    }

    @Override
    public LottieBinding createBinding() {
        Activity activity = requireActivity();
        // Inflated with a null parent and attachToRoot false, so the root comes back detached.
        View root = activity.getLayoutInflater().inflate(R.layout.fragment_first_load, null, false);
        // Each lookup stores its id in missingId first, so the exception below names the first missing
        // view.
        int missingId = R.id.loadingAnimation;
        LottieAnimationView loadingAnimation = (LottieAnimationView) root.findViewById(R.id.loadingAnimation);
        if (loadingAnimation != null) {
            missingId = R.id.retry;
            AppCompatButton retry = (AppCompatButton) root.findViewById(R.id.retry);
            if (retry != null) {
                missingId = R.id.tvLog;
                TextView tvLog = (TextView) root.findViewById(R.id.tvLog);
                if (tvLog != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // throws here.
                    return new LottieBinding((ConstraintLayout) root, loadingAnimation, retry, tvLog);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so no resource id is supplied; the view comes from createBinding.
        return 0;
    }

    /**
     * Runs on every retry, and each call launches a new LoadServersCoroutine; nothing here cancels an
     * earlier one.
     */
    public final void startLoading() {
        LottieAnimationView loadingAnimation = ((LottieBinding) getBinding()).loadingAnimation;
        ExtensionsKt.show(loadingAnimation);
        AppCompatButton retry = ((LottieBinding) getBinding()).retry;
        // The retry button is hidden while a load runs, so it can only be pressed again after
        // showRetryButton shows it.
        ExtensionsKt.gone(retry);
        TextView tvLog = ((LottieBinding) getBinding()).tvLog;
        tvLog.setText(getString(R.string.first_time_load));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The view lifecycle scope cancels this coroutine when the fragment's view is destroyed;
        // the work runs on Dispatchers.IO.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadServersCoroutine(this, null));
    }

    /** Shows the retry button after a failed load; called on the main thread by loadServers. */
    public final void showRetryButton() {
        // A new LoadServersCoroutine only carries the fragment reference, and invokeSuspend runs
        // on the caller's thread with no dispatcher.
        new FirstLoadCoroutine(new LoadServersCoroutine(this, null), null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((LottieBinding) getBinding()).retry.setOnClickListener(new RetryClickListener(this));
        // The first load starts as soon as the view exists, without waiting for a click.
        startLoading();
    }
}
