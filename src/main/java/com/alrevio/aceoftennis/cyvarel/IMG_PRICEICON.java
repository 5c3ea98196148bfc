/*
 * Nine ascending int positions, from zero up to 50136, each also placed in offset in declaration
 * order so a caller can select one by index.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_PRICEICON {
	public static final int MONEY_WON       =  0;
	public static final int GOLDBAR            =   2227;
	public static final int COIN                =    9129;
	public static final int LIGHTNING           =   15863;
	public static final int FIST                =    21334;
	public static final int TICKET_PET          =    26827;
	public static final int TICKET_COSTUME      =   34628;
	public static final int TICKET_TOKEN        =   42460;
	public static final int TICKET              =   50136;

	/**
	 * The array order is what callers rely on: offset[0] is MONEY_WON and offset[8] is TICKET, and
	 * moving an entry changes what every later index returns.
	 */
	public static final int[] offset = {
		MONEY_WON,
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
