/*
 * Offsets for digits named TIME_0 to TIME_9 and a colon, with an array where offset[d] equals
 * TIME_d.
 */
package cyvarel;

public final class IMG_NUMBER_TIME {

    public static final int TIME_0 = 0x0000;
    public static final int TIME_1 = 0x0bf1;
    public static final int TIME_2 = 0x174f;
    public static final int TIME_3 = 0x2360;
    public static final int TIME_4 = 0x2f81;
    public static final int TIME_5 = 0x3b91;
    public static final int TIME_6 = 0x4790;
    public static final int TIME_7 = 0x53ca;
    public static final int TIME_8 = 0x5f9a;
    public static final int TIME_9 = 0x6bf7;
    public static final int TIME_COLON = 0x783e;
    /**
     * TIME_COLON is offset[10] (0x783e); a digit 0 to 9 indexes the array directly, while the
     * colon needs index 10 or the named constant.
     */
    public static final int offset[] = {0x0000, 0x0bf1, 0x174f, 0x2360, 0x2f81, 0x3b91, 0x4790, 0x53ca, 0x5f9a, 0x6bf7, 0x783e};
}
