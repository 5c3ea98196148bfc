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

	/**
	 * button is the ReadyBoard child tapped, auto the expected auto-play flag, lightning the
	 * expected charge.
	 */
	private void startWorldTour(int button, boolean auto, int lightning) {
		BaseObject board = worldTourReady();
		assertNotNull(d.find("WorldTourReadyPage"));

		long before = AssetHandler.getInstance().getLightning().getCount();
		d.touch(board.GetChild(button));
		// The charge is taken on the touch itself, before any idle.
		assertEquals(before - lightning, AssetHandler.getInstance().getLightning().getCount());
		assertEquals(auto, MainData.getInstance().isAutoPlay());
		d.idle();
		assertNotNull(d.screen(), d.find("GameStage"));
		// A world-tour match runs as game type 1.
		assertEquals(1, MainData.getInstance().getGameType());
		// The match opens on its VS screen; a tap closes it, and the run ends there (stepped, not
		// drawn: the match itself is not played here).
		d.touch(640, 400);
		// At most 30 steps; the VS layer must be gone by then.
		for (int i = 0; i < 30 && d.find("VSLayer") != null; i++)
			d.game.Step();
		assertNull(d.find("VSLayer"));
	}
}
