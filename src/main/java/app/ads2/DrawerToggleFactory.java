/*
 * Implements Kotlin's zero-argument function type, so it can be passed wherever a function
 * returning an ActionBarDrawerToggle is expected.
 */
package app.ads2;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the drawer toggle for MainActivity's drawer layout each time invoke() is called.
 */
public final class DrawerToggleFactory extends Lambda<ActionBarDrawerToggle> implements Function0<ActionBarDrawerToggle> {
    public final MainActivity activity;

    public DrawerToggleFactory(MainActivity activity) {
        // super(0) gives the Lambda base an arity of zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public ActionBarDrawerToggle invoke() {
        // The binding is read at invoke time, so it must already exist when invoke runs.
        DrawerLayout drawer = activity.getBinding().drawer;

        return new ActionBarDrawerToggle(activity, drawer,
                R.string.open_drawer,
                R.string.close_drawer);
    }
}
