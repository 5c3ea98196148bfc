/*
 * Schedules and cancels a one-shot broadcast to RewardBoxAlarmReceiver through AlarmManager,
 * reusing the single PendingIntent built in the constructor.
 */
package com.alrevio.aceoftennis.page.menu.rewardbox;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class RewardBoxAlarmService {

	private Context context;
	private PendingIntent mAlarmSender;

	public RewardBoxAlarmService(Context context) {
		this.context = context;
		mAlarmSender = PendingIntent.getBroadcast(this.context, 0, new Intent(
				this.context, RewardBoxAlarmReceiver.class), 0);
	}

	public void startAlarm(int minuts) {

		// 알람을 시작하기위한 시간 데이터를 생성한다.
		Calendar c = Calendar.getInstance();
		// The argument is added as seconds: startAlarm(30) fires about 30 seconds from now.
		c.add(Calendar.SECOND, minuts);
		long firstTime = c.getTimeInMillis();

		// 알람을 생성한다.
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// RTC uses wall-clock time and does not wake a sleeping device; a new set replaces any
		// pending alarm for the same PendingIntent.
		am.set(AlarmManager.RTC, firstTime, mAlarmSender);
	}

	public void cancleAlarm() {
		// 알람을 취소한다.
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(mAlarmSender);
	}
}
