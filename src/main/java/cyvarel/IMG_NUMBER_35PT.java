/*
 * Offsets for digits 0 to 9 and three symbols, with an array in which a digit is its own index.
 */
package cyvarel;

public final class IMG_NUMBER_35PT {

    public static final int NUM35PT_0 = 0x0000;
    public static final int NUM35PT_1 = 0x0ba5;
    public static final int NUM35PT_2 = 0x0c90;
    public static final int NUM35PT_3 = 0x1865;
    public static final int NUM35PT_4 = 0x244e;
    public static final int NUM35PT_5 = 0x2fce;
    public static final int NUM35PT_6 = 0x3b85;
    public static final int NUM35PT_7 = 0x4757;
    public static final int NUM35PT_8 = 0x52f2;
    public static final int NUM35PT_9 = 0x5ec6;
    public static final int NUM35PT_COMMA = 0x6a98;
    public static final int NUM35PT_SLASH = 0x75c0;
    public static final int NUM35PT_X = 0x8169;
    /**
     * Digits occupy offset[0] to offset[9], followed by COMMA at 10, SLASH at 11 and X at 12; a
     * digit d reads offset[d], while a symbol needs its fixed index or its named constant.
     */
    public static final int offset[] = {0x0000, 0x0ba5, 0x0c90, 0x1865, 0x244e, 0x2fce, 0x3b85, 0x4757, 0x52f2, 0x5ec6, 0x6a98, 0x75c0, 0x8169};
}
