package com.alrevio.aceoftennis.page.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainMission;

import data.mission.MissionUnit;

import org.junit.Test;

public class DailyMissionWindowTest extends MenuTest {
	@Test
	public void aMissionDoneTodayGivesItsTicket() {
		firstDay();
		// The match is finished before the attendance window closes, so the daily missions shown
		// already count it.
		MainMission.getInstance().finishGamePlay(2, 0, false); // a championship match played today
		d.touch(974, 111); // the attendance window closes, the day's missions show
		d.idle();
		assertNotNull(d.find("DailyMissionWindow"));
		MissionUnit done = MainMission.getInstance().getMissionUnit(0, 0);
		int mails = MainMail.getInstance().getCount();
		d.touch(625, 363); // accept, on the mission done
		d.idle();
		d.back(); // the reward message
		d.idle();
		// The ticket comes as one mail, not straight into the assets.
		assertEquals(mails + 1, MainMail.getInstance().getCount());
		assertEquals(3, done.getCheck());
	}
}
