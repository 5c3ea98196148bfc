/*
 * Digit and symbol offsets whose array keeps value order rather than the declaration order of the
 * symbols.
 */
package cyvarel;

public final class IMG_NUMBER_ASSET_BIG {

    public static final int COMMA = 0x9447;
    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x0f20;
    public static final int NUM_2 = 0x1bb2;
    public static final int NUM_3 = 0x2add;
    public static final int NUM_4 = 0x3a80;
    public static final int NUM_5 = 0x47e7;
    public static final int NUM_6 = 0x5696;
    public static final int NUM_7 = 0x6624;
    public static final int NUM_8 = 0x73bb;
    public static final int NUM_9 = 0x8449;
    public static final int SLASH = 0x9aab;
    public static final int X = 0x95d3;
    /**
     * After the ten digits come COMMA at offset[10], X at offset[11] and SLASH at offset[12]; in
     * IMG_NUMBER_35PT, SLASH is at 11 and X at 12, so a fixed symbol index does not carry over
     * between the two classes.
     */
    public static final int offset[] = {0x0000, 0x0f20, 0x1bb2, 0x2add, 0x3a80, 0x47e7, 0x5696, 0x6624, 0x73bb, 0x8449, 0x9447, 0x95d3, 0x9aab};
}
