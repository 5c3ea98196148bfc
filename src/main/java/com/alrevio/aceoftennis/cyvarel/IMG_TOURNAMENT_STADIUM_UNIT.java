/*
 * Sixteen ascending positions. Unlike the chained tables, every constant adds directly to BACK, so
 * each equals its written number plus one: BACK_LOCK = 0 + (5529 + 1 - 0) = 5530, and LOCK =
 * 87885.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_TOURNAMENT_STADIUM_UNIT {
	public static final int BACK        =  0;
	public static final int BACK_LOCK   = BACK + (5529 + 1 - 0);
	/**
	 * Adds to BACK, not to BACK_LOCK, so editing BACK_LOCK never shifts this value; only a change
	 * to BACK does.
	 */
	public static final int STADIUM_BACK   = BACK + (9160 + 1 - 0);
	public static final int TEXT_BACK   = BACK + (15415 + 1 - 0);
	public static final int REWARD_BACK   = BACK + (20127 + 1 - 0);
	public static final int REWARD_1   = BACK + (24741 + 1 - 0);
	public static final int REWARD_2   = BACK + (30080 + 1 - 0);
	public static final int REWARD_3   = BACK + (35682 + 1 - 0);
	public static final int REWARD_4   = BACK + (40908 + 1 - 0);
	public static final int REWARD_5   = BACK + (47411 + 1 - 0);
	public static final int REWARD_6   = BACK + (53575 + 1 - 0);
	public static final int BUTTON_OFF   = BACK + (60908 + 1 - 0);
	public static final int BUTTON_ON   = BACK + (67909 + 1 - 0);
	public static final int BUTTON_TEXT   = BACK + (74233 + 1 - 0);
	public static final int BUTTON_LIGHTNING   = BACK + (82413 + 1 - 0);
	public static final int LOCK   = BACK + (87884 + 1 - 0);

	/**
	 * In index order, REWARD_1 to REWARD_6 fill 5 to 10, the four BUTTON entries fill 11 to 14,
	 * and LOCK is at 15.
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
