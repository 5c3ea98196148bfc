package com.alrevio.aceoftennis.page.menu.rewardbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.main.GameTest;

import org.junit.Test;

/** The free gift box: opened from the menu it gives the gift and restarts its timer; in the background its alarm brings a notification that opens the game. */
public class RewardBoxWindowTest extends GameTest {
	@Test
	public void giftThenAlarmNotificationOpensTheGame() {
		menu();
		d.touch(d.find("MainPage").GetChild(1018));
		d.idle();
		d.touch(d.find("PrizeBox"));
		d.idle();
		assertNotNull(d.find("RewardBoxEvent"));
		// Taking the gift restarts the timer, so an arrive time is set.
		assertTrue(MainData.getInstance().getRewardBoxArriveTime() > 0);
		NotificationManager nm = (NotificationManager) d.main.getSystemService(Context.NOTIFICATION_SERVICE);
		d.home();
		// Half-way no notification is posted yet; the second step reaches the alarm.
		d.later(1800);
		assertEquals(0, shadowOf(nm).size());
		d.later(1800);
		// The gift alarm posts under id 7777.
		Notification n = shadowOf(nm).getNotification(7777);
		assertEquals("Free gift arrived.", shadowOf(n).getContentText());
		// send throws a checked exception; it is rethrown so the test fails with it.
		try {
			n.contentIntent.send();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// Two frames let the activity come back to the front.
		d.frames(2);
		assertFalse(d.inBackground());
	}
}
