/*
 * Offsets for the ten digit entries NUM_0 to NUM_9, stored both as named constants and as an array
 * indexed by the digit itself.
 */
package cyvarel;

public final class IMG_MENU_NUMBER_RANKING {

    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x1036;
    public static final int NUM_2 = 0x1cc5;
    public static final int NUM_3 = 0x2bcd;
    public static final int NUM_4 = 0x3c43;
    public static final int NUM_5 = 0x49c6;
    public static final int NUM_6 = 0x590b;
    public static final int NUM_7 = 0x69a3;
    public static final int NUM_8 = 0x7774;
    public static final int NUM_9 = 0x8947;
    /**
     * A digit d maps straight to offset[d], e.g. offset[7] is 0x69a3; an index outside 0 to 9
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int offset[] = {0x0000, 0x1036, 0x1cc5, 0x2bcd, 0x3c43, 0x49c6, 0x590b, 0x69a3, 0x7774, 0x8947};
}
