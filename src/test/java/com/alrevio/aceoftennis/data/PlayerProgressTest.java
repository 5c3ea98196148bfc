/*
 * Checks progress rules held by the data singletons: the championship mission texts, the
 * tournament's played stage and the tutorial's token check over the card set. Each test ends with
 * destroy on the singleton it used.
 */
package com.alrevio.aceoftennis.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solmerex.resmanager.RmAssetsStatic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import card.NewCardProc;

import data.card.CardData;
import data.mission.MissionUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerProgressTest {
	@Test
	public void everyChampionshipMissionExplainsWithTheTextAfterItsTitle() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Release before Init, so the asset manager reads from this test's activity when the
		// missions load their texts.
		RmAssetsStatic.Release();
		RmAssetsStatic.Init(activity);
		for (int i = 0; i < 5; i++) {
			MissionUnit unit = MainMission.getInstance().getMissionUnit(MainMission.MISSION_CHAMPIONSHIP, i);
			assertNotEquals(unit.getTitle(), unit.getExplain());
		}
		MainMission.getInstance().destroy();
	}

	@Test
	public void playedStageOnlyMovesForward() {
		MainTournament tournament = MainTournament.getInstance();
		tournament.setPlayedStage(1, 2);
		// A lower stage is passed over: after 1-2, setting 0-5 leaves stage 1 and game 2, while
		// 1-3 then moves the game on to 3.
		tournament.setPlayedStage(0, 5);
		assertEquals(1, tournament.getPlayedStage());
		assertEquals(2, tournament.getPlayedGame());
		tournament.setPlayedStage(1, 3);
		assertEquals(3, tournament.getPlayedGame());
		tournament.destroy();
	}

	@Test
	public void tutorialSeesATokenInAnySlotOfAnyCard() {
		MainCard cards = MainCard.getInstance();
		cards.getCardSet().addCard(NewCardProc.make((byte) 2, (byte) 1, (byte) 1));
		CardData second = NewCardProc.make((byte) 3, (byte) 1, (byte) 1);
		cards.getCardSet().addCard(second);
		// Only the second card gets a token, speed (id 3) set to 12, so the check must look past
		// the first card.
		second.setTokenValueByID((byte) 3, 12);
		assertTrue(cards.checkTutorialToken());
		cards.destroy();
	}
}
