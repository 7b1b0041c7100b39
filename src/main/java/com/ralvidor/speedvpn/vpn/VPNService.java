/*
 * Extends the OpenVPN service with a foreground status notification, a three-hour connection
 * limit, connect and disconnect logging tied to the Firebase installation id, and traffic
 * reporting. The first connected-state notification starts the timer and the server lookup, and
 * trafficTimerRunning stops that from repeating until the timer finishes or the service ends.
 * Byte-count callbacks add to the lifetime totals in TotalTraffic and broadcast them formatted.
 * When byte counts are displayed, they also send a local broadcast with the duration and rates. A
 * bind with the app's own action returns BinderHandle, which gives direct access to the running
 * service.
 */
package com.ralvidor.speedvpn.vpn;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import app.vpn.ui.FirebaseDisconnectListener;
import app.vpn.ui.FirebaseIdSuccessListener;
import app.vpn.ui.VpnTimeoutTimer;
import app.ui.display.AppPrefs;
import app.ui.display.TrafficFormatter;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;
import com.ralvidor.speedvpn.db.ServersDatabase;
import com.ralvidor.speedvpn.models.Server;
import com.ralvidor.speedvpn.utils.CountryUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.TotalTraffic;
import de.blinkt.openvpn.core.VpnStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class VPNService extends OpenVPNService implements VpnStatus.ByteCountListener {

    /**
     * Returned from onBind only for the start_service action; getService hands the caller this
     * running instance.
     */
    public final BinderHandle binder = new BinderHandle();
    /**
     * Set when the timer starts and cleared when it finishes or the service ends; it also keeps
     * logConnect from running again on later connected notifications.
     */
    public boolean trafficTimerRunning;
    /**
     * 10,800,000 ms is 3 hours and 3,600,000 ms is 1 hour; one timer is created per service, so
     * each new connection restarts this same instance.
     */
    public final CountDownTimer trafficTimer = new VpnTimeoutTimer(this, 10_800_000L, 3600_000L);
    /** The server of the running profile, found when the connection is made; null until then. */
    public volatile Server currentServer;

    public final class BinderHandle extends Binder {
        public VPNService getService() {
            return VPNService.this;
        }
    }

    /** The three-hour limit ran out: the VPN is stopped. */
    public void onTimerFinished() {
        // Cleared first so the next connected notification can start the timer again.
        trafficTimerRunning = false;
        stopVPN(false);
    }

    /**
     * Finds the server of the running profile, then logs the connect with the Firebase
     * installation id and the IP saved before connecting.
     */
    private void logConnect() {
        // The profile name and saved IP are read on the calling thread and captured for the
        // worker, which only compares against them.
        final String profileName = mProfile.mName;
        final String originalIp = AppPrefs.getPreferences().getString("original_ip", null);
        // The database read runs on a new thread; currentServer is volatile so other threads see
        // what this thread writes.
        new Thread(() -> {
            for (Server server : ServersDatabase.getInstance().serversDao().getServers()) {
                // The first server whose profile name matches is used; with no match currentServer
                // keeps its old value and nothing is logged.
                if (server.getProfileName().equals(profileName)) {
                    currentServer = server;
                    FirebaseInstallations.getInstance().getId()
                            .addOnSuccessListener(new FirebaseIdSuccessListener(originalIp, this));
                    break;
                }
            }
        }).start();
    }


    @Override
    public void endVpnService() {
        VpnStatus.removeByteCountListener(this);
        if (VpnStatus.lastLevel == ConnectionStatus.LEVEL_AUTH_FAILED || VpnStatus.lastLevel == ConnectionStatus.LEVEL_DISCONNECTED) {
            NotificationManagerCompat.from(this).cancel(6);
        }
        // Id 6 is the id showNotification posts and promotes to foreground with, so this removes
        // the status notification.
        NotificationManagerCompat.from(this).cancel(6);

        FirebaseInstallations installations = FirebaseInstallations.getInstance();
        Task<String> idTask = installations.getId();
        // The disconnect is logged only once the installation id resolves, which can be after this
        // method has returned.
        idTask.addOnSuccessListener(FirebaseDisconnectListener.INSTANCE);

        // Only a running timer is cancelled, and the flag is reset so a new connection gets a
        // fresh three-hour period.
        if (trafficTimerRunning) {
            trafficTimer.cancel();
            trafficTimerRunning = false;
        }
        super.endVpnService();
    }

    @Override
    public void showNotification(ConnectionStatus connectionLevel, Intent intent) {
        Intrinsics.checkNotNullParameter(connectionLevel, "status");
        // Only the first connected state of a connection starts the timer and logs the connect;
        // the flag makes later connected calls skip this block.
        if (connectionLevel == ConnectionStatus.LEVEL_CONNECTED && !trafficTimerRunning) {
            trafficTimer.start();
            trafficTimerRunning = true;
            logConnect();
        }
        String name;
        // Ordinal 1 maps to 1 in stateIndex and gives connected_to; every other status maps to 0
        // and gives connecting_to.
        int titleRes = StateLookup.stateIndex[connectionLevel.ordinal()] != 1 ? R.string.connecting_to : R.string.connected_to;

        // The country name comes from the profile's country code, in the app's current language.
        String contentTitle = getString(titleRes, new Object[]{CountryUtils.getCountryName(AppPrefs.getLanguage(), this.mProfile.mCountryCode)});
        Intrinsics.checkNotNullExpressionValue(contentTitle, "getString(\n\t\t\twhen (stat\u2026 profile.mCountryCode)\n\t)");

        // titleIndex gives 1 for ordinal 1 (state_connected), 2 for ordinal 6 (state_disconnected)
        // and 0 for the rest (state_connecting).
        int state = StateLookup.titleIndex[connectionLevel.ordinal()];
        String content = getString(state != 1 ? state != 2 ? R.string.state_connecting : R.string.state_disconnected
                : R.string.state_connected);
        Intrinsics.checkNotNullExpressionValue(content, "getString(\n\t\t\twhen (stat\u2026.state_connecting\n\t\t\t}\n\t)");
        Intrinsics.checkNotNullExpressionValue(this.mProfile, "profile");
        // An empty or null profile name is replaced by fixed text, and that text is also the name
        // the flag drawable is looked up by.
        if (TextUtils.isEmpty(this.mProfile.mName)) {
            name = "No profile name";
        } else {
            name = this.mProfile.mName;
        }

        int iconRes = CountryUtils.getDrawableId(this, name);
        // A result of 0 means no drawable matched the name, so the app logo is shown instead.
        if (iconRes == 0) {
            iconRes = R.drawable.ic_logo;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "status_notif");
        builder.setContentTitle(contentTitle);
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.icon_splash);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), iconRes));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        // MainActivity opens when no intent is supplied.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent == null ? new Intent(this, MainActivity.class) : intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Notification notification = builder.build();
        // Posting and startForeground share id 6, so each call replaces the single foreground
        // notification instead of adding another.
        NotificationManagerCompat.from(this).notify(6, notification);
        startForeground(6, notification);
    }



    /** The app binds with action "start_service"; the system's own VpnService bind goes to the base. */
    @Override
    public IBinder onBind(Intent intent) {
        if (!"start_service".equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return this.binder;
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // Index 0 holds the formatted download total and index 1 the upload total.
        List<String> totals = new ArrayList<>();
        // Lifetime totals are restored from preferences before being accumulated
        if (TotalTraffic.inTotal == 0L) {
            // A zero total counts as not yet loaded: a stored 500 with diffIn 20 becomes 520
            // below. A total that really is zero reads the stored value again on every call.
            TotalTraffic.inTotal = AppPrefs.getPreferences().getLong("downloaded_data", 0L);
        }
        if (TotalTraffic.outTotal == 0L) {
            TotalTraffic.outTotal = AppPrefs.getPreferences().getLong("uploaded_data", 0L);
        }
        // Only diffIn and diffOut are added, so the totals grow by what arrived since the last
        // callback; in and out are the session counts sent as the session extras.
        long downloadedTotal = TotalTraffic.inTotal += diffIn;
        TotalTraffic.outTotal += diffOut;
        totals.add(TrafficFormatter.formatTraffic(downloadedTotal, false, getResources()));
        totals.add(TrafficFormatter.formatTraffic(TotalTraffic.outTotal, false, getResources()));
        Intent intent = new Intent();
        intent.setAction("traffic_action");
        intent.putExtra("download_all", totals.get(0));
        intent.putExtra("download_session", TrafficFormatter.formatTraffic(in, false, getResources()));
        intent.putExtra("upload_all", totals.get(1));
        intent.putExtra("upload_session", TrafficFormatter.formatTraffic(out, false, getResources()));
        // This broadcast goes out on every call, while the local connectionState broadcast below
        // is sent only when mDisplayBytecount is set.
        sendBroadcast(intent);
        if (mDisplayBytecount) {
            // The per-call difference is halved and shown as a rate: diffIn 4096 gives 2048,
            // formatted with /s.
            long inRate = diffIn / 2L;
            long outRate = diffOut / 2L;
            // The line reads as an arrow, then the formatted session count, then the rate.
            byteIn = String.format("\u2193%2$s", getString(R.string.statusline_bytecount), TrafficFormatter.formatTraffic(in, false, getResources())) + " - "
                    + TrafficFormatter.formatTraffic(inRate, false, getResources()) + "/s";
            byteOut = String.format("\u2191%2$s", getString(R.string.statusline_bytecount), TrafficFormatter.formatTraffic(out, false, getResources())) + " - "
                    + TrafficFormatter.formatTraffic(outRate, false, getResources()) + "/s";

            // time is the elapsed time in milliseconds since mConnecttime; 3,725,000 splits into 1 hour, 2
            // minutes and 5 seconds. Hours wrap at 24.
            time = Calendar.getInstance().getTimeInMillis() - mConnecttime;
            // lastPacketReceive is the change in the seconds field since the last call; moving from 5 to 9 gives
            // 4, which becomes 2 after the clamp below.
            lastPacketReceive = Integer.parseInt(convertTwoDigit((int) (time / 1000L) % 60)) - Integer.parseInt(seconds);
            seconds = convertTwoDigit((int) (time / 1000L) % 60);
            minutes = convertTwoDigit((int) (time / 60000L % 60L));
            hours = convertTwoDigit((int) (time / 3600000L % 24L));
            duration = hours + ":" + minutes + ":" + seconds;
            // When the seconds field wraps, for example from 58 to 1, the difference is -57, which
            // becomes -59 here and then clamps to 0.
            int clampedGap = lastPacketReceive - 2;
            if (clampedGap < 0) {
                clampedGap = 0;
            }
            lastPacketReceive = clampedGap;

            String count = String.valueOf(clampedGap);
            // A local broadcast keeps this update inside the app, unlike the traffic_action
            // broadcast sent with sendBroadcast.
            Intent broadcastIntent = new Intent("connectionState");
            broadcastIntent.putExtra("duration", this.duration);
            broadcastIntent.putExtra("lastPacketReceive", count);
            broadcastIntent.putExtra("byteIn", this.byteIn);
            broadcastIntent.putExtra("byteOut", this.byteOut);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
        }
    }


    /**
     * Both tables are indexed by ConnectionStatus ordinal and sized 13; entries never set stay 0 and select the
     * fallback text.
     */
    public static final class StateLookup {
        public static final int[] stateIndex;
        public static final int[] titleIndex;

        static {
            int[] states = new int[13];
            stateIndex = states;
            // Ordinal 1 is the only status that selects the connected title.
            states[1] = 1;

            int[] titles = new int[13];
            titleIndex = titles;
            titles[1] = 1;
            // Ordinal 6 selects the disconnected text, and ordinal 1 selects the connected text.
            titles[6] = 2;
        }
    }
}
