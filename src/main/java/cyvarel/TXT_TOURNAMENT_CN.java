/*
 * Holds fourteen ascending constants, TXT_00 to TXT_13, rising from 0 to 290, and an offset array
 * that repeats them in the same order.
 */
package cyvarel;

public final class TXT_TOURNAMENT_CN {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 21;
    public final static int TXT_02 = 41;
    public final static int TXT_03 = 61;
    public final static int TXT_04 = 82;
    public final static int TXT_05 = 103;
    public final static int TXT_06 = 124;
    public final static int TXT_07 = 149;
    public final static int TXT_08 = 174;
    public final static int TXT_09 = 199;
    public final static int TXT_10 = 224;
    public final static int TXT_11 = 246;
    public final static int TXT_12 = 268;
    public final static int TXT_13 = 290;
    /**
     * offset[i] must equal TXT_i for i from 0 to 13; neighboring values differ by 20 to 25, for
     * example 149 − 124 = 25.
     */
    public final static int[] offset = { 0, 21, 41, 61, 82, 103, 124, 149, 174, 199, 224, 246, 268, 290 };
}
