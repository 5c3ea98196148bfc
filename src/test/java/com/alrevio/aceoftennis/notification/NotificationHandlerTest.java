/*
 * Posts one notification through NotificationHandler and reads it back by its id from
 * Robolectric's notification manager.
 */
package com.alrevio.aceoftennis.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alrevio.aceoftennis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerTest {
	@Test
	public void notificationHasBothIconsAndAChannel() {
		Context context = RuntimeEnvironment.getApplication();
		NotificationHandler.notificationWithColorFont(context, 7, "title", "message",
				R.drawable.ic_racket, R.drawable.ic_ball, Activity.class);

		NotificationManager nm = context.getSystemService(NotificationManager.class);
		Notification notification = shadowOf(nm).getNotification(7);
		// The racket is the small icon, and the ball, passed next, becomes the large icon.
		assertEquals(R.drawable.ic_racket, notification.getSmallIcon().getResId());
		assertNotNull(notification.getLargeIcon());
		assertNotNull(notification.getChannelId());
		// The channel must also be registered with the manager, since Android 8 and later do not
		// show notifications posted to an unknown channel.
		assertNotNull(nm.getNotificationChannel(notification.getChannelId()));
	}
}
