/*
 * Receives the daily event alarm and posts a notification whose text depends on which event hour
 * it is now. If the broadcast arrives outside both event hours, message stays null and
 * notificationWithColorFont returns without showing anything.
 */
package com.alrevio.aceoftennis.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainActivity;

import tools.SysTime;

public class EventAlarmReceiver extends BroadcastReceiver {
    /**
     * Same id as RewardBoxAlarmReceiver, so either notification replaces the other one still on
     * screen.
     */
    private final int ID_ALARM = 7777;

    @Override
    public void onReceive(Context context, Intent intent) {
        int hour = SysTime.getHour(System.currentTimeMillis());

        String title = context.getString(R.string.event_alarm_title);
        String message = null;

        if (hour == EventAlarmHandler.EVENT_HOUR[0]) {
            message = context.getString(R.string.event_alarm_message1);
        } else if (hour == EventAlarmHandler.EVENT_HOUR[1]) {
            message = context.getString(R.string.event_alarm_message2);
        }

        NotificationHandler.notificationWithColorFont(context, ID_ALARM, title, message
                , R.drawable.ic_racket, R.drawable.ic_ball, MainActivity.class);
    }
}
