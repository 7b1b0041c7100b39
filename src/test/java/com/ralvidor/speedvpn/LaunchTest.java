/*
 * Checks where the splash screen hands on: to IntroActivity on a first run, and to the start
 * screen once the first_run preference is false. splashHandsOnTo builds the splash, optionally
 * pauses and resumes it, advances the fake clock, and returns the class of the activity it
 * started.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.ui.display.AppPrefs;
import com.ralvidor.speedvpn.activities.IntroActivity;
import com.ralvidor.speedvpn.activities.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static String splashHandsOnTo(boolean leaveAndReturn) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        if (leaveAndReturn) {
            splash.pause().resume();
        }
        // Returning posts a second, 4 s timer, which hands on before the first one's 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(leaveAndReturn ? 5 : 7));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesFromSplashToIntro() {
        assertEquals(IntroActivity.class.getName(), splashHandsOnTo(false));
    }

    @Test
    public void laterRunGoesFromSplashToStartScreenAlsoAfterLeavingAndReturning() {
        // commit writes the flag at once, before the splash reads it.
        AppPrefs.getEditor().putBoolean("first_run", false).commit();
        assertEquals(start_screen.class.getName(), splashHandsOnTo(false));
        assertEquals(start_screen.class.getName(), splashHandsOnTo(true));
    }
}
