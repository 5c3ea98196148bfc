/*
 * The same twelve text names as TXT_BATTLE with their own values, and the same index-aligned array
 * layout.
 */
package cyvarel;

public final class TXT_BATTLE_CN {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x003b;
    public static final int TXT_02 = 0x0070;
    public static final int TXT_03 = 0x0089;
    public static final int TXT_04 = 0x009f;
    public static final int TXT_05 = 0x00b8;
    public static final int TXT_06 = 0x00e9;
    public static final int TXT_07 = 0x012e;
    public static final int TXT_08 = 0x014c;
    public static final int TXT_09 = 0x015e;
    public static final int TXT_10 = 0x0172;
    public static final int TXT_11 = 0x0184;
    /**
     * offset[i] equals TXT_i for i from 0 to 11, but the values differ from TXT_BATTLE, e.g.
     * TXT_01 is 0x003b here and 0x003f there, so the same index yields different values per class.
     */
    public static final int offset[] = {0x0000, 0x003b, 0x0070, 0x0089, 0x009f, 0x00b8, 0x00e9, 0x012e, 0x014c, 0x015e, 0x0172, 0x0184};
}
