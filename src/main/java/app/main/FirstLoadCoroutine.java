package app.main;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Both entry points act only on the action button of the loader's fragment.
 */
@g.n.j.a.e_2(c = "com.ralvidor.speedvpn.fragments.FirstLoadFragment$loadServers$1$1", f = "FirstLoadFragment.kt", l = {}, m = "invokeSuspend")
public final class FirstLoadCoroutine extends g.n.j.a.h_2 implements g.p.b.p {
    public final ServersLoader loader;

    @Override
    public Object e(Object obj, Object obj2) {
        g.n.d_2 continuation = (g.n.d_2) obj2;
        ServersLoader serversLoader = this.loader;
        continuation.getContext();
        g.k_2 unit = g.k_2.a;
        b.g.a.b_2.k0(unit);
        AppCompatButton appCompatButton = FirstLoadFragment.access$getBinding(serversLoader.fragment).actionButton;
        b.g.a.b_2.q0(appCompatButton);
        return unit;
    }

    public FirstLoadCoroutine(ServersLoader serversLoader, g.n.d_2 continuation) {
        super(2, continuation);
        this.loader = serversLoader;
    }

    @Override
    public final g.n.d_2 a(Object obj, g.n.d_2 continuation) {
        return new FirstLoadCoroutine(this.loader, continuation);
    }

    @Override
    public Object g(Object obj) {
        b.g.a.b_2.k0(obj);
        AppCompatButton appCompatButton = FirstLoadFragment.access$getBinding(this.loader.fragment).actionButton;
        b.g.a.b_2.q0(appCompatButton);
        return g.k_2.a;
    }
}
