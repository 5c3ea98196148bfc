package com.alrevio.aceoftennis.page.menu.mainmenu.battle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alrevio.aceoftennis.page.menu.MenuTest;

import org.junit.Test;

/** Championship: the world ranking asks to sign in when no one is; signed in (Play Games stand-in) it shows the ranking board. */
public class BattleBoardTest extends MenuTest {
	private void worldRanking() {
		d.touch(d.find("MainPage").GetChild(1022));
		d.idle();
		d.touch(d.find("PlayBoard").GetChild(1002));
		d.idle();
		d.touch(d.find("BattleBoard").GetChild(1003));
		d.idle();
	}

	@Test
	public void signInWindowThenRankingBoard() {
		menu();
		worldRanking();
		d.touch(d.find("GoogleSignWindow").GetChild(1001));
		d.idle();
		// The screen must show the sign-in intent; after the account is answered the title reloads
		// and the day's windows come up again, so they are closed before the path is retraced.
		assertTrue(d.screen(), d.screen().contains("action=com.google.android.gms.auth.GOOGLE_SIGN_IN"));
		answerSignIn("p1");
		closeDayWindows();
		worldRanking();
		assertNotNull(d.screen(), d.find("BattleRankingBoard"));
	}
}
