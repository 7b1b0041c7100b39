/*
 * Shows a searchable list of installed apps, with a count of active apps and a button that makes
 * every app active again. onViewCreated sets up the list, the reset button and the search bar,
 * then launches LoadAppsCoroutine on an IO scope. The loaded list returns through appsLoaded,
 * which runs AppsLoadedCoroutine at once to fill appsAdapter and replace the loading views with
 * the list. The fragment is the adapter's listener, so the adapter and SelectAllAppsClickListener
 * refresh the count through showActiveCount. It is also the search bar's TextWatcher, so each text
 * change reaches the adapter's filter.
 */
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

public final class AllowedAppsFragment extends ViewBindingFragment implements AppListAdapter.AppListListener, TextWatcher {
    /**
     * Created with this fragment as its listener. AppsLoadedCoroutine fills its lists and count,
     * and SelectAllAppsClickListener marks every app in it active.
     */
    public final AppListAdapter appsAdapter = new AppListAdapter(this);

    public AllowedAppsFragment() {
        super("AllowedAppsFragment");
    }

    /**
     * Static accessor used by AppsLoadedCoroutine; the cast throws ClassCastException if the
     * binding is not a SearchBinding.
     */
    public static final SearchBinding bindingOf(AllowedAppsFragment fragment) {
        return (SearchBinding) fragment.getBinding();
    }

    @Override
    public SearchBinding createBinding() {
        Activity activity = requireActivity();
        // Inflated with a null parent and attachToRoot false, so the root comes back detached and
        // is not added to any container here.
        View root = activity.getLayoutInflater().inflate(R.layout.fragment_allowed_apps, null, false);
        // Each lookup stores its id in missingId first, so a failure below names the view that was
        // missing.
        int missingId = R.id.container;
        ConstraintLayout container = (ConstraintLayout) root.findViewById(R.id.container);
        if (container != null) {
            missingId = R.id.pbLoading;
            ProgressBar pbLoading = (ProgressBar) root.findViewById(R.id.pbLoading);
            if (pbLoading != null) {
                missingId = R.id.reset;
                AppCompatButton reset = (AppCompatButton) root.findViewById(R.id.reset);
                if (reset != null) {
                    missingId = R.id.rvAppsList;
                    RecyclerView rvAppsList = (RecyclerView) root.findViewById(R.id.rvAppsList);
                    if (rvAppsList != null) {
                        missingId = R.id.sActiveApps;
                        TextView sActiveApps = (TextView) root.findViewById(R.id.sActiveApps);
                        if (sActiveApps != null) {
                            missingId = R.id.searchBar;
                            MaterialSearchBar searchBar = (MaterialSearchBar) root.findViewById(R.id.searchBar);
                            if (searchBar != null) {
                                missingId = R.id.separator;
                                View separator = root.findViewById(R.id.separator);
                                if (separator != null) {
                                    missingId = R.id.tvLoading;
                                    TextView tvLoading = (TextView) root.findViewById(R.id.tvLoading);
                                    if (tvLoading != null) {
                                        // The root is cast to LinearLayout, so a layout with a
                                        // different root type throws ClassCastException here even
                                        // when every child view was found.
                                        return new SearchBinding((LinearLayout) root, container, pbLoading, reset, rvAppsList, sActiveApps, searchBar, separator, tvLoading);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        // Returns a string resource id, not a layout; the view itself always comes from
        // createBinding.
        return R.string.allowed_apps;
    }

    @Override
    public final void showActiveCount(int activeCount) {
        // The total is all loaded apps, as on the first display, also during a search.
        int size = this.appsAdapter.apps.size();
        TextView sActiveApps = ((SearchBinding) getBinding()).sActiveApps;
        // For example, with 12 apps loaded and 5 active, active_apps_count is formatted with 5 and
        // 12.
        sActiveApps.setText(getString(R.string.active_apps_count, Integer.valueOf(activeCount), Integer.valueOf(size)));
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change passes the whole current search text to the adapter's filter; the other two
        // TextWatcher hooks are left empty.
        this.appsAdapter.searchFilter.filter(s);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((SearchBinding) getBinding()).rvAppsList.setHasFixedSize(true);
        RecyclerView recyclerView = ((SearchBinding) getBinding()).rvAppsList;
        Context context = requireContext();
        // Adds vertical dividers between rows; it runs once per onViewCreated.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ((SearchBinding) getBinding()).reset.setOnClickListener(new SelectAllAppsClickListener(this));
        ((SearchBinding) getBinding()).searchBar.addTextChangeListener(this);
        // builds a scope with its own job on the dispatcher and loads the app list in it
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // If Dispatchers.IO already carried a Job it would be used as is; otherwise a new Job is
        // added, so the scope has its own parent job.
        CoroutineContext scopeContext = dispatcher.get(Job.Key) == null ? dispatcher.plus(JobKt.Job(null)) : dispatcher;
        // EmptyCoroutineContext adds nothing to the scope, so LoadAppsCoroutine runs on the IO
        // dispatcher and, with DEFAULT start, is scheduled at once.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scopeContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppsCoroutine(this, null));
    }

    /** Hands the loaded list to the screen; called on the main thread by loadInstalledApps. */
    public final void appsLoaded(List<AppModel> apps) {
        // The list is copied first, so later changes to the caller's list do not reach the
        // adapter. Calling invokeSuspend directly runs the body on the current thread, with no
        // dispatcher.
        new AppsLoadedCoroutine(this, new ArrayList<>(apps), null).invokeSuspend(Unit.INSTANCE);
    }
}
