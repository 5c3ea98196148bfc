package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.Menu;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.solmerex.base.BaseObject;

/** The reward window from the main menu's reward icon: a done mission's reward accepted. */
public class RewardWindowTest extends GameTest {
	@Test
	public void acceptGivesTheRewardAndCompletesTheMission() {
		menu();
		d.touch(81, 339);	// the reward icon
		d.idle();
		long coins = AssetHandler.getInstance().getCoin().getCount();
		// Child 1002 of the unit is accept; the first mission is already done.
		d.touch(d.find("RewardUnit").GetChild(1002));	// accept, on the mission already done
		d.idle();
		assertTrue(AssetHandler.getInstance().getCoin().getCount() > coins);
		Menu.confirm(d);	// the reward's message
		assertNull(d.find("RewardProc"));
		BaseObject list = d.find("RewardWindow").GetChild(1002);
		// No unit in the list keeps an accept button, so the accepted mission is no longer
		// offered.
		for (int i = 0; i < list.GetChildCount(); i++) assertNull(list.GetChildByIdx(i).GetChild(1002));
	}
}
