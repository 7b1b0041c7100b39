package com.ralvidor.speedvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import app.main.MainFragment;
import app.ui.display.AppPrefs;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.vpn.VPNService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens as the system would, for tests. */
public final class Screens {

    public static VPNService vpnService;

    private Screens() {
    }

    /**
     * The main screen after the first run, with the VPN service bound as the system binds it
     * (Robolectric creates no services by itself), once its server list has loaded.
     */
    public static MainActivity launchMain() {
        AppPrefs.getEditor().putBoolean("first_run", false).commit();
        Application app = RuntimeEnvironment.getApplication();
        vpnService = Robolectric.buildService(VPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPNService.class),
                vpnService.onBind(new Intent("start_service")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> mainFragment(activity).serverListAdapter.getItemCount() > 1);
        return activity;
    }

    public static MainFragment mainFragment(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
    }
}
