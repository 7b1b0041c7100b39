/*
 * Tests the settings and subscription screens on a main screen launched through Screens with the
 * Backend rule. Choosing a language or display mode recreates MainActivity, so the tests pick up
 * the new instance from MainActivity.instance after idling the main looper. The
 * persistent-notification switch must cancel the status notification only while disconnected. The
 * subscribe buttons must grant premium only for a product named with
 * BillingClient.setTestPurchase. tearDown resets the static state these tests change, so it cannot
 * carry into later tests: the test purchase, AppCompat's delegate list, the default night mode and
 * VpnStatus.lastLevel.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;
import app.main.PreferencesFragment;
import app.main.SubscriptionFragment;
import app.ui.display.AppPrefs;
import com.android.billingclient.api.BillingClient;
import com.ralvidor.speedvpn.activities.MainActivity;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen and the subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public Backend backend = new Backend();

    private MainActivity activity;

    @Before
    public void setUp() {
        // Every test starts from a main screen whose server list has already loaded from the
        // backend.
        activity = Screens.launchMain();
    }

    /**
     * AppCompat applies the night mode to every activity it still holds, also those earlier tests
     * left running in their own (gone) application: keep only this activity's, or none.
     */
    @SuppressWarnings("unchecked")
    private static void keepActivityDelegates(MainActivity keep) throws Exception {
        // Reads the private static field by reflection; if AppCompat has no field of that name,
        // getDeclaredField throws and the calling test fails.
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // With keep null every entry is removed. Otherwise each entry not holding keep's delegate
        // is removed, which includes cleared references whose get() gives null.
        field.setAccessible(true);
        ((Collection<WeakReference<AppCompatDelegate>>) field.get(null))
                .removeIf(delegate -> keep == null || delegate.get() != keep.getDelegate());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared here as well as in the test, so a failed assertion cannot leave the next
        // purchase flow paid.
        BillingClient.setTestPurchase(null);
        keepActivityDelegates(null);
        // Follow-system is AppCompat's own default, so this undoes the display-mode test's choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The notification test sets the level to connected; this puts it back to disconnected.
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_DISCONNECTED;
    }

    private PreferencesFragment openSettings() {
        activity.switchFragment(new PreferencesFragment());
        // Runs the main looper's queued work, so the fragment switch has finished before
        // currentFragment is cast.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferencesFragment) activity.currentFragment;
    }

    /** Chooses the language; the activity is recreated, and its new instance is returned. */
    private MainActivity chooseLanguage(String code) {
        MainActivity before = activity;
        ((ListPreference) openSettings().findPreference("lang")).setValue(code);
        // The recreation runs on the looper; afterwards instance points to the new activity, and
        // assertNotSame proves one was really made.
        shadowOf(Looper.getMainLooper()).idle();
        activity = (MainActivity) MainActivity.instance;
        assertNotSame(before, activity);
        return activity;
    }

    private static Locale locale(Context context) {
        // The first locale of the configuration is the one the resources are resolved with.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void choosingALanguageRecreatesTheActivityInItAndDefaultFollowsTheSystem() {
        // Read before any change, from the application context, as the locale that "default" must
        // restore.
        Locale system = locale(activity.getApplicationContext());
        chooseLanguage("ar");
        assertEquals("ar", AppPrefs.getLanguage());
        assertEquals("ar", locale(activity).getLanguage());
        assertEquals("ar", Locale.getDefault().getLanguage());
        // The cast fails unless the recreated activity shows the settings again.
        PreferencesFragment settings = (PreferencesFragment) activity.currentFragment;
        // The summary gives the chosen language by its own name.
        assertEquals(activity.getString(R.string.lang_summary, "العربية"), settings.findPreference("lang").getSummary());

        chooseLanguage("default");
        assertEquals("default", AppPrefs.getLanguage());
        assertEquals(system, locale(activity));
        assertEquals(system, Locale.getDefault());
    }

    @Test
    public void displayModeSetsTheNightModeWithItsSummary() throws Exception {
        // Only this activity's delegate stays, so the night-mode change recreates it alone and not
        // activities left by earlier tests.
        keepActivityDelegates(activity);
        ListPreference mode = openSettings().findPreference("display_mode");
        mode.setValue("dark");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(activity.getString(R.string.display_mode_summary, activity.getString(R.string.dark)), mode.getSummary());
        activity = (MainActivity) MainActivity.instance;
        // The screen is rebuilt with the night colours.
        assertEquals(0xFF121212, activity.getColor(R.color.background));

        // Looked up again on the new activity, because the earlier preference belongs to the
        // destroyed one.
        mode = ((PreferencesFragment) activity.currentFragment).findPreference("display_mode");
        mode.setValue("light");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0xFFF5F7FA, ((MainActivity) MainActivity.instance).getColor(R.color.background));
    }

    @Test
    public void persistentNotificationSwitchCancelsTheNotificationOnlyWhileDisconnected() {
        SwitchPreferenceCompat persistent = openSettings().findPreference("persistent_notif");
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        NotificationCompat.Builder status = new NotificationCompat.Builder(activity, "status")
                .setSmallIcon(R.mipmap.ic_launcher);

        // While connected, switching the option off must leave the notification in place.
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_CONNECTED;
        // Posted directly under id 6, so the test can check whether the switch cancels that id.
        NotificationManagerCompat.from(activity).notify(6, status.build());
        persistent.setChecked(false);
        assertNotNull(shadowOf(notifications).getNotification(6));

        VpnStatus.lastLevel = ConnectionStatus.LEVEL_DISCONNECTED;
        // While disconnected, switching the option on must cancel the same notification.
        persistent.setChecked(true);
        assertNull(shadowOf(notifications).getNotification(6));
    }

    @Test
    public void subscribeButtonsGoThroughBillingAndNothingBecomesPaidUnlessTheTestBuys() {
        activity.switchFragment(new SubscriptionFragment());
        shadowOf(Looper.getMainLooper()).idle();
        String[][] buttons = {{"monthly_subscription", "" + R.id.monthly_subscribe},
                {"yearly_subscription", "" + R.id.yearly_subscribe}};
        for (String[] button : buttons) {
            View subscribe = activity.findViewById(Integer.parseInt(button[1]));
            // With no test purchase named, the flow ends as cancelled, so premium must stay false.
            subscribe.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(AppPrefs.isPremium());

            // Only a purchase the test itself orders from the store stand-in is paid.
            BillingClient.setTestPurchase(button[0]);
            subscribe.performClick();
            // The purchase result is posted to the main looper, so idling delivers it before
            // premium is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AppPrefs.isPremium());
            BillingClient.setTestPurchase(null);
            // Premium is turned off again so the yearly button is also tested starting from
            // unpaid.
            AppPrefs.getEditor().putBoolean("premium", false).commit();
        }
    }
}
