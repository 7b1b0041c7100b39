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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.AppModel;

import app.base.ViewBindingFragment;
import app.databinding.SearchBinding;
import app.json.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Shows the adapter's app list, filters it as the search text changes and reports how many apps
 * are active.
 */
public final class AllowedAppsFragment extends ViewBindingFragment implements AppListAdapter.AppListListener, TextWatcher {
    public final AppListAdapter appsAdapter = new AppListAdapter(this);

    public AllowedAppsFragment() {
        super("AllowedAppsFragment");
    }

    public static final SearchBinding access$getBinding(AllowedAppsFragment allowedAppsFragment) {
        return (SearchBinding) allowedAppsFragment.getBinding();
    }

    @Override
    public SearchBinding createBinding() {
        Activity activity = requireActivity();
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
                                        return new SearchBinding((LinearLayout) inflate, constraintLayout, progressBar, appCompatButton, recyclerView, textView, materialSearchBar, findViewById, textView2);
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
    public int getLayoutId() {
        return R.string.allowed_apps;
    }

    @Override
    public final void showActiveCount(int i) {
        // The total is all loaded apps, as on the first display, also during a search.
        int size = this.appsAdapter.apps.size();
        TextView textView = ((SearchBinding) getBinding()).sActiveApps;
        textView.setText(getString(R.string.active_apps_count, Integer.valueOf(i), Integer.valueOf(size)));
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
    public void onViewCreated(View view, Bundle bundle) {
        ((SearchBinding) getBinding()).rvAppsList.setHasFixedSize(true);
        RecyclerView recyclerView = ((SearchBinding) getBinding()).rvAppsList;
        Context context = requireContext();
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        ((SearchBinding) getBinding()).reset.setOnClickListener(new SelectAllAppsClickListener(this));
        ((SearchBinding) getBinding()).searchBar.addTextChangeListener(this);
        // builds a scope with its own job on the dispatcher and loads the app list in it
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The dispatcher is used as it is when it already carries a job.
        CoroutineContext scopeContext = dispatcher.get(Job.Key) == null ? dispatcher.plus(JobKt.Job(null)) : dispatcher;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scopeContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppsCoroutine(this, null));
    }

    /** Hands the loaded list to the screen; called on the main thread by loadInstalledApps. */
    public final void appsLoaded(List<AppModel> apps) {
        new AppsLoadedCoroutine(this, new ArrayList<>(apps), null).invokeSuspend(Unit.INSTANCE);
    }
}
