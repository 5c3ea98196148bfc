package cyvarel;

/**
 * Eight ascending constants, TXT_00 to TXT_07, rise from 0 to 180, and an offset array repeats
 * them in the same order for lookup by index.
 */
public final class TXT_OPTION_JP {
    public final static int TXT_00 = 0;
    public final static int TXT_01 = 13;
    public final static int TXT_02 = 35;
    public final static int TXT_03 = 66;
    public final static int TXT_04 = 97;
    public final static int TXT_05 = 122;
    public final static int TXT_06 = 156;
    public final static int TXT_07 = 180;
    public final static int[] offset = { 0, 13, 35, 66, 97, 122, 156, 180 };
}
