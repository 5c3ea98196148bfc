/*
 * Twelve text offsets parallel to TXT_BATTLE, written with five hex digits, which do not change
 * the values.
 */
package cyvarel;

public final class TXT_BATTLE_JP {

    public static final int TXT_00 = 0x00000;
    public static final int TXT_01 = 0x00059;
    public static final int TXT_02 = 0x000b8;
    public static final int TXT_03 = 0x000d8;
    public static final int TXT_04 = 0x000f4;
    public static final int TXT_05 = 0x00110;
    public static final int TXT_06 = 0x00165;
    public static final int TXT_07 = 0x001e1;
    public static final int TXT_08 = 0x00207;
    public static final int TXT_09 = 0x00221;
    public static final int TXT_10 = 0x00232;
    public static final int TXT_11 = 0x00244;
    /**
     * Leading zeros in a hex literal are ignored, so 0x00244 is 580; TXT_11 equals offset[11], the
     * same layout as the other TXT_BATTLE classes.
     */
    public static final int offset[] = {0x00000, 0x00059, 0x000b8, 0x000d8, 0x000f4, 0x00110, 0x00165, 0x001e1, 0x00207, 0x00221, 0x00232, 0x00244};
}
