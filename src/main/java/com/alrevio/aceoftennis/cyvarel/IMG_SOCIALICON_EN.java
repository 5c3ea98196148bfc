/*
 * Holds positions for the same eighteen names as IMG_SOCIALICON. Each constant is the previous one
 * plus a difference of two running totals, so the sums telescope and every value equals the first
 * number in its own parentheses: EVENT_OFF = 136 + (272 - 136) = 272. Steps are 136 everywhere
 * except before OPTION_ON and NEW.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_SOCIALICON_EN {
	public static final int BUTTON_OFF        = 0;
	public static final int BUTTON_ON         = BUTTON_OFF + (136 - 0);
	public static final int EVENT_OFF         = BUTTON_ON + (272 - 136);
	public static final int EVENT_ON          = EVENT_OFF + (408 - 272);
	public static final int LOTTERY_OFF       = EVENT_ON + (544 - 408);
	public static final int LOTTERY_ON        = LOTTERY_OFF + (680 - 544);	
	public static final int MAIL_OFF          = LOTTERY_ON + (816 - 680);
	public static final int MAIL_ON           = MAIL_OFF + (952 - 816);
	public static final int REWARD_OFF        = MAIL_ON + (1088 - 952);
	public static final int REWARD_ON         = REWARD_OFF + (1224 - 1088);
	public static final int OPTION_OFF        = REWARD_ON + (1360 - 1224);
	/**
	 * A larger step here: 1360 + (7283 - 1360) = 7283, a gap of 5923.
	 */
	public static final int OPTION_ON         = OPTION_OFF + (7283 - 1360);
	/**
	 * NEW = 7283 + 5862 = 13145; from here the steps go back to 136, ending at PLAYER_ICON =
	 * 13825.
	 */
	public static final int NEW               = OPTION_ON + (13145 - 7283);
	public static final int FINISH            = NEW + (13281 - 13145);
	public static final int ING               = FINISH + (13417 - 13281);
	public static final int MORE_OFF          = ING + (13553 - 13417);
	public static final int MORE_ON           = MORE_OFF + (13689 - 13553);
	public static final int PLAYER_ICON       = MORE_ON + (13825 - 13689);
	
	/**
	 * Same order as IMG_SOCIALICON.offset, so one index names the same entry in both arrays.
	 */
	public static final int[] offset = {
		BUTTON_OFF,
		BUTTON_ON,
		EVENT_OFF,
		EVENT_ON,
		LOTTERY_OFF,
		LOTTERY_ON,
		MAIL_OFF,
		MAIL_ON,
		REWARD_OFF,
		REWARD_ON,
		OPTION_OFF,
		OPTION_ON,
		NEW,
		FINISH,
		ING,
		MORE_OFF,
		MORE_ON,
		PLAYER_ICON
	};
}
