/*
 * Stores the offset of each of the twenty-three images in the IMG_CHARACTER_COSTUME resource file,
 * as one constant per image and as the offset array of the same values in ascending order.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * The constants are declared in a different order from their values. TEXT_SELL is declared first,
 * but at 72187 it is the largest and last in offset[] (index 22), while TAG_ALL_OFF at 0 is index
 * 0. In the array each tag's off image precedes its on image, and BACK_ON, TAG_LINE,
 * BUTTON_EQUIP_OFF, BUTTON_EQUIP_ON, BUTTON, TEXT_TOKEN and TEXT_SELL follow, so an index into
 * offset[] has to be worked out from the sorted values.
 */
public final class IMG_CHARACTER_COSTUME {
	/**
    text_sell.png的offset值
*/

	public static final int TEXT_SELL			=72187;

	/**
    button.png的offset值
*/

	public static final int BUTTON			=64560;

	/**
    text_token.png的offset值
*/

	public static final int TEXT_TOKEN			=68548;

	/**
    button_equip_on.png的offset值
*/

	public static final int BUTTON_EQUIP_ON			=56259;

	/**
    button_equip_off.png的offset值
*/

	public static final int BUTTON_EQUIP_OFF			=48412;

	/**
    tag_all_on.png的offset值
*/

	public static final int TAG_ALL_ON			=3228;

	/**
    tag_all_off.png的offset值
*/

	public static final int TAG_ALL_OFF			=0;

	/**
    tag_hat_on.png的offset值
*/

	public static final int TAG_HAT_ON			=10631;

	/**
    tag_hat_off.png的offset值
*/

	public static final int TAG_HAT_OFF			=7269;

	/**
    tag_clothes_on.png的offset值
*/

	public static final int TAG_CLOTHES_ON			=15731;

	/**
    tag_clothes_off.png的offset值
*/

	public static final int TAG_CLOTHES_OFF			=12267;

	/**
    tag_racket_on.png的offset值
*/

	public static final int TAG_RACKET_ON			=21049;

	/**
    tag_racket_off.png的offset值
*/

	public static final int TAG_RACKET_OFF			=17565;

	/**
    tag_gloves_on.png的offset值
*/

	public static final int TAG_GLOVES_ON			=26421;

	/**
    tag_gloves_off.png的offset值
*/

	public static final int TAG_GLOVES_OFF			=22895;

	/**
    tag_shoes_on.png的offset值
*/

	public static final int TAG_SHOES_ON			=31745;

	/**
    tag_shoes_off.png的offset值
*/

	public static final int TAG_SHOES_OFF			=28295;

	/**
    tag_classlevel_on.png的offset值
*/

	public static final int TAG_CLASSLEVEL_ON			=37214;

	/**
    tag_classlevel_off.png的offset值
*/

	public static final int TAG_CLASSLEVEL_OFF			=33512;

	/**
    tag_newest_on.png的offset值
*/

	public static final int TAG_NEWEST_ON			=43059;

	/**
    tag_newest_off.png的offset值
*/

	public static final int TAG_NEWEST_OFF			=39340;

	/**
    back_on.png的offset值
*/

	public static final int BACK_ON			=45195;

	/**
    tag_line.png的offset值
*/

	public static final int TAG_LINE			=48296;

	/** int数组，存放IMG_CHARACTER_COSTUME res文件的每张图的offset值
	*/
	public static final int offset[]={0,3228,7269,10631,12267,15731,17565,21049,22895,26421,28295,31745,33512,37214,39340,43059,45195,48296,48412,56259,64560,68548,72187};
}
