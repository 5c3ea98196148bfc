/*
 * Lists where each image of the IMG_BATTLE_RANKING resource file begins, once as a named constant
 * per image and once in the offset array, which carries the same eighteen values sorted ascending.
 */
package com.alrevio.aceoftennis.cyvarel;

/**
 * Declaration order and array order diverge. BTN_FRIENDRANK_ON is declared sixth, but its value
 * 266299 puts it at index 16 of offset[], after ICON_WORLDRANKING (261634), while LISTBOARD
 * (214202) moves up to index 5. Code that indexes offset[] must therefore use sorted positions,
 * and a new image needs its value inserted in numeric order rather than appended.
 */
public final class IMG_BATTLE_RANKING {
	/**
    btn_gamestart_off.png的offset值
*/

	public static final int BTN_GAMESTART_OFF			=0;

	/**
    btn_gamestart_on.png的offset值
*/

	public static final int BTN_GAMESTART_ON			=37684;

	/**
    btn_championshprank_off.png的offset值
*/

	public static final int BTN_CHAMPIONSHPRANK_OFF			=77308;

	/**
    btn_championshprank_on.png的offset值
*/

	public static final int BTN_CHAMPIONSHPRANK_ON			=127307;

	/**
    btn_friendrank_off.png的offset值
*/

	public static final int BTN_FRIENDRANK_OFF			=182012;

	/**
    btn_friendrank_on.png的offset值
*/

	public static final int BTN_FRIENDRANK_ON			=266299;

	/**
    listboard.png的offset值
*/

	public static final int LISTBOARD			=214202;

	/**
    unit_board.png的offset值
*/

	public static final int UNIT_BOARD			=218838;

	/**
    unit_name_board.png的offset值
*/

	public static final int UNIT_NAME_BOARD			=223847;

	/**
    unit_img_frame.png的offset值
*/

	public static final int UNIT_IMG_FRAME			=226773;

	/**
    facebook_login.png的offset值
*/

	public static final int FACEBOOK_LOGIN			=231249;

	/**
    facebook_logout.png的offset值
*/

	public static final int FACEBOOK_LOGOUT			=237968;

	/**
    rank_1.png的offset值
*/

	public static final int RANK_1			=241565;

	/**
    rank_2.png的offset值
*/

	public static final int RANK_2			=246938;

	/**
    rank_3.png的offset值
*/

	public static final int RANK_3			=252269;

	/**
    facebook_write.png的offset值
*/

	public static final int FACEBOOK_WRITE			=257494;

	/**
    icon_worldranking.png的offset值
*/

	public static final int ICON_WORLDRANKING			=261634;

	/**
    listboard_user.png的offset值
*/

	public static final int LISTBOARD_USER			=300633;

	/** int数组，存放IMG_BATTLE_RANKING res文件的每张图的offset值
	*/
	public static final int offset[]={0,37684,77308,127307,182012,214202,218838,223847,226773,231249,237968,241565,246938,252269,257494,261634,266299,300633};
}
