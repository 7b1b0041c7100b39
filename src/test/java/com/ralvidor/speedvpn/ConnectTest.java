/*
 * Drives the main screen's connect, disconnect, credential, reconnect, time-limit and data-usage
 * paths against the replacement backend, with Robolectric acting as the system. Each test starts
 * from statics cleared by resetStatics and a main screen from Screens.launchMain. tearDown
 * unregisters the fragment's VpnStatus listener and stops the VPN service. The static helpers,
 * also used by MainScreenTest, follow the system's order: a tap asks for VPN permission, grantVpn
 * answers that request, startVpn delivers the service start intent to Screens.vpnService by hand,
 * and idle advances the fake clock so posted status updates land.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import app.main.MainFragment;
import app.ui.display.AppPrefs;
import com.google.gson.JsonElement;
import com.ralvidor.speedvpn.activities.Disconnect_activity;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.vpn.DataService;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.TotalTraffic;
import de.blinkt.openvpn.core.VpnStatus;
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
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    /**
     * Starts the backend before each test and stops it after; tests reach its data through
     * backend.server.
     */
    @Rule
    public Backend backend = new Backend();

    private MainActivity activity;
    private MainFragment fragment;

    /** Clears the state that lives in statics between tests of one JVM. */
    static void resetStatics() {
        MainFragment.isStarted = false;
        MainFragment.isPaused = false;
        MainFragment.isConnecting = false;
        MainActivity.isAdShown = false;
        MainActivity.lastTitle = "";
        MainActivity.lastSubtitle = "";
        TotalTraffic.inTotal = 0;
        TotalTraffic.outTotal = 0;
        // Puts VpnStatus back at the disconnected level, so the next screen's listener starts from
        // a disconnected state.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_DISCONNECTED);
    }

    /** Takes the screen and the VPN service of a test out of the static listener lists. */
    static void release(MainActivity activity) {
        if (activity != null) {
            // The fragment is a VpnStatus state listener; left registered, a finished test's
            // fragment would keep receiving later tests' status updates.
            VpnStatus.removeStateListener(Screens.mainFragment(activity));
        }
        // The service is held in a static field of Screens, so it is stopped here rather than left
        // running into the next test.
        if (Screens.vpnService != null) {
            Screens.vpnService.stopVPN(false);
        }
    }

    static void idle(int seconds) {
        // Advances the main looper's fake clock, running every message due within the span; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Grants the VPN permission the app asks for, and starts the VPN service as the system does. */
    static void grantAndStartVpn(MainActivity activity) {
        grantVpn(activity);
        startVpn();
    }

    static void grantVpn(MainActivity activity) {
        // Runs the looper until the activity has asked for a result; peek leaves that request
        // queued for the next line to take.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // RESULT_OK with no data, sent to the registry under the request's own code, reaches the
        // registered callback as a granted permission would.
        activity.getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_OK, null);
    }

    static void startVpn() {
        // One-element array so the lambda can store what it finds, since a local captured by a
        // lambda must be effectively final.
        Intent[] start = new Intent[1];
        Backend.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Other service starts are consumed and skipped; only the intent carrying a profile
            // UUID is the VPN start.
            if (next != null && next.hasExtra(OpenVPNService.EXTRA_PROFILE_UUID)) {
                start[0] = next;
            }
            return start[0] != null;
        });
        // Robolectric does not run started services, so the intent is handed to the service
        // directly, with flags 0 and start id 1.
        Screens.vpnService.onStartCommand(start[0], 0, 1);
    }

    /** Taps the connect button and lets the VPN come up. */
    static void connect(MainActivity activity) {
        Screens.mainFragment(activity).getBinding().connectButton.performClick();
        grantAndStartVpn(activity);
        // Two fake seconds let the status updates posted by the service reach the screen.
        idle(2);
        // getNextStartedActivityForResult removes each entry, so the empty body drains the queue
        // and later checks see only new requests.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // a request the connected VPN no longer waits for
        }
    }

    /** The report screens the app opened since the last call. */
    static List<Intent> reportsOpened(MainActivity activity) {
        List<Intent> reports = new ArrayList<>();
        // Every started activity is consumed, reports or not, so the next call sees only
        // activities started after this one.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(Disconnect_activity.class.getName())) {
                reports.add(intent);
            }
        }
        return reports;
    }

    /**
     * Built from the app's own intent, so the report reads exactly the extras the app passed.
     */
    static Disconnect_activity showReport(Intent intent) {
        return Robolectric.buildActivity(Disconnect_activity.class, intent).setup().get();
    }

    private int devices(int serverId) {
        // Reads the backend's in-memory server list, which the tests poll to see connects and
        // disconnects reach the backend; an unknown id fails the test.
        for (JsonElement server : backend.server.servers()) {
            if (server.getAsJsonObject().get("id").getAsInt() == serverId) {
                return server.getAsJsonObject().get("connected_devices").getAsInt();
            }
        }
        throw new AssertionError("no server " + serverId);
    }

    private String status() {
        // The fragment's log text, which these tests read as the connection status.
        return fragment.getBinding().tvLog.getText().toString();
    }

    @Before
    public void launch() {
        // Statics are cleared before the screen is launched, so it starts disconnected.
        resetStatics();
        activity = Screens.launchMain();
        fragment = Screens.mainFragment(activity);
    }

    @After
    public void tearDown() {
        release(activity);
    }

    @Test
    public void autoConnectsToTheBackendsBestServerNotifiesLogsAndOpensTheReport() throws Exception {
        // With its device count set to 0, the third server (Tokyo, Japan) becomes the auto pick;
        // with the default data, the other tests connect to Germany.
        backend.server.servers().get(2).getAsJsonObject().addProperty("connected_devices", 0);
        connect(activity);

        assertEquals("Connected to Japan", status());
        assertEquals("127.0.0.1", AppPrefs.getPreferences().getString("original_ip", null));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Connected to Japan", shadowOf(notifications).getNotification(6).extras.getString("android.title"));
        // Server 3 goes from 0 to 1 device once the app reports the connection, which happens off
        // the main thread, hence the wait.
        Backend.waitFor(() -> devices(3) == 1);

        // The report screen opens later, so four more fake seconds pass before the started
        // activities are collected.
        idle(4);
        List<Intent> reports = reportsOpened(activity);
        assertEquals(1, reports.size());
        Disconnect_activity report = showReport(reports.get(0));
        assertEquals("Connection Info", ((Toolbar) report.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Tokyo", report.server.getCity());
        assertEquals("Japan", report.cityView.getText().toString());
        assertEquals("127.0.0.1", report.ipView.getText().toString());
    }

    @Test
    public void autoConnectsToTheDatabasesBestServerWhenTheBackendIsDown() {
        // With the backend stopped, the pick falls back to the servers stored in the database,
        // where Germany comes out best.
        backend.stop();
        connect(activity);
        assertEquals("Connected to Germany", status());
    }

    @Test
    public void disconnectAfterConfirmLogsItOpensTheReportWithTheTotalsAndResetsTheScreen() {
        connect(activity);
        // Server 2 ends the test back at 2 devices, so 3 here shows that the connect was counted.
        Backend.waitFor(() -> devices(2) == 3);
        // Drains the report opened by the connect, so the one read after disconnecting is the
        // disconnect report.
        reportsOpened(activity);
        // 5 × 1024 received bytes show as "↓ 5.0 kB" after two fake seconds of updates.
        ShadowTrafficStats.setTotalRxBytes(5 * 1024);
        idle(2);
        String download = fragment.inTrafficView.getText().toString();
        assertEquals("↓ 5.0 kB", download);

        fragment.getBinding().connectButton.performClick();
        // The confirm dialog's exit button confirms the disconnect.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitapp).performClick();
        idle(1);

        Disconnect_activity report = showReport(reportsOpened(activity).get(0));
        assertEquals("Disconnect Info", ((Toolbar) report.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(download, report.downloadView.getText().toString());
        assertEquals("Not connected", status());
        assertEquals("0 KB", fragment.inTrafficView.getText().toString());
        Backend.waitFor(() -> devices(2) == 2);
    }

    @Test
    public void aServerWhoseConfigHasAuthUserPassAsksForTheUserNameAndPassword() {
        // A config for server index 1 (Frankfurt) containing auth-user-pass makes the app ask for
        // a user name and password before the VPN starts.
        backend.server.servers().get(1).getAsJsonObject().addProperty("config", "client\nauth-user-pass\n");
        fragment.getBinding().connectButton.performClick();
        grantVpn(activity);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling the credentials dialog leaves the screen disconnected.
        idle(1);
        assertEquals("Not connected", status());

        fragment.getBinding().connectButton.performClick();
        grantVpn(activity);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("user");
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The service start comes only after the credentials are confirmed, so startVpn follows
        // the positive button.
        startVpn();
        idle(2);
        assertEquals("Connected to Germany", status());
    }

    @Test
    public void aConnectThatNeverCompletesEndsInAReconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        fragment.getBinding().connectButton.performClick();
        // The network goes away right after the tap, so the first connect attempt cannot complete.
        network.setActiveNetworkInfo(null);
        grantAndStartVpn(activity);
        // Nine fake seconds without a network run the app into its reconnect.
        idle(9);

        network.setActiveNetworkInfo(online);
        // The reconnect asks for permission and starts the service again, this time with the
        // network back, and reaches the connected level.
        grantAndStartVpn(activity);
        idle(2);
        assertEquals(ConnectionStatus.LEVEL_CONNECTED, fragment.connectionLevel);
    }

    @Test
    public void theThreeHourLimitEndsTheVpn() {
        connect(activity);
        assertEquals(ConnectionStatus.LEVEL_CONNECTED, fragment.connectionLevel);
        // One minute short of three hours keeps the connection up; the next minute crosses the
        // limit and disconnects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3).minusMinutes(1));
        assertEquals(ConnectionStatus.LEVEL_CONNECTED, fragment.connectionLevel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("Not connected", status());
    }

    @Test
    public void dataServiceKeepsTodaysDataAndTheMainScreenShowsTheTotal() {
        Intent start;
        // The app starts DataService when the screen launches, so the loop skips other service
        // starts until it finds that one.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(DataService.class.getName()));
        // Robolectric does not run started services, so DataService is created and given its start
        // intent by hand.
        Robolectric.buildService(DataService.class, start).create().startCommand(0, 1);
        idle(1);
        // 3 × 1024 × 1024 = 3,145,728 received bytes, split between the Wi-Fi and mobile keys in
        // todaydata, and shown on the main screen as "3 MB".
        ShadowTrafficStats.setTotalRxBytes(3 * 1024 * 1024);
        idle(1);
        SharedPreferences today = RuntimeEnvironment.getApplication().getSharedPreferences("todaydata", 0);
        assertEquals(3 * 1024 * 1024, today.getLong("WIFI_DATA", 0) + today.getLong("MOBILE_DATA", 0));
        Backend.waitFor(() -> fragment.totalDataView.getText().toString().equals("3 MB"));
    }
}
