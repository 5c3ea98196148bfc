/*
 * Holds game-type, stadium and play-mode constants, plus helpers that remap stage indices and
 * shorten player names for display.
 */
package com.alrevio.aceoftennis.page.define;

import tools.StaticTools;

public class StageDefine {
	public static final int GAMETYPE_WORLDTOUR = 1;
	public static final int GAMETYPE_CHAMPIONSHIP = 2;
	
	public static final int GAMETYPE_MULTIPLAY = 3;
	public static final int GAMETYPE_AIPLAY = 4;
	public static final int GAMETYPE_GUEST = 5;

	public static final int STADIUM_COOKIE = 1;
	
	public static final int PLAY_ALONE = 1;
	public static final int PLAY_DOUBLE = 2;

	/**
	 * Five minutes in milliseconds: 60 * 5 * 1000 = 300000.
	 */
	public static final int BATTLE_REGEN_TIME = 60 * 5 * 1000;

	/**
	 * Keeps stages 0 and 1 and swaps 2 with 3; any other input gives -1. changeStage uses the same
	 * mapping, so applying either method twice returns the original stage.
	 */
	public static int getStage(int _stage) {
		int mystage = 0;
		switch (_stage) {
		case 0:
			mystage = 0;
			break;
		case 1:
			mystage = 1;
			break;
		case 3:
			mystage = 2;
			break;
		case 2:
			mystage = 3;
			break;
		default:
			mystage = -1;
			break;
		}
		return mystage;
	}

	public static int changeStage(int _stage) {
		int mystage = 0;
		switch (_stage) {
		case 0:
			mystage = 0;
			break;
		case 1:
			mystage = 1;
			break;
		case 2:
			mystage = 3;
			break;
		case 3:
			mystage = 2;
			break;
		default:
			mystage = -1;
			break;
		}
		return mystage;
	}
	
	/**
	 * Names longer than six by StaticTools' length are cut to six and get "..." appended. For
	 * example, an eight-unit name becomes its first six units followed by "...".
	 */
	public static String getPlayerName(String name) {
		String returnName = name;
		if (StaticTools.getStringLength(name) > 6) {
			returnName = StaticTools.subString(name, 6);
			returnName =returnName+"...";
		}
		return returnName;
	}
}
