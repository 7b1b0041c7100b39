/*
 * Kotlin coroutine body that pushes a freshly loaded server list into the main fragment's views.
 * create and invoke only rebuild the lambda for the coroutine machinery, while invokeSuspend does
 * all the work and never suspends. It first hides the loading spinner and reveals the list, arrow
 * and flag. It then either fills the adapter, starts another refresh, or shows an error state. It
 * must run where views may be touched.
 */
package app.main;

import android.graphics.Color;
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
 * empty list with refreshIfEmpty set, and an empty list without it.
 */
@DebugMetadata(c = "com.ralvidor.speedvpn.fragments.MainFragment$setServersList$2", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class ServersListUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MainFragment fragment;
    public final List servers;
    public final boolean refreshIfEmpty;

    public ServersListUpdate(MainFragment fragment, List servers, boolean refreshIfEmpty, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) signature.
        super(2, continuation);
        this.fragment = fragment;
        this.servers = servers;
        this.refreshIfEmpty = refreshIfEmpty;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The new instance carries the same fragment, list and flag, bound to the new
        // continuation. The value argument is not used.
        return new ServersListUpdate(this.fragment, this.servers, this.refreshIfEmpty, continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // invokeSuspend is run directly and Unit is always returned. This relies on the body
        // having no suspension point.
        ServersListUpdate update = new ServersListUpdate(this.fragment, this.servers, this.refreshIfEmpty, completion);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);

        ProgressBar progressBar = MainFragment.bindingOf(this.fragment).loadingServers;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingServers");
        // Hiding the spinner and showing the list, arrow and flag happens in all three outcomes.
        ExtensionsKt.gone(progressBar);
        RecyclerView serversList = MainFragment.bindingOf(this.fragment).serversList;
        Intrinsics.checkNotNullExpressionValue(serversList, "binding.serversList");
        ExtensionsKt.show(serversList);
        AppCompatImageView arrowImage = MainFragment.bindingOf(this.fragment).locationArrow;

        // locationArrow is null-checked here and below. The other binding views are used without a
        // check.
        if (arrowImage != null) {
            ExtensionsKt.show(arrowImage);
        }

        CircleImageView flagImage = MainFragment.bindingOf(this.fragment).locationFlag;
        Intrinsics.checkNotNullExpressionValue(flagImage, "binding.locationFlag");
        ExtensionsKt.show(flagImage);
        this.fragment.updateSelectedLocationView();
        if (!this.servers.isEmpty()) {
            // "Tap To Connect" is written only when not connected, so a connected status text is
            // left alone.
            if (this.fragment.connectionLevel != ConnectionStatus.LEVEL_CONNECTED) {
                TextView tvLog = MainFragment.bindingOf(this.fragment).tvLog;
                Intrinsics.checkNotNullExpressionValue(tvLog, "binding.tvLog");
                tvLog.setText("Tap To Connect");
            }
            ServerAdapter serverAdapter = this.fragment.serverListAdapter;
            Intrinsics.checkNotNullParameter(servers, "servers");
            // The adapter's list is rebuilt in place: cleared, the automatic entry put at index 0,
            // then the loaded servers appended. Three loaded servers therefore give four rows, and
            // notifyDataSetChanged redraws them all.
            serverAdapter.servers.clear();
            serverAdapter.servers.add(0, Server.Companion.auto());
            serverAdapter.servers.addAll(servers);
            serverAdapter.notifyDataSetChanged();
        } else if (this.refreshIfEmpty) {
            // No error is shown in this branch; the fragment's refreshServers takes over.
            this.fragment.refreshServers();
        } else {
            // An empty list without refreshIfEmpty shows the retry prompt, the load error text and an
            // error icon in place of the flag.
            if (fragment.isAdded()) {
                // The red text color and the cleared compound drawables are applied only while the
                // fragment is added. The text and icon changes after this block are not guarded.
                fragment.getBinding().tvLog.setTextColor(Color.RED);
                // All four relative compound drawables of tvLog are removed.
                fragment.getBinding().tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }

            fragment.getBinding().locationTitle.setText(R.string.click_retry);
            fragment.getBinding().tvLog.setText(R.string.load_servers_error);
            ProgressBar loadingServers = fragment.getBinding().loadingServers;
            Intrinsics.checkNotNullExpressionValue(loadingServers, "binding.loadingServers");
            ExtensionsKt.gone(loadingServers);
            AppCompatImageView locationArrow = fragment.getBinding().locationArrow;

            if (locationArrow != null) {
                ExtensionsKt.show(locationArrow);
            }

            CircleImageView locationFlag = fragment.getBinding().locationFlag;
            Intrinsics.checkNotNullExpressionValue(locationFlag, "binding.locationFlag");
            ExtensionsKt.show(locationFlag);
            // The error icon is loaded with a null theme.
            fragment.getBinding().locationFlag.setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_baseline_error_24, null));

        }
        return Unit.INSTANCE;
    }
}
