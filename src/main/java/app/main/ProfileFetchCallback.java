/*
 * Holds the coroutine body that runs after a profile fetch fails. It resets the fragment's
 * connection UI, clears its connecting flag, shows the reconnecting text in the log view, and
 * starts the fragment's connect timeout timer. ReconnectOnError is an inner class, so each
 * instance reaches the fragment through its enclosing ProfileFetchCallback. create builds a fresh
 * instance bound to the given completion, and the coroutine machinery then runs invokeSuspend.
 */
package app.main;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.ralvidor.speedvpn.R;

/** Callback for the profile fetch in MainFragment's fetchProfileAndStartVPN. */
public final class ProfileFetchCallback {
    public final MainFragment fragment;

    public ProfileFetchCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    /** After a fetch error, shows the reconnecting message and starts the reconnect timer. */
    @DebugMetadata(c = "com.ralvidor.speedvpn.fragments.MainFragment$fetchProfileAndStartVPN$1$1$error$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
    public final class ReconnectOnError extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        // arity is the lambda's parameter count; create always passes 2, for the scope and the
        // continuation.
        public ReconnectOnError(int arity, Continuation completion) {
            super(arity, completion);
        }

        // Runs the same steps as invokeSuspend, but without first checking the result.
        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            fragment.resetConnectionUi();
            fragment.isConnecting = false;
            TextView tvLog = fragment.getBinding().tvLog;
            tvLog.setText(fragment.getString(R.string.reconnecting));
            fragment.connectTimeoutTimer.start();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation<?> completion) {
            // value is ignored because the body reads nothing from its arguments, only from the
            // enclosing fragment.
            return new ReconnectOnError(2, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Throws if the resuming result holds a failure, so none of the UI steps below run in
            // that case.
            ResultKt.throwOnFailure(result);
            // These four steps mirror invoke, so changing one entry point without the other makes
            // them behave differently.
            fragment.resetConnectionUi();
            fragment.isConnecting = false;
            TextView tvLog = fragment.getBinding().tvLog;
            tvLog.setText(fragment.getString(R.string.reconnecting));
            fragment.connectTimeoutTimer.start();
            return Unit.INSTANCE;
        }
    }
}
