/*
 * Offsets for ten digits and seven symbols; the array holds all seventeen values in ascending
 * order.
 */
package cyvarel;

public final class IMG_NUMBER_ASSET_SMALL {

    public static final int COLON = 0x1513;
    public static final int COMMA = 0x1438;
    public static final int DALOR = 0x1cbe;
    public static final int NUM_0 = 0x0000;
    public static final int NUM_1 = 0x025b;
    public static final int NUM_2 = 0x0361;
    public static final int NUM_3 = 0x0576;
    public static final int NUM_4 = 0x07be;
    public static final int NUM_5 = 0x0951;
    public static final int NUM_6 = 0x0b61;
    public static final int NUM_7 = 0x0d9c;
    public static final int NUM_8 = 0x0f24;
    public static final int NUM_9 = 0x11f4;
    public static final int POINT = 0x1f1d;
    public static final int SLASH = 0x1625;
    public static final int WON = 0x1a35;
    public static final int X = 0x17ac;
    /**
     * Symbol indices are COMMA 10, COLON 11, SLASH 12, X 13, WON 14, DALOR 15 and POINT 16, so
     * POINT is offset[16] (0x1f1d), the highest value; digits keep offset[d] equal to NUM_d.
     */
    public static final int offset[] = {0x0000, 0x025b, 0x0361, 0x0576, 0x07be, 0x0951, 0x0b61, 0x0d9c, 0x0f24, 0x11f4, 0x1438, 0x1513, 0x1625, 0x17ac, 0x1a35, 0x1cbe, 0x1f1d};
}
