package cyvarel;

/**
 * Holds eight ascending constants, TXT_00 to TXT_07, from 0 to 186, and an offset array listing
 * the same values so that offset[i] equals TXT_i.
 */
public final class TXT_OPTION_EN {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 26;
    public final static int TXT_02 = 48;
    public final static int TXT_03 = 67;
    public final static int TXT_04 = 95;
    public final static int TXT_05 = 127;
    public final static int TXT_06 = 162;
    public final static int TXT_07 = 186;
    public final static int[] offset = { 0, 26, 48, 67, 95, 127, 162, 186 };
}
