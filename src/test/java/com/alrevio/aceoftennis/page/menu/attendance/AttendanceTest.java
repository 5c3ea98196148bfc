/*
 * Starts a first day, reads the remaining exp-up time from the attendance reward, then closes the
 * window.
 */
package com.alrevio.aceoftennis.page.menu.attendance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.page.menu.MenuTest;

import org.junit.Test;

public class AttendanceTest extends MenuTest {
	@Test
	public void theFirstDayGivesAnHourOfExpUp() {
		firstDay();
		assertNotNull(d.find("AttendanceWindow"));
		long left = MainData.getInstance().getExpupLimitTime().getTime(MainTime.getInstance().getGameTime().getTime());
		// The time left must be above 3,000,000 ms and at most 3,600,000 ms: no more than the full
		// hour, with up to ten minutes allowed for start-up and skipping the tutorial.
		assertTrue("exp-up time left " + left, left > 50 * 60000 && left <= 60 * 60000);
		d.touch(974, 111); // close
		d.idle();
		assertNull(d.find("AttendanceWindow"));
	}
}
