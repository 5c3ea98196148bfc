package com.alrevio.aceoftennis.page.global;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.main.GameTest;
import com.solmerex.base.BaseObject;

import org.junit.Test;

/** The back key in the menu: the quit window; OK quits, the third button opens more games (whose more button searches the store), back closes it. */
public class QuitWindowTest extends GameTest {
	private BaseObject quitWindow() {
		menu();
		d.back();
		// Twenty frames let the quit window open after the back key.
		d.frames(20);
		BaseObject q = d.find("QuitWindow");
		assertNotNull(d.screen(), q);
		return q;
	}

	@Test
	public void okQuits() {
		BaseObject q = quitWindow();
		d.touch(q.GetChild(10002));
		// OK must finish the activity at once, with no idle after the touch.
		assertTrue(d.main.isFinishing());
	}

	@Test
	public void storeSearchThenBackKeepsTheGame() {
		BaseObject q = quitWindow();
		d.touch(q.GetChild(10003));
		d.touch(d.find("MoreGameWindow").GetChild(3));
		// The screen text lists the started activity, here the store search URI.
		assertTrue(d.screen(), d.screen().contains("activity market://search?q=com.alrevio"));
		d.back();
		d.idle();
		assertFalse(d.main.isFinishing());
		assertNull(d.find("QuitWindow"));
		assertNotNull(d.screen(), d.find("MenuPage"));
	}
}
