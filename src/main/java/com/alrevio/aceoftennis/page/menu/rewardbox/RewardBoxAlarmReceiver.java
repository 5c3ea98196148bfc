/*
 * Shows a status-bar notification whenever the reward-box alarm broadcast arrives; tapping it
 * opens MainActivity and dismisses the notification.
 */
package com.alrevio.aceoftennis.page.menu.rewardbox;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainActivity;

import global.GlobalLanguage;

public class RewardBoxAlarmReceiver extends BroadcastReceiver {
	
	/**
	 * Fixed notification id, so each new alarm replaces the previous reward notification instead
	 * of adding another one.
	 */
	private final int ID_ALARM = 7777;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity across
		// alarms.
		PendingIntent mPendingIntent = PendingIntent
				.getActivity(context, 0, new Intent(context, MainActivity.class),
						PendingIntent.FLAG_UPDATE_CURRENT);
		
		String title = "Ace Of Tennis";
		String text = "Free gift arrived.";
		
		// English text is the default and is swapped only when the app language is Korean.
		if ( GlobalLanguage.isKorean() ) {
			title = "테니스의 신";
			text = "지금 무료 선물이 도착했습니다.";
		}
		
		// The yellow light blinks one second on and one second off on devices that support it.
		Notification mNoti = new NotificationCompat.Builder(context)
				.setContentTitle(title)
				.setContentText(text)
				.setSmallIcon(R.drawable.ic_ball)
				.setLargeIcon(
						BitmapFactory.decodeResource(context.getResources(),
								R.drawable.ic_racket)).setTicker(title)
				.setAutoCancel(true).setContentIntent(mPendingIntent)
				.setLights(Color.YELLOW, 1000, 1000)
				.build();
		
		mNM.notify(ID_ALARM, mNoti);
	}

}
