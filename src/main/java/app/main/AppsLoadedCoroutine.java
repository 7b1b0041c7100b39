/*
 * Puts a newly loaded app list into the fragment's adapter and switches the screen from loading to
 * the list. invokeSuspend replaces apps and filteredApps, recounts the active apps, attaches the
 * adapter to the RecyclerView, hides both loading views, shows the container and writes the count.
 * create and invoke each build a new instance with the same fragment and list, and invoke also
 * runs it at once.
 */
package app.main;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.json.AppListAdapter;

import com.app.extensions.ExtensionsKt;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.AppModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ralvidor.speedvpn.fragments.AllowedAppsFragment$onAppsLoaded$2", f = "AllowedAppsFragment.kt", l = {}, m = "invokeSuspend")
public final class AppsLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllowedAppsFragment fragment;
    public final ArrayList<AppModel> apps;

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new AppsLoadedCoroutine(this.fragment, this.apps, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        AppsLoadedCoroutine coroutine = new AppsLoadedCoroutine(this.fragment, this.apps, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result holds a failure; appsLoaded passes Unit, so the body always
        // continues.
        ResultKt.throwOnFailure(result);
        AppListAdapter appListAdapter = this.fragment.appsAdapter;
        appListAdapter.apps = apps;
        // filteredApps is its own copy, so removing items from one list leaves the other
        // unchanged.
        appListAdapter.filteredApps = new ArrayList<>(apps);
        // The count starts again at zero for every load.
        appListAdapter.activeCount = 0;
        // For example, with three apps of which two are active, activeCount ends at 2 and the
        // label gets 2 and 3.
        for (AppModel model : apps) {
            if (model.isActive()) {
                appListAdapter.activeCount++;
            }
        }
        RecyclerView rvAppsList = AllowedAppsFragment.bindingOf(this.fragment).rvAppsList;
        rvAppsList.setAdapter(this.fragment.appsAdapter);
        ProgressBar pbLoading = AllowedAppsFragment.bindingOf(this.fragment).pbLoading;
        ExtensionsKt.gone(pbLoading);
        TextView tvLoading = AllowedAppsFragment.bindingOf(this.fragment).tvLoading;
        ExtensionsKt.gone(tvLoading);
        ConstraintLayout container = AllowedAppsFragment.bindingOf(this.fragment).container;
        ExtensionsKt.show(container);
        TextView sActiveApps = AllowedAppsFragment.bindingOf(this.fragment).sActiveApps;
        // this.apps.size() equals the size of the adapter's apps set above, the same total that
        // showActiveCount uses.
        sActiveApps.setText(this.fragment.getString(R.string.active_apps_count, Integer.valueOf(this.fragment.appsAdapter.activeCount), Integer.valueOf(this.apps.size())));
        return Unit.INSTANCE;
    }

    public AppsLoadedCoroutine(AllowedAppsFragment fragment, ArrayList<AppModel> apps, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.apps = apps;
    }
}
