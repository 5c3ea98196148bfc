/*
 * Nine ascending positions in the same order as IMG_PRICEICON, with the first slot named MONEY
 * rather than MONEY_WON.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_PRICEICON_EN {
	public static final int MONEY           =  0;
	/**
	 * GOLDBAR through TICKET_PET sit exactly 136 apart: 2079, 2215, 2351, 2487 and 2623.
	 */
	public static final int GOLDBAR            =   2079;
	public static final int COIN                =    2215;
	public static final int LIGHTNING           =   2351;
	public static final int FIST                =    2487;
	public static final int TICKET_PET          =    2623;
	public static final int TICKET_COSTUME      =    10476;
	public static final int TICKET_TOKEN        =    18752;
	public static final int TICKET              =   26783;
	
	/**
	 * Same nine-entry order as the other PRICEICON tables, so an index chosen for one selects the
	 * same name in all of them.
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
