package app.main;

/**
 * Every callback is ignored, and the fragment argument is not kept.
 */
public class FragmentAdListener extends b.f.b.b.a.c_2 {
    public FragmentAdListener(MainFragment fragment) {
    }

    @Override
    public void e() {
    }

    @Override
    public void c(b.f.b.b.a.l_2 adError) {
    }
}
