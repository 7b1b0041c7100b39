package app.ads2;

import com.ralvidor.speedvpn.activities.MainActivity;

/**
 * All callbacks are ignored, and the activity argument is not kept.
 */
public class GoogleAdListener extends b.f.b.b.a.c_2

{

    public GoogleAdListener(MainActivity activity) {}

    @Override
    public void c(b.f.b.b.a.l_2 loadAdError) {


    }

    @Override
    public void e() {

    }

}
