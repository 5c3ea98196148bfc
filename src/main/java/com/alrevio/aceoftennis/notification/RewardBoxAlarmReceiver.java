/*
 * Posts the free-gift notification when the reward box alarm from RewardBoxAlarmService fires. The
 * text is fixed English, or Korean when GlobalLanguage reports Korean, and tapping the
 * notification opens MainActivity. It uses the same channel as NotificationHandler and the same
 * notification id as EventAlarmReceiver, so one of these notifications replaces the other.
 */
package com.alrevio.aceoftennis.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainActivity;

import global.GlobalLanguage;

public class RewardBoxAlarmReceiver extends BroadcastReceiver {
    private final int ID_ALARM = 7777;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same request code and flags as NotificationHandler, so both reuse a single PendingIntent
        // to MainActivity.
        PendingIntent intent2 = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String title = "Ace Of Tennis";
        String contents = "Free gift arrived.";

        // Only Korean gets its own text; every other language sees the English defaults.
        if (GlobalLanguage.isKorean()) {
            title = "테니스의 신";
            contents = "지금 무료 선물이 도착했습니다.";
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHandler.channel(context))
                .setContentTitle(title)
                .setContentText(contents)
                .setSmallIcon(R.drawable.ic_ball)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_racket))
                .setTicker(title)
                .setAutoCancel(true)
                .setContentIntent(intent2)
                .setLights(0xffffff00, 1000, 1000);
        Notification n = builder.build();

        nm.notify(ID_ALARM, n);
    }
}
