package app.main;

public final class ConnectionRetryAction extends g.p.c.i_2 implements g.p.b.a {
    public final MainFragment fragment;

    /**
     * Takes no arguments (arity 0 in the constructor) and only stops the fragment's connection.
     */
    @Override
    public Object a() {
        this.fragment.stopConnection();
        return g.k_2.a;
    }

    public ConnectionRetryAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }
}
