/*
 * Schedules one repeating daily wake-up alarm for each event in EventAlarmHandler, each one
 * sending a broadcast to EventAlarmReceiver. startAlarm sets each alarm for today if the event
 * time is still ahead, or for tomorrow if it has passed, and then repeats it every day.
 * cancleAlarm rebuilds the same PendingIntents, keyed by event id, so AlarmManager can match and
 * remove them.
 */
package com.alrevio.aceoftennis.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class EventAlarmService {
    private Context context;

    public EventAlarmService(Context context) {
        this.context = context;
    }

    public void startAlarm() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, EventAlarmReceiver.class);

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);//HOUR
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Moves the calendar forward a day only to read tomorrow's date. The set call below
        // overwrites the date fields each time, so the later alarms are not pushed a further day
        // ahead.
        calendar.add(Calendar.DATE, 1);
        int nytYear = calendar.get(Calendar.YEAR);
        int nytMonth = calendar.get(Calendar.MONTH);
        int nytDay = calendar.get(Calendar.DATE);

        // Seconds since midnight. At 15:30:00 this is 55800.
        int nowTime = hour * 60 * 60 + minute * 60 + second;

        for (int i = 0; i < EventAlarmHandler.EVENT_COUNT; i++) {
            // This gives back the event hour itself: 12 becomes (1*12)+0 = 12 and 18 becomes 12+6
            // = 18.
            int tempHour = (EventAlarmHandler.EVENT_HOUR[i] / 12) * 12 + EventAlarmHandler.EVENT_HOUR[i] % 12;
            int tempMinute = EventAlarmHandler.EVENT_MINUTE[i];

            int eventTime = tempHour * 60 * 60 + tempMinute * 60;
            int eventId = EventAlarmHandler.EVENT_ID[i];

            // Continuing the 15:30 example, noon (43200) has passed and moves to tomorrow, while
            // 18:00 (64800) stays today. An event time equal to now stays today.
            int calYear = year, calMonth = month, calDay = day;

            // event time already passed today: schedule for tomorrow
            if (nowTime > eventTime) {
                calYear = nytYear;
                calMonth = nytMonth;
                calDay = nytDay;
            }

            // The event id serves as the request code, which keeps the two alarms as separate
            // PendingIntents.
            PendingIntent sender = PendingIntent.getBroadcast(context, eventId, intent, PendingIntent.FLAG_IMMUTABLE);
            calendar.set(calYear, calMonth, calDay, tempHour, tempMinute);

            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);
        }
    }

    /**
     * The intents must match startAlarm's in component and request code, or cancel would find
     * nothing to remove.
     */
    public void cancleAlarm() {
        Intent intent = new Intent(context, EventAlarmReceiver.class);
        for (int i = 0; i < EventAlarmHandler.EVENT_COUNT; i++) {
            PendingIntent sender = PendingIntent.getBroadcast(context, EventAlarmHandler.EVENT_ID[i], intent, PendingIntent.FLAG_IMMUTABLE);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(sender);
        }
    }
}
