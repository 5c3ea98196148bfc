package com.alrevio.aceoftennis.page.menu.mainmenu.worldtour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solmerex.base.BaseObject;
import com.solmerex.smashpangpang2.game.GameStage;
import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.data.MainTournament;
import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import data.level.CardLevelHandler;

import org.junit.Test;

/**
 * A world-tour match played to its end: the card exp board, the prize boxes, the result board,
 * then the world tour page with the next game open.
 */
public class WorldTourResultTest extends GameTest {

	@Test
	public void aWonMatchGivesExpAndAPrizeAndOpensTheNextGame() {
		BaseObject ready = worldTourReady();		// game 1-1
		d.touch(ready.GetChild(1002));				// auto start
		d.idle();
		d.touch(640, 400);					// closes the VS screen
		MainTournament tour = MainTournament.getInstance();
		assertFalse(tour.isOpenTournament(0, 1));
		// Game 0's clear count before the match; a win must raise it by exactly one.
		int cleared = tour.getFinalPlayCount(0, 0);
		CardLevelHandler card = MainChara.getInstance().getCardSocketSet().getCardData(0).getLevelHandler();
		int level = card.getLevel();

		// The auto start only charges for it: the stage's auto switch (mAuto, toggled by its button
		// 30035, shown only for a game cleared before) starts off, and the player's serve waits for
		// a tap. Switched on, as that button does, the AI plays both sides.
		((GameStage) d.find("GameStage")).mAuto = true;
		// A lost match also passes the exp board, then the result board's button 2 plays again.
		// Five tries bound the loop, so a match that never ends fails instead of hanging.
		for (int tries = 0; d.find("PrizeLayer") == null; tries++) {
			assertTrue("no match won in 5", tries < 5);
			d.touch(button("CardExpUpBoard", 1));
			d.frames(30);
			if (d.find("WorldTourResultBoard") != null) d.touch(button("WorldTourResultBoard", 2));	// lost: again
		}
		// The exp board was passed at least once by now, so the card must have gained a level.
		assertTrue(card.getLevel() > level);

		long goods = goods();
		d.frames(110);						// the boxes shuffle, then one is picked
		d.touch(d.find("PrizeBox"));
		assertTrue(goods() > goods);
		// OK is waited for first. A card prize then shows PrizeEffect over the layer, which is
		// closed before OK is tapped.
		BaseObject ok = button("PrizeLayer", 1);
		if (d.find("PrizeEffect") != null) d.touch(button("PrizeEffect", 1));	// a card is shown first
		d.touch(ok);
		d.touch(button("WorldTourResultBoard", 1));
		d.idle();
		assertEquals(cleared + 1, tour.getFinalPlayCount(0, 0));
		assertTrue(tour.isOpenTournament(0, 1));

		// back on the world tour page, the next game's ready opens its ready page
		d.touch(d.find("ListVBoard").GetChild(2).GetChild(1001));
		d.idle();
		assertNotNull(d.screen(), d.find("ReadyBoard"));
		assertEquals(1, MainData.getInstance().getGameIndex());
	}

	/** Coins, cards and tokens the player holds. */
	private static long goods() {
		// Any kind of prize raises this sum.
		return AssetHandler.getInstance().getCoin().getCount() + MainCard.getInstance().getCount() + MainToken.getInstance().getCount();
	}

	/** Runs frames until the named board shows its button with this id and has slid in, and returns it. */
	private BaseObject button(String board, int id) {
		// While the board or button is missing, 5 frames per try. Once it shows, 30 more frames
		// let it slide in before it is returned.
		for (int i = 0; i < 1500; i++) {
			BaseObject b = d.find(board);
			d.frames(b != null && b.GetChild(id) != null ? 30 : 5);
			if (b != null && b.GetChild(id) != null) return b.GetChild(id);
		}
		throw new AssertionError("no button " + id + " on " + board + "\n" + d.screen());
	}
}
