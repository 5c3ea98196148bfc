/*
 * Four tests reach the option window from the menu. Music switched off must still be off after a
 * fresh start. Picking Korean and confirming must reload the title and then the menu, in language
 * 0 with Korean text. Signing out must clear the sign-in and record it, with the player left in
 * the menu. Withdrawing GDPR consent under a German start must finish the activity and delete the
 * consent file.
 */
package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.page.menu.MenuTest;

import google.GameHelper;

import org.junit.Test;

/** The option window, from the menu's option button. */
public class OptionWindowTest extends MenuTest {
	/**
	 * Taps the menu's option button at a fixed point, so callers must already be on the menu.
	 */
	private void option() {
		d.touch(1208, 201);
		d.idle();
	}

	@Test
	public void musicOffStaysOffAtTheNextStart() {
		menu();
		option();
		d.touch(710, 242); // music
		d.idle();
		assertFalse(MainOption.getInstance().getSoundBGM());
		// Checked again after a restart, so the off state has to outlast it.
		start("us");
		d.idle();
		assertFalse(MainOption.getInstance().getSoundBGM());
	}

	@Test
	public void aNewLanguageReloadsTheTitleInIt() {
		menu();
		option();
		d.touch(640, 567); // language
		d.idle();
		d.touch(710, 309); // Korean
		d.frames(5);
		d.touch(784, 178); // close, which asks
		d.idle();
		d.touch(834, 473); // yes
		// Waits up to 600 frames, one at a time, for the title page to come back.
		for (int i = 0; i < 600 && d.find("TitlePage") == null; i++) d.frame();
		assertNotNull(d.find("TitlePage"));
		d.idle();
		// Index 0 is the Korean language picked above.
		assertEquals(0, MainOption.getInstance().getLanguage());
		assertNotNull(d.find("MenuPage"));
		assertTrue(d.screen(), d.screen().contains("\"txt_dialog_android 30\"")); // the Korean text
	}

	@Test
	public void signInReloadsTheTitleSignedInAndSignOutStaysInTheMenu() {
		menu();
		signIn("option");
		assertTrue(GameHelper.getInstance().isSignedIn());
		assertNotNull(d.find("MenuPage"));
		option();
		d.touch(640, 649); // sign out
		d.idle();
		assertFalse(GameHelper.getInstance().isSignedIn());
		assertTrue(MainOption.getInstance().getGoogleSignOut());
		assertNotNull(d.find("MenuPage"));
	}

	@Test
	public void gdprWithdrawnForgetsTheConsentAndQuits() {
		// A German start, so the first launch asks for the consent that is later withdrawn.
		start("de");
		d.click("Button_Ok"); // the first start's consent
		d.idle();
		skipTutorial();
		closeDayWindows();
		option();
		d.touch(640, 606); // GDPR
		d.click("Button_Cancel"); // withdraw
		d.click("Disagree"); // the notice: its button that says so
		assertTrue(d.main.isFinishing());
		assertFalse(d.main.getFileStreamPath("gdrp.dat").exists());
	}
}
