/*
 * Covers the first run: IntroActivity downloads the server list from the replacement backend,
 * stores it in ServersDatabase and opens the start screen, showing a retry view when the download
 * fails. A further test checks that the splash fills the more-apps list from the backend. The work
 * runs on real threads, so each test polls with Backend.waitFor.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import app.ui.display.AppPrefs;
import com.ralvidor.speedvpn.activities.IntroActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;
import com.ralvidor.speedvpn.db.ServersDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Rule
    public Backend backend = new Backend();

    private static int storedServers() throws Exception {
        // The DAO query blocks, so it runs off the main thread.
        return Backend.offMain(() -> ServersDatabase.getInstance().serversDao().getServers().size());
    }

    @Test
    public void firstRunDownloadsTheServersAndOpensTheStartScreen() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        assertEquals(start_screen.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The backend's data holds three servers.
        assertEquals(3, storedServers());
        // The backend's last-update value is stored, and the intro is marked as seen.
        assertEquals("2026-12-01 10:00:00", AppPrefs.getPreferences().getString("last_servers_update", null));
        assertFalse(AppPrefs.shouldShowIntro());
    }

    @Test
    public void failedDownloadShowsRetryAndRetryLoadsAgain() throws Exception {
        backend.stop();
        // Points the app away from the stopped backend, as the rule's after() does.
        System.setProperty(app.network.api.ApiBaseUrl.PROPERTY, "http://127.0.0.1:9");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View retry = intro.findViewById(R.id.retry);
        Backend.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // No next screen opens while the download has failed.
        assertEquals(null, shadowOf(intro).peekNextStartedActivity());

        // start() creates a new server and sets the property to its URL, so the retry reaches it.
        backend.start();
        retry.performClick();
        Backend.waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        assertEquals(start_screen.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, storedServers());
    }

    @Test
    public void splashFillsTheMoreAppsListFromTheBackend() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> SplashActivity.appList.size() == 2);
        List<String> names = new ArrayList<>();
        SplashActivity.appList.forEach(app -> names.add(app.getName()));
        assertEquals(List.of("Notes Lite", "Weather Now"), names);
    }
}
