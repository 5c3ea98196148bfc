/*
 * Offsets for digits, an LV mark, a plus sign and a comma, with an array ordered by value.
 */
package cyvarel;

public final class IMG_NUMBER_CARDLEVEL {

    public static final int COMMA = 0xa12f;
    public static final int LV = 0x8ed7;
    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x0dda;
    public static final int NUM_2 = 0x1a9d;
    public static final int NUM_3 = 0x2974;
    public static final int NUM_4 = 0x3857;
    public static final int NUM_5 = 0x4621;
    public static final int NUM_6 = 0x5496;
    public static final int NUM_7 = 0x6367;
    public static final int NUM_8 = 0x7101;
    public static final int NUM_9 = 0x8044;
    public static final int PLUS = 0x9e6e;
    /**
     * Past the digits, the array holds LV at offset[10], PLUS at offset[11] and COMMA at
     * offset[12]; in IMG_NUMBER_CARDUPGRADE, PLUS is offset[10] instead.
     */
    public static final int offset[] = {0x0000, 0x0dda, 0x1a9d, 0x2974, 0x3857, 0x4621, 0x5496, 0x6367, 0x7101, 0x8044, 0x8ed7, 0x9e6e, 0xa12f};
}
