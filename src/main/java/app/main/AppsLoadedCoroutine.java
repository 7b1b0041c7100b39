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
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new AppsLoadedCoroutine(this.fragment, this.apps, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        AppsLoadedCoroutine coroutine = new AppsLoadedCoroutine(this.fragment, this.apps, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppListAdapter appListAdapter = this.fragment.appsAdapter;
        ArrayList<AppModel> arrayList = this.apps;
        // The adapter keeps the full list plus a separate copy for filtering, so narrowing the
        // filtered copy never drops apps from the full list.
        appListAdapter.apps = arrayList;
        appListAdapter.filteredApps = new ArrayList<>(arrayList);
        // The count starts again at zero for every load.
        appListAdapter.activeCount = 0;
        for (AppModel model : arrayList) {
            if (model.isActive()) {
                appListAdapter.activeCount++;
            }
        }
        RecyclerView recyclerView = AllowedAppsFragment.access$getBinding(this.fragment).rvAppsList;
        recyclerView.setAdapter(this.fragment.appsAdapter);
        ProgressBar progressBar = AllowedAppsFragment.access$getBinding(this.fragment).pbLoading;
        ExtensionsKt.gone(progressBar);
        TextView textView = AllowedAppsFragment.access$getBinding(this.fragment).tvLoading;
        ExtensionsKt.gone(textView);
        ConstraintLayout constraintLayout = AllowedAppsFragment.access$getBinding(this.fragment).container;
        ExtensionsKt.show(constraintLayout);
        TextView textView2 = AllowedAppsFragment.access$getBinding(this.fragment).sActiveApps;
        AllowedAppsFragment allowedAppsFragment = this.fragment;
        // Shows active against total, e.g. 12 active of 40 loaded apps passes 12 and 40 to the
        // format string.
        textView2.setText(allowedAppsFragment.getString(R.string.active_apps_count, new Integer(allowedAppsFragment.appsAdapter.activeCount), new Integer(this.apps.size())));
        return Unit.INSTANCE;
    }

    public AppsLoadedCoroutine(AllowedAppsFragment allowedAppsFragment, ArrayList<AppModel> arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = allowedAppsFragment;
        this.apps = arrayList;
    }
}
