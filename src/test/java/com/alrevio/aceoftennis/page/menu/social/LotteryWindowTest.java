package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.main.GameTest;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import org.junit.Test;

/** The shop: a gold purchase the store answers not paid gives nothing; coins bought for gold. */
public class LotteryWindowTest extends GameTest {
	@Test
	public void goldNotPaidThenCoinsForGold() {
		menu();
		AssetHandler assets = AssetHandler.getInstance();
		long gold = assets.getGold().getCount(), coins = assets.getCoin().getCount();
		d.touch(d.find("MainPage").GetChild(1001));
		d.idle();
		d.touch(d.find("LotteryUnit").GetChild(1005));
		d.idle();
		assertEquals(gold, assets.getGold().getCount());
		d.touch(d.find("LocalTextWindow").GetChild(10002));
		d.idle();
		d.touch(381, 127);
		d.idle();
		d.touch(d.find("LotteryUnit").GetChild(1005));
		d.idle();
		d.touch(d.find("LocalTextWindow").GetChild(10002));
		d.idle();
		assertTrue(assets.getGold().getCount() < gold);
		assertTrue(assets.getCoin().getCount() > coins);
	}
}
