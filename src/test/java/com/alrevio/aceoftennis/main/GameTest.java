package com.alrevio.aceoftennis.main;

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

	@After
	public void end() {
		if (d != null) d.close();
		d = null;
	}
}
