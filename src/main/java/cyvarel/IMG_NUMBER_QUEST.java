/*
 * Offsets for ten digits and six symbols, sixteen values in all, declared in name order and stored
 * in the array in value order.
 */
package cyvarel;

public final class IMG_NUMBER_QUEST {

    public static final int BRACKET_CLOSE = 0x1fe6;
    public static final int BRACKET_OPEN = 0x1dd1;
    public static final int COLON = 0x2208;
    public static final int COMMA = 0x1a47;
    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x02c5;
    public static final int NUM_2 = 0x0472;
    public static final int NUM_3 = 0x074f;
    public static final int NUM_4 = 0x0a41;
    public static final int NUM_5 = 0x0cae;
    public static final int NUM_6 = 0x0f47;
    public static final int NUM_7 = 0x122b;
    public static final int NUM_8 = 0x146b;
    public static final int NUM_9 = 0x175f;
    public static final int SLASH = 0x1ba4;
    public static final int X = 0x2366;
    /**
     * Symbol indices are COMMA 10, SLASH 11, BRACKET_OPEN 12, BRACKET_CLOSE 13, COLON 14 and X 15,
     * so BRACKET_OPEN, though declared second, is offset[12] (0x1dd1).
     */
    public static final int offset[] = {0x0000, 0x02c5, 0x0472, 0x074f, 0x0a41, 0x0cae, 0x0f47, 0x122b, 0x146b, 0x175f, 0x1a47, 0x1ba4, 0x1dd1, 0x1fe6, 0x2208, 0x2366};
}
