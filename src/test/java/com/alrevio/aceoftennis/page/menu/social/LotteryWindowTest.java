package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.Menu;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.mobirix.payment.PaymentManager;

/** The shop (LotteryWindow), from the main menu's Shop icon: each tab's first item bought. */
public class LotteryWindowTest extends GameTest {
	/**
	 * Gold and coins when the tab opened; paid() compares against them.
	 */
	private long gold, coins;

	/** Opens the shop on a tab (0 gold bars, 1 coins, 2 costumes, 3 pets, 4 tokens, 5 exp-up) and notes the player's gold and coins. */
	private void shop(int tab) {
		menu();
		d.touch(281, 718);	// Shop
		d.idle();
		// Tab buttons are 150 apart, starting at x 231.
		d.touch(231 + 150 * tab, 127);
		d.idle();
		gold = gold();
		coins = coins();
	}

	/** Taps the first item's BUY and confirms. */
	private void buy() {
		d.touch(335, 652);
		d.idle();
		Menu.confirm(d);
	}

	private long gold() {
		return AssetHandler.getInstance().getGold().getCount();
	}

	private long coins() {
		return AssetHandler.getInstance().getCoin().getCount();
	}

	/**
	 * Either currency going down counts; which one a tab charges is not checked.
	 */
	private boolean paid() {
		return gold() < gold || coins() < coins;
	}

	@Test
	public void goldBarsAnsweredNotPaidGiveNothing() {
		shop(0);
		// No confirm: a gold bar purchase goes straight to the payment, which answers not paid by
		// default.
		d.touch(335, 652);
		d.idle();
		assertEquals(gold, gold());
		assertNotNull("the purchase failed window", d.find("LocalTextWindow"));
	}

	@Test
	public void goldBarsAnsweredPaidGiveThem() {
		// The paid answer is static; it is reset in finally so other tests get not paid.
		PaymentManager.answerPaidForTest(true);
		try {
			shop(0);
			d.touch(335, 652);
			d.idle();
			assertTrue(gold() > gold);
		} finally {
			PaymentManager.answerPaidForTest(false);
		}
	}

	@Test
	public void coinsForGold() {
		shop(1);
		buy();
		assertTrue(gold() < gold);
		assertTrue(coins() > coins);
	}

	@Test
	public void costumeDrawAddsACard() {
		shop(2);
		int cards = MainCard.getInstance().getCount();
		buy();
		assertEquals(cards + 1, MainCard.getInstance().getCount());
		assertTrue(paid());
	}

	@Test
	public void tokenDrawAddsAToken() {
		shop(4);
		int tokens = MainToken.getInstance().getCount();
		buy();
		assertEquals(tokens + 1, MainToken.getInstance().getCount());
		assertTrue(paid());
	}

	@Test
	public void expUpAddsTime() {
		// Coins are bought first so the exp-up can be afforded.
		shop(1);
		buy();	// coins enough for the cheapest exp-up, the last on its tab
		d.touch(231 + 150 * 5, 127);
		d.idle();
		// Two drags scroll the tab to its end, where the cheapest exp-up's BUY sits at 968, 652.
		d.drag(1000, 400, 150, 400);
		d.drag(1000, 400, 150, 400);
		d.idle();
		// Noted again after the coin purchase, so paid() sees only the exp-up's charge.
		gold = gold();
		coins = coins();
		long limit = MainData.getInstance().getExpupLimitTime().getTime(0);
		d.touch(968, 652);
		d.idle();
		Menu.confirm(d);
		assertTrue(MainData.getInstance().getExpupLimitTime().getTime(0) > limit);
		assertTrue(paid());
	}
}
