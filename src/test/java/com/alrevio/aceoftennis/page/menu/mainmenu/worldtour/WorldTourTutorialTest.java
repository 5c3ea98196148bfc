package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solmerex.base.BaseObject;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.GameTest;

import org.junit.Test;

/** The tutorial's world tour step (101): the page points at the first game's ready button and goes on to its ready page. */
public class WorldTourTutorialTest extends GameTest {
	@Test
	public void tutorialStepOpensTheFirstGamesReadyPage() {
		start("us");
		d.idle();
		MainTutorial tutorial = MainTutorial.getInstance();
		// Ten rounds cover the talk taps and the two focus taps; the loop stops as soon as step
		// 101 is reached.
		for (int i = 0; i < 10 && tutorial.getTutorialStep() != 101; i++) {
			// A talk window is closed by a tap before any focus is followed.
			if (d.find("Talk") != null) d.touch(640, 400);
			else if (tutorial.getTutorialStep() == 0) d.touch(921, 718);				// play, as the menu's focus asks
			else d.touch(d.find("PlayBoard").GetChild(1003));	// world tour, as the play board's focus asks
			d.idle();
		}
		assertEquals(101, tutorial.getTutorialStep());
		assertNotNull(d.screen(), d.find("WorldTourPage"));
		assertNotNull(d.find("GlobalTutorialScene"));
		// The first game's ready button moves the tutorial to 102 and sets stage and game index to
		// 0.
		d.touch(d.find("WorldTourUnit").GetChild(1001));
		d.idle();
		assertEquals(102, tutorial.getTutorialStep());
		assertNotNull(d.screen(), d.find("WorldTourReadyPage"));
		assertEquals(0, MainData.getInstance().getStageIndex());
		assertEquals(0, MainData.getInstance().getGameIndex());
	}
}
