/*
 * Positions for in-match text images, mostly chained from the previous constant. The offset array
 * holds all ten in ascending value order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_TEXT {
	public static final int IMG_INTERFACE_TEXT_1STSERVE = 0;
	public static final int IMG_INTERFACE_TEXT_2NDSERVE = IMG_INTERFACE_TEXT_1STSERVE + 47001;
	public static final int IMG_INTERFACE_TEXT_ADVANTAGE = IMG_INTERFACE_TEXT_2NDSERVE + 50141; 
	public static final int IMG_INTERFACE_TEXT_DEUCE = IMG_INTERFACE_TEXT_ADVANTAGE + 51403; 
	public static final int IMG_INTERFACE_TEXT_FAULT = IMG_INTERFACE_TEXT_DEUCE + 25383; 
	public static final int IMG_INTERFACE_TEXT_LET = IMG_INTERFACE_TEXT_FAULT + 22079; 
	/**
	 * LET is 196007, so OUT is 196007 + 6702 + 12622 = 215331. The first addend lands exactly on
	 * IMG_INTERFACE_TEXT_NET, which is written as the literal 202709, so editing an earlier step
	 * moves OUT but not NET.
	 */
	public static final int IMG_INTERFACE_TEXT_OUT = IMG_INTERFACE_TEXT_LET + 6702 + 12622; 
	public static final int IMG_INTERFACE_TEXT_NET = 202709; 
	public static final int IMG_INTERFACE_TEXT_WINNER = IMG_INTERFACE_TEXT_OUT + 12848; 
	public static final int IMG_INTERFACE_TEXT_LOSER = IMG_INTERFACE_TEXT_WINNER + 98796; 
	
	/**
	 * NET comes before OUT here, unlike in the declarations, which gives NET index 6 and OUT index
	 * 7.
	 */
	public static final int[] offset = {
		IMG_INTERFACE_TEXT_1STSERVE, IMG_INTERFACE_TEXT_2NDSERVE, IMG_INTERFACE_TEXT_ADVANTAGE, IMG_INTERFACE_TEXT_DEUCE, IMG_INTERFACE_TEXT_FAULT, IMG_INTERFACE_TEXT_LET,
		IMG_INTERFACE_TEXT_NET, IMG_INTERFACE_TEXT_OUT, IMG_INTERFACE_TEXT_WINNER, IMG_INTERFACE_TEXT_LOSER
		};
}
