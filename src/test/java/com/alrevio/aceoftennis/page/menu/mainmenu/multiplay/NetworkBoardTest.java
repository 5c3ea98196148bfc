package com.alrevio.aceoftennis.page.menu.mainmenu.multiplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.page.menu.MenuTest;
import com.solmerex.base.BaseObject;

import org.junit.Test;

/** Multiplay, signed in: quick match waits for a peer; with none it offers a match with the AI, which starts. */
public class NetworkBoardTest extends MenuTest {
	@Test
	public void quickMatchNoPeerThenAiMatch() {
		menu();
		signIn("p1");
		closeDayWindows();
		d.touch(d.find("MainPage").GetChild(1022));
		d.idle();
		d.touch(d.find("PlayBoard").GetChild(1005));
		d.idle();
		d.touch(d.find("NetworkBoard").GetChild(1002));
		d.frames(10);
		assertEquals(107, d.find("LocalTextWindow").GetUserData());	// waiting for a peer
		BaseObject offer = null;
		// Up to 1500 frames; the window found may still be the waiting one, so its user data is
		// checked too.
		for (int i = 0; i < 1500 && ((offer = d.find("LocalTextWindow")) == null || offer.GetUserData() != 113); i++) d.frame();
		assertEquals(113, offer.GetUserData());	// the AI match offer
		d.frames(30);
		d.touch(offer.GetChild(10002));
		// Up to 600 frames for the AI match to start.
		for (int i = 0; i < 600 && d.find("GameStage") == null; i++) d.frame();
		assertNotNull(d.screen(), d.find("GameStage"));
		assertEquals(4, MainData.getInstance().getGameType());
		// A tap closes the VS screen (the match is not played on here: ending the run on the VS
		// screen crashes in GameStage.onVSLayerDestroy, which the report names).
		d.idle();
		d.touch(640, 400);
		for (int i = 0; i < 30 && d.find("VSLayer") != null; i++) d.game.Step();
		assertNull(d.find("VSLayer"));
	}
}
