/*
 * Eighteen ascending int positions, most in OFF/ON pairs, plus single NEW, FINISH, ING and
 * PLAYER_ICON entries. The offset array repeats them in declaration order, so an index selects a
 * position. The first six pairs fill indices 0 to 11 with each OFF at the even index and its ON
 * right after it.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_SOCIALICON {
	public static final int BUTTON_OFF       =  0;
	public static final int BUTTON_ON            =   5082;
	public static final int EVENT_OFF               =   10043;
	public static final int EVENT_ON                   =   15665;
	public static final int LOTTERY_OFF                =    21183;
	public static final int LOTTERY_ON                 =   32335;
	public static final int MAIL_OFF                    =   43439;
	public static final int MAIL_ON                    =   49347;
	public static final int REWARD_OFF                    =   55247;
	public static final int REWARD_ON                    =   60660;
	public static final int OPTION_OFF                    =   66069;
	public static final int OPTION_ON                    =   71730;
	public static final int NEW                         =   77345;
	public static final int FINISH                      =     87528;
	public static final int ING                      =   94176;
	/**
	 * MORE_OFF and MORE_ON come after the three singles, so in offset they land at indices 15 and
	 * 16, with OFF at an odd index unlike the earlier pairs.
	 */
	public static final int MORE_OFF          		 =   100010;
	public static final int MORE_ON          		 =   103884;
	public static final int PLAYER_ICON             =    107404;

	
	/**
	 * Must keep the same eighteen-entry order as IMG_SOCIALICON_EN.offset; PLAYER_ICON is last, at
	 * index 17 with value 107404.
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
