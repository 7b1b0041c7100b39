/*
 * Checks how the main screen loads, refreshes and shows the server list from the replacement
 * backend, and what picking a server does while disconnected or connected. Statics are cleared
 * before each test and the screen and VPN service released after, using ConnectTest's helpers.
 * Most tests launch through Screens.launchMain, while restart builds a new MainActivity as the
 * app's next start would. pick opens the list, scrolls the row into place and taps it.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.HomeBinding;
import app.ui.display.AppPrefs;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.models.Server;
import com.ralvidor.speedvpn.vpn.VPNService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public Backend backend = new Backend();

    private MainActivity activity;

    @Before
    public void resetStatics() {
        ConnectTest.resetStatics();
    }

    @After
    public void tearDown() {
        ConnectTest.release(activity);
    }

    private HomeBinding screen() {
        return Screens.mainFragment(activity).getBinding();
    }

    private int listed() {
        // The count includes the Auto row, so three backend servers give 4.
        return Screens.mainFragment(activity).serverListAdapter.getItemCount();
    }

    /** Starts the main screen again, as the next start of the app does. */
    private void restart() {
        // The old screen's listener and the VPN service are released before the new screen is
        // built.
        ConnectTest.release(activity);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the server list and taps its row at the position. */
    private void pick(int position) {
        screen().currentLocationLayout.performClick();
        RecyclerView list = screen().serversList;
        // Scrolling first makes the row's view holder exist; findViewHolderForAdapterPosition
        // gives null for rows that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listsAutoAndEachServerOfTheBackend() {
        activity = Screens.launchMain();
        List<String> cities = new ArrayList<>();
        for (Server server : Screens.mainFragment(activity).serverListAdapter.servers) {
            cities.add(server.isAuto() ? "Auto" : server.getCity());
        }
        // The Auto row comes first, then the backend's servers in its order.
        assertEquals(List.of("Auto", "New York", "Frankfurt", "Tokyo"), cities);
    }

    @Test
    public void aNewerLastUpdateOnTheBackendReplacesTheListOnTheNextStart() throws Exception {
        activity = Screens.launchMain();
        // The backend's list shrinks, but its last-update value stays the same.
        backend.server.servers().remove(0);
        restart();
        // With no condition to wait on, this gives background loading about one second of real
        // time (50 × 20 ms) with the looper running.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Still 4: with an unchanged last update, the next start keeps the stored list rather than
        // the backend's shorter one.
        assertEquals(4, listed());

        // A newer last update makes the next start replace the list: 2 servers plus Auto gives 3.
        backend.server.setLastUpdate("2026-12-10 10:00:00");
        restart();
        Backend.waitFor(() -> listed() == 3);
    }

    @Test
    public void refreshAlwaysReloadsTheList() {
        activity = Screens.launchMain();
        backend.server.servers().remove(0);
        // Refresh reloads even though the last update is unchanged.
        screen().refreshList.performClick();
        Backend.waitFor(() -> listed() == 3);
    }

    @Test
    public void withTheBackendDownTheScreenOffersARetryAndRefreshLoadsTheList() throws Exception {
        backend.stop();
        // Marks the app as past its first run before the screen is built.
        AppPrefs.getEditor().putBoolean("first_run", false).commit();
        Application app = RuntimeEnvironment.getApplication();
        // When the screen binds to VPNService, Robolectric hands back this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPNService.class),
                Robolectric.buildService(VPNService.class).create().get().onBind(new Intent("start_service")));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the failure text and the hidden loading view must hold, so the wait lasts until the
        // failed load has finished.
        Backend.waitFor(() -> screen().tvLog.getText().toString().equals("Could not load the servers")
                && screen().loadingServers.getVisibility() == View.GONE);
        assertEquals("Tap to retry", screen().locationTitle.getText().toString());

        backend.start();
        screen().refreshList.performClick();
        // 4 is Auto plus the three servers of the restarted backend.
        Backend.waitFor(() -> listed() == 4);
    }

    @Test
    public void pickingAServerWhileDisconnectedShowsItAndStartsConnecting() {
        activity = Screens.launchMain();
        screen().currentLocationLayout.performClick();
        assertEquals(View.VISIBLE, screen().serversListLayout.getVisibility());
        // Back closes the open server list.
        activity.onBackPressed();
        assertEquals(View.GONE, screen().serversListLayout.getVisibility());

        // Position 2 is Frankfurt, because position 0 is Auto.
        pick(2);
        assertEquals(View.GONE, screen().serversListLayout.getVisibility());
        assertEquals("Germany", screen().locationTitle.getText().toString());
        assertEquals("Frankfurt", screen().locationSubtitle.getText().toString());
        screen().currentLocationLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The picked row is marked with the ic_select drawable.
        ImageView marker = screen().serversList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.arrow);
        assertEquals(R.drawable.ic_select, shadowOf(marker.getDrawable()).getCreatedFromResId());
        screen().closeList.performClick();
        assertEquals(View.GONE, screen().serversListLayout.getVisibility());
        // Picking while disconnected already started the connect, so only the permission and the
        // service start remain.
        ConnectTest.grantAndStartVpn(activity);
        ConnectTest.idle(2);
        assertEquals("Connected to Germany", screen().tvLog.getText().toString());
    }

    @Test
    public void pickingAServerWhileConnectedAsksFirst() {
        activity = Screens.launchMain();
        ConnectTest.connect(activity);
        // Position 3 is Tokyo; while connected, the pick asks first and the Germany connection
        // stays.
        pick(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connected to Germany", screen().tvLog.getText().toString());

        // Confirming switches the location and reconnects, which again needs the permission and
        // the service start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Japan", screen().locationTitle.getText().toString());
        ConnectTest.grantAndStartVpn(activity);
        ConnectTest.idle(2);
        assertEquals("Connected to Japan", screen().tvLog.getText().toString());
    }
}
