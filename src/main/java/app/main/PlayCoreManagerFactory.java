package app.main;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class PlayCoreManagerFactory extends g.p.c.i_2 implements g.p.b.a {
    public final MainFragment fragment;

    @Override
    public Object a() {
        Context context = fragment.y0();
        int ignored = PlayCoreDialogWrapperActivity.n;
        b.f.b.c.a.A(context.getPackageManager(),
                new ComponentName(context.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = context.getApplicationContext();
        // Uses the application context when there is one, otherwise the fragment's context, for
        // the manager it builds.
        Context managerContext = applicationContext != null ? applicationContext : context;
        return new b.f.b.d.a.g.a(new b.f.b.d.a.g.c_2(managerContext));
    }

    public PlayCoreManagerFactory(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }
}
