/*
 * Offsets for thirteen interface images, with FINGER at 0. The offset array sorts them by value,
 * so its order differs from the alphabetical declarations.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class GAME_IMG_INTERFACE {
    public static final int IMG_BAN = 19683;
    public static final int IMG_BOSSGAUGE = 92290;
    public static final int IMG_BOSSGAUGE_BACK = 93056;
    public static final int IMG_BUTTON_SHARE = 77744;
    public static final int IMG_FINGER = 0;
    public static final int IMG_FINGER2 = 7807;
    public static final int IMG_HALO = 59071;
    public static final int IMG_HPBAR = 86208;
    public static final int IMG_HPBAR_BACK = 91384;

    public static final int IMG_ICON_EQUIP = 37605;
    public static final int IMG_ICON_NEW = 41500;
    public static final int IMG_ICON_QUEST = 52423;
    public static final int IMG_ICON_QUESTION = 46589;
    public static final int[] offset;
    
    static {
        // By index: FINGER, FINGER2, BAN, ICON_EQUIP, ICON_NEW, ICON_QUESTION, ICON_QUEST, HALO,
        // BUTTON_SHARE, HPBAR, HPBAR_BACK, BOSSGAUGE, BOSSGAUGE_BACK. QUESTION (46589) comes
        // before QUEST (52423).
        offset = new int[] { 0, 7807, 19683, 37605, 41500, 46589, 52423, 59071, 77744, 86208, 91384, 92290, 93056 };
    }
}
