/*
 * Thirteen text offsets with an index-aligned array, whose values differ from those of the other
 * TXT_BUYWINDOW classes.
 */
package cyvarel;

public final class TXT_BUYWINDOW_EN {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x0048;
    public static final int TXT_02 = 0x0082;
    public static final int TXT_03 = 0x00c1;
    public static final int TXT_04 = 0x00fa;
    public static final int TXT_05 = 0x0135;
    public static final int TXT_06 = 0x0168;
    public static final int TXT_07 = 0x01a0;
    public static final int TXT_08 = 0x01d3;
    public static final int TXT_09 = 0x01f5;
    public static final int TXT_10 = 0x0214;
    public static final int TXT_11 = 0x022e;
    public static final int TXT_12 = 0x0247;
    /**
     * offset[12] is TXT_12 (0x0247); all four TXT_BUYWINDOW classes have thirteen entries, so
     * indices 0 to 12 are valid in each even though the values differ.
     */
    public static final int offset[] = {0x0000, 0x0048, 0x0082, 0x00c1, 0x00fa, 0x0135, 0x0168, 0x01a0, 0x01d3, 0x01f5, 0x0214, 0x022e, 0x0247};
}
