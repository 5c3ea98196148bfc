/*
 * Stores the offset of each of the twenty-three images in the IMG_CHARACTER_COSTUME_EN resource
 * file, as constants and as the offset array sorted ascending.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * offset[] keeps the same image order as IMG_CHARACTER_COSTUME, so a given index names the same
 * image in both arrays, though every value except TAG_ALL_OFF differs; TEXT_SELL, declared first,
 * is again index 22 at 60592. Several neighbours are 136 apart: TAG_ALL_OFF, TAG_ALL_ON and
 * TAG_HAT_OFF at 0, 136 and 272; BACK_ON, TAG_LINE and BUTTON_EQUIP_OFF at 40330, 40466 and 40602;
 * and BUTTON and TEXT_TOKEN at 56440 and 56576.
 */
public final class IMG_CHARACTER_COSTUME_EN {
	/**
    text_sell.png的offset值
*/

	public static final int TEXT_SELL			=60592;

	/**
    button.png的offset值
*/

	public static final int BUTTON			=56440;

	/**
    text_token.png的offset值
*/

	public static final int TEXT_TOKEN			=56576;

	/**
    button_equip_on.png的offset值
*/

	public static final int BUTTON_EQUIP_ON			=47671;

	/**
    button_equip_off.png的offset值
*/

	public static final int BUTTON_EQUIP_OFF			=40602;

	/**
    tag_all_on.png的offset值
*/

	public static final int TAG_ALL_ON			=136;

	/**
    tag_all_off.png的offset值
*/

	public static final int TAG_ALL_OFF			=0;

	/**
    tag_hat_on.png的offset值
*/

	public static final int TAG_HAT_ON			=3621;

	/**
    tag_hat_off.png的offset值
*/

	public static final int TAG_HAT_OFF			=272;

	/**
    tag_clothes_on.png的offset值
*/

	public static final int TAG_CLOTHES_ON			=8863;

	/**
    tag_clothes_off.png的offset值
*/

	public static final int TAG_CLOTHES_OFF			=5124;

	/**
    tag_racket_on.png的offset值
*/

	public static final int TAG_RACKET_ON			=15137;

	/**
    tag_racket_off.png的offset值
*/

	public static final int TAG_RACKET_OFF			=11496;

	/**
    tag_gloves_on.png的offset值
*/

	public static final int TAG_GLOVES_ON			=20983;

	/**
    tag_gloves_off.png的offset值
*/

	public static final int TAG_GLOVES_OFF			=17336;

	/**
    tag_shoes_on.png的offset值
*/

	public static final int TAG_SHOES_ON			=26725;

	/**
    tag_shoes_off.png的offset值
*/

	public static final int TAG_SHOES_OFF			=23150;

	/**
    tag_classlevel_on.png的offset值
*/

	public static final int TAG_CLASSLEVEL_ON			=32476;

	/**
    tag_classlevel_off.png的offset值
*/

	public static final int TAG_CLASSLEVEL_OFF			=28892;

	/**
    tag_newest_on.png的offset值
*/

	public static final int TAG_NEWEST_ON			=38292;

	/**
    tag_newest_off.png的offset值
*/

	public static final int TAG_NEWEST_OFF			=34753;

	/**
    back_on.png的offset值
*/

	public static final int BACK_ON			=40330;

	/**
    tag_line.png的offset值
*/

	public static final int TAG_LINE			=40466;

	/** int数组，存放IMG_CHARACTER_COSTUME_EN res文件的每张图的offset值
	*/
	public static final int offset[]={0,136,272,3621,5124,8863,11496,15137,17336,20983,23150,26725,28892,32476,34753,38292,40330,40466,40602,47671,56440,56576,60592};
}
