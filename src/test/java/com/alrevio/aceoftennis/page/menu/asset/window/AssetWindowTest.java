package com.alrevio.aceoftennis.page.menu.asset.window;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

/** The asset window from the top bar's coin icon, and its buy window. */
public class AssetWindowTest extends GameTest {
	@Test
	public void coinsBoughtWithGoldInTheBuyWindow() {
		menu();
		AssetHandler assets = AssetHandler.getInstance();
		long gold = assets.getGold().getCount(), coins = assets.getCoin().getCount();
		d.touch(441, 29);	// the coin icon
		d.idle();
		d.touch(d.find("AssetWindow").GetChild(2001));	// the first tile
		d.idle();
		d.touch(d.find("BuyWindow").GetChild(10002));	// confirm
		d.idle();
		// The buy window closes on confirm; gold going down and coins going up show the trade,
		// whatever the first tile costs.
		assertNull(d.find("BuyWindow"));
		assertTrue(assets.getGold().getCount() < gold);
		assertTrue(assets.getCoin().getCount() > coins);
	}
}
