/*
 * Eleven int constants declared ascending from RIBBON at 0 to TEXT_TIME_EVENT at 169912, and
 * offset repeats them in declaration order. REWARD_CHAMPIONSHIP through REWARD_UPDATE are
 * offset[6] to offset[9].
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_MENU_QUEST 
{
	public static final int RIBBON             = 0;
	public static final int BUTTON_OFF = 15172;
	public static final int BUTTON_ACHIEVE_OFF = 22908;
	public static final int BUTTON_ACHIEVE_ON = 57522;
	public static final int TITTLE = 93516;
	public static final int COMPLETE = 122765;
	public static final int REWARD_CHAMPIONSHIP = 126154;
	public static final int REWARD_MULTIPLAY = 138987;
	public static final int REWARD_LOGIN = 152053;
	public static final int REWARD_UPDATE = 160331;
	public static final int TEXT_TIME_EVENT = 169912;
	
	public static final int[] offset = {0, 15172, 22908, 57522, 93516, 122765, 126154, 138987, 152053, 160331, 169912};
}
