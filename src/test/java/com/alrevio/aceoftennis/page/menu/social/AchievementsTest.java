/*
 * Signs in, opens the reward window, taps its player header and checks that the screen text names
 * the achievements action, then that Back returns to the reward window.
 */
package com.alrevio.aceoftennis.page.menu.social;

import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.page.menu.MenuTest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;

import org.junit.Test;

/** The achievements screen, from the header of the reward window, signed in. */
public class AchievementsTest extends MenuTest {
	@Test
	public void signedInItsHeaderOpensTheAchievementsScreen() {
		menu();
		signIn("achiever");
		try {
			d.touch(81, 339); // the reward icon
			d.idle();
			d.touch(d.find("RewardPlayerUnit"));
			assertTrue(d.screen(), d.screen().contains("action=" + AchievementsClient.ACTION_SHOW_ACHIEVEMENTS + ";"));
			d.back();
			d.idle();
			assertTrue(d.screen(), d.screen().contains("RewardWindow"));
		} finally {
			// Runs even when an assertion above fails, so the test never ends signed in.
			GoogleSignIn.getClient(null, null).signOut();
		}
	}
}
