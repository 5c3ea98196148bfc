/*
 * Sets or cancels a single alarm that fires RewardBoxAlarmReceiver once after a delay given in
 * seconds. One PendingIntent built in the constructor serves both calls, so a new startAlarm
 * replaces the pending alarm instead of adding another.
 */
package com.alrevio.aceoftennis.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class RewardBoxAlarmService {
    private Context context;
    private PendingIntent mAlarmSender;

    public RewardBoxAlarmService(Context c) {
        context = c;

        mAlarmSender = PendingIntent.getBroadcast(context, 0,
                new Intent(context, RewardBoxAlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
    }

    public void startAlarm(int delay) {
        Calendar mCalendar = Calendar.getInstance();
        // The delay is in seconds. A delay of 3600 fires about an hour from now.
        mCalendar.add(Calendar.SECOND, delay);
        long mTime = mCalendar.getTimeInMillis();

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so a sleeping device delivers the alarm when it next
        // wakes.
        am.set(AlarmManager.RTC, mTime, mAlarmSender);

    }

    public void cancleAlarm() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(mAlarmSender);
    }
}
