/*
 * Offsets for the coin digit images 0 to 9 and a coin symbol. The digits rise in numeric order, so
 * each digit d, from 0 to 9, sits at offset[d].
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class GAME_IMG_NUMBER_COIN {
    public static final int IMG_NUMBER_COIN_0 = 0;
    public static final int IMG_NUMBER_COIN_1 = 1791;
    public static final int IMG_NUMBER_COIN_2 = 3245;
    public static final int IMG_NUMBER_COIN_3 = 5170;
    public static final int IMG_NUMBER_COIN_4 = 7009;

    public static final int IMG_NUMBER_COIN_5 = 8661;
    public static final int IMG_NUMBER_COIN_6 = 10462;
    public static final int IMG_NUMBER_COIN_7 = 12314;
    public static final int IMG_NUMBER_COIN_8 = 13921;
    public static final int IMG_NUMBER_COIN_9 = 15902;
    public static final int IMG_NUMBER_COIN_COIN = 17752;
    public static final int[] offset;
    
    static {
        // Index 10 holds the COIN symbol (17752). For example, digit 4 reads offset[4] = 7009, the
        // same as IMG_NUMBER_COIN_4.
        offset = new int[] { 0, 1791, 3245, 5170, 7009, 8661, 10462, 12314, 13921, 15902, 17752 };
    }
}
