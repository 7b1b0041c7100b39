package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine FirstLoadFragment launches: runs loadServers (ServersLoader.kt). */
public final class ServersLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirstLoadFragment fragment;
    public int label;

    public ServersLoader(FirstLoadFragment firstLoadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = firstLoadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ServersLoader(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ServersLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            Object result = ServersLoaderKt.loadServers(this.fragment, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
