package app.main;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.json.AppListAdapter;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.AppModel;

import java.util.ArrayList;

@g.n.j.a.e_2(c = "com.ralvidor.speedvpn.fragments.AllowedAppsFragment$onAppsLoaded$2", f = "AllowedAppsFragment.kt", l = {}, m = "invokeSuspend")
public final class AppsLoadedCoroutine extends g.n.j.a.h_2 implements g.p.b.p {
    public final AllowedAppsFragment fragment;
    public final ArrayList<AppModel> apps;

    @Override
    public final g.n.d_2 a(Object obj, g.n.d_2<?> continuation) {
        return new AppsLoadedCoroutine(this.fragment, this.apps, continuation);
    }

    @Override
    public Object e(Object obj, Object obj2) {
        g.n.d_2 continuation = (g.n.d_2) obj2;
        AppsLoadedCoroutine coroutine = new AppsLoadedCoroutine(this.fragment, this.apps, continuation);
        g.k_2 unit = g.k_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        b.g.a.b_2.k0(obj);
        AppListAdapter appListAdapter = this.fragment.appsAdapter;
        ArrayList<AppModel> arrayList = this.apps;
        // The adapter keeps the full list plus a separate copy for filtering, so narrowing the
        // filtered copy never drops apps from the full list.
        appListAdapter.apps = arrayList;
        appListAdapter.filteredApps = new ArrayList<>(arrayList);
        // Adds to the adapter's current activeCount instead of resetting it, so the count is right
        // only if it starts at zero for this load.
        for (AppModel model : arrayList) {
            if (model.isActive()) {
                appListAdapter.activeCount++;
            }
        }
        RecyclerView recyclerView = AllowedAppsFragment.access$getBinding(this.fragment).resultsList;
        recyclerView.setAdapter(this.fragment.appsAdapter);
        ProgressBar progressBar = AllowedAppsFragment.access$getBinding(this.fragment).progressBar;
        b.g.a.b_2.B(progressBar);
        TextView textView = AllowedAppsFragment.access$getBinding(this.fragment).statusText;
        b.g.a.b_2.B(textView);
        ConstraintLayout constraintLayout = AllowedAppsFragment.access$getBinding(this.fragment).container;
        b.g.a.b_2.q0(constraintLayout);
        TextView textView2 = AllowedAppsFragment.access$getBinding(this.fragment).emptyText;
        AllowedAppsFragment allowedAppsFragment = this.fragment;
        // Shows active against total, e.g. 12 active of 40 loaded apps passes 12 and 40 to the
        // format string.
        textView2.setText(allowedAppsFragment.J(R.string.active_apps_count, new Integer(allowedAppsFragment.appsAdapter.activeCount), new Integer(this.apps.size())));
        return g.k_2.a;
    }

    public AppsLoadedCoroutine(AllowedAppsFragment allowedAppsFragment, ArrayList<AppModel> arrayList, g.n.d_2 continuation) {
        super(2, continuation);
        this.fragment = allowedAppsFragment;
        this.apps = arrayList;
    }
}
