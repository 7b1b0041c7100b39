package app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Coroutine continuation used by {@link MainFragment#loadServersFromDb(boolean, Continuation)}. */
@DebugMetadata(c = "com.ralvidor.speedvpn.fragments.MainFragment", f = "MainFragment.kt", l = {584, 584}, m = "loadFromDatabase")
public final class LoadFromDatabaseContinuation extends ContinuationImpl {
    public Object savedState;
    public boolean savedFlag;
    public int label;
    public Object result;
    public final MainFragment fragment;

    public LoadFromDatabaseContinuation(MainFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this object as a resumption. loadServersFromDb can then tell it
        // apart from a new caller's continuation and reuse it.
        this.label |= Integer.MIN_VALUE;
        return fragment.loadServersFromDb(savedFlag, this);
    }
}
