/*
 * Offsets for digits 0 to 9 and a plus sign, also held in an array where offset[d] equals NUM_d.
 */
package cyvarel;

public final class IMG_NUMBER_CARDUPGRADE {

    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x0e99;
    public static final int NUM_2 = 0x1a61;
    public static final int NUM_3 = 0x2848;
    public static final int NUM_4 = 0x3636;
    public static final int NUM_5 = 0x434b;
    public static final int NUM_6 = 0x5126;
    public static final int NUM_7 = 0x5f17;
    public static final int NUM_8 = 0x6bcb;
    public static final int NUM_9 = 0x79e8;
    public static final int PLUS = 0x87d5;
    /**
     * PLUS is the last entry, offset[10] (0x87d5); the array has eleven elements, so an index of
     * 11 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int offset[] = {0x0000, 0x0e99, 0x1a61, 0x2848, 0x3636, 0x434b, 0x5126, 0x5f17, 0x6bcb, 0x79e8, 0x87d5};
}
