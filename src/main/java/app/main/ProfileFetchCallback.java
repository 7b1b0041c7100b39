package app.main;

import android.widget.TextView;

import app.ui.display.ServerConnector;

import com.ralvidor.speedvpn.R;

/** Callback for the profile fetch in MainFragment's fetchProfileAndStartVPN. */
public final class ProfileFetchCallback implements ServerConnector.ProfileFetchCallback {
    public final MainFragment fragment;

    public ProfileFetchCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    /** After a fetch error, shows the reconnecting message and starts the reconnect timer. */
    @g.n.j.a.e_2(c = "com.ralvidor.speedvpn.fragments.MainFragment$fetchProfileAndStartVPN$1$1$error$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
    public final class ReconnectOnError extends g.n.j.a.h_2 implements g.p.b.p {

        public ReconnectOnError(int arity, g.n.d_2<Object> completion) {
            super(arity, completion);
        }

        // Runs the same steps as g, but without first handing a result to k0.
        @Override
        public Object e(Object scope, Object completion) {
            fragment.resetConnection();
            // Cleared before the timer starts, so the fragment does not read as connecting while
            // it waits to retry.
            fragment.isConnecting = false;
            TextView tvLog = MainFragment.bindingOf(fragment).tvLog;
            tvLog.setText(fragment.I(R.string.reconnecting));
            // Started last, after the log already shows the reconnecting message.
            fragment.reconnectTimer.start();
            return g.k_2.a;
        }

        @Override
        public final g.n.d_2 a(Object value, g.n.d_2<?> completion) {
            // A fresh instance per start. The value argument is not used.
            return new ReconnectOnError(1, (g.n.d_2) completion);
        }

        @Override
        public final Object g(Object result) {
            b.g.a.b_2.k0(result);
            fragment.resetConnection();
            fragment.isConnecting = false;
            TextView tvLog = MainFragment.bindingOf(fragment).tvLog;
            tvLog.setText(fragment.I(R.string.reconnecting));
            fragment.reconnectTimer.start();
            return g.k_2.a;
        }
    }
}
