/*
 * A zero-argument Kotlin function used as a lazy initializer: invoke asks the owning fragment's
 * createBinding and casts the result to T.
 */
package app.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentBindingLazy<T> extends Lambda implements Function0 {
    public final ViewBindingFragment fragment;

    public FragmentBindingLazy(ViewBindingFragment owner) {
        super(0);
        fragment = owner;
    }

    @Override
    public final T invoke() {
        return (T)fragment.createBinding();
    }
}
