/*
 * Holds the same eleven names in the same order as IMG_MENU_QUEST, with offset repeating the
 * values ascending. Several steps are exactly 136. TITTLE, COMPLETE and REWARD_CHAMPIONSHIP sit at
 * 99982, 100118 and 100254, and REWARD_UPDATE to TEXT_TIME_EVENT goes from 141257 to 141393.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENU_QUEST_EN
{
	public static final int RIBBON              = 0;
	public static final int BUTTON_OFF          = 15001;
	public static final int BUTTON_ACHIEVE_OFF  = 21863;
	public static final int BUTTON_ACHIEVE_ON   = 60005;
	public static final int TITTLE              = 99982;
	public static final int COMPLETE            = 100118;
	public static final int REWARD_CHAMPIONSHIP = 100254;
	public static final int REWARD_MULTIPLAY    = 116184;
	public static final int REWARD_LOGIN        = 130413;
	public static final int REWARD_UPDATE       = 141257;
	public static final int TEXT_TIME_EVENT     = 141393;

	public static final int[] offset = { 0, 15001, 21863, 60005, 99982, 100118, 100254, 116184, 130413, 141257, 141393 };
}
