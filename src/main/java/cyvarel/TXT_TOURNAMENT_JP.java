/*
 * Holds fourteen ascending constants, TXT_00 to TXT_13, from 0 to 258, and an offset array that
 * repeats them in the same order.
 */
package cyvarel;

public final class TXT_TOURNAMENT_JP {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 22;
    public final static int TXT_02 = 42;
    public final static int TXT_03 = 62;
    public final static int TXT_04 = 83;
    public final static int TXT_05 = 104;
    public final static int TXT_06 = 125;
    public final static int TXT_07 = 142;
    public final static int TXT_08 = 162;
    public final static int TXT_09 = 180;
    public final static int TXT_10 = 200;
    public final static int TXT_11 = 218;
    public final static int TXT_12 = 236;
    public final static int TXT_13 = 258;
    /**
     * offset[i] must equal TXT_i for i from 0 to 13; neighboring values differ by 17 to 22, for
     * example 22 − 0 = 22.
     */
    public final static int[] offset = { 0, 22, 42, 62, 83, 104, 125, 142, 162, 180, 200, 218, 236, 258 };
}
