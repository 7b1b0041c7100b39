package app.main;

/**
 * Both callbacks are empty and the fragment is not kept, so fallback load failures go unreported.
 */
public class AdLoadListener extends b.f.b.b.a.c_2 {
    public AdLoadListener(MainFragment fragment)
    {

    }
    @Override
    public void c(b.f.b.b.a.l_2 loadAdError)
    {

    }
    @Override
    public void e() {

    }
}
