/*
 * Drives the character page by screen taps from the menu. Helpers open the costume tab and buy
 * from the shop; each test then equips, sells, upgrades or fuses cards and tokens and checks
 * MainCard, MainToken, MainChara and the coin count. The taps use fixed screen coordinates. The
 * card helper adds cards to MainCard directly instead of buying them.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainToken;
import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.Menu;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.solmerex.base.BaseObject;

import card.Card;
import card.NewCardProc;
import data.card.CardData;
import data.token.TokenUnit;

/** The character page's costume list, from the main menu's Character icon. */
public class CharacterPageTest extends GameTest {
	private CardUnit costumes() {
		menu();
		return costumeTab();
	}

	private CardUnit costumeTab() {
		d.touch(591, 718);	// Character
		d.idle();
		d.touch(388, 106);	// the costume tab
		d.idle();
		// The costume card unit that find returns is the card each caller works on.
		return (CardUnit) d.find("CardUnit");
	}

	@Test
	public void equipTakesOffAndPutsOnTheCard() {
		CardUnit unit = costumes();
		int id = unit.getID();
		// The card starts worn, so the first tap takes it off and the second puts it back on.
		assertTrue(MainChara.getInstance().isEquip(id));
		d.touch(unit.GetChild(CardUnit.BUTTON_EQUIP));
		d.idle();
		assertFalse(MainChara.getInstance().isEquip(id));
		d.touch(unit.GetChild(CardUnit.BUTTON_EQUIP));
		d.idle();
		assertTrue(MainChara.getInstance().isEquip(id));
	}

	@Test
	public void sellRemovesTheCardForCoins() {
		CardUnit unit = costumes();
		int id = unit.getID();
		long coins = AssetHandler.getInstance().getCoin().getCount();
		d.touch(unit.GetChild(CardUnit.BUTTON_SELL));
		d.idle();
		Menu.confirm(d);
		// After the confirm the card is gone from MainCard, no longer worn, and paid for in coins.
		assertNull(MainCard.getInstance().getCardData(id));
		assertFalse(MainChara.getInstance().isEquip(id));
		assertTrue(AssetHandler.getInstance().getCoin().getCount() > coins);
	}

	/** From the main menu: the first item of a shop tab (2 costumes, 4 tokens) drawn, revealed, and the shop closed. */
	private void draw(int tab) {
		d.touch(281, 718);	// Shop
		d.idle();
		// Tabs are 150 px apart starting at x 231, so tab 2 is at 531 and tab 4 at 831.
		d.touch(231 + 150 * tab, 127);
		d.idle();
		d.touch(335, 652);	// BUY
		d.idle();
		Menu.confirm(d);
		d.touch(640, 400);	// the reveal
		d.idle();
		d.touch(d.find("LotteryEffect").GetChild(2005));
		d.idle();
		d.touch(1135, 104);	// the shop's close button
		d.idle();
	}

	/** From the main menu: a token drawn, then the token window of the first costume card. */
	private CardUnit tokenWindow() {
		menu();
		// Tab 4 yields a token, which the card's token window then lists.
		draw(4);
		CardUnit unit = costumeTab();
		d.touch(unit.GetChild(CardUnit.BUTTON_TOKEN));
		d.idle();
		return unit;
	}

	@Test
	public void tokenEquippedOnTheCard() {
		int id = tokenWindow().getID();
		// Index 0 is the drawn token and the only one, so the count drops to 0 once it is
		// equipped.
		byte token = MainToken.getInstance().getTokenSet().getByIndex(0).getID();
		assertFalse(MainCard.getInstance().getCardData(id).isEquip(token));
		d.touch(d.find("CardTokenUnit").GetChild(1001));	// equip
		d.idle();
		Menu.confirm(d);
		assertEquals(0, MainToken.getInstance().getCount());
		assertTrue(MainCard.getInstance().getCardData(id).isEquip(token));
	}

	@Test
	public void tokenSoldForCoins() {
		tokenWindow();
		long coins = AssetHandler.getInstance().getCoin().getCount();
		d.touch(d.find("CardTokenUnit").GetChild(1002));	// sell
		d.idle();
		Menu.confirm(d);
		// Selling the only token empties the set and pays coins.
		assertEquals(0, MainToken.getInstance().getCount());
		assertTrue(AssetHandler.getInstance().getCoin().getCount() > coins);
	}

	@Test
	public void upgradeUsesUpTheSourceCard() {
		menu();
		draw(2);
		d.touch(591, 718);	// Character
		d.idle();
		d.touch(968, 106);	// the upgrade tab
		d.idle();
		BaseObject board = d.find("CharacterUpgradeBoard"), list = board.GetChild(1005);
		Card basic = null, source = null;
		for (int i = 0; i < list.GetChildCount(); i++) {
			Card c = (Card) list.GetChildByIdx(i);
			// The loop keeps the last unworn card as the source and the first worn card as the
			// base. The costume drawn from tab 2 is not worn, so a source is found.
			if (!MainChara.getInstance().isEquip(c.getCardData().getID())) source = c;
			else if (basic == null) basic = c;
		}
		CardData data = basic.getCardData();
		int sourceID = source.getCardData().getID(), level = data.getUpgradeLevel(), points = data.getUpgradePoint();
		long coins = AssetHandler.getInstance().getCoin().getCount();
		d.touch(basic);
		d.idle();
		d.touch(source);	// the new card, not worn
		d.idle();
		d.touch(board.GetChild(1001));	// Upgrade
		d.idle();
		Menu.confirm(d);
		assertNull(MainCard.getInstance().getCardData(sourceID));
		assertTrue(AssetHandler.getInstance().getCoin().getCount() < coins);
		// A rise in either level or points passes, since one upgrade may add points without
		// reaching a new level.
		assertTrue(data.getUpgradeLevel() > level || data.getUpgradePoint() > points);
	}

	/** A costume card (type 2) at level 30 and upgrade level 5, added to the player's cards as a save holds it. */
	private CardData card(int star) {
		CardData c = NewCardProc.make((byte) 2, (byte) -1, (byte) star, -1);
		c.setLevel(30, 0);
		c.setUpgradeLevel((byte) 5);
		MainCard.getInstance().add(c);
		return c;
	}

	@Test
	public void fusionTurnsTwoEqualCardsIntoOneAStarHigher() {
		menu();
		// a and b share star 4 and other has star 5, so pairing a with other must be refused.
		CardData a = card(4), b = card(4), other = card(5);
		int count = MainCard.getInstance().getCount();
		d.touch(591, 718);	// Character
		d.idle();
		d.touch(968, 106);	// the upgrade tab
		d.idle();
		CharacterUpgradeBoard board = (CharacterUpgradeBoard) d.find("CharacterUpgradeBoard");
		d.touch(board.getCard(a.getID()));
		d.idle();
		d.touch(board.getCard(other.getID()));
		d.idle();
		d.touch(board.GetChild(1002));	// Fusion: the stars differ, refused
		d.idle();
		Menu.confirm(d);
		// The refused fusion leaves the card count unchanged.
		assertEquals(count, MainCard.getInstance().getCount());
		// Child 1008 clears the source slot so b can take it.
		d.touch(board.GetChild(1008));	// the source slot, emptied
		d.idle();
		d.touch(board.getCard(b.getID()));
		d.idle();
		d.touch(board.GetChild(1002));	// Fusion
		d.idle();
		assertNull(MainCard.getInstance().getCardData(a.getID()));
		assertNull(MainCard.getInstance().getCardData(b.getID()));
		// Two cards go out and one comes in, leaving count - 1.
		assertEquals(count - 1, MainCard.getInstance().getCount());
		// With count - 1 cards, count - 2 is the last index, so the made card is expected at the
		// end. For example, from 5 cards 4 remain and index 3 holds the new one.
		CardData made = MainCard.getInstance().getCardDataByIndex(count - 2);
		assertEquals(2, made.getType());
		assertEquals(5, made.getStarLevel());
	}

	@Test
	public void tokenSoldWhileTheListFills() {
		menu();
		draw(4);
		TokenUnit t = MainToken.getInstance().getTokenSet().getByIndex(0);
		// i runs from 1 to 39, adding 39 copies, so there are 40 tokens with the drawn one.
		for (int i = 1; i < 40; i++) MainToken.getInstance().add(new TokenUnit(t.getID(), t.getStarLevel(), 0));
		d.touch(costumeTab().GetChild(CardUnit.BUTTON_TOKEN));
		// Only 14 frames pass, so the list is still filling when sell is tapped.
		d.frames(14);	// the first rows are in
		d.touch(d.find("CardTokenUnit").GetChild(1002));	// sell
		d.frames(10);
		d.touch(d.find("LocalTextWindow").GetChild(10002));
		d.idle();
		// 40 tokens minus the one sold leaves 39 rows. None may be lost or added back while the
		// list fills.
		assertEquals(39, d.find("ListVBoard").GetChildCount());
	}
}
