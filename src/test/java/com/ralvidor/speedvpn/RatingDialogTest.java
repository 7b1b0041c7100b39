/*
 * Tests the rating dialog a Disconnect_activity report may show. Cancel must close it and start
 * nothing, share must send text ending in the https store page, and rate must demand stars before
 * it opens the store page and stores rate_now. After that, no report asks again. openReport sets
 * the static flags a report checks and reads canShowRating back to learn whether the dialog
 * showed. ratingDialog repeats openReport because the dialog appears at random.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;
import com.ralvidor.speedvpn.activities.Disconnect_activity;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;
import com.ralvidor.speedvpn.models.Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rating dialog on the connection report. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * The address the rate button must open; the share text must end with the same address in its
     * https form.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.ralvidor.speedvpn";

    /**
     * Replaced on every openReport call, so the intent checks below read the shadow of the latest
     * report.
     */
    private Disconnect_activity report;

    /** Opens the report after a disconnect; true when it showed the rating dialog. */
    private boolean openReport() {
        Server server = new Server();
        server.setCountryCode("de");
        server.setCity("Frankfurt");
        server.setIp("10.0.0.2");
        // The report gets its server whole under serverip and its traffic figures as strings.
        Intent intent = new Intent().putExtra("serverip", server).putExtra("download", "1 MB").putExtra("upload", "2 MB");
        // Both flags are set again on every call, so each report starts allowed to rate. The
        // result is true only if the report cleared canShowRating.
        SplashActivity.canShowRating = true;
        MainActivity.isDisconnectPending = true;
        report = Robolectric.buildActivity(Disconnect_activity.class, intent).setup().get();
        return !SplashActivity.canShowRating;
    }

    /**
     * The report shows the dialog at random, one time in two (new Random() each time): the report
     * is opened until it shows it.
     */
    private Dialog ratingDialog() {
        // At one chance in two per open, 60 misses in a row has probability 2^-60, about 9e-19, so
        // fail practically fires only if the dialog cannot show at all.
        for (int attempt = 0; attempt < 60; attempt++) {
            if (openReport()) {
                return ShadowDialog.getLatestDialog();
            }
        }
        fail("the rating dialog never showed");
        // Never reached, since fail throws, but the method still needs a return.
        return null;
    }

    @Test
    public void ratingDialogButtonsAct() {
        Dialog dialog = ratingDialog();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel started no activity.
        assertNull(shadowOf(report).getNextStartedActivity());

        dialog = ratingDialog();
        dialog.findViewById(R.id.tvshare).performClick();
        assertFalse(dialog.isShowing());
        Intent share = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE.replace("http:", "https:")));

        // Rate needs stars; the stars colour the rate button.
        dialog = ratingDialog();
        TextView rate = dialog.findViewById(R.id.tvRate);
        rate.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Please select rating stars", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.iv_rate_us)).setRating(5f);
        // 0xFFFFFFFF is opaque white: choosing stars recolours the rate button.
        assertEquals(0xFFFFFFFF, rate.getCurrentTextColor());
        rate.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, shadowOf(report).getNextStartedActivity().getDataString());
        // The rating is stored as rate_now = 1 in the report's preferences.
        assertEquals(1, report.preferences.getInt("rate_now", 0));

        // Once rated, reports no longer ask.
        for (int attempt = 0; attempt < 20; attempt++) {
            // If rating had no effect, 20 opens without a dialog would occur by chance only with
            // probability 2^-20, about one in a million.
            assertFalse(openReport());
        }
    }
}
