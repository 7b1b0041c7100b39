/*
 * Base for fragments whose view is the root of a binding built by the subclass's createBinding.
 * The binding is created lazily on the first getBinding call, which onCreateView triggers. It
 * stays cached because onDestroyView does not clear it, so a later onCreateView returns the same
 * root. The tag given to the constructor is what toString returns.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingFragment<T extends ViewBinding> extends Fragment implements LayoutProvider {
    public final Lazy bindingLazy = LazyKt.lazy(new FragmentBindingLazy<>(this));
    public final String tag;

    public ViewBindingFragment(String fragmentTag) {
        // Rejects a null tag before it is stored.
        Intrinsics.checkNotNullParameter(fragmentTag, "TAG");
        tag = fragmentTag;
    }

    public final T getBinding() {
        return (T) bindingLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // After super.onAttach, the cast below throws ClassCastException for any other kind of
        // host context.
        super.onAttach(context);
        // The host must be a ViewBindingActivity
        ViewBindingActivity<?> host = (ViewBindingActivity<?>) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater, container and saved state go unused; the view comes entirely from the
        // cached binding.
        return getBinding().getRoot();
    }

    @Override
    public String toString() {
        return this.tag;
    }

    public abstract T createBinding();
}
