/*
 * Makes every loaded app active again: it sets each app active, refreshes the list, clears
 * not_allowed_apps in preferences, sets hasChanges and reports the new count through the adapter's
 * listener.
 */
package app.main;

import android.view.View;

import app.json.AppListAdapter;
import app.ui.display.AppPrefs;

import com.ralvidor.speedvpn.models.AppModel;

public final class SelectAllAppsClickListener implements View.OnClickListener {
    public final AllowedAppsFragment fragment;

    public SelectAllAppsClickListener(AllowedAppsFragment allowedAppsFragment) {
        this.fragment = allowedAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter appListAdapter = this.fragment.appsAdapter;
        // Iterates apps rather than filteredApps, so apps hidden by the current search are also
        // reset.
        for (AppModel model : appListAdapter.apps) {
            model.setActive(true);
        }
        appListAdapter.notifyDataSetChanged();
        // In SharedPreferences, putting a null string set removes the key.
        AppPrefs.getEditor().putStringSet("not_allowed_apps", null).apply();
        appListAdapter.hasChanges = true;
        // For example, with 12 loaded apps activeCount becomes 12, and the label shows 12 of 12.
        int count = appListAdapter.activeCount = appListAdapter.apps.size();
        appListAdapter.listener.showActiveCount(count);
    }
}
