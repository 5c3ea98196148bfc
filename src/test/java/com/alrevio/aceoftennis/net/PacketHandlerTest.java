/*
 * Drives PacketHandler against Play Games under Robolectric. Each test queues a packet with
 * setPacket and addPacket, sends it, then alternates handler steps with draining the main looper,
 * so work posted to the main thread finishes between steps. Setup signs in before the handler is
 * initialised, and teardown signs out and destroys both handlers.
 */
package com.alrevio.aceoftennis.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.solmerex.base.ByteQueue;

import google.GameHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketHandlerTest {
	private Activity activity;
	private GameHelper gameHelper;
	private PacketHandler packetHandler;

	/** Signed in to Play Games, with the packet handler started on a plain activity. */
	@Before
	public void signIn() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		gameHelper = GameHelper.getInstance(activity);
		packetHandler = PacketHandler.getInstance();
		// The sign-in result is fed in directly, as the sign-in screen would return it. The looper
		// is then idled so the result is applied before init runs.
		gameHelper.onActivityResult(GameHelper.RC_SIGN_IN_GOOGLE_PLAY_GAMES, Activity.RESULT_OK,
				new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, "player-1"));
		shadowOf(Looper.getMainLooper()).idle();
		packetHandler.setActivity(activity);
		packetHandler.init();
	}

	@After
	public void signOut() {
		GoogleSignIn.getClient(activity, null).signOut();
		gameHelper.destroy();
		// Both handlers come from getInstance, so they are destroyed here and the next test
		// obtains them again.
		packetHandler.destroy();
	}

	@Test
	public void achievementStepsFollowTheMissionCount() {
		// MainMission sends each achievement's running count: 1, 2, 3.
		for (int count = 1; count <= 3; count++) {
			packetHandler.setPacket(12011);
			packetHandler.addPacket("achievement-1");
			packetHandler.addPacket(count);
			packetHandler.send(null);
			// The sequence is step, idle, step, so the second step sees what the main-thread work
			// started by the first one produced.
			packetHandler.Step();
			shadowOf(Looper.getMainLooper()).idle();
			packetHandler.Step();
		}

		// Counts 1, 2 and 3 are sent. If each were added, the steps would total 6, so a result of
		// 3 means each sent count is taken as the current total.
		assertEquals(3, AchievementsClient.getCurrentSteps(GoogleSignIn.getLastSignedInAccount(activity), "achievement-1"));
	}

	@Test
	public void aSaveSignedInBeforeACloudLoadStillAnswers() {
		// A one-element array is used because the anonymous listener can only capture a final
		// local. Either callback counts as an answer.
		final boolean[] answered = new boolean[1];
		packetHandler.setPacket(11500);
		packetHandler.send(new PacketHandlerListener() {
			public void onPacket(int headerValue, ByteQueue queue) { answered[0] = true; }
			public void onErrorPacket(int headerValue, ByteQueue queue) { answered[0] = true; }
		});
		packetHandler.Step();
		shadowOf(Looper.getMainLooper()).idle();
		packetHandler.Step();

		assertTrue(answered[0]);
	}
}
