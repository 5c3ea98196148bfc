/*
 * Offsets for ten digits, repeated in an array of ten so that offset[d] equals NUM_d.
 */
package cyvarel;

public final class IMG_NUMBER_WINCOUNT {

    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x04b2;
    public static final int NUM_2 = 0x0728;
    public static final int NUM_3 = 0x0bef;
    public static final int NUM_4 = 0x1115;
    public static final int NUM_5 = 0x1538;
    public static final int NUM_6 = 0x19a9;
    public static final int NUM_7 = 0x1ec8;
    public static final int NUM_8 = 0x224c;
    public static final int NUM_9 = 0x275f;
    /**
     * With no symbol entries, the array length is exactly 10, so any index from 0 to 9 is valid,
     * and NUM_9 (0x275f) is the largest value.
     */
    public static final int offset[] = {0x0000, 0x04b2, 0x0728, 0x0bef, 0x1115, 0x1538, 0x19a9, 0x1ec8, 0x224c, 0x275f};
}
