package app.main;

/** Coroutine continuation used by {@link MainFragment#loadFromDatabase(boolean, g.n.d_2)}. */
@g.n.j.a.e_2(c = "com.ralvidor.speedvpn.fragments.MainFragment", f = "MainFragment.kt", l = {584, 584}, m = "loadFromDatabase")
public final class LoadFromDatabaseContinuation extends g.n.j.a.c_2 {
    public Object savedState;
    public boolean savedFlag;
    public int label;
    public Object result;
    public final MainFragment fragment;

    public LoadFromDatabaseContinuation(MainFragment fragment, g.n.d_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object result) {
        this.result = result;
        // Setting the top bit marks this object as a resumption. loadFromDatabase can then tell it
        // apart from a new caller's continuation and reuse it.
        this.label |= Integer.MIN_VALUE;
        return fragment.loadFromDatabase(false, this);
    }
}
