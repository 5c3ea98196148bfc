package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solmerex.base.BaseObject;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import org.junit.Test;

/**
 * The world tour from the play board to a started match: WorldTourPage, a game's ready button,
 * WorldTourReadyPage, the ReadyBoard start (1 lightning) or auto start (2 lightning), the match.
 */
public class WorldTourTest extends GameTest {

	@Test
	public void startChargesOneLightningAndStartsTheMatch() {
		startWorldTour(1001, false, 1);
	}

	@Test
	public void autoStartChargesTwoLightningAndStartsAnAutoPlayMatch() {
		startWorldTour(1002, true, 2);
	}

	private void startWorldTour(int button, boolean auto, int lightning) {
		menu();
		d.touch(921, 718);					// play
		d.idle();
		d.touch(d.find("PlayBoard").GetChild(1003));	// world tour
		d.idle();
		BaseObject unit = d.find("WorldTourUnit");
		assertNotNull(d.screen(), unit);
		d.touch(unit.GetChild(1001));				// ready
		d.idle();
		BaseObject board = d.find("ReadyBoard");
		assertNotNull(d.screen(), board);
		assertNotNull(d.find("WorldTourReadyPage"));

		long before = AssetHandler.getInstance().getLightning().getCount();
		d.touch(board.GetChild(button));
		assertEquals(before - lightning, AssetHandler.getInstance().getLightning().getCount());
		assertEquals(auto, MainData.getInstance().isAutoPlay());
		d.idle();
		assertNotNull(d.screen(), d.find("GameStage"));
		assertEquals(1, MainData.getInstance().getGameType());
		// The match opens on its VS screen; a tap closes it, and the run ends there (stepped, not
		// drawn: the match itself is not played here).
		d.touch(640, 400);
		for (int i = 0; i < 30 && d.find("VSLayer") != null; i++)
			d.game.Step();
		assertNull(d.find("VSLayer"));
	}
}
