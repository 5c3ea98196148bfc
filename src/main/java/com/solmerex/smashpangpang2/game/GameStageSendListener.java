/*
 * Events the game stage sends to its host. They cover the start and end of a game, setup changes,
 * and mode-specific requests for World Tour, Championship, Multiplay, boss continue and tutorial
 * skip. They also cover UI requests for asset, inventory, mission and purchase screens, gameplay
 * notices and the loading indicator.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.smashpangpang2.data.GameResult;

import data.card.CardData;
import data.player.PlayerUnit;

public interface GameStageSendListener
{
	void onGameStageSend_Start();
	void onGameStageSend_End(GameResult gameResult, boolean isMissSmash);
	void onGameStageSend_ChangeSetup(int setup1, int setup2, int setup3);
	
	void onGameStageSend_WorldTour_RetryGame(int stageTableID);
	void onGameStageSend_WorldTour_NextGame();
	void onGameStageSend_WorldTour_RetryPrize(int stageTableID);
	
	void onGameStageSend_Championship_NextGame();
	void onGameStageSend_Championship_Boast(PlayerUnit bestPlayer);
	/**
	 * The request carries an int muffin-box setup, while the matching Recv callback returns a long
	 * score.
	 */
	void onGameStageSend_Championship_PointUp(int setupMuffinBox);
	
	void onGameStageSend_Multiplay_PointUp(int setupMuffinBox);
	
	void onGameStageSend_Boss_Continue();
	void onGameStageSend_Tutorial_Skip();
	
	void onGameStageSend_ShowAsset();
	void onGameStageSend_HideAsset();
	void onGameStageSend_GetItem(int muffinCount, CardData cardData);
	void onGameStageSend_ShowInventory();
	void onGameStageSend_ShowMissionComplete(boolean isSuccess);
	
	void onGameStageSend_ShowBuyCoin();
	void onGameStageSend_ShowBuyGoldBar();
	void onGameStageSend_ShowBuyLightning();
	void onGameStageSend_ShowBuyFist();
	
	void onGameStageSend_GamePointResult(int paramGamePointResult, int muffinPoint);
	
	void onGameStageSend_GamePlay_UseSkill();
	void onGameStageSend_GamePlay_PointByPet();
	void onGameStageSend_GamePlay_PointByBad();
	void onGameStageSend_GamePlay_MaxServe();
	
	void onGameStageSend_CardExpUp();
	void onGameStageSend_LoadingOn();
	void onGameStageSend_LoadingOff();
}
