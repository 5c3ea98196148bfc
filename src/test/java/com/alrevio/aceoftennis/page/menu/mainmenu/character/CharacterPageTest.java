package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.Menu;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

/** The character page's costume list, from the main menu's Character icon. */
public class CharacterPageTest extends GameTest {
	private CardUnit costumes() {
		start("us");
		Menu.open(d);
		d.touch(591, 718);	// Character
		d.idle();
		d.touch(388, 106);	// the costume tab
		d.idle();
		return (CardUnit) d.find("CardUnit");
	}

	@Test
	public void equipTakesOffAndPutsOnTheCard() {
		CardUnit unit = costumes();
		int id = unit.getID();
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
		assertNull(MainCard.getInstance().getCardData(id));
		assertFalse(MainChara.getInstance().isEquip(id));
		assertTrue(AssetHandler.getInstance().getCoin().getCount() > coins);
	}
}
