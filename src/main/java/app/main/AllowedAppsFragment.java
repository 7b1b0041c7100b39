package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.ralvidor.speedvpn.R;

import app.base.ViewBindingFragment;
import app.databinding.FragmentAllowedAppsBinding;
import app.json.AppListAdapter;

import h.a.z0;

/**
 * Shows the adapter's app list, filters it as the search text changes and reports how many apps
 * are active.
 */
public final class AllowedAppsFragment extends ViewBindingFragment implements AppListAdapter.AppListListener, TextWatcher {
    public final AppListAdapter appsAdapter = new AppListAdapter(this);

    public AllowedAppsFragment() {
        super("AllowedAppsFragment");
    }

    public static final FragmentAllowedAppsBinding access$getBinding(AllowedAppsFragment allowedAppsFragment) {
        return (FragmentAllowedAppsBinding) allowedAppsFragment.getBinding();
    }

    @Override
    public d.d0.a createBinding() {
        Activity activity = x0();
        View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_allowed_apps, null, false);
        // Each lookup stores its id in i first, so a failure below names the view that was
        // missing.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.container);
        if (constraintLayout != null) {
            i = R.id.pbLoading;
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pbLoading);
            if (progressBar != null) {
                i = R.id.reset;
                AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.reset);
                if (appCompatButton != null) {
                    i = R.id.rvAppsList;
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvAppsList);
                    if (recyclerView != null) {
                        i = R.id.sActiveApps;
                        TextView textView = (TextView) inflate.findViewById(R.id.sActiveApps);
                        if (textView != null) {
                            i = R.id.searchBar;
                            MaterialSearchBar materialSearchBar = (MaterialSearchBar) inflate.findViewById(R.id.searchBar);
                            if (materialSearchBar != null) {
                                i = R.id.separator;
                                View findViewById = inflate.findViewById(R.id.separator);
                                if (findViewById != null) {
                                    i = R.id.tvLoading;
                                    TextView textView2 = (TextView) inflate.findViewById(R.id.tvLoading);
                                    if (textView2 != null) {
                                        // The root must be a LinearLayout or the cast fails.
                                        // Arguments are positional and must follow the binding
                                        // constructor's order.
                                        return new FragmentAllowedAppsBinding((LinearLayout) inflate, constraintLayout, progressBar, appCompatButton, recyclerView, textView, materialSearchBar, findViewById, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleRes() {
        return R.string.allowed_apps;
    }

    @Override
    public final void showActiveCount(int i) {
        // The total is the filtered size, so during a search it counts matching apps, not all
        // loaded apps as the first display does.
        int size = this.appsAdapter.filteredApps.size();
        TextView textView = ((FragmentAllowedAppsBinding) getBinding()).emptyText;
        textView.setText(J(R.string.active_apps_count, Integer.valueOf(i), Integer.valueOf(size)));
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every text change reruns the adapter's search filter with the whole current query.
        this.appsAdapter.searchFilter.filter(charSequence);
    }

    @Override
    public void q0(View view, Bundle bundle) {
        ((FragmentAllowedAppsBinding) getBinding()).resultsList.setHasFixedSize(true);
        RecyclerView recyclerView = ((FragmentAllowedAppsBinding) getBinding()).resultsList;
        Context context = y0();
        recyclerView.addItemDecoration(new d.w.b.l_2(context, 1));
        ((FragmentAllowedAppsBinding) getBinding()).retryButton.setOnClickListener(new SelectAllAppsClickListener(this));
        ((FragmentAllowedAppsBinding) getBinding()).searchBar.u.addTextChangedListener(this);
        // builds a scope with its own job on the dispatcher and loads the app list in it
        h.a.v dispatcher = h.a.e0.b;
        int m = h.a.w0.m;
        // The dispatcher is used as it is when it already carries a job.
        g.n.f_2 scopeContext = dispatcher.get(h.a.w0.a.n) == null ? dispatcher.plus(new z0(null)) : dispatcher;
        b.g.a.b_2.J(new h.a.s1.e_2(scopeContext), null, null, new LoadAppsCoroutine(this, null));
    }
}
