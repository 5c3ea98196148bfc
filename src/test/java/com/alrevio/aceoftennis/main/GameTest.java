package com.alrevio.aceoftennis.main;

import static org.junit.Assert.assertNotNull;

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
		// One Device per test. An earlier one is closed first so its static state is let go.
		if (d != null) d.close();
		return d = new Device(country);
	}

	/** Skips the tutorial: back, then OK in the skip window; runs on until the menu waits. */
	protected void skipTutorial() {
		d.back();
		d.frames(20);
		// The OK button of the skip window, in design coordinates.
		d.touch(814, 473);
		d.idle();
	}

	/** A player past the tutorial, in the menu, once it has shown and closed what it opens by itself. */
	protected void menu() {
		start("us");
		d.idle();
		skipTutorial();
		// At most 12 windows are closed. A talk is closed with a tap in the middle; otherwise
		// child 10001 or 10002 of the last child is tapped. Returns once none of these is found.
		for (int i = 0; i < 12; i++) {
			// The last child is the one drawn on top.
			BaseObject m = d.find("MenuPage"), top = m.GetChildByIdx(m.GetChildCount() - 1);
			if (d.find("Talk") != null) d.touch(640, 400);
			else if (top.GetChild(10001) != null) d.touch(top.GetChild(10001));
			else if (top.GetChild(10002) != null) d.touch(top.GetChild(10002));
			else return;
			d.idle();
		}
	}

	/** From the menu to game 1-1's ready page: play, world tour, the first game's ready; gives its ReadyBoard. */
	protected BaseObject worldTourReady() {
		menu();
		d.touch(921, 718);					// play
		d.idle();
		d.touch(d.find("PlayBoard").GetChild(1003));	// world tour
		d.idle();
		BaseObject unit = d.find("WorldTourUnit");
		assertNotNull(d.screen(), unit);
		d.touch(unit.GetChild(1001));				// ready
		d.idle();
		BaseObject board = d.find("ReadyBoard");
		assertNotNull(d.screen(), board);
		return board;
	}

	@After
	public void end() {
		// Closed after every test, even a failed one, so the next test starts clean.
		if (d != null) d.close();
		d = null;
	}
}
