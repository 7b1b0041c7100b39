/*
 * Shows the server list as rows with a flag, a title, a city and a selection arrow, and reports
 * taps through onServerSelect. The selected row is not stored in the adapter. A tap writes the
 * row's lowercased country name and city into MainActivity.lastTitle and lastSubtitle. Each bind
 * compares its own row against those two values. Because of this, a tap redraws every row, which
 * moves the arrow to the new selection.
 */
package app.json

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.R
import com.ralvidor.speedvpn.activities.MainActivity
import com.ralvidor.speedvpn.models.Server
import com.ralvidor.speedvpn.utils.CountryUtils
import com.app.extensions.gone
import com.app.extensions.show
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

/**
 * onServerSelect runs on each tap, before the selection values are updated and the rows are
 * redrawn.
 */
class ServerAdapter(val onServerSelect: (Server) -> Unit) :
    RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {

    @JvmField
    val servers = ArrayList<Server>()

    /** Rebinds the rows, e.g. to show the current selection when the list opens. */
    val helper = Helper()

    /**
     * Gives outside callers a way to redraw every row without calling notifyDataSetChanged on the
     * adapter directly.
     */
    inner class Helper {
        fun refresh() = notifyDataSetChanged()
    }

    /**
     *
     * The `ServerViewHolder` is a subclass of `ItemViewHolder`
     * that shows one server row and handles clicks on it.
     *
     * @param[itemView] The view associated with this ViewHolder.
     */
    inner class ServerViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val arrow = itemView.findViewById<AppCompatImageView>(R.id.arrow)
        val flag: CircleImageView = itemView.findViewById(R.id.flag)
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle)
        val connectedDevices: TextView = itemView.findViewById(R.id.connected_devices)

        init {
            itemView.setOnClickListener {
                // Check if the adapter position is valid (not NO_POSITION)
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // adapterPosition is checked first, because a row that is being removed
                    // reports NO_POSITION and would index outside servers.
                    val server = servers[adapterPosition]

                    // Trigger the onServerSelect callback with the selected server
                    onServerSelect(server)
                    // The stored values are lowercased the same way as in onBindViewHolder, so the
                    // comparison there ignores case.
                    val lastTitle = CountryUtils.getCountryName(AppPrefs.getLanguage(), servers[adapterPosition].countryCode).lowercase(Locale.getDefault())
                    val lastSubtitle = servers[adapterPosition].city.lowercase(Locale.getDefault())
                    MainActivity.lastTitle =lastTitle
                    MainActivity.lastSubtitle =lastSubtitle
                    arrow.setImageResource(R.drawable.ic_select)
                    // The arrow set just above only changes this one row. Redrawing all rows
                    // clears the arrow from the previously selected row.
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = servers[position]
        val context = holder.itemView.context
        holder.flag.setImageDrawable(server.getFlagDrawable(context))

        // Auto servers show the localized auto label and hide the device count. Selection matching
        // still uses the country name, not this label.
        val title = if (server.isAuto) {
            holder.connectedDevices.gone()
            holder.itemView.resources.getString(R.string.auto)
        } else {
            holder.connectedDevices.show()
            holder.connectedDevices.text = "${server.connectedDevices}"
            CountryUtils.getCountryName(AppPrefs.getLanguage(), server.countryCode)
        }
        holder.title.text = title

        holder.subtitle.visibility = when (server.city.isBlank()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        holder.subtitle.text = server.city.trim()
        val lastTitle = MainActivity.lastTitle.lowercase(Locale.getDefault())
        val lastSubtitle = MainActivity.lastSubtitle.lowercase(Locale.getDefault())
        val rowTitle = CountryUtils.getCountryName(AppPrefs.getLanguage(), server.countryCode).lowercase(Locale.getDefault())
        val rowSubtitle = server.city.lowercase(Locale.getDefault())
        // A row is selected only when both its country name and its city match. For example,
        // stored "germany" and "berlin" match a row for Germany in Berlin. Every row with that
        // same pair shows the selected arrow.
        val isSelected = lastSubtitle == rowSubtitle && lastTitle == rowTitle
        holder.arrow.setImageResource(
            if (isSelected) R.drawable.ic_select else R.drawable.ic_unselect
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_server_layout, parent, false)

        return ServerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return servers.size
    }
}
