/*
 * Twelve text offsets, TXT_00 to TXT_11, also held in an array whose index equals the number in
 * each name.
 */
package cyvarel;

public final class TXT_BATTLE {

    /**
     * The named values are compile-time constants, so Java copies them into each class that reads
     * them; changing one requires recompiling those classes as well.
     */
    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x003f;
    public static final int TXT_02 = 0x007b;
    public static final int TXT_03 = 0x009c;
    public static final int TXT_04 = 0x00ae;
    public static final int TXT_05 = 0x00c1;
    public static final int TXT_06 = 0x00ef;
    public static final int TXT_07 = 0x0146;
    public static final int TXT_08 = 0x015d;
    public static final int TXT_09 = 0x016f;
    public static final int TXT_10 = 0x0180;
    public static final int TXT_11 = 0x0192;
    /**
     * Values rise strictly, e.g. TXT_07 is offset[7] (0x0146); an index outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int offset[] = {0x0000, 0x003f, 0x007b, 0x009c, 0x00ae, 0x00c1, 0x00ef, 0x0146, 0x015d, 0x016f, 0x0180, 0x0192};
}
