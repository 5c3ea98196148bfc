/*
 * Records the start offset of every image inside the IMG_BATTLE_RANKING_EN resource file, as one
 * constant per image plus the offset array listing those eighteen values in ascending order.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * The values differ from IMG_BATTLE_RANKING for every image except BTN_GAMESTART_OFF, so constants
 * from the two classes cannot be mixed. Here too BTN_FRIENDRANK_ON (229678) lands at index 16 of
 * offset[], just after ICON_WORLDRANKING (229542), and LISTBOARD (228182) at index 5. From
 * LISTBOARD through BTN_FRIENDRANK_ON the entries are 136 apart.
 */
public final class IMG_BATTLE_RANKING_EN {
	/**
    btn_gamestart_off.png的offset值
*/

	public static final int BTN_GAMESTART_OFF			=0;

	/**
    btn_gamestart_on.png的offset值
*/

	public static final int BTN_GAMESTART_ON			=38848;

	/**
    btn_championshprank_off.png的offset值
*/

	public static final int BTN_CHAMPIONSHPRANK_OFF			=79896;

	/**
    btn_championshprank_on.png的offset值
*/

	public static final int BTN_CHAMPIONSHPRANK_ON			=133840;

	/**
    btn_friendrank_off.png的offset值
*/

	public static final int BTN_FRIENDRANK_OFF			=193196;

	/**
    btn_friendrank_on.png的offset值
*/

	public static final int BTN_FRIENDRANK_ON			=229678;

	/**
    listboard.png的offset值
*/

	public static final int LISTBOARD			=228182;

	/**
    unit_board.png的offset值
*/

	public static final int UNIT_BOARD			=228318;

	/**
    unit_name_board.png的offset值
*/

	public static final int UNIT_NAME_BOARD			=228454;

	/**
    unit_img_frame.png的offset值
*/

	public static final int UNIT_IMG_FRAME			=228590;

	/**
    facebook_login.png的offset值
*/

	public static final int FACEBOOK_LOGIN			=228726;

	/**
    facebook_logout.png的offset值
*/

	public static final int FACEBOOK_LOGOUT			=228862;

	/**
    rank_1.png的offset值
*/

	public static final int RANK_1			=228998;

	/**
    rank_2.png的offset值
*/

	public static final int RANK_2			=229134;

	/**
    rank_3.png的offset值
*/

	public static final int RANK_3			=229270;

	/**
    facebook_write.png的offset值
*/

	public static final int FACEBOOK_WRITE			=229406;

	/**
    icon_worldranking.png的offset值
*/

	public static final int ICON_WORLDRANKING			=229542;

	/**
    listboard_user.png的offset值
*/

	public static final int LISTBOARD_USER			=267279;

	/** int数组，存放IMG_BATTLE_RANKING_EN res文件的每张图的offset值
	*/
	public static final int offset[]={0,38848,79896,133840,193196,228182,228318,228454,228590,228726,228862,228998,229134,229270,229406,229542,229678,267279};
}
