/*
 * Registers three notification channels with the system in one call: a persistent one and a status
 * one at low importance, and a user request one at high importance. All three have lights and
 * vibration turned off. The channel ids are fixed strings, so notifications posted on these
 * channels must use the same ids. Names and descriptions come from string resources of the given
 * context.
 */
package app.ui.display;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ralvidor.speedvpn.R;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/** Creates the Android notification channels used by the VPN service. */
public final class NotificationHelper {

    public static final NotificationHelper INSTANCE = new NotificationHelper();

    public final void createChannels(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // NotificationChannel exists only from API 26, so older devices get no channels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        ArrayList<NotificationChannel> channels = new ArrayList<>();

        // Low importance shows the notification without making a sound.
        NotificationChannel persistent = new NotificationChannel(
                "persistent_notif",
                context.getString(R.string.persistent_notification),
                NotificationManager.IMPORTANCE_LOW);
        persistent.setDescription(
                context.getString(R.string.persistent_notification_summary));
        persistent.enableLights(false);
        // Only this channel clears its sound explicitly; the status channel keeps the default
        // sound, which low importance does not play.
        persistent.setSound(null, null);
        persistent.enableVibration(false);
        channels.add(persistent);

        NotificationChannel status = new NotificationChannel(
                "status_notif",
                context.getString(R.string.channel_name_status),
                NotificationManager.IMPORTANCE_LOW);
        status.setDescription(context.getString(R.string.channel_description_status));
        status.enableLights(false);
        status.enableVibration(false);
        channels.add(status);

        // High importance lets this channel's notifications make the default sound and appear as
        // heads-up notifications.
        NotificationChannel userReq = new NotificationChannel(
                "user_req_notif",
                context.getString(R.string.channel_name_user_req),
                NotificationManager.IMPORTANCE_HIGH);
        userReq.setDescription(context.getString(R.string.channel_description_user_req));
        userReq.enableLights(false);
        userReq.enableVibration(false);
        channels.add(userReq);

        // Recreating a channel that already exists leaves its importance as the user set it, so
        // running this again does not reset the user's choices.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannels(channels);
        }
    }
}
