/*
 * Holds the offsets of the images in the IMG_ASSETWINDOW_EN resource file, as named constants and
 * as the offset array of the same twenty values in ascending order.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * These values differ from the IMG_ASSETWINDOW ones for every image but BOARD, so a constant must
 * be used with its own class's file. Entries from BOARD to TEXT_GOLD are spaced exactly 136 apart.
 * As in the other table, TEXT_COIN (24505) is below TEXT_LIGHTNING (40364) though declared after
 * it, which gives them indices 16 and 17 in offset[].
 */
public final class IMG_ASSETWINDOW_EN {
	/**
    board.png的offset值
*/

	public static final int BOARD			=0;

	/**
    goldbar_1.png的offset值
*/

	public static final int GOLDBAR_1			=136;

	/**
    goldbar_2.png的offset值
*/

	public static final int GOLDBAR_2			=272;

	/**
    goldbar_3.png的offset值
*/

	public static final int GOLDBAR_3			=408;

	/**
    goldbar_4.png的offset值
*/

	public static final int GOLDBAR_4			=544;

	/**
    goldbar_5.png的offset值
*/

	public static final int GOLDBAR_5			=680;

	/**
    goldbar_6.png的offset值
*/

	public static final int GOLDBAR_6			=816;

	/**
    coin_1.png的offset值
*/

	public static final int COIN_1			=952;

	/**
    coin_2.png的offset值
*/

	public static final int COIN_2			=1088;

	/**
    coin_3.png的offset值
*/

	public static final int COIN_3			=1224;

	/**
    coin_4.png的offset值
*/

	public static final int COIN_4			=1360;

	/**
    coin_5.png的offset值
*/

	public static final int COIN_5			=1496;

	/**
    coin_6.png的offset值
*/

	public static final int COIN_6			=1632;

	/**
    lightning.png的offset值
*/

	public static final int LIGHTNING			=1768;

	/**
    fist.png的offset值
*/

	public static final int FIST			=1904;

	/**
    text_gold.png的offset值
*/

	public static final int TEXT_GOLD			=2040;

	/**
    text_lightning.png的offset值
*/

	public static final int TEXT_LIGHTNING			=40364;

	/**
    text_coin.png的offset值
*/

	public static final int TEXT_COIN			=24505;

	/**
    text_fist.png的offset值
*/

	public static final int TEXT_FIST			=57972;

	/**
    diamond.png的offset值
*/

	public static final int DIAMOND			=73502;

	/** int数组，存放IMG_ASSETWINDOW_EN res文件的每张图的offset值
	*/
	public static final int offset[]={0,136,272,408,544,680,816,952,1088,1224,1360,1496,1632,1768,1904,2040,24505,40364,57972,73502};
}
