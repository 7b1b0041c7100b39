/*
 * Supplies the app's default SharedPreferences as a zero-argument function, with INSTANCE as the
 * shared instance. Each invoke looks the preferences up again through the application instance.
 */
package app.ui.display;

import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import com.ralvidor.speedvpn.base.BaseApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily builds its value from the application context. */
public final class AppDatabaseProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

    public static final AppDatabaseProvider INSTANCE = new AppDatabaseProvider();

    public AppDatabaseProvider() {
        // 0 is the function's arity, matching invoke's empty parameter list.
        super(0);
    }

    @Override
    public SharedPreferences invoke() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }
}
