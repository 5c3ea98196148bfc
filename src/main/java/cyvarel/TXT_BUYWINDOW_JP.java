/*
 * Another thirteen-entry text table, with named constants and an array in ascending order.
 */
package cyvarel;

public final class TXT_BUYWINDOW_JP {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x005c;
    public static final int TXT_02 = 0x0092;
    public static final int TXT_03 = 0x00cc;
    public static final int TXT_04 = 0x0106;
    public static final int TXT_05 = 0x0168;
    public static final int TXT_06 = 0x019f;
    public static final int TXT_07 = 0x01da;
    public static final int TXT_08 = 0x0215;
    public static final int TXT_09 = 0x0237;
    public static final int TXT_10 = 0x0259;
    public static final int TXT_11 = 0x0279;
    public static final int TXT_12 = 0x02b0;
    /**
     * The largest gap, 0x62, lies between TXT_04 (0x0106) and TXT_05 (0x0168); offset[12] is
     * 0x02b0, the highest final value of the four TXT_BUYWINDOW classes.
     */
    public static final int offset[] = {0x0000, 0x005c, 0x0092, 0x00cc, 0x0106, 0x0168, 0x019f, 0x01da, 0x0215, 0x0237, 0x0259, 0x0279, 0x02b0};
}
