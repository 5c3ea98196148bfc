package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.moregames.MoreGameData;
import com.solmerex.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The menu's more-games button: the window with the list's games, an icon's store page, close. */
public class MoreGamesTest extends GameTest {
	@Test
	public void itShowsTheListsGamesButTheDeniedAndItsOwn() {
		menu();
		d.touch(1208, 334); // more games
		d.idle();
		BaseObject w = d.find("MoreGameWindow");
		assertNotNull(d.screen(), w);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < 12; i++) shown.add(MoreGameData.getIconPackage(i));
		assertFalse(shown.toString(), shown.contains("com.example.arcade.game13")); // denied in the US
		assertFalse(shown.toString(), shown.contains(d.main.getPackageName()));
		d.touch(w.GetChild(5 + 7)); // the second row's second icon
		assertTrue(d.screen(), d.screen().contains("activity market://details?id=" + shown.get(7)));
		d.back();
		d.idle();
		assertNotNull(d.screen(), d.find("MoreGameWindow"));
		d.touch(w.GetChild(2)); // close
		d.idle();
		assertNull(d.screen(), d.find("MoreGameWindow"));
		assertNotNull(d.find("MenuPage"));
	}
}
