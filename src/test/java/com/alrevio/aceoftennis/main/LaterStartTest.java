/*
 * Plays one session past the tutorial, closes it, lets a day pass on Robolectric's clock and
 * starts again from the saved files. The attendance count must have risen by one, and closing the
 * attendance window brings up the daily missions.
 */
package com.alrevio.aceoftennis.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTutorial;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Later start: the saved data loads from the local files, then the day's checks (attendance, daily missions). */
public class LaterStartTest extends GameTest {
	@Test
	public void nextDaySavedDataLoadsAndTheDaysChecksShow() {
		start("us");
		d.idle();
		skipTutorial();
		long days = MainSubData.getInstance().getAttendanceCount();
		d.close();
		// close has already let the game's static state go, so the second start loads from the
		// files, a day later.
		ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
		start("us");
		d.idle();
		assertTrue(MainTutorial.getInstance().isFinishTutorial());
		assertNull(d.find("GlobalTutorialScene"));
		assertEquals(days + 1, MainSubData.getInstance().getAttendanceCount());
		d.touch(d.find("AttendanceWindow").GetChild(10001));
		d.idle();
		assertNull(d.find("AttendanceWindow"));
		assertNotNull(d.find("DailyMissionWindow"));
	}
}
