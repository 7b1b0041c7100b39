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

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static String splashHandsOnTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesFromSplashToIntro() {
        assertEquals(IntroActivity.class.getName(), splashHandsOnTo());
    }

    @Test
    public void laterRunGoesFromSplashToStartScreen() {
        AppPrefs.getEditor().putBoolean("first_run", false).commit();
        assertEquals(start_screen.class.getName(), splashHandsOnTo());
    }
}
