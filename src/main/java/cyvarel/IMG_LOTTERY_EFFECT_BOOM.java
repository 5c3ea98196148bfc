/*
 * Thirteen named offsets, twelve numbered BOOM entries and a HIGHLIGHT, plus an array holding them
 * in the same ascending order.
 */
package cyvarel;

public final class IMG_LOTTERY_EFFECT_BOOM {

    public static final int BOOM_01 = 0x0000;
    public static final int BOOM_02 = 0x1070;
    public static final int BOOM_03 = 0x35e5;
    public static final int BOOM_04 = 0x6ffe;
    public static final int BOOM_05 = 0xc274;
    public static final int BOOM_06 = 0x134dd;
    public static final int BOOM_07 = 0x1d05a;
    public static final int BOOM_08 = 0x2983b;
    public static final int BOOM_09 = 0x386db;
    public static final int BOOM_10 = 0x49943;
    public static final int BOOM_11 = 0x5ca82;
    public static final int BOOM_12 = 0x70ba2;
    public static final int HIGHLIGHT = 0x847f6;
    /**
     * The index is one less than the number in the BOOM name, so offset[4] is BOOM_05 (0xc274) and
     * offset[12] is HIGHLIGHT; values from BOOM_06 up exceed 0xFFFF and so need an int.
     */
    public static final int offset[] = {0x0000, 0x1070, 0x35e5, 0x6ffe, 0xc274, 0x134dd, 0x1d05a, 0x2983b, 0x386db, 0x49943, 0x5ca82, 0x70ba2, 0x847f6};
}
