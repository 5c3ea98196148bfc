/*
 * Checks getDiffDays across a month end, a non-leap February, a year end and a single day.
 */
package tools;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class SysTimeTest {
	static long at(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, and noon keeps each time clear of midnight, so no clock
		// shift moves it to another day.
		c.set(year, month - 1, day, 12, 0, 0);
		return c.getTimeInMillis();
	}

	@Test
	public void diffDaysCountsCalendarDaysAcrossMonthsAndYears() {
		assertEquals(1, SysTime.getDiffDays(at(2024, 1, 31), at(2024, 2, 1)));
		assertEquals(1, SysTime.getDiffDays(at(2023, 2, 28), at(2023, 3, 1)));
		assertEquals(1, SysTime.getDiffDays(at(2024, 12, 31), at(2025, 1, 1)));
		assertEquals(0, SysTime.getDiffDays(at(2024, 5, 3), at(2024, 5, 3)));
	}
}
