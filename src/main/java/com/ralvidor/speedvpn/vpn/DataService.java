/*
 * Counts data use while the service runs: onStartCommand puts the service in the foreground and
 * posts sampler on the main looper, and sampler calls sample and then posts itself again one
 * second later. Each sample reads the device-wide byte counters and adds the change since the
 * previous sample to today's totals. It writes the totals and, when they grew, refreshes the
 * notification. onDestroy removes the pending sampler. The lifecycle callbacks and every sample
 * run on the main thread, so lastTotalBytes and sampling are only touched from that one thread.
 */
package com.ralvidor.speedvpn.vpn;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.ui.display.TrafficFormatter;
import app.vpn.ui.NetworkUtils;

import com.ralvidor.speedvpn.R;
import com.ralvidor.speedvpn.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Foreground service counting today's data use: every second the device's traffic since the last
 * sample is added to the Wi-Fi or the mobile total (by the active network) in the "todaydata"
 * preferences, keys WIFI_DATA and MOBILE_DATA (bytes). The totals start again at 0 on a new day.
 */
public class DataService extends Service {
    /**
     * Set true on each start command and false in onDestroy; static, since onBind returns null and
     * no binder reaches the running instance.
     */
    public static boolean isRunning;
    public static NotificationManager notificationManager;

    private static final String CHANNEL_ID = "internetspd_channelnew";
    /** The VPN status notification uses 6. */
    private static final int NOTIFICATION_ID = 7;
    private static final long SAMPLE_INTERVAL_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SharedPreferences todayData;
    /**
     * -1 means no sample yet: the first sample only records the counters and adds 0, so traffic
     * from before the service started is not counted as today's.
     */
    private long lastTotalBytes = -1L;
    /**
     * Repeated start commands only call startForeground again; this flag keeps them from posting a
     * second sampler loop.
     */
    private boolean sampling;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            sample();
            handler.postDelayed(this, SAMPLE_INTERVAL_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        todayData = getSharedPreferences("todaydata", Context.MODE_PRIVATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, and so also refreshes the notification text.
        startForeground(NOTIFICATION_ID, buildNotification());
        isRunning = true;
        if (!sampling) {
            sampling = true;
            lastTotalBytes = -1L;
            handler.post(sampler);
        }
        return START_STICKY;
    }

    /** Adds the traffic since the last sample to today's total of the active network type. */
    private void sample() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        // TrafficStats returns -1 (UNSUPPORTED) where it cannot count, so each counter is clamped
        // to 0 before they are added.
        long total = Math.max(0L, rx) + Math.max(0L, tx);
        // A counter that falls (for example from 9000 to 500) gives a negative difference, which
        // is clamped to 0; from 5000 to 5300 the delta is 300.
        long delta = lastTotalBytes < 0L ? 0L : Math.max(0L, total - lastTotalBytes);
        lastTotalBytes = total;

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SharedPreferences.Editor editor = todayData.edit();
        long wifi = todayData.getLong("WIFI_DATA", 0L);
        long mobile = todayData.getLong("MOBILE_DATA", 0L);
        // When the stored DATE is not today's date, both totals restart at 0 and this sample's
        // delta goes to the new day.
        if (!today.equals(todayData.getString("DATE", null))) {
            wifi = 0L;
            mobile = 0L;
            editor.putString("DATE", today);
        }
        // On any other network type the delta is dropped, but the baseline has already moved on,
        // so those bytes are never counted later either.
        String network = NetworkUtils.getNetworkType(this);
        if ("wifi_enabled".equals(network)) {
            wifi += delta;
        } else if ("mobile_enabled".equals(network)) {
            mobile += delta;
        }
        editor.putLong("WIFI_DATA", wifi);
        editor.putLong("MOBILE_DATA", mobile);
        editor.apply();
        // An idle second leaves the notification as it is, so it is not rebuilt every second.
        if (delta > 0L) {
            notificationManager.notify(NOTIFICATION_ID, buildNotification());
        }
    }

    private Notification buildNotification() {
        long todayTotal = todayData.getLong("WIFI_DATA", 0L) + todayData.getLong("MOBILE_DATA", 0L);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), flags);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_splash)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(TrafficFormatter.formatTraffic(todayTotal, false, getResources()))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setContentIntent(open)
                .build();
    }

    @Override
    public void onDestroy() {
        // Stops the loop; clearing sampling makes the next start take a fresh baseline.
        handler.removeCallbacks(sampler);
        sampling = false;
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
