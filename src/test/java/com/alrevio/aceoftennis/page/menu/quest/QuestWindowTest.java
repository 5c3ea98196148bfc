package com.alrevio.aceoftennis.page.menu.quest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.alrevio.aceoftennis.main.GameTest;

/** The quest window from the main menu's quest icon. */
public class QuestWindowTest extends GameTest {
	@Test
	public void nextTakesThePlayerToTheQuestsWorldTour() {
		menu();
		d.touch(81, 189);	// the quest icon
		d.idle();
		// Next closes the quest window as it opens the world tour.
		d.touch(d.find("QuestWindow").GetChild(1005));	// Next: the first quest is not done yet
		d.idle();
		assertNull(d.find("QuestWindow"));
		assertNotNull(d.find("WorldTourPage"));
	}
}
