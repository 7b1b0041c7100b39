package app.ads;

import b.f.b.b.a.c_2;
import b.f.b.b.a.l_2;

import com.ralvidor.speedvpn.start_screen;

/**
 * Both callbacks are empty, so loader failures and other events are ignored.
 */
public class StartScreenAdListener extends c_2 {

    public StartScreenAdListener(start_screen startScreenActivity) {
    }

    @Override
    public void c(l_2 adError) {
    }

    @Override
    public void e() {
    }
}
