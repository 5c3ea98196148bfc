/*
 * Both tests start in the menu. The first sends the game home and advances the clock a day so the
 * alarm fires, then reads the posted notification and taps a widget made through Robolectric's
 * widget manager. The second raises the reward flag directly and taps the window it opens.
 */
package com.alrevio.aceoftennis.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.mobirixWidget;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** In the background: the daily event alarm notifies (noon or evening message), and the home-screen widget opens the game. */
public class EventAlarmReceiverTest extends GameTest {
	@Test
	public void eventNotificationThenWidgetOpensTheGame() {
		menu();
		d.home();
		// 24 * 3600 is 86400, a full day of waiting, so the daily alarm falls inside it.
		d.later(24 * 3600);
		NotificationManager nm = (NotificationManager) d.main.getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence text = shadowOf(shadowOf(nm).getNotification(7777)).getContentText();
		assertTrue(String.valueOf(text), d.main.getString(R.string.event_alarm_message1).equals(text.toString())
				|| d.main.getString(R.string.event_alarm_message2).equals(text.toString()));
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(d.main));
		int id = widgets.createWidget(mobirixWidget.class, R.layout.widget);
		widgets.getViewFor(id).findViewById(R.id.btn).performClick();
		d.frames(2);
		assertFalse(d.inBackground());
		// Exactly one notification is left once the game is in front again.
		assertEquals(1, shadowOf(nm).size());
	}

	@Test
	public void theEventRewardIsGivenOnceWhenBackFollowsOk() {
		menu();
		MainSubData.getInstance().setEventAlarmReward(true);	// as at the event hour
		d.idle();
		long coins = AssetHandler.getInstance().getCoin().getCount();
		// Child 10002 is the OK button. The back that follows must not pay a second time, so coins
		// rise by 2000, not 4000.
		d.touch(d.find("AlarmRewardWindow").GetChild(10002));
		d.back();
		d.idle();
		assertEquals(coins + 2000, AssetHandler.getInstance().getCoin().getCount());
	}
}
