package app.json;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.display.AppPrefs;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.AppModel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The allowed-apps list: one row per installed app with its icon, name and an on/off switch.
 * An app switched off is kept out of the VPN; the packages switched off are saved under
 * not_allowed_apps, the set AppPrefs.getAllowedApps() reads.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    /** Told the number of active apps whenever a switch changes it. */
    public interface AppListListener {
        void showActiveCount(int count);
    }

    public ArrayList<AppModel> apps = new ArrayList<>();
    public ArrayList<AppModel> filteredApps = new ArrayList<>();
    public int activeCount;
    public boolean hasChanges;
    public final AppListListener listener;
    public final Filter searchFilter = new AppFilter(this);

    public AppListAdapter(AppListListener listener) {
        this.listener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        return new AppViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppModel app = filteredApps.get(position);
        holder.app = null;
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getName());
        holder.toggle.setChecked(app.isActive());
        holder.app = app;
    }

    @Override
    public int getItemCount() {
        return filteredApps.size();
    }

    /** Switches one app on or off, counts it and saves the apps kept out of the VPN. */
    public void setActive(AppModel app, boolean active) {
        if (app.isActive() == active) {
            return;
        }
        app.setActive(active);
        activeCount += active ? 1 : -1;
        hasChanges = true;
        HashSet<String> excluded = new HashSet<>();
        for (AppModel model : apps) {
            if (!model.isActive()) {
                excluded.add(model.getPackageName());
            }
        }
        AppPrefs.getEditor().putStringSet("not_allowed_apps", excluded).apply();
        listener.showActiveCount(activeCount);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public final AppListAdapter adapter;
        public final ImageView icon;
        public final TextView name;
        public final SwitchCompat toggle;
        /** The app shown in this row; null while the row is being bound. */
        public AppModel app;

        public AppViewHolder(AppListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.icon = itemView.findViewById(R.id.app_icon);
            this.name = itemView.findViewById(R.id.app_name);
            this.toggle = itemView.findViewById(R.id.app_switch);
            this.toggle.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (app != null) {
                adapter.setActive(app, isChecked);
            }
        }
    }
}
