package app.json

import android.widget.Filter
import com.ralvidor.speedvpn.models.AppModel
import java.util.Locale

class AppFilter(val owner: AppListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence): FilterResults {
        // Both the query and each name are lowercased with Locale.ROOT, so matching is
        // case-insensitive and does not depend on the device language.
        val text = constraint.toString().lowercase(Locale.ROOT).trim()
        var filteredApps = ArrayList<AppModel>()

        // A blank or whitespace-only query keeps every app. Any other query keeps apps whose name
        // contains it as a substring.
        if (text.isEmpty()) {
            filteredApps = owner.apps
        } else {
            for (app in owner.apps) {
                if (app.name.lowercase(Locale.ROOT).contains(text)) {
                    filteredApps.add(app)
                }
            }
        }

        val results = FilterResults()
        results.values = filteredApps
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        // The shown list is replaced entirely before the adapter is told to redraw.
        owner.filteredApps.clear()
        @Suppress("UNCHECKED_CAST")
        owner.filteredApps.addAll(results.values as List<AppModel>)
        owner.notifyDataSetChanged()
    }
}
