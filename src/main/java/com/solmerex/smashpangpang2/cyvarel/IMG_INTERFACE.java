/*
 * Names seven interface image values in two groups, target/scoreboard and tutorial, and lists them
 * in declaration order in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE {
	// 인터페이스 기본 (target, scoreboard)
	public final static int IMG_INTERFACE_TARGET_LINE = 0;
	public final static int IMG_INTERFACE_TARGET = 3524;
	public final static int IMG_INTERFACE_TARGET_RED = 7068;
	public final static int IMG_INTERFACE_SCOREBOARD = 10616;

	// 튜토리얼
	public final static int IMG_INTERFACE_TUTORIAL_FOCUS = 51117;
	public final static int IMG_INTERFACE_TUTORIAL_TALKBACK = 58291;
	public final static int IMG_INTERFACE_TUTORIAL_FOCUS2 = 65295;
	
	/**
	 * offset[3] is SCOREBOARD = 10616 and offset[4] is TUTORIAL_FOCUS = 51117, a gap far larger
	 * than the steps of about 3500 before it, so no value can be worked out from its neighbour.
	 */
	public final static int offset[] = {
			IMG_INTERFACE_TARGET_LINE,
			IMG_INTERFACE_TARGET,
			IMG_INTERFACE_TARGET_RED,
			IMG_INTERFACE_SCOREBOARD,
			IMG_INTERFACE_TUTORIAL_FOCUS,
			IMG_INTERFACE_TUTORIAL_TALKBACK,
			IMG_INTERFACE_TUTORIAL_FOCUS2,
	};
}
