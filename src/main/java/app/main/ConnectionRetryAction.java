/*
 * No-argument Kotlin function object that calls stopConnection on the main fragment each time it
 * is invoked.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment fragment;

    @Override
    public Unit invoke() {
        this.fragment.stopConnection();
        return Unit.INSTANCE;
    }

    public ConnectionRetryAction(MainFragment mainFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = mainFragment;
    }
}
