/*
 * Wraps a Context and registers a low-importance notification channel during construction, so
 * notifications can be posted to it as soon as the wrapper exists.
 */
package app.vpn.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

public class ChannelContextWrapper extends ContextWrapper {
    public ChannelContextWrapper(Context base) {
        super(base);
        createNotificationChannel();
    }

    public NotificationManager notificationManager;

    /**
     * A null sound, no vibration and no badge keep posts on this channel quiet, while they still
     * show fully on the lock screen and bypass Do Not Disturb.
     */
    public void createNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel("internetspd_channelnew", "My NotificationsNew", importance);
        channel.enableLights(true);
        channel.enableVibration(false);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.setBypassDnd(true);
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
        // The manager is fetched once and cached, and later calls reuse it.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.createNotificationChannel(channel);
    }
}
