package com.alrevio.aceoftennis.main;

import com.solmerex.base.BaseObject;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tests that play the game from MainActivity on the Device; the game's packages are instrumented so its clock is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alrevio", "com.solmerex", "tools", "global", "data", "card", "define", "google", "cyvarel"})
public abstract class GameTest {
	protected Device d;

	protected Device start(String country) {
		if (d != null) d.close();
		return d = new Device(country);
	}

	/** Skips the tutorial: back, then OK in the skip window; runs on until the menu waits. */
	protected void skipTutorial() {
		d.back();
		d.frames(20);
		d.touch(814, 473);
		d.idle();
	}

	/** A player past the tutorial, in the menu, once it has shown and closed what it opens by itself. */
	protected void menu() {
		start("us");
		d.idle();
		skipTutorial();
		for (int i = 0; i < 12; i++) {
			BaseObject m = d.find("MenuPage"), top = m.GetChildByIdx(m.GetChildCount() - 1);
			if (d.find("Talk") != null) d.touch(640, 400);
			else if (top.GetChild(10001) != null) d.touch(top.GetChild(10001));
			else if (top.GetChild(10002) != null) d.touch(top.GetChild(10002));
			else return;
			d.idle();
		}
	}

	@After
	public void end() {
		if (d != null) d.close();
		d = null;
	}
}
