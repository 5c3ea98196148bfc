/*
 * Ten digit offsets plus comma, X and point entries, with an ascending array of all thirteen.
 */
package cyvarel;

public final class IMG_NUMBER_LOTTERY {

    public static final int COMMA = 0x26f6;
    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x045a;
    public static final int NUM_2 = 0x06d9;
    public static final int NUM_3 = 0x0abc;
    public static final int NUM_4 = 0x0f08;
    public static final int NUM_5 = 0x125a;
    public static final int NUM_6 = 0x15f0;
    public static final int NUM_7 = 0x1a4b;
    public static final int NUM_8 = 0x1d96;
    public static final int NUM_9 = 0x22b7;
    /**
     * Hex digits are case-insensitive in Java, so 0x2dE1 is the same value as the 0x2de1 stored at
     * offset[12].
     */
    public static final int POINT = 0x2dE1;
    public static final int X = 0x28bc;
    /**
     * After the digits the order is COMMA (10), X (11), POINT (12); the first two match
     * IMG_NUMBER_ASSET_BIG.
     */
    public static final int offset[] = {0x0000, 0x045a, 0x06d9, 0x0abc, 0x0f08, 0x125a, 0x15f0, 0x1a4b, 0x1d96, 0x22b7, 0x26f6, 0x28bc, 0x2de1};
}
