/*
 * Same nine names and order as IMG_PRICEICON_EN, and every value from GOLDBAR on is 76 higher than
 * its EN twin, e.g. 2155 against 2079.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_PRICEICON_JP {
	public static final int MONEY           =  0;
	/**
	 * From 2155 to 2699 the steps are a constant 136.
	 */
	public static final int GOLDBAR            =   2155;
	public static final int COIN                =    2291;
	public static final int LIGHTNING           =   2427;
	public static final int FIST                =    2563;
	public static final int TICKET_PET          =    2699;
	public static final int TICKET_COSTUME      =    10552;
	public static final int TICKET_TOKEN        =    18828;
	public static final int TICKET              =   26859;
	
	/**
	 * Index 4 gives FIST, 2563.
	 */
	public static final int[] offset = {
		MONEY,
		GOLDBAR,
		COIN,
		LIGHTNING,
		FIST,
		TICKET_PET,
		TICKET_COSTUME,
		TICKET_TOKEN,
		TICKET
	};
}
