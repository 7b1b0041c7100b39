/*
 * Kotlin function object that returns a Play Core ReviewManager built for the main fragment's
 * context.
 */
package app.main;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayCoreManagerFactory extends Lambda implements Function0 {
    public final MainFragment fragment;

    @Override
    public Object invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context context = fragment.requireContext();
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context, so the manager does not hold the activity, and falls
        // back to the fragment's context when that is null.
        Context managerContext = applicationContext != null ? applicationContext : context;
        return ReviewManagerFactory.create(managerContext);
    }

    public PlayCoreManagerFactory(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }
}
