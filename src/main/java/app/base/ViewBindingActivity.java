/*
 * Base for activities whose content is a view binding and whose resources follow the app locale.
 * Contexts go through LocaleContextWrapper.wrap both when the activity attaches and when a
 * configuration context is created. onCreate records the default locale, sets the layout direction
 * and installs the binding root, which the subclass's createBinding builds once behind a lazy
 * value. onPause records the locale again and stores the nonzero traffic totals. onResume
 * recreates the activity when the default locale differs from the one recorded.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.locale.LocaleContextWrapper;
import app.locale.LocaleState;
import app.ui.display.AppPrefs;
import de.blinkt.openvpn.core.TotalTraffic;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class ViewBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    // Private, so Kotlin subclasses reach getBinding() as `binding`, not this Lazy.
    private final Lazy binding = LazyKt.lazy(new ActivityBindingLazy<>(this));
    /**
     * Holds the locale last seen by onCreate or onPause; onResume compares it with the current
     * default.
     */
    public final LocaleState localeState = new LocaleState();

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale this screen is built with; onResume compares against it.
        localeState.setLocale(Locale.getDefault());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Mirror the layout for right-to-left languages
            Window window = getWindow();
            View decorView = window.getDecorView();
            Locale locale = Locale.getDefault();
            decorView.setLayoutDirection(LocaleContextWrapper.RTL_LANGUAGES.contains(locale.getLanguage())
                    ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        // The first getBinding call runs createBinding, and later calls return that same cached
        // object, so createBinding must work as soon as super.onCreate has returned.
        setContentView(getBinding().getRoot());
    }

    public abstract T createBinding();

    public final T getBinding() {
        return (T) this.binding.getValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording here means onResume only reacts to a change made while the activity was
        // paused.
        localeState.setLocale(Locale.getDefault());
        // Save traffic data to SharedPreferences
        long downloadedData = TotalTraffic.inTotal;
        // A zero counter is skipped so that a stored total is not replaced, e.g. inTotal 0 leaves
        // downloaded_data as it was.
        if (downloadedData != 0) {
            AppPrefs.getEditor().putLong("downloaded_data", downloadedData).apply();
        }
        long uploadedData = TotalTraffic.outTotal;
        if (uploadedData != 0) {
            AppPrefs.getEditor().putLong("uploaded_data", uploadedData).apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuild the screen when the system language changed while paused
        if (!Intrinsics.areEqual(localeState.getLocale(), Locale.getDefault())) {
            recreate();
        }
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        Intrinsics.checkNotNullParameter(overrideConfiguration, "overrideConfiguration");
        // Configuration contexts get the same wrapping as the base context, so both resolve
        // resources the same way.
        return LocaleContextWrapper.wrap(super.createConfigurationContext(overrideConfiguration));
    }

}
