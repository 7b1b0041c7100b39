package app.ads2;

import androidx.drawerlayout.widget.DrawerLayout;

import app.base.ViewBindingActivity;
import app.databinding.DrawerActivityBinding;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

/**
 * Builds the drawer toggle for MainActivity's drawer layout each time a() is called.
 */
public final class DrawerToggleFactory extends g.p.c.i_2 implements g.p.b.a {
    public final MainActivity activity;

    public DrawerToggleFactory(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        ViewBindingActivity name =
                activity;
        boolean onClose = MainActivity.isDisconnectPending;
        // The activity's binding must be a DrawerActivityBinding. Any other binding throws
        // ClassCastException.
        DrawerLayout drawer = ((DrawerActivityBinding) name.getBinding()).drawer;

        return new d.b.c.b_2(name, drawer,
                R.string.open_drawer,
                R.string.close_drawer);
    }
}
