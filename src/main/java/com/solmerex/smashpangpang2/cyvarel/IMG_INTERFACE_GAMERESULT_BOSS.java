/*
 * Holds four boss result image values and lists them in offset by rising value, from TITLE_RESULT
 * = 0 to BOSS_CONTINUE = 83863.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_GAMERESULT_BOSS {
	final public static int IMG_BOSS_CONTINUE = 83863;
	final public static int IMG_TITLE_RESULT = 0;
	final public static int IMG_BOSS_FAIL = 26128;
	final public static int IMG_BOSS_TICKET = 52976;
	
	final public static int offset[] = {
			IMG_TITLE_RESULT,
			IMG_BOSS_FAIL,
			IMG_BOSS_TICKET,
			IMG_BOSS_CONTINUE,
	};
}
