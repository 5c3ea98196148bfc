/*
 * Thirteen text offsets, TXT_00 to TXT_12, with a matching array in which offset[i] holds TXT_i.
 */
package cyvarel;

public final class TXT_BUYWINDOW {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x003b;
    public static final int TXT_02 = 0x0072;
    public static final int TXT_03 = 0x00a9;
    public static final int TXT_04 = 0x00e0;
    public static final int TXT_05 = 0x0119;
    public static final int TXT_06 = 0x014e;
    public static final int TXT_07 = 0x0183;
    public static final int TXT_08 = 0x01b8;
    public static final int TXT_09 = 0x01d8;
    public static final int TXT_10 = 0x01f8;
    public static final int TXT_11 = 0x0218;
    public static final int TXT_12 = 0x0238;
    /**
     * From TXT_08 (0x01b8) to TXT_12 (0x0238) each value is 0x20 above the last, while earlier
     * steps vary, e.g. 0x003b from TXT_00 to TXT_01.
     */
    public static final int offset[] = {0x0000, 0x003b, 0x0072, 0x00a9, 0x00e0, 0x0119, 0x014e, 0x0183, 0x01b8, 0x01d8, 0x01f8, 0x0218, 0x0238};
}
