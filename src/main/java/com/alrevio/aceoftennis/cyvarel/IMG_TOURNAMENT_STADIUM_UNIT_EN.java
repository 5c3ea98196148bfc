/*
 * Positions for the same sixteen names as IMG_TOURNAMENT_STADIUM_UNIT, but chained, so each adds
 * to the one before and the sums telescope: STADIUM_BACK = 136 + (272 - 136) = 272. Steps are 136
 * except for the jump from BUTTON_TEXT = 1768 to BUTTON_LIGHTNING = 9780.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_STADIUM_UNIT_EN {
	public static final int BACK        =  0;
	public static final int BACK_LOCK   = BACK + (136 - 0);
	public static final int STADIUM_BACK   = BACK_LOCK + (272 - 136);
	public static final int TEXT_BACK   = STADIUM_BACK + (408 - 272);
	public static final int REWARD_BACK   = TEXT_BACK + (544 - 408);
	public static final int REWARD_1   = REWARD_BACK + (680 - 544);
	public static final int REWARD_2   = REWARD_1 + (816 - 680);
	public static final int REWARD_3   = REWARD_2 + (952 - 816);
	public static final int REWARD_4   = REWARD_3 + (1088 - 952);
	public static final int REWARD_5   = REWARD_4 + (1224 - 1088);
	public static final int REWARD_6   = REWARD_5 + (1360 - 1224);
	public static final int BUTTON_OFF   = REWARD_6 + (1496 - 1360);
	public static final int BUTTON_ON   = BUTTON_OFF + (1632 - 1496);
	public static final int BUTTON_TEXT   = BUTTON_ON + (1768 - 1632);
	/**
	 * Later values build on this one, so changing it moves LOCK too; LOCK = 9780 + 136 = 9916.
	 */
	public static final int BUTTON_LIGHTNING   = BUTTON_TEXT + (9780 - 1768);
	public static final int LOCK   = BUTTON_LIGHTNING + (9916 - 9780);

	/**
	 * Same order as IMG_TOURNAMENT_STADIUM_UNIT.offset, so an index selects the same name in both
	 * arrays.
	 */
	public static final int[] offset = {
		BACK,
		BACK_LOCK,
		STADIUM_BACK,
		TEXT_BACK,
		REWARD_BACK,
		REWARD_1,
		REWARD_2,
		REWARD_3,
		REWARD_4,
		REWARD_5,
		REWARD_6,
		BUTTON_OFF,
		BUTTON_ON,
		BUTTON_TEXT,
		BUTTON_LIGHTNING,
		LOCK
	};
}
