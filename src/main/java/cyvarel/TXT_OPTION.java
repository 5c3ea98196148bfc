/*
 * Holds eight ascending constants, TXT_00 to TXT_07, rising from 0 to 121, and an offset array
 * that repeats them so that offset[i] equals TXT_i.
 */
package cyvarel;

public final class TXT_OPTION {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 18;
    public final static int TXT_02 = 34;
    public final static int TXT_03 = 48;
    public final static int TXT_04 = 66;
    public final static int TXT_05 = 84;
    public final static int TXT_06 = 105;
    public final static int TXT_07 = 121;
    public final static int[] offset = { 0, 18, 34, 48, 66, 84, 105, 121 };
}
