package cyvarel;

/**
 * Eight ascending constants, TXT_00 to TXT_07, run from 0 to 154, and the offset array repeats
 * them in order, so indices run from 0 to 7.
 */
public final class TXT_OPTION_CN {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 25;
    public final static int TXT_02 = 43;
    public final static int TXT_03 = 64;
    public final static int TXT_04 = 91;
    public final static int TXT_05 = 118;
    public final static int TXT_06 = 138;
    public final static int TXT_07 = 154;
    public final static int[] offset = { 0, 25, 43, 64, 91, 118, 138, 154 };
}
