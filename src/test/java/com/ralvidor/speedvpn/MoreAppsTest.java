/*
 * Tests the more-apps screen against the Backend rule. After the splash screen fills the static
 * SplashActivity.appList from the backend, every listed row and its install button must open the
 * same store URI. With no splash run, the list stays empty and the no-data view shows instead.
 */
package com.ralvidor.speedvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvidor.speedvpn.activities.More_apps;
import com.ralvidor.speedvpn.activities.SplashActivity;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        // appList is static, so clearing it keeps one test's apps out of the next, above all out
        // of the empty-list test.
        SplashActivity.appList.clear();
    }

    @Test
    public void listsTheBackendsAppsAndATapOpensTheirStorePage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Blocks until the list holds two apps, the count the expected map below names, so
        // More_apps never reads a half-filled list.
        Backend.waitFor(() -> SplashActivity.appList.size() == 2);
        More_apps moreApps = Robolectric.buildActivity(More_apps.class).setup().get();
        assertEquals(View.GONE, moreApps.noDataView.getVisibility());

        // Each row and its install button open the store page of the row's app.
        Map<String, String> opened = new TreeMap<>();
        RecyclerView rows = moreApps.recyclerView;
        // Only rows laid out as children are visited; the map comparison at the end fails if
        // either app's row is missing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.rv_textView)).getText().toString();
            row.performClick();
            opened.put(name, shadowOf(moreApps).getNextStartedActivity().getDataString());
            // getNextStartedActivity consumes each intent it returns, so this click's intent is
            // checked on its own and not mixed up with the row click's.
            row.findViewById(R.id.btn_ins).performClick();
            assertEquals(opened.get(name), shadowOf(moreApps).getNextStartedActivity().getDataString());
        }
        assertEquals(Map.of("Notes Lite", "market://details?id=org.example.notes",
                "Weather Now", "market://details?id=org.example.weather"), opened);
    }

    @Test
    public void anEmptyListShowsNodata() {
        // No splash runs here, so appList is still empty from setUp.
        More_apps moreApps = Robolectric.buildActivity(More_apps.class).setup().get();
        assertEquals(View.VISIBLE, moreApps.noDataView.getVisibility());
        assertEquals(0, moreApps.recyclerView.getChildCount());
    }
}
