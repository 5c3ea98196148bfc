/*
 * Holds fourteen ascending constants, TXT_00 to TXT_13, rising from 0 to 221, and an offset array
 * that lists them in the same order for lookup by index.
 */
package cyvarel;

public final class TXT_TOURNAMENT {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 16;
    public final static int TXT_02 = 31;
    public final static int TXT_03 = 46;
    public final static int TXT_04 = 62;
    public final static int TXT_05 = 78;
    public final static int TXT_06 = 94;
    public final static int TXT_07 = 111;
    public final static int TXT_08 = 129;
    public final static int TXT_09 = 147;
    public final static int TXT_10 = 165;
    public final static int TXT_11 = 183;
    public final static int TXT_12 = 201;
    public final static int TXT_13 = 221;
    /**
     * Keep offset[i] equal to TXT_i for i from 0 to 13; neighboring values here differ by 15 to
     * 20, for example 16 − 0 = 16.
     */
    public final static int[] offset = {0, 16, 31, 46, 62, 78, 94, 111, 129, 147, 165, 183, 201, 221};
}
