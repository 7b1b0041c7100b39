package com.ralvidor.speedvpn.vpn;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import app.data.prefs.PrefUtils;
import app.vpn.ui.FirebaseDisconnectListener;
import app.vpn.ui.VpnTimeoutTimer;
import app.ui.display.AppPrefs;
import app.ui.display.TrafficFormatter;

import b.f.b.b.i.Task;
import b.f.b.b.i.f0;
import b.f.b.b.i.j_2;
import b.f.d.u.FirebaseInstallations;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

import d.i.b.NotificationCompat;
import d.i.b.NotificationManagerCompat;
import d.t.a.LocalBroadcastManager;

import e.a.a.c.c_2;
import e.a.a.c.m_2;
import e.a.a.c.q;

import g.p.c.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class VPNService extends e.a.a.c.r.a implements q.a {

    public final BinderHandle binder = new BinderHandle();
    public boolean trafficTimerRunning;
    /**
     * 10,800,000 ms is three hours and 3,600,000 ms is one hour.
     */
    public final CountDownTimer trafficTimer = new VpnTimeoutTimer(this, 10_800_000L, 3600_000L);

    public final class BinderHandle extends Binder {
    }



    @Override
    public void h() {
        q.c(this);
        if (q.f == c_2.LEVEL_AUTH_FAILED || q.f == c_2.LEVEL_DISCONNECTED) {
            new NotificationManagerCompat(this).cancel(6);
        }
        // Notification ID 6 is the same one posted and made foreground when the status changes.
        new NotificationManagerCompat(this).cancel(6);

        FirebaseInstallations installations = FirebaseInstallations.getInstance();
        Task<String> id = installations.getId();
        FirebaseDisconnectListener listener = FirebaseDisconnectListener.INSTANCE;
        f0 task = (f0) id;
        task.d(j_2.a, listener);

        // The flag is cleared with the cancel so a later stop does not act on a timer already
        // stopped.
        if (trafficTimerRunning) {
            trafficTimer.cancel();
            trafficTimerRunning = false;
        }
    }

    @Override
    public void i(c_2 connectionLevel, Intent intent) {
        Intrinsics.e(connectionLevel, "status");
        String name;
        // Only a level whose stateIndex entry is 1 shows "connected to"; every other level,
        // including unmapped ones left at 0, shows "connecting to".
        int title = StateLookup.stateIndex[connectionLevel.ordinal()] != 1 ? R.string.connecting_to : R.string.connected_to;

        String contentTitle = getString(title, new Object[]{d.v.m_2.z(AppPrefs.getCountryCode(), this.x.E)});
        Intrinsics.d(contentTitle, "getString(\n\t\t\twhen (stat\u2026 profile.mCountryCode)\n\t)");

        // A titleIndex entry of 1 means connected and 2 means disconnected; anything else,
        // including 0, reads as connecting.
        int state = StateLookup.titleIndex[connectionLevel.ordinal()];
        String content = getString(state != 1 ? state != 2 ? R.string.state_connecting : R.string.state_disconnected
                : R.string.state_connected);
        Intrinsics.d(content, "getString(\n\t\t\twhen (stat\u2026.state_connecting\n\t\t\t}\n\t)");
        Intrinsics.d(this.x, "profile");
        if (TextUtils.isEmpty(this.x.Q)) {
            name = "No profile name";
        } else {
            name = this.x.Q;
        }

        int iconRes = d.v.m_2.y(this, name);
        // A result of 0 means no icon was found for the name, so the app logo is used.
        if (iconRes == 0) {
            iconRes = R.drawable.ic_logo;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "status_notif");
        builder.d(contentTitle);
        builder.c(content);
        builder.s.icon = R.drawable.icon_splash;
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), iconRes));
        // 16, 8 and 2 match Notification's auto-cancel, only-alert-once and ongoing-event flags.
        builder.e(16, true);
        builder.e(8, true);
        builder.e(2, true);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; MainActivity opens when no intent is
        // supplied.
        builder.g = PendingIntent.getActivity(this, 0, intent == null ? new Intent(this, MainActivity.class) : intent,
                134217728);
        Notification notification = builder.a();
        new NotificationManagerCompat(this).notify(6, notification);
        // Using ID 6 for both calls means the foreground notification replaces the one just
        // posted.
        startForeground(6, notification);
    }



    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void a(long in, long out, long diffIn, long diffOut) {
        // Index 0 holds the formatted download total and index 1 the upload total.
        List<String> arrayList = new ArrayList<>();
        // Lifetime totals are restored from preferences before being accumulated
        if (m_2.a == 0L) {
            m_2.a = PrefUtils.getPrefs(this).getLong("downloaded_data", 0L);
        }
        if (m_2.b == 0L) {
            m_2.b = PrefUtils.getPrefs(this).getLong("uploaded_data", 0L);
        }
        long downloadedTotal = m_2.a += diffIn;
        m_2.b += diffOut;
        arrayList.add(f(downloadedTotal, false));
        arrayList.add(f(m_2.b, false));
        Intent intent = new Intent();
        intent.setAction("traffic_action");
        intent.putExtra("download_all", arrayList.get(0));
        intent.putExtra("download_session", f(in, false));
        intent.putExtra("upload_all", arrayList.get(1));
        intent.putExtra("upload_session", f(out, false));
        sendBroadcast(intent);
        if (I) {
            String statusLine = getString(R.string.statusline_bytecount);
            Object[] statusArgs = new Object[4];
            statusArgs[0] = f(in, false);
            // The deltas are treated as two seconds of traffic, so 4096 bytes shows as 2048 per
            // second.
            long inRate = diffIn / 2L;
            statusArgs[1] = f(inRate, true);
            statusArgs[2] = f(out, false);
            long outRate = diffOut / 2L;
            statusArgs[3] = f(outRate, true);
            String.format(statusLine, statusArgs);
            J = String.format("\u2193%2$s", getString(R.string.statusline_bytecount), f(in, false)) + " - "
                    + f(inRate, false) + "/s";
            K = String.format("\u2191%2$s", getString(R.string.statusline_bytecount), f(out, false)) + " - "
                    + f(outRate, false) + "/s";

            // D is the elapsed time in milliseconds since C; 3,725,000 splits into 1 hour, 2
            // minutes and 5 seconds. Hours wrap at 24.
            D = Calendar.getInstance().getTimeInMillis() - C;
            // E is the change in the seconds field since the last call; moving from 5 to 9 gives
            // 4, which becomes 2 after the clamp below.
            E = Integer.parseInt(c((int) (D / 1000L) % 60)) - Integer.parseInt(F);
            F = c((int) (D / 1000L) % 60);
            G = c((int) (D / 60000L % 60L));
            H = c((int) (D / 3600000L % 24L));
            L = H + ":" + G + ":" + F;
            int i2 = E - 2;
            // A seconds wrap such as 59 to 1 makes this negative, so it is held at 0.
            if (i2 < 0) {
                i2 = 0;
            }
            E = i2;

            String duration = L;
            String count = String.valueOf(i2);
            String byteIn = J;
            String byteOut = K;
            Intent broadcastIntent = new Intent("connectionState");
            broadcastIntent.putExtra("duration", duration);
            broadcastIntent.putExtra("lastPacketReceive", count);
            broadcastIntent.putExtra("byteIn", byteIn);
            broadcastIntent.putExtra("byteOut", byteOut);
            LocalBroadcastManager.getInstance(getApplicationContext()).b(broadcastIntent);
        }

        String rate = getString(R.string.notif_rate);
        Resources resources = getResources();
        Resources uploadResources = getResources();
        String.format(rate, TrafficFormatter.formatByteCount(in, false, resources),
                TrafficFormatter.formatByteCount(out, false, uploadResources));
    }


    /**
     * Both tables are indexed by c_2 ordinal and sized 13; entries never set stay 0 and select the
     * fallback text.
     */
    public static final class StateLookup {
        public static final int[] stateIndex;
        public static final int[] titleIndex;

        static {
            c_2.values();
            int[] states = new int[13];
            stateIndex = states;
            states[1] = 1;

            c_2.values();
            int[] titles = new int[13];
            titleIndex = titles;
            titles[1] = 1;
            titles[6] = 2;
        }
    }
}
