/*
 * Lists only two values, so offset has length 2, and IMG_BOSS_FAIL here is 26360, not the 26128 of
 * the other boss result class.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_GAMERESULT_BOSS_ENG {
	final public static int IMG_BOSS_FAIL = 26360;
	final public static int IMG_TITLE_RESULT = 0;
	
	final public static int offset[] = {
			IMG_TITLE_RESULT,
			IMG_BOSS_FAIL,
	};
}
