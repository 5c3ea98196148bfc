/*
 * Maps each image of the IMG_ASSETWINDOW resource file to its offset within that file, both as one
 * named constant per image and as the offset array, which holds the same twenty values sorted
 * ascending.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * The named constants are not declared in ascending order: TEXT_LIGHTNING (127604) is declared
 * before TEXT_COIN (109722), so in offset[] TEXT_COIN sits at index 16 and TEXT_LIGHTNING at 17.
 * Look an image up by its constant value rather than its declaration position, and keep the array
 * sorted when adding an image.
 */
public final class IMG_ASSETWINDOW {
	/**
    board.png的offset值
*/

	public static final int BOARD			=0;

	/**
    goldbar_1.png的offset值
*/

	public static final int GOLDBAR_1			=4822;

	/**
    goldbar_2.png的offset值
*/

	public static final int GOLDBAR_2			=4958;

	/**
    goldbar_3.png的offset值
*/

	public static final int GOLDBAR_3			=5094;

	/**
    goldbar_4.png的offset值
*/

	public static final int GOLDBAR_4			=5230;

	/**
    goldbar_5.png的offset值
*/

	public static final int GOLDBAR_5			=5366;

	/**
    goldbar_6.png的offset值
*/

	public static final int GOLDBAR_6			=5502;

	/**
    coin_1.png的offset值
*/

	public static final int COIN_1			=5638;

	/**
    coin_2.png的offset值
*/

	public static final int COIN_2			=12431;

	/**
    coin_3.png的offset值
*/

	public static final int COIN_3			=18880;

	/**
    coin_4.png的offset值
*/

	public static final int COIN_4			=26550;

	/**
    coin_5.png的offset值
*/

	public static final int COIN_5			=44388;

	/**
    coin_6.png的offset值
*/

	public static final int COIN_6			=59676;

	/**
    lightning.png的offset值
*/

	public static final int LIGHTNING			=80645;

	/**
    fist.png的offset值
*/

	public static final int FIST			=84383;

	/**
    text_gold.png的offset值
*/

	public static final int TEXT_GOLD			=88303;

	/**
    text_lightning.png的offset值
*/

	public static final int TEXT_LIGHTNING			=127604;

	/**
    text_coin.png的offset值
*/

	public static final int TEXT_COIN			=109722;

	/**
    text_fist.png的offset值
*/

	public static final int TEXT_FIST			=145619;

	/**
    diamond.png的offset值
*/

	public static final int DIAMOND			=163182;

	/** int数组，存放IMG_ASSETWINDOW res文件的每张图的offset值
	*/
	public static final int offset[]={0,4822,4958,5094,5230,5366,5502,5638,12431,18880,26550,44388,59676,80645,84383,88303,109722,127604,145619,163182};
}
