/*
 * Holds fourteen ascending constants, TXT_00 to TXT_13, from 0 to 266, and an offset array that
 * lists them in the same order.
 */
package cyvarel;

public final class TXT_TOURNAMENT_EN {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 15;
    public final static int TXT_02 = 35;
    public final static int TXT_03 = 58;
    public final static int TXT_04 = 79;
    public final static int TXT_05 = 100;
    public final static int TXT_06 = 121;
    public final static int TXT_07 = 138;
    public final static int TXT_08 = 161;
    public final static int TXT_09 = 184;
    public final static int TXT_10 = 203;
    public final static int TXT_11 = 226;
    public final static int TXT_12 = 247;
    public final static int TXT_13 = 266;
    /**
     * offset[i] must equal TXT_i for i from 0 to 13; neighboring values differ by 15 to 23, for
     * example 58 − 35 = 23.
     */
    public final static int[] offset = { 0, 15, 35, 58, 79, 100, 121, 138, 161, 184, 203, 226, 247, 266 };
}
