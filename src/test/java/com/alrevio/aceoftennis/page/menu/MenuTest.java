package com.alrevio.aceoftennis.page.menu;

import com.alrevio.aceoftennis.main.GameTest;

/** Games that start from MainActivity and skip the tutorial into the menu, on the player's first day. */
public abstract class MenuTest extends GameTest {
	/** The menu, with the first day's windows still to come. */
	protected void firstDay() {
		start("us");
		d.idle();
		skipTutorial();
	}

	/** The menu with the first day's windows closed. */
	protected void inMenu() {
		firstDay();
		for (int i = 0; i < 10; i++) {
			if (d.find("TutorialScene") != null) d.touch(1190, 75); // skips the quest's story
			else if (d.find("AttendanceWindow") != null || d.find("DailyMissionWindow") != null || d.find("QuestWindow") != null || d.find("LocalTextWindow") != null) d.back();
			else break;
			d.idle();
		}
	}
}
