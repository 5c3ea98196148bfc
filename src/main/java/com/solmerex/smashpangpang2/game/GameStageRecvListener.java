/*
 * Callbacks through which the game stage receives the results of its requests: World Tour retry
 * and next game, Championship boast, next game and point-up, Multiplay point-up, and item grants.
 * The RESULT_ constants code the int result as success, a general failure, or a failure tied to
 * one resource.
 */
package com.solmerex.smashpangpang2.game;

import data.card.CardData;
import data.player.PlayerUnit;

public interface GameStageRecvListener
{
	final int RESULT_SUCCESS = 0;
	final int RESULT_FAIL = 1;
	final int RESULT_FAIL_INVENTORY = 2;
	final int RESULT_FAIL_COIN = 3;
	final int RESULT_FAIL_GOLDBAR = 4;
	final int RESULT_FAIL_LIGHTNING = 5;
	final int RESULT_FAIL_FIST = 6;
	
	
	void onGameStageRecv_WorldTour_RetryGame(int muffinScore);
	void onGameStageRecv_WorldTour_RetryPrize(int result);
	void onGameStageRecv_WorldTour_NextGame(int result);
	
	void onGameStageRecv_Championship_Boast(int result, PlayerUnit bestPlayer);
	void onGameStageRecv_Championship_NextGame(int result);
	void onGameStageRecv_Championship_PointUp(long muffinScore);
	
	void onGameStageRecv_Multiplay_PointUp(long muffinScore);
	
	void onGameStageRecv_GetItem(int result, int muffinCount, CardData cardData);
}
