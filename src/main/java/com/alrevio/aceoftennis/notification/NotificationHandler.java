package com.alrevio.aceoftennis.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.alrevio.aceoftennis.R;

import java.util.Calendar;

public class NotificationHandler {
    public static void notificationWithColorFont(Context context, int notificationID, String title, String msg,
                                                 int iconId, int largeIconId, Class<?> cls) {
        // Null text, such as a message for an unmatched hour, posts nothing.
        if (title == null || msg == null)
            return;

        PendingIntent intent;

        // Request code 0 with FLAG_UPDATE_CURRENT shares one PendingIntent that every notification
        // opening this class reuses.
        intent = PendingIntent.getActivity(context, 0,
                new Intent(context, cls), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calendar = Calendar.getInstance();

        // Uses the builder without a channel, which newer platforms may refuse to display.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        // The largeIconId argument is used as the small icon, and iconId is never used.
        builder.setSmallIcon(largeIconId);
        builder.setTicker(context.getString(R.string.app_name));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(msg));
        // Yellow light blinking one second on and one second off.
        builder.setLights(0xffffff00, 1000, 1000);
        builder.setContentIntent(intent);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        // 알림 시작
        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        nm.notify(notificationID, builder.build());
    }
}
