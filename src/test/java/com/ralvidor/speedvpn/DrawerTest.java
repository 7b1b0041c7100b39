/*
 * Checks the main screen's navigation drawer, title-bar buttons and exit dialog under Robolectric,
 * with the replacement backend running. setUp clears the interstitial ad held in a static, then
 * launches the main screen through Screens.launchMain. select finds a drawer row by its menu item
 * id among the navigation view's laid-out rows and taps it, and shown reads the fragment in the
 * container. Opening and closing the drawer rely on slideDrawer, which steps the fake clock and
 * the drawer's scroller by hand.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.appopen.AppOpenAdHolder;
import app.databinding.DrawerActivityBinding;
import app.main.AllowedAppsFragment;
import app.main.MainFragment;
import app.main.PreferencesFragment;
import app.main.SubscriptionFragment;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.google.android.material.internal.NavigationMenuItemView;
import com.ralvidor.speedvpn.activities.More_apps;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The drawer, the title bar and the exit dialog of the main screen. */
// A tall screen, so the drawer lays out every menu row.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The store's web page for the app; the share text and the rate fallback both use it.
     */
    private static final String WEB_PAGE = "https://play.google.com/store/apps/details?id=com.ralvidor.speedvpn";
    /**
     * The store app's address for the same listing, which rate opens when an app handles it.
     */
    private static final String STORE_APP = "market://details?id=com.ralvidor.speedvpn";

    @Rule
    public Backend backend = new Backend();

    private MainActivity activity;
    private DrawerActivityBinding binding;

    @Before
    public void setUp() {
        // With an ad left in this static by an earlier test, the exit dialog would come only after
        // it.
        AppOpenAdHolder.interstitialAd = null;
        activity = Screens.launchMain();
        binding = activity.getBinding();
    }

    /** Taps the drawer's menu row of the item. */
    private void select(int itemId) {
        // Only rows currently laid out are children of the RecyclerView, so an item outside them
        // is never found and the tap does nothing.
        RecyclerView rows = (RecyclerView) binding.navView.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Non-item rows are skipped, and the row is matched by its item id, not its text.
            if (row instanceof NavigationMenuItemView && ((NavigationMenuItemView) row).getItemData().getItemId() == itemId) {
                row.performClick();
            }
        }
        // Runs the fragment transaction and other work the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void assertMainScreen() {
        assertTrue(shown() instanceof MainFragment);
        assertEquals(activity.getString(R.string.app_name), binding.pageTitle.getText().toString());
        // Returning must check the home item again.
        assertEquals(R.id.nav_home, binding.navView.getCheckedItem().getItemId());
    }

    @Test
    public void eachScreenItemOpensItsScreenWithItsTitleAndBackReturnsToTheMainScreen() {
        // Each row holds the menu item id, the fragment class it must show, and its title's string
        // resource.
        Object[][] items = {
                {R.id.nav_allowed_apps, AllowedAppsFragment.class, R.string.allowed_apps},
                {R.id.nav_settings, PreferencesFragment.class, R.string.settings},
                {R.id.nav_subscription, SubscriptionFragment.class, R.string.subscription}};
        for (Object[] item : items) {
            select((int) item[0]);
            assertEquals(item[1], shown().getClass());
            assertEquals(activity.getString((int) item[2]), binding.pageTitle.getText().toString());
            assertEquals((int) item[0], binding.navView.getCheckedItem().getItemId());
            // Selecting an item also closes the drawer.
            assertFalse(binding.drawer.isDrawerOpen(Gravity.START));
            // Back pops the screen; idling runs the pop before the checks.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertMainScreen();
        }
        // The title bar's back button returns too, and "home" keeps the main screen.
        select(R.id.nav_settings);
        binding.drawerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select(R.id.nav_home);
        assertMainScreen();
    }

    /** Runs the drawer's slide animation (Robolectric draws no frames, which would run it). */
    private void slideDrawer() {
        // 50 steps of 20 ms give one fake second of slide, each followed by a scroller step.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            binding.drawer.computeScroll();
        }
    }

    @Test
    public void titleBarButtonsOpenTheDrawerTheProductsAndTheServerList() {
        binding.drawerButton.performClick();
        slideDrawer();
        assertTrue(binding.drawer.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        slideDrawer();
        assertFalse(binding.drawer.isDrawerOpen(Gravity.START));
        // Back with the drawer open only closes it, with no exit dialog.
        assertFalse(activity.exitDialog.isShowing());

        binding.share.performClick();
        // The title bar's share button opens the server list.
        assertTrue(Screens.mainFragment(activity).isServerListShown);

        binding.purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof SubscriptionFragment);
        assertEquals(activity.getString(R.string.subscription), binding.pageTitle.getText().toString());
    }

    @Test
    public void moreAppsShareAndRateOpenTheirIntents() {
        select(R.id.nav_more_apps);
        // Only the component class of the started intent is checked.
        assertEquals(More_apps.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        select(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(WEB_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        select(R.id.nav_rate);
        // With Robolectric's activity check off, any intent starts, so rate opens its first
        // choice, the store app address.
        assertEquals(STORE_APP, shadowOf(activity).getNextStartedActivity().getDataString());
        // These items leave the main screen checked.
        assertMainScreen();
    }

    private Dialog exitDialog() {
        // Back on the main screen, with the drawer closed, opens the exit dialog.
        activity.onBackPressed();
        // With an interstitial loaded, the dialog follows it 1.5 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The newest dialog must be the exit dialog, and it must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Installs an app that opens the address (a system app: Robolectric's check resolves with all flags). */
    private void handle(String uri) {
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.viewer";
        viewer.activityInfo.name = "Viewer";
        viewer.activityInfo.applicationInfo = new ApplicationInfo();
        viewer.activityInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // Registered only for ACTION_VIEW of this exact address, so other addresses stay
        // unhandled.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), viewer);
    }

    @Test
    public void exitDialogButtonsActAlsoAfterRecreation() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Rate: the store app when one is installed, else the store's web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no app handles throws; handling only
        // the web page makes rate fall back to it.
        handle(WEB_PAGE);
        exitDialog().findViewById(R.id.yes).performClick();
        assertEquals(WEB_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        // Once the store app address is handled too, rate prefers it.
        handle(STORE_APP);
        exitDialog().findViewById(R.id.yes).performClick();
        assertEquals(STORE_APP, shadowOf(activity).getNextStartedActivity().getDataString());

        // A new controller is built so that recreate runs a full destroy-and-create cycle on an
        // activity it owns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreation, the dialog buttons must work on the new instance, not only on the one
        // that first built them.
        controller.recreate();
        activity = controller.get();
        dialog = exitDialog();
        dialog.findViewById(R.id.exitapp).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
