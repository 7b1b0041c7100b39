package app.main;

import androidx.appcompat.widget.AppCompatButton;

import com.app.extensions.ExtensionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Both entry points act only on the action button of the loader's fragment.
 */
@DebugMetadata(c = "com.ralvidor.speedvpn.fragments.FirstLoadFragment$loadServers$1$1", f = "FirstLoadFragment.kt", l = {}, m = "invokeSuspend")
public final class FirstLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServersLoader loader;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ServersLoader serversLoader = this.loader;
        continuation.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        AppCompatButton appCompatButton = FirstLoadFragment.access$getBinding(serversLoader.fragment).retry;
        ExtensionsKt.show(appCompatButton);
        return unit;
    }

    public FirstLoadCoroutine(ServersLoader serversLoader, Continuation continuation) {
        super(2, continuation);
        this.loader = serversLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new FirstLoadCoroutine(this.loader, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppCompatButton appCompatButton = FirstLoadFragment.access$getBinding(this.loader.fragment).retry;
        ExtensionsKt.show(appCompatButton);
        return Unit.INSTANCE;
    }
}
