/*
 * Filters the adapter's apps by a case-insensitive substring match on the app name.
 * performFiltering builds the matching list from adapter.apps, and publishResults copies it into
 * adapter.filteredApps and redraws every row.
 */
package app.json

import android.widget.Filter
import com.ralvidor.speedvpn.models.AppModel
import java.util.Locale

class AppFilter(val adapter: AppListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val query = constraint.toString().lowercase(Locale.ROOT).trim()
        var filteredApps = ArrayList<AppModel>()

        // A query that is blank after trimming returns the full adapter.apps list instead of
        // scanning it, so clearing the search shows every app again.
        if (query.isEmpty()) {
            filteredApps = adapter.apps
        } else {
            for (app in adapter.apps) {
                if (app.name.lowercase(Locale.ROOT).contains(query)) {
                    filteredApps.add(app)
                }
            }
        }

        val results = FilterResults()
        results.values = filteredApps
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        adapter.filteredApps.clear()
        @Suppress("UNCHECKED_CAST")
        adapter.filteredApps.addAll(results.values as List<AppModel>)
        adapter.notifyDataSetChanged()
    }
}
