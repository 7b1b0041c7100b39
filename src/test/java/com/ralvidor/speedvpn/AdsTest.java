/*
 * Robolectric tests for the app's ads, each run with the Backend rule. Ad fill, remote config
 * values and purchases are switched through static hooks on the ad, config and billing classes,
 * and reset() puts these and the static ad state back before and after each test. Screens are
 * built with Robolectric or Screens.launchMain, and idle() drains the main looper so that queued
 * loads and callbacks finish before the assertions. The tests check native ad areas with their
 * fallback, the interstitial's load and show points, how often AdsHelper shows it, app open ads on
 * return to the foreground, MobileAds setup and the premium banner.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.appopen.AppOpenAdHolder;
import app.main.MainFragment;
import app.main.PreferencesFragment;
import app.main.SubscriptionFragment;
import app.ui.display.AppPrefs;
import com.android.billingclient.api.BillingClient;
import com.brilelin.vpn.helpers.AdsHelper;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralvidor.speedvpn.activities.Disconnect_activity;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;
import com.ralvidor.speedvpn.models.Server;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The texts each kind of ad renders; checkAdAreas only requires an area to contain them, so
     * other texts in the area do not fail a test.
     */
    private static final String[] AUDIENCE = {"Test Ad Advertiser", "Test ad body text.", "Install Now"};
    /**
     * For the smaller ad layout, which has no body text.
     */
    private static final String[] AUDIENCE_SMALL = {"Test Ad Advertiser", "Install Now"};
    private static final String[] GOOGLE = {"Test Ad: Native headline", "Test ad body text.", "Install"};

    @Rule
    public Backend backend = new Backend();

    @Before
    @After // the stand-in switch and the ids are static: leave them as found
    public void reset() {
        NativeAdBase.setNoFill(false);
        FirebaseRemoteConfig.setServerValues(null);
        SplashActivity.interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        SplashActivity.nativeAdId = SplashActivity.nativeAdAltId = "YOUR_NATIVE_AD_UNIT_ID";
        SplashActivity.openAppAdId = "YOUR_APP_OPEN_AD_UNIT_ID";
        AppOpenAdHolder.interstitialAd = null;
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = AppOpenManagerNew.isSplashShowing = false;
        AdsHelper.shows = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk collecting the text of every TextView under view; the loop test fails at
     * once for a view that is not a ViewGroup, so such a view adds only itself.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * The names of the analytics events logged so far, in the order they were logged.
     */
    private static List<String> events() {
        List<String> names = new ArrayList<>();
        FirebaseAnalytics.getLoggedEvents().forEach(event -> names.add(event.name));
        return names;
    }

    /**
     * Opens a screen three times and checks its ad areas: the Audience Network ad rendered, then
     * (no fill) the Google fallback, then (no Google unit id either) the areas hidden.
     */
    private static void checkAdAreas(Supplier<View[]> openScreen, String[]... audienceTexts) {
        // Round 0 fills the Audience Network ad and expects audienceTexts[i]; round 1 has no fill
        // and expects the Google texts; round 2 also blanks both Google native ids and expects
        // every area hidden.
        for (int round = 0; round < 3; round++) {
            NativeAdBase.setNoFill(round > 0);
            if (round == 2) {
                SplashActivity.nativeAdId = SplashActivity.nativeAdAltId = "";
            }
            // A fresh screen each round, so each round's ads load from scratch under that round's
            // settings.
            View[] areas = openScreen.get();
            idle();
            for (int i = 0; i < areas.length; i++) {
                assertEquals(round == 2 ? View.GONE : View.VISIBLE, areas[i].getVisibility());
                if (round < 2) {
                    String[] expected = round == 0 ? audienceTexts[i] : GOOGLE;
                    // The collected texts are the failure message, so a mismatch shows what was
                    // rendered.
                    assertTrue(texts(areas[i]).toString(), texts(areas[i]).containsAll(Arrays.asList(expected)));
                }
            }
        }
    }

    @Test
    public void startScreenShowsItsNativeAdWithFallbackAndLogsItsEvent() {
        checkAdAreas(() -> new View[]{Robolectric.buildActivity(start_screen.class).setup().get().adLayout}, AUDIENCE);
        assertTrue(events().contains("Freevpn_start_screen"));
    }

    @Test
    public void mainScreenServerListAndExitDialogShowTheirNativeAdsWithFallback() {
        checkAdAreas(() -> {
            // The areas are returned in the same order as the expected texts passed below: main
            // card, server list, exit dialog.
            MainActivity activity = Screens.launchMain();
            MainFragment fragment = Screens.mainFragment(activity);
            return new View[]{fragment.adLayout, fragment.serverAdLayout, activity.adLayout};
        }, AUDIENCE, AUDIENCE_SMALL, AUDIENCE);
        assertTrue(events().contains("Freevpn_MAINACTIVITY_ONCREATE"));

        // Back from another screen loads the main screen's ads again, in place of the first ones.
        reset();
        MainActivity activity = Screens.launchMain();
        activity.switchFragment(new PreferencesFragment());
        idle();
        activity.handleBackNavigation();
        idle();
        MainFragment fragment = Screens.mainFragment(activity);
        // One child in each layout means the reloaded ad replaced the first rather than being
        // added beside it.
        assertEquals(1, fragment.nativeAdLayout.getChildCount());
        assertEquals(1, fragment.serverNativeAdLayout.getChildCount());
    }

    @Test
    public void connectionReportShowsItsNativeAdWithFallbackAndLogsItsEvent() {
        // A server with only a country and a city, passed as the Serializable "serverip" extra.
        Server server = new Server();
        server.setCountryCode("us");
        server.setCity("New York");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Disconnect_activity.class).putExtra("serverip", server);
        checkAdAreas(() -> new View[]{Robolectric.buildActivity(Disconnect_activity.class, intent).setup().get().adLayout}, AUDIENCE);
        assertTrue(events().contains("Freevpn_DISCONNECT_INFOONCREATE"));
    }

    @Test
    public void splashRemoteConfigValuesReachTheAdIdsAndEmptyOnesKeepTheDefaults() {
        // The small native key is empty, so nativeAdAltId must keep its default while the three
        // non-empty values replace theirs.
        FirebaseRemoteConfig.setServerValues(Map.of("VPN_google_native", "native-remote", "VPNgoogle_small_native", "",
                "VPNgoogle_intrestial", "interstitial-remote", "VPNgoogle_app_open", "open-remote"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertEquals("native-remote", SplashActivity.nativeAdId);
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", SplashActivity.nativeAdAltId);
        assertEquals("interstitial-remote", SplashActivity.interstitialAdId);
        assertEquals("open-remote", SplashActivity.openAppAdId);
        assertTrue(events().containsAll(List.of("Freevpn_SPLASH", "Freevpn_FIREBASECONFIG_SUCCESS")));
    }

    @Test
    public void interstitialLoadsAtTheSplashAndShowsOnTheStartScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        InterstitialAd ad = AppOpenAdHolder.interstitialAd;
        // Loaded at the splash but not shown there.
        assertFalse(ad.isShown());
        Robolectric.buildActivity(start_screen.class).setup();
        // Shown while the start screen is created, before the looper is idled.
        assertTrue(ad.isShown());
        idle();
        // dismissed: the next one is loaded
        assertNotNull(AppOpenAdHolder.interstitialAd);
        assertNotSame(ad, AppOpenAdHolder.interstitialAd);
    }

    @Test
    public void serverListAndBackShowTheInterstitial() {
        MainActivity activity = Screens.launchMain();
        AdsHelper.loadInterstitial(activity); // as the start screen's shown one reloads
        idle();
        InterstitialAd ad = AppOpenAdHolder.interstitialAd;
        // Opening the server list shows the cached interstitial at once and logs its event.
        Screens.mainFragment(activity).openServerSelection();
        assertTrue(ad.isShown());
        assertTrue(events().contains("Freevpn_CHOOSESERVER"));
        idle();
        ad = AppOpenAdHolder.interstitialAd;
        // The first back closes the list without an ad; the second shows it, and the exit dialog
        // is open once 1500 ms have passed.
        activity.onBackPressed(); // closes the server list
        assertFalse(ad.isShown());
        activity.onBackPressed();
        assertTrue(ad.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.exitDialog.isShowing());
    }

    @Test
    public void checkAdFrequencyShowsOnEveryCallWithoutCountAndEveryThirdWithCountThree() {
        // A plain activity, so only AdsHelper drives the interstitial here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsHelper.loadInterstitial(activity);
        idle();
        InterstitialAd ad = AppOpenAdHolder.interstitialAd;
        AdsHelper.loadInterstitial(activity); // one is cached: no second load
        idle();
        assertSame(ad, AppOpenAdHolder.interstitialAd);
        // No count is stored yet, so this first call shows the ad.
        AdsHelper.checkAdFrequency(activity);
        assertTrue(ad.isShown());
        idle();
        // With count 3 the first and second calls show nothing and the third shows the ad.
        AppPrefs.getEditor().putInt("count", 3).commit();
        ad = AppOpenAdHolder.interstitialAd;
        AdsHelper.checkAdFrequency(activity);
        AdsHelper.checkAdFrequency(activity);
        assertFalse(ad.isShown());
        AdsHelper.checkAdFrequency(activity);
        assertTrue(ad.isShown());
    }

    /**
     * Stops the screen, lets one second pass and brings it back, so the process goes to the
     * background and returns.
     */
    private static void backgroundAndReturn(ActivityController<?> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        idle();
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundWhenYoungerThanFourHoursNotOverTheSplash() {
        // Robolectric installs no manifest provider: install lifecycle-process's initializer as the system does
        ProviderInfo provider = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.ralvidor.speedvpn.lifecycle-process", 0);
        // Creates the lifecycle-process initializer under the provider's authority, then checks
        // that this entry is that initializer.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create(provider.authority);
        assertEquals(ProcessLifecycleOwnerInitializer.class.getName(), provider.name);
        ActivityController<start_screen> start = Robolectric.buildActivity(start_screen.class).setup();
        idle(); // the first start fetched one
        AppOpenAd ad = AppOpenManagerNew.appOpenAd;
        backgroundAndReturn(start);
        // A return with an ad less than four hours old shows it.
        assertTrue(ad.isShown());
        ad = AppOpenManagerNew.appOpenAd; // fetched after the dismissal
        // Moves the load time back 5 hours (18,000,000 ms), past the four-hour limit, so the next
        // return does not show this ad.
        AppOpenManagerNew.loadTime -= 5 * 3600 * 1000L;
        backgroundAndReturn(start);
        assertFalse(ad.isShown());
        ad = AppOpenManagerNew.appOpenAd;
        start.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A return with the splash on top does not show the app open ad.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertFalse(ad.isShown());
        start.destroy();
    }

    @Test
    public void applicationInitialisesMobileAds() {
        // Runs whatever startup work the application posted before checking which context
        // MobileAds was initialised with.
        idle();
        assertSame(RuntimeEnvironment.getApplication(), MobileAds.getInitializedContext());
    }

    private static void subscribeMonthlyAndReturn(MainActivity activity) {
        SubscriptionFragment products = new SubscriptionFragment();
        activity.switchFragment(products);
        idle();
        // Starts the monthly subscription; the store's answer comes through the billing callbacks
        // that idle() runs.
        products.getBinding().monthlySubscribe.performClick();
        idle();
        activity.onBackPressed();
        idle();
    }

    @Test
    public void onlyAPurchaseMakesPremiumAndHidesTheMainBanner() {
        MainActivity activity = Screens.launchMain();
        // The subbed flag alone does not make the user premium: the banner stays visible.
        subscribeMonthlyAndReturn(activity); // the store answers unpaid
        assertTrue(AppPrefs.getPreferences().getBoolean("subbed", false));
        assertFalse(AppPrefs.isPremium());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adview1).getVisibility());

        // Makes the store report a purchase of the monthly product; the finally clears it so later
        // tests get no purchase.
        BillingClient.setTestPurchase(SubscriptionFragment.MONTHLY_SKU_ID);
        try {
            subscribeMonthlyAndReturn(activity);
        } finally {
            BillingClient.setTestPurchase(null);
        }
        assertTrue(AppPrefs.isPremium());
        assertEquals(View.GONE, activity.findViewById(R.id.adview1).getVisibility());
    }
}
