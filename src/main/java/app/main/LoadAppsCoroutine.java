/*
 * Runs the installed-apps load for AllowedAppsFragment as a coroutine body. invoke builds a fresh
 * copy through create and starts it at once, and invokeSuspend steps a two-state machine kept in
 * label.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine AllowedAppsFragment launches: runs loadInstalledApps (InstalledAppsLoader.kt). */
public final class LoadAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllowedAppsFragment fragment;
    public int label;

    public LoadAppsCoroutine(AllowedAppsFragment allowedAppsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = allowedAppsFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new LoadAppsCoroutine(this.fragment, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoadAppsCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // State 0 is the first run. label becomes 1 before the loader is called, so a resume after
        // suspension takes the else branch and does not load again.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object callResult = InstalledAppsLoaderKt.loadInstalledApps(this.fragment, this);
            // When the loader suspends, the marker is handed up. The later resume only checks the
            // result for failure.
            if (callResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return callResult;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
