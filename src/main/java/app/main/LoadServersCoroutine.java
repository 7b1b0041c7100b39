/*
 * Runs the server download for FirstLoadFragment as a coroutine body. create copies it for each
 * start, invoke builds and runs that copy, and invokeSuspend advances a two-state machine held in
 * label.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine FirstLoadFragment launches: runs loadServers (ServersLoader.kt). */
public final class LoadServersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirstLoadFragment fragment;
    public int label;

    public LoadServersCoroutine(FirstLoadFragment firstLoadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = firstLoadFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new LoadServersCoroutine(this.fragment, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoadServersCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The first pass moves label to 1 before calling loadServers, so resuming after a
        // suspension skips the call and only checks the outcome.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object callResult = ServersLoaderKt.loadServers(this.fragment, this);
            // The suspension marker goes back to the caller unchanged. Otherwise the load finished
            // without suspending and Unit is returned.
            if (callResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return callResult;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
