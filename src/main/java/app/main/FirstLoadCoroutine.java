/*
 * Shows the retry button on the first-load screen. It reaches the fragment through
 * loader.fragment, so it needs a LoadServersCoroutine built for that fragment. invoke shows the
 * button directly without creating a new instance; invokeSuspend does the same after checking the
 * result, and create copies the loader.
 */
package app.main;

import androidx.appcompat.widget.AppCompatButton;

import com.app.extensions.ExtensionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ralvidor.speedvpn.fragments.FirstLoadFragment$loadServers$1$1", f = "FirstLoadFragment.kt", l = {}, m = "invokeSuspend")
public final class FirstLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadServersCoroutine loader;

    @Override
    public Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        AppCompatButton retry = FirstLoadFragment.bindingOf(this.loader.fragment).retry;
        ExtensionsKt.show(retry);
        return unit;
    }

    public FirstLoadCoroutine(LoadServersCoroutine loader, Continuation continuation) {
        // Arity 2 matches Function2, taking a scope and a continuation.
        super(2, continuation);
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new FirstLoadCoroutine(this.loader, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed result; showRetryButton passes Unit, so the button is then shown.
        ResultKt.throwOnFailure(result);
        AppCompatButton retry = FirstLoadFragment.bindingOf(this.loader.fragment).retry;
        ExtensionsKt.show(retry);
        return Unit.INSTANCE;
    }
}
