package com.alrevio.aceoftennis.page.menu;

import android.app.Activity;
import android.content.Intent;

import com.alrevio.aceoftennis.main.GameTest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Games that start from MainActivity and skip the tutorial into the menu, on the player's first day; signing in. */
public abstract class MenuTest extends GameTest {
	/** The menu, with the first day's windows still to come. */
	protected void firstDay() {
		start("us");
		d.idle();
		skipTutorial();
	}

	/** Closes the windows that the menu opens by itself on a new day. */
	protected void closeDayWindows() {
		// At most ten closes, so a window that keeps reopening cannot loop forever; the loop stops
		// at the first pass with none of these open.
		for (int i = 0; i < 10; i++) {
			if (d.find("TutorialScene") != null) d.touch(1190, 75); // skips the quest's story
			else if (d.find("AttendanceWindow") != null || d.find("DailyMissionWindow") != null || d.find("QuestWindow") != null || d.find("LocalTextWindow") != null) d.back();
			else break;
			d.idle();
		}
	}

	/** Signs in from the option window with the given account: the title reloads and asks the sign-in screen. */
	protected void signIn(String id) {
		d.touch(1208, 201); // option
		d.idle();
		d.touch(640, 649); // sign in
		d.idle();
		answerSignIn(id);
	}

	/** The sign-in screen on top answers with the account. */
	protected void answerSignIn(String id) {
		// Answers the activity the sign-in started, with the account id and a display name built
		// from it.
		d.answer(Activity.RESULT_OK, new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, id).putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Player " + id));
		d.idle();
	}
}
