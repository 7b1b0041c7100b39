package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class ViewBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public final Lazy binding = b.g.a.b_2.K(new ActivityBindingLazy<>(this));
    public final b.a.a.c_2 localeManager = new b.a.a.c_2();

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The incoming context is wrapped before the activity keeps it, so resources resolved
        // later come through the wrapper.
        super.attachBaseContext(b.a.a.b_2.a(newBase));
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayoutDirection exists only from API 17; older devices keep their default direction.
        if (Build.VERSION.SDK_INT >= 17) {
            // Mirror the layout for right-to-left languages
            Window window = getWindow();
            View decorView = window.getDecorView();
            Locale locale = Locale.getDefault();
            // Only the language part of the default locale is matched, so the region (EG in ar_EG)
            // never changes the direction.
            decorView.setLayoutDirection(b.a.a.a.a().contains(locale.getLanguage())
                    ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        // The content view is the binding root, so subclasses must not call setContentView
        // themselves.
        setContentView(getBinding().getRoot());
    }

    public abstract T createBinding();

    public final T getBinding() {
        return (T) this.binding.getValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The locale is remembered at pause so that onResume can detect a system language change
        // made while away.
        localeManager.a = Locale.getDefault();
        // Save traffic data to SharedPreferences
        long downloadedData = e.a.a.c.m_2.a;
        // Zero counters are skipped, so a stored nonzero total is never overwritten by zero.
        if (downloadedData != 0) {
            b.g.a.b_2.A(this).edit().putLong("downloaded_data", downloadedData).apply();
        }
        long uploadedData = e.a.a.c.m_2.b;
        if (uploadedData != 0) {
            b.g.a.b_2.A(this).edit().putLong("uploaded_data", uploadedData).apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuild the screen when the system language changed while paused
        if (!Intrinsics.areEqual(localeManager.a, Locale.getDefault())) {
            recreate();
        }
    }


    @Override
    public AppCompatDelegate getDelegate() {
        AppCompatDelegate superDelegate = super.getDelegate();
        AppCompatDelegate delegate = localeManager.b;
        // The wrapped delegate is built once and stored, so later calls return the same instance.
        if (delegate == null) {
            delegate = new d.b.c.y(superDelegate);
            localeManager.b = delegate;
        }
        return delegate;
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        Intrinsics.checkNotNullParameter(overrideConfiguration, "overrideConfiguration");
        // Configuration contexts get the same wrapping as the base context in attachBaseContext.
        return b.a.a.b_2.a(super.createConfigurationContext(overrideConfiguration));
    }

}
