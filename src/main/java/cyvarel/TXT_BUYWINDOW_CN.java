/*
 * Thirteen text offsets parallel to TXT_BUYWINDOW, each constant repeated at the array index
 * matching its number.
 */
package cyvarel;

public final class TXT_BUYWINDOW_CN {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x003d;
    public static final int TXT_02 = 0x007a;
    public static final int TXT_03 = 0x00b9;
    public static final int TXT_04 = 0x00f8;
    public static final int TXT_05 = 0x0129;
    public static final int TXT_06 = 0x015a;
    public static final int TXT_07 = 0x018b;
    public static final int TXT_08 = 0x01bc;
    public static final int TXT_09 = 0x01d7;
    public static final int TXT_10 = 0x01f2;
    public static final int TXT_11 = 0x020d;
    public static final int TXT_12 = 0x0228;
    /**
     * The 0x00F8 at offset[4] is the same value as TXT_04 (0x00f8), since hex case is irrelevant;
     * from TXT_04 to TXT_08 each step is 0x31, and from TXT_08 on each step is 0x1b.
     */
    public static final int offset[] = {0x0000, 0x003d, 0x007a, 0x00b9, 0x00F8, 0x0129, 0x015a, 0x018b, 0x01bc, 0x01d7, 0x01f2, 0x020d, 0x0228};
}
