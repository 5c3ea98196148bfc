/*
 * Offsets for card digits 0 to 9 plus a FREE entry, mirrored in an array indexed by digit.
 */
package cyvarel;

public final class IMG_NUMBER_CARD {

    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x0c92;
    public static final int NUM_2 = 0x1880;
    public static final int NUM_3 = 0x25dc;
    public static final int NUM_4 = 0x331b;
    public static final int NUM_5 = 0x3f67;
    public static final int NUM_6 = 0x4c4b;
    public static final int NUM_7 = 0x5958;
    public static final int NUM_8 = 0x6593;
    public static final int NUM_9 = 0x72c0;
    public static final int NUM_FREE = 0x7fdf;
    /**
     * NUM_FREE is offset[10] (0x7fdf), just past the digits, so the digit range 0 to 9 never
     * reaches it; it must be requested by index 10 or by name.
     */
    public static final int offset[] = {0x0000, 0x0c92, 0x1880, 0x25dc, 0x331b, 0x3f67, 0x4c4b, 0x5958, 0x6593, 0x72c0, 0x7fdf};
}
