/*
 * Starts the game in one network country per test and checks what comes before and after the
 * title, reading the Device's screen, its dialogs and the files the game writes. start from
 * GameTest replaces any earlier Device. saved looks for a file by name in the app's files
 * directory.
 */
package com.alrevio.aceoftennis.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainTutorial;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** First start: the consent of the country, then title -> new player data -> tutorial -> menu. */
public class FirstStartTest extends GameTest {
	private boolean saved(String name) {
		return new File(d.main.getFilesDir(), name).exists();
	}

	@Test
	public void euAgreesToTheGdprNotice() {
		start("de");
		assertNotNull(d.dialog());
		// While the notice shows, no page handler has been built yet.
		assertNull(d.find("PageHandler"));
		d.click("Button_Ok");
		assertNull(d.dialog());
		assertTrue(saved("gdrp.dat"));
		assertNotNull(d.find("TitlePage"));
	}

	@Test
	public void koreaTicksBothTerms() {
		start("kr");
		assertTrue(d.screen(), d.screen().contains("activity TermsActivity"));
		String agree = d.main.getString(R.string.terms_agree);
		// find passes over ticked boxes, so the same text reaches the first box, then the second
		// one; the terms close only once both are ticked.
		d.click(agree);
		assertTrue(d.screen().contains("activity TermsActivity"));
		d.click(agree);
		assertFalse(d.screen().contains("activity TermsActivity"));
		assertTrue(saved("agreed_use.dat"));
		assertNotNull(d.find("TitlePage"));
	}

	@Test
	public void elsewhereTitleNewPlayerTutorialMenu() {
		start("us");
		assertNull(d.dialog());
		assertNotNull(d.find("TitlePage"));
		// Runs from the title through new player data until the menu waits, with the tutorial on
		// top at step 0.
		d.idle();
		assertNotNull(d.find("MenuPage"));
		assertTrue(saved("unknown.sav"));
		assertNotNull(d.find("GlobalTutorialScene"));
		assertEquals(0, MainTutorial.getInstance().getTutorialStep());
		skipTutorial();
		assertNull(d.find("GlobalTutorialScene"));
		assertTrue(MainTutorial.getInstance().isFinishTutorial());
	}

	@Test
	public void aSecondLaunchWhileRunningLeavesTheGameItsVersion() {
		start("us");
		d.idle();
		int version = MainActivity.getVersionInt();
		ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
		// The second activity finishes at once, and skipping the tutorial afterwards must still
		// record the running game's version.
		assertTrue(second.get().isFinishing()); // the first one goes on
		second.pause().stop().destroy();
		skipTutorial();
		assertEquals(version, MainData.getInstance().getUpdateVersion()); // the update reward, for this version
	}
}
