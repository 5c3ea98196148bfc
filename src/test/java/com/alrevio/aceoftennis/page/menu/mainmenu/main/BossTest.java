package com.alrevio.aceoftennis.page.menu.mainmenu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.main.GameTest;

import org.junit.Test;

/** Boss match from the play board: with no plays and no ticket the boss window tells so; with a boss ticket the boss match starts. */
public class BossTest extends GameTest {
	private void boss() {
		d.touch(d.find("MainPage").GetChild(1022));
		d.idle();
		d.touch(d.find("PlayBoard").GetChild(1020));
		d.idle();
	}

	@Test
	public void bossWindowThenWithATicketTheBossMatch() {
		menu();
		boss();
		assertNotNull(d.screen(), d.find("BossWindow"));
		// The first back closes the boss window, the second the play board, back to the main page
		// where boss() starts.
		d.back();
		d.idle();
		d.back();
		d.idle();
		MainData.getInstance().addBossTicketCount(1);	// a ticket, as a mail or the free gift gives
		boss();
		// The match start takes frames; up to 600 are given before the check.
		for (int i = 0; i < 600 && d.find("GameStage") == null; i++) d.frame();
		assertNotNull(d.screen(), d.find("GameStage"));
		assertEquals(6, MainData.getInstance().getGameType());
		d.idle();
		d.touch(640, 400);
		// After the tap the VS screen closes through the game's own Step; up to 30 steps.
		for (int i = 0; i < 30 && d.find("VSLayer") != null; i++) d.game.Step();
		assertNull(d.find("VSLayer"));
	}
}
