package com.solmerex.smashpangpang2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.main.GameTest;
import com.solmerex.base.BaseObject;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiSound;
import com.solmerex.wipi.WipiSoundData;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/** A world-tour match played by touch: the serve, swings, a point, the pause menu and its setup, leaving the match from it. */
public class MatchTest extends GameTest {

	@Test
	public void playedByTouchThenPausedSetUpAndLeft() throws Exception {
		BaseObject ready = worldTourReady();
		// The seed must be set before the start, where the roll is made.
		WipiRand.SetRandSeed(2);	// who serves first is a roll; this seed gives the user the serve
		d.touch(ready.GetChild(1001));					// start
		d.idle();
		GameStage s = (GameStage) d.find("GameStage");
		assertNotNull(d.screen(), s);
		d.touch(640, 400);								// closes the VS screen

		play(s, () -> s.mGameState == 2);				// the user's service gauge is up
		assertSame(s.GetUserCharacter(), s.mServiceCharacer);
		play(s, () -> s.mGameState != 2);				// a tap serves
		// State 3 follows the serve.
		assertEquals(3, s.mGameState);
		play(s, () -> s.mPerfectCount + s.mNiceCount + s.mBadCount > 0);	// a tap swings at the return
		// The swing takes the target away.
		assertNull(s.GetSwingTarget());
		play(s, () -> s.mGamePoint[0] + s.mGamePoint[1] > 0);
		// The run stops at the first point, so exactly one was won.
		assertEquals(1, s.mGamePoint[0] + s.mGamePoint[1]);
		// A point shows as 15 on the board: the winner's side 15, the other 0.
		assertEquals(s.mGamePoint[0] * 15, field(s.GetScoreBoard(), "mScore1"));
		assertEquals(s.mGamePoint[1] * 15, field(s.GetScoreBoard(), "mScore2"));

		d.touch(s.GetChild(30022));						// pause: the menu is up and the match stands still
		d.idle();
		BaseObject menu = d.find("GameMenuBoard");
		assertNotNull(d.screen(), menu);
		// Paused, the frame counter must not move over 30 frames.
		int frame = s.mFrame;
		d.frames(30);
		assertEquals(frame, s.mFrame);
		d.touch(menu.GetChild(2));						// setup
		d.idle();
		BaseObject setup = d.find("GameSetupBoard");
		assertNotNull(d.screen(), setup);
		assertTrue(MainOption.getInstance().getSoundBGM());
		// 0.2 is the match music's volume with music on.
		assertEquals(0.2f, music(), 0.001f);
		// No idle: the setting takes effect on the touch.
		d.touch(setup.GetChild(2));						// music off: silent now and saved
		assertFalse(MainOption.getInstance().getSoundBGM());
		assertEquals(0f, music(), 0.001f);
		d.touch(setup.GetChild(1));						// close: back to the pause menu
		d.idle();
		d.touch(d.find("GameMenuBoard").GetChild(3));	// main menu, and yes
		d.idle();
		// Child 10002 is yes.
		d.touch(d.find("GlobalTextWindow").GetChild(10002));
		d.idle();
		assertNull(d.find("GameStage"));
		assertNotNull(d.screen(), d.find("WorldTourPage"));
	}

	@Test
	public void ballHitWithAnotherItemAfterTornadoFliesOn() {
		BaseObject ready = worldTourReady();
		d.touch(ready.GetChild(1001));					// start: the match loads its item models
		d.idle();
		GameStage s = (GameStage) d.find("GameStage");
		assertNotNull(d.screen(), s);
		d.touch(640, 400);								// closes the VS screen
		play(s, () -> s.mGameState == 2);
		Ball b = new Ball(100, 208, -50, 451, 0, 0, 0);
		// The order counts: tornado first, then the banana hit; the ball must still be alive after
		// a step.
		b.SetActiveSkill(6);							// tornado, then a banana hit
		b.SetActiveSkill(1);
		b.Step();
		assertEquals(1, b.BALL_AliveCount);
	}

	/** Plays as a player does until done: a tap serves once the gauge is nearly full, a tap swings once the ring has closed in. */
	private void play(GameStage s, BooleanSupplier done) {
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			SwingTarget t = s.GetSwingTarget();
			// && binds first: serve when the gauge is up with power at least 13, or swing when the
			// ring is below 1.8. Otherwise one frame passes; at most 3000 rounds.
			if (s.mGameState == 2 && s.GetServiceGauge().GetPower() >= 13 || t != null && t.GetRingScale() < 1.8f) d.touch(640, 600);
			else d.frame();
		}
		assertTrue(d.screen(), done.getAsBoolean());
	}

	/**
	 * The score board's fields are private; reflection reads them.
	 */
	private static int field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(o);
	}

	/** The match music's volume. */
	@SuppressWarnings("unchecked")
	private static float music() throws Exception {
		// mSoundList is static, hence get(null).
		Field f = WipiSound.class.getDeclaredField("mSoundList");
		f.setAccessible(true);
		return ((SparseArray<WipiSoundData>) f.get(null)).get(GameStage.SOUND_GAMEBGM).GetVolume();
	}
}
