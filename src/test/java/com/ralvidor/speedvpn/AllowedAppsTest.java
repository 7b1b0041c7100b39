/*
 * Robolectric tests for the screen where apps are taken out of the VPN. Before each test, five
 * packages are installed, three of them with the INTERNET permission, and the main screen is
 * launched; the screen lists only those three, and AppPrefs.getAllowedApps holds the packages
 * switched off. Helpers open the screen from the drawer, read the visible rows and their switches,
 * and type searches. Filtering runs off the main thread, so the helpers poll with Backend.waitFor.
 * The tests cover sorting, searching, the active count, select all, saving, the VPN profile built
 * by connectToServer and the disconnect prompt shown when leaving after a change while connected.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.SearchBinding;
import app.main.AllowedAppsFragment;
import app.main.MainFragment;
import app.ui.display.AppPrefs;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.db.ServersDatabase;
import com.ralvidor.speedvpn.models.Server;
import com.ralvidor.speedvpn.utils.ConnectToServerKt;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllowedAppsTest {

    @Rule
    public Backend backend = new Backend();

    private MainActivity activity;

    @Before
    public void installAppsAndLaunch() {
        // Each test starts disconnected, so leaving the screen prompts only where a test connects
        // first.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_DISCONNECTED);
        install("Gamma", "pkg.gamma", Manifest.permission.INTERNET);
        install("alpha", "pkg.alpha", Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
        install("Beta", "pkg.beta", Manifest.permission.INTERNET);
        install("Offline", "pkg.offline", Manifest.permission.ACCESS_NETWORK_STATE);
        install("NoPermissions", "pkg.none");
        activity = Screens.launchMain();
    }

    @After
    public void disconnect() {
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_DISCONNECTED);
        // Static connection flags, cleared so no test inherits another's state.
        MainFragment.isPaused = false;
        MainFragment.isConnecting = false;
        MainActivity.isDisconnectPending = false;
    }

    private static void install(String label, String packageName, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // A package given no permissions gets null, as one that requests none.
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the screen from the drawer and waits until its list has loaded. */
    private SearchBinding open() {
        activity.onNavigationItemSelected(activity.getBinding().navView.getMenu().findItem(R.id.nav_allowed_apps));
        AllowedAppsFragment fragment = (AllowedAppsFragment) activity.currentFragment;
        // The list loads in the background; the wait ends when its container shows, and idling
        // then binds the rows.
        Backend.waitFor(() -> fragment.getView() != null && ((SearchBinding) fragment.getBinding()).container.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchBinding) fragment.getBinding();
    }

    /**
     * Reads only the rows currently attached to the RecyclerView.
     */
    private static List<String> shownNames(SearchBinding binding) {
        List<String> names = new ArrayList<>();
        RecyclerView list = binding.rvAppsList;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    private static SwitchCompat toggle(SearchBinding binding, String name) {
        RecyclerView list = binding.rvAppsList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.app_name)).getText().toString())) {
                return row.findViewById(R.id.app_switch);
            }
        }
        // Fails the test when no shown row has that name.
        throw new AssertionError(name + " not shown");
    }

    /** Types the search text and waits until the list shows the given names (filtering runs off the main thread). */
    private static void search(SearchBinding binding, String text, String... shown) {
        binding.searchBar.setText(text);
        List<String> expected = Arrays.asList(shown);
        try {
            Backend.waitFor(() -> shownNames(binding).equals(expected));
        } finally {
            assertEquals(expected, shownNames(binding));
        }
    }

    private String count(int active, int total) {
        return activity.getString(R.string.active_apps_count, active, total);
    }

    private static Set<String> set(String... packages) {
        return new HashSet<>(Arrays.asList(packages));
    }

    @Test
    public void listsTheInstalledInternetAppsSortedByName() {
        SearchBinding screen = open();
        assertEquals(activity.getString(R.string.allowed_apps), activity.getBinding().pageTitle.getText().toString());
        assertEquals(View.GONE, screen.pbLoading.getVisibility());
        assertEquals(View.GONE, screen.tvLoading.getVisibility());
        // Sorted without regard to case; Offline and NoPermissions are missing since neither
        // requests INTERNET.
        assertEquals(Arrays.asList("alpha", "Beta", "Gamma"), shownNames(screen));
        assertTrue(toggle(screen, "Beta").isChecked());
        assertEquals(count(3, 3), screen.sActiveApps.getText().toString());
    }

    @Test
    public void searchNarrowsTheListAndClearingItShowsAllAgain() {
        SearchBinding screen = open();
        search(screen, "AL", "alpha");
        search(screen, "", "alpha", "Beta", "Gamma");
    }

    @Test
    public void togglingAnAppChangesTheCountAndSavesTheAppsLeftOut() {
        SearchBinding screen = open();
        // Beta off gives 2 of 3 and {pkg.beta}; then Gamma off and Beta on gives 2 of 3 again with
        // {pkg.gamma}.
        toggle(screen, "Beta").performClick();
        assertEquals(count(2, 3), screen.sActiveApps.getText().toString());
        assertEquals(set("pkg.beta"), AppPrefs.getAllowedApps());
        toggle(screen, "Gamma").performClick();
        toggle(screen, "Beta").performClick();
        assertEquals(count(2, 3), screen.sActiveApps.getText().toString());
        assertEquals(set("pkg.gamma"), AppPrefs.getAllowedApps());

        // Rows rebound by a search keep each app's own state, and the count stays out of all apps.
        search(screen, "ga", "Gamma");
        assertFalse(toggle(screen, "Gamma").isChecked());
        toggle(screen, "Gamma").performClick();
        assertEquals(count(3, 3), screen.sActiveApps.getText().toString());
        assertEquals(set(), AppPrefs.getAllowedApps());
    }

    @Test
    public void selectAllPutsEverySavedAppBackIntoTheVpn() {
        // Two of the three apps stored as left out under not_allowed_apps, so the screen opens at
        // 1 of 3.
        AppPrefs.getEditor().putStringSet("not_allowed_apps", set("pkg.beta", "pkg.gamma")).commit();
        SearchBinding screen = open();
        assertEquals(count(1, 3), screen.sActiveApps.getText().toString());
        assertFalse(toggle(screen, "Gamma").isChecked());

        // Select all switches every app back on and clears the saved set.
        screen.reset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count(3, 3), screen.sActiveApps.getText().toString());
        assertTrue(toggle(screen, "Beta").isChecked() && toggle(screen, "Gamma").isChecked());
        assertEquals(set(), AppPrefs.getAllowedApps());
    }

    @Test
    public void theSavedAppsSurviveReopeningAndAreLeftOutOfTheVpnProfile() throws Exception {
        toggle(open(), "alpha").performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MainFragment", activity.currentFragment.toString());

        SearchBinding reopened = open();
        assertFalse(toggle(reopened, "alpha").isChecked());
        assertEquals(count(2, 3), reopened.sActiveApps.getText().toString());

        // The DAO blocks, so the first stored server is read off the main thread.
        Server server = Backend.offMain(() -> ServersDatabase.getInstance().serversDao().getServers().get(0));
        // Kotlin's onReady is a () -> Unit, so from Java the lambda returns Unit.INSTANCE; here it
        // does nothing.
        ConnectToServerKt.connectToServer(activity, server, () -> Unit.INSTANCE);
        VpnProfile profile = ProfileManager.getInstance(activity).getProfileByName(server.getProfileName());
        // The saved package is in the profile's app list, and the disallowed flag makes that list
        // the apps kept out.
        assertEquals(set("pkg.alpha"), profile.mAllowedAppsVpn);
        assertTrue(profile.mAllowedAppsVpnAreDisallowed);
    }

    @Test
    public void backOrDrawerHomeAfterAChangeWhileConnectedOffersToDisconnect() {
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        // The two ways of leaving the screen, each tested below.
        Runnable[] leaving = {activity::onBackPressed,
                () -> activity.onNavigationItemSelected(activity.getBinding().navView.getMenu().findItem(R.id.nav_home))};
        for (Runnable leave : leaving) {
            // Leaving without a change returns to the main screen with no prompt.
            open();
            leave.run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("MainFragment", activity.currentFragment.toString());
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

            // After a change while connected, leaving shows the disconnect prompt.
            toggle(open(), "Beta").performClick();
            leave.run();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertEquals(activity.getString(R.string.apps_using_change_disconnect_alert_message),
                    ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            // Dismissed so that the no-prompt check of the next round does not find this dialog
            // showing.
            prompt.dismiss();
        }
    }
}
