/*
 * Two tests of the more-games list. The first drives the menu's window: its twelve icon packages
 * must leave out a game denied in the US and the app's own package, an icon must open that
 * package's market page, and close must return to the menu. The second fills MoreGameData
 * directly, with slot 0 left empty, and checks that shuffleIcon always leaves twelve loaded
 * images.
 */
package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.moregames.MoreGameData;
import com.solmerex.base.BaseObject;
import com.solmerex.wipi.WipiRand;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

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
		// Slots 0 to 11 are the twelve icons the window shows.
		for (int i = 0; i < 12; i++) shown.add(MoreGameData.getIconPackage(i));
		assertFalse(shown.toString(), shown.contains("com.example.arcade.game13")); // denied in the US
		assertFalse(shown.toString(), shown.contains(d.main.getPackageName()));
		// The test takes child 5 + i to be icon slot i, so the store page it expects is that of
		// shown.get(7).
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

	@Test
	public void theTwelveShownIconsAreLoadedGamesWhenTheFirstIsDenied() {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		WipiRand.Init();
		// Refilled and reshuffled ten times, each time checking all twelve shown slots.
		for (int n = 0; n < 10; n++) {
			MoreGameData.setIcon(13); // slot 0 stays empty, as for a game denied in this country
			// Slots 1 to 12 get an 8x8 bitmap each, so twelve games over thirteen slots exactly
			// fill the twelve shown.
			for (int i = 1; i < 13; i++) MoreGameData.setIconData(a, i, "com.example.arcade.game" + i, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
			MoreGameData.shuffleIcon();
			for (int i = 0; i < 12; i++) assertNotNull("icon " + i, MoreGameData.getIconImage(i));
		}
		// Releases the static icon data filled above.
		MoreGameData.destory();
	}
}
