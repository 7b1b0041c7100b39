/*
 * Drives the app from its launcher entry to whichever screen it settles on, then prints that
 * screen's visible texts. start() creates a BackendServer and points the ApiBaseUrl system
 * property at its baseUrl() before any activity exists. It then launches the package's launch
 * intent and follows each activity the current one started, until none is pending. launch() builds
 * one activity through its full setup, runs ten seconds of fake main-looper time, then polls in
 * real time for a hand-on. printTexts walks the decor view depth first.
 */
package com.ralvidor.speedvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.network.api.ApiBaseUrl;
import backend.BackendServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the replacement backend on 127.0.0.1, launches the
 * manifest's launcher activity under Robolectric, lets the splash hand on, and prints the screen
 * that shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(0, BackendServer.DATA);
        // Set before the first activity is built, so the base URL is already in place when the app
        // starts.
        System.setProperty(ApiBaseUrl.PROPERTY, backend.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launch);
        // getNextStartedActivity removes each intent it returns, so this follows the chain of
        // screens one by one and stops at the first activity that started nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = launch(next);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        // Only the component's class name is read, so the intent must name its component; the
        // unchecked cast assumes that class is an Activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started: " + type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs every main-looper message due within ten fake seconds, so delayed hand-ons posted
        // by the screen can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Downloads run on real threads: give them a few seconds to hand on to the next screen.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            // At most 100 rounds of 50 ms bound the real wait to about five seconds. peek leaves
            // the queued intent in place for start() to take.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        // Text views with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
