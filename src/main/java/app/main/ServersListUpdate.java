package app.main;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ServerAdapter;

import com.app.extensions.ExtensionsKt;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.Server;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Applies a loaded server list to the main screen. There are three outcomes: a non-empty list, an
 * empty list with showError set, and an empty list without it.
 */
@DebugMetadata(c = "com.ralvidor.speedvpn.fragments.MainFragment$setServersList$2", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class ServersListUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MainFragment this$0;
    public final List $servers;
    public final boolean $showError;

    public ServersListUpdate(MainFragment fragment, List list, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$servers = list;
        this.$showError = z;
    }

    // Makes a new copy bound to the given continuation, with the same fragment, list and flag.
    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new ServersListUpdate(this.this$0, this.$servers, this.$showError, continuation);
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation continuation = obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ServersListUpdate update = new ServersListUpdate(this.this$0, this.$servers, this.$showError, continuation);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // These view updates run before the branch, so all three outcomes start from the same view
        // state.
        ProgressBar progressbar = MainFragment.bindingOf(this.this$0).loadingServers;
        Intrinsics.checkNotNullExpressionValue(progressbar, "binding.loadingServers");
        ExtensionsKt.gone(progressbar);
        RecyclerView list = MainFragment.bindingOf(this.this$0).serversList;
        Intrinsics.checkNotNullExpressionValue(list, "binding.serversList");
        ExtensionsKt.show(list);
        AppCompatImageView icon = MainFragment.bindingOf(this.this$0).locationArrow;

        // locationArrow is null-checked here and below. The other binding views are used without a
        // check.
        if (icon != null) {
            ExtensionsKt.show(icon);
        }

        CircleImageView selected = MainFragment.bindingOf(this.this$0).locationFlag;
        Intrinsics.checkNotNullExpressionValue(selected, "binding.locationFlag");
        ExtensionsKt.show(selected);
        this.this$0.updateSelectedLocationView();
        if (!this.$servers.isEmpty()) {
            // While connected, the existing status text stays. Otherwise the user is prompted to
            // connect.
            if (this.this$0.connectionLevel != ConnectionStatus.LEVEL_CONNECTED) {
                TextView tvLog = MainFragment.bindingOf(this.this$0).tvLog;
                Intrinsics.checkNotNullExpressionValue(tvLog, "binding.tvLog");
                tvLog.setText("Tap To Connect");
            }
            ServerAdapter serverAdapter = this.this$0.serverListAdapter;
            List servers = this.$servers;
            serverAdapter.getClass();
            Intrinsics.checkNotNullParameter(servers, "servers");
            // Rebuilds the list. Position 0 is always the automatic choice, followed by the
            // servers in their given order. With 3 servers the adapter holds 4 entries.
            serverAdapter.servers.clear();
            serverAdapter.servers.add(0, Server.Companion.auto());
            serverAdapter.servers.addAll(servers);
            serverAdapter.notifyDataSetChanged();
        } else if (this.$showError) {
            this.this$0.showLoadingState();
        } else {
            // An empty list without showError shows the retry prompt, the load error text and an
            // error icon in place of the flag.
            MainFragment fragment = this.this$0;
            if (fragment.isAdded()) {
                ((app.databinding.HomeBinding)fragment.getBinding()).tvLog.setTextColor(-65536);
                ((app.databinding.HomeBinding)fragment.getBinding()).tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }

            ((app.databinding.HomeBinding)fragment.getBinding()).locationTitle.setText(R.string.click_retry);
            ((app.databinding.HomeBinding)fragment.getBinding()).tvLog.setText(R.string.load_servers_error);
            ProgressBar loadingServers = ((app.databinding.HomeBinding)fragment.getBinding()).loadingServers;
            Intrinsics.checkNotNullExpressionValue(loadingServers, "binding.loadingServers");
            ExtensionsKt.gone(loadingServers);
            AppCompatImageView iconImage = ((app.databinding.HomeBinding)fragment.getBinding()).locationArrow;

            if (iconImage != null) {
                ExtensionsKt.show(iconImage);
            }

            CircleImageView locationFlag = ((app.databinding.HomeBinding)fragment.getBinding()).locationFlag;
            Intrinsics.checkNotNullExpressionValue(locationFlag, "binding.locationFlag");
            ExtensionsKt.show(locationFlag);
            ((app.databinding.HomeBinding)fragment.getBinding()).locationFlag.setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_baseline_error_24, null));

        }
        return Unit.INSTANCE;
    }
}
