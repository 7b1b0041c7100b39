/*
 * A zero-argument Kotlin function used as a lazy initializer: invoke asks the owning activity's
 * createBinding and casts the result to T.
 */
package app.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityBindingLazy<T> extends Lambda implements Function0 {

    public final ViewBindingActivity activity;

    public ActivityBindingLazy(ViewBindingActivity owner) {
        super(0);
        activity = owner;
    }

    @Override
    public final T invoke() {
        return (T) activity.createBinding();
    }

}
