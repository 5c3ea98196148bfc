/*
 * Another set of the twelve TXT_BATTLE names with distinct values, paired with an index-aligned
 * array.
 */
package cyvarel;

public final class TXT_BATTLE_EN {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x0041;
    public static final int TXT_02 = 0x007a;
    public static final int TXT_03 = 0x0095;
    public static final int TXT_04 = 0x00ab;
    public static final int TXT_05 = 0x00c2;
    public static final int TXT_06 = 0x00f6;
    public static final int TXT_07 = 0x014a;
    public static final int TXT_08 = 0x0168;
    public static final int TXT_09 = 0x0181;
    public static final int TXT_10 = 0x018e;
    public static final int TXT_11 = 0x01a0;
    /**
     * The final keyword fixes only the array reference: an assignment to offset[i] is still
     * allowed and changes the value for every reader of this array.
     */
    public static final int offset[] = {0x0000, 0x0041, 0x007a, 0x0095, 0x00ab, 0x00c2, 0x00f6, 0x014a, 0x0168, 0x0181, 0x018e, 0x01a0};
}
