/*
 * Builds and posts the game's notifications. notificationWithColorFont makes a notification that
 * opens the given activity when tapped, with the title and text parsed as HTML so they can carry
 * styling such as coloured fonts. channel supplies the channel id for both this class and
 * RewardBoxAlarmReceiver, creating the channel on devices that need one. Posting under an id
 * already showing replaces that notification.
 */
package com.alrevio.aceoftennis.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.alrevio.aceoftennis.R;

import java.util.Calendar;

public class NotificationHandler {
    private static final String CHANNEL_ID = "alarm";

    public static void notificationWithColorFont(Context context, int notificationID, String title, String msg,
                                                 int iconId, int largeIconId, Class<?> cls) {
        // A null title or message shows nothing. EventAlarmReceiver relies on this outside event
        // hours.
        if (title == null || msg == null)
            return;

        PendingIntent intent;

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // replaces its target intent.
        intent = PendingIntent.getActivity(context, 0,
                new Intent(context, cls), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calendar = Calendar.getInstance();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel(context));

        builder.setSmallIcon(iconId);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconId));
        builder.setTicker(context.getString(R.string.app_name));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(msg));
        // Yellow LED, 1000 ms on and 1000 ms off, on devices with a light.
        builder.setLights(0xffffff00, 1000, 1000);
        builder.setContentIntent(intent);
        builder.setAutoCancel(true);
        // Android 8.0 and later use the channel's high importance instead of this priority.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        // 알림 시작
        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        nm.notify(notificationID, builder.build());
    }

    /** The game's notification channel, made first: from Android 8.0 on, a notification shows only on a channel that exists. */
    static String channel(Context context) {
        // Creating a channel with an id that already exists does not add a second channel, so
        // calling this before every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        return CHANNEL_ID;
    }
}
