package app.main;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ServerAdapter;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.models.Server;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Applies a loaded server list to the main screen. There are three outcomes: a non-empty list, an
 * empty list with showError set, and an empty list without it.
 */
@g.n.j.a.e_2(c = "com.ralvidor.speedvpn.fragments.MainFragment$setServersList$2", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class ServersListUpdate extends g.n.j.a.h_2 implements g.p.b.p {

    public final MainFragment this$0;
    public final List $servers;
    public final boolean $showError;

    public ServersListUpdate(MainFragment fragment, List list, boolean z, g.n.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$servers = list;
        this.$showError = z;
    }

    // Makes a new copy bound to the given continuation, with the same fragment, list and flag.
    @Override
    public final g.n.d_2 a(Object obj, g.n.d_2<?> continuation) {
        g.p.c.h_2.e(continuation, "completion");
        return new ServersListUpdate(this.this$0, this.$servers, this.$showError, continuation);
    }

    @Override
    public Object e(Object obj, Object obj2) {
        g.n.d_2 continuation = (g.n.d_2) obj2;
        g.p.c.h_2.e(continuation, "completion");
        ServersListUpdate update = new ServersListUpdate(this.this$0, this.$servers, this.$showError, continuation);
        g.k_2 unit = g.k_2.a;
        update.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        b.g.a.b_2.k0(obj);

        // These view updates run before the branch, so all three outcomes start from the same view
        // state.
        ProgressBar progressbar = MainFragment.bindingOf(this.this$0).progressBar;
        g.p.c.h_2.d(progressbar, "binding.loadingServers");
        b.g.a.b_2.B(progressbar);
        RecyclerView list = MainFragment.bindingOf(this.this$0).itemList;
        g.p.c.h_2.d(list, "binding.serversList");
        b.g.a.b_2.q0(list);
        AppCompatImageView icon = MainFragment.bindingOf(this.this$0).iconImage;

        // iconImage is null-checked here and below. The other binding views are used without a
        // check.
        if (icon != null) {
            b.g.a.b_2.q0(icon);
        }

        CircleImageView selected = MainFragment.bindingOf(this.this$0).avatarImage;
        g.p.c.h_2.d(selected, "binding.locationFlag");
        b.g.a.b_2.q0(selected);
        this.this$0.updateSelectedLocationView();
        if (!this.$servers.isEmpty()) {
            // While connected, the existing status text stays. Otherwise the user is prompted to
            // connect.
            if (this.this$0.connectionLevel != e.a.a.c.c_2.LEVEL_CONNECTED) {
                TextView footerText = MainFragment.bindingOf(this.this$0).footerText;
                g.p.c.h_2.d(footerText, "binding.tvLog");
                footerText.setText("Tap To Connect");
            }
            ServerAdapter serverAdapter = this.this$0.serverListAdapter;
            List servers = this.$servers;
            serverAdapter.getClass();
            g.p.c.h_2.e(servers, "servers");
            // Rebuilds the list. Position 0 is always the automatic choice, followed by the
            // servers in their given order. With 3 servers the adapter holds 4 entries.
            serverAdapter.servers.clear();
            serverAdapter.servers.add(0, Server.Companion.auto());
            serverAdapter.servers.addAll(servers);
            serverAdapter.n_2.b();
        } else if (this.$showError) {
            this.this$0.showLoadingState();
        } else {
            // An empty list without showError shows the retry prompt, the load error text and an
            // error icon in place of the flag.
            MainFragment fragment = this.this$0;
            if (fragment.M()) {
                ((app.databinding.HomeBinding)fragment.getBinding()).footerText.setTextColor(-65536);
                ((app.databinding.HomeBinding)fragment.getBinding()).footerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }

            ((app.databinding.HomeBinding)fragment.getBinding()).bodyText.setText(R.string.click_retry);
            ((app.databinding.HomeBinding)fragment.getBinding()).footerText.setText(R.string.load_servers_error);
            ProgressBar loadingServers = ((app.databinding.HomeBinding)fragment.getBinding()).progressBar;
            g.p.c.h_2.d(loadingServers, "binding.loadingServers");
            b.g.a.b_2.B(loadingServers);
            AppCompatImageView iconImage = ((app.databinding.HomeBinding)fragment.getBinding()).iconImage;

            if (iconImage != null) {
                b.g.a.b_2.q0(iconImage);
            }

            CircleImageView locationFlag = ((app.databinding.HomeBinding)fragment.getBinding()).avatarImage;
            g.p.c.h_2.d(locationFlag, "binding.locationFlag");
            b.g.a.b_2.q0(locationFlag);
            ((app.databinding.HomeBinding)fragment.getBinding()).avatarImage.setImageDrawable(d.i.c.b.h_2.c(fragment.E(), R.drawable.ic_baseline_error_24, null));

        }
        return g.k_2.a;
    }
}
