package com.alrevio.aceoftennis.page.menu.rewardbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.page.menu.MenuTest;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import org.junit.Test;

public class RewardBoxWindowTest extends MenuTest {
	@Test
	public void theBoxGivesAGiftAndItsAlarmTellsOfTheNext() {
		inMenu();
		long coins = AssetHandler.getInstance().getCoin().getCount();
		int mails = MainMail.getInstance().getCount();
		d.touch(81, 489); // the free gift icon
		d.idle();
		d.touch(640, 358); // the box
		d.idle();
		assertTrue(AssetHandler.getInstance().getCoin().getCount() > coins || MainMail.getInstance().getCount() > mails);
		long next = MainData.getInstance().getRewardBoxArriveTime();
		assertTrue("next gift in " + next, next > 59 * 60000 && next <= 60 * 60000);

		NotificationManager nm = (NotificationManager) d.main.getSystemService(Context.NOTIFICATION_SERVICE);
		d.ctl.pause(); // the game goes to the background
		d.later(30 * 60);
		assertEquals(0, shadowOf(nm).size());
		d.later(31 * 60);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Free gift arrived.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertNotNull("a channel, without which it shows from Android 8.0 on", nm.getNotificationChannel(n.getChannelId()));
		d.ctl.resume();
	}
}
