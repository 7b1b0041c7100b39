package app.ui.display;

import com.ralvidor.speedvpn.base.BaseApplication;

/** Lazily builds its value from the application context. */
public final class AppDatabaseProvider extends g.p.c.i_2 implements g.p.b.a {

    /**
     * One shared instance.
     */
    public static final AppDatabaseProvider INSTANCE = new AppDatabaseProvider();

    public AppDatabaseProvider() {
        super(0);
    }

    @Override
    public Object a() {
        // A new value is built on every call, so any caching is up to the caller.
        return d.v.j_2.a(BaseApplication.getInstance());
    }
}
