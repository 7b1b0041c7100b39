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
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadAppsCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((LoadAppsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            Object result = InstalledAppsLoaderKt.loadInstalledApps(this.fragment, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
