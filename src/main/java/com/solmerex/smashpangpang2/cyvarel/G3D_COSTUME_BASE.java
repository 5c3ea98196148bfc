/*
 * Start offsets for the base costume's poses, motions and racket, with TPOSE at 0. The offset
 * array repeats all 16 values in ascending order.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_COSTUME_BASE {
    public static final int G3D_CHARA_BH = 343486;
    public static final int G3D_CHARA_DASH_BH = 752275;
    public static final int G3D_CHARA_DASH_FH = 867972;
    public static final int G3D_CHARA_FH = 480919;
    public static final int G3D_CHARA_LOSE01 = 1750903;

    public static final int G3D_CHARA_LOSE02 = 1899137;
    public static final int G3D_CHARA_RUN = 242804;
    public static final int G3D_CHARA_SMASH = 613139;
    public static final int G3D_CHARA_SUB_NORMAL = 986360;
    public static final int G3D_CHARA_SUB_POWER = 1183541;

    public static final int G3D_CHARA_SUB_WAIT = 1376978;
    public static final int G3D_CHARA_TPOSE = 0;
    public static final int G3D_CHARA_WAIT = 120854;
    public static final int G3D_CHARA_WIN01 = 1489735;
    public static final int G3D_CHARA_WIN02 = 1597213;

    /**
     * At 1479727, RACKET falls between SUB_WAIT and WIN01, so it sits at index 11 of offset, only
     * 10008 below WIN01.
     */
    public static final int G3D_COSTUME_RACKET = 1479727;
    public static final int[] offset;
    
    static {
        // By index: TPOSE, WAIT, RUN, BH, FH, SMASH, DASH_BH, DASH_FH, SUB_NORMAL, SUB_POWER,
        // SUB_WAIT, RACKET, WIN01, WIN02, LOSE01, LOSE02.
        offset = new int[] { 0, 120854, 242804, 343486, 480919, 613139, 752275, 867972, 986360, 1183541, 1376978, 1479727, 1489735, 1597213, 1750903, 1899137 };
    }
}
