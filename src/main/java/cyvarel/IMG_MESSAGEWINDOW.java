/*
 * Offsets for two button states, a bolt, three text labels and nine WINDOW entries; the
 * declarations run in name order, but the array runs in value order.
 */
package cyvarel;

public final class IMG_MESSAGEWINDOW {

    public static final int BOLT = 0x15a2;
    public static final int BUTTON_OFF = 0x0000;
    public static final int BUTTON_ON = 0x0af2;
    public static final int TEXT_CANCLE = 0x2ac1;
    public static final int TEXT_MOREGAME = 0x3fd9;
    public static final int TEXT_OK = 0x23a3;
    public static final int WINDOW1 = 0x326d;
    public static final int WINDOW2 = 0x34c0;
    public static final int WINDOW3 = 0x357c;
    public static final int WINDOW4 = 0x3826;
    public static final int WINDOW5 = 0x38dd;
    public static final int WINDOW6 = 0x3b32;
    public static final int WINDOW7 = 0x3bee;
    public static final int WINDOW8 = 0x3e79;
    public static final int WINDOW9 = 0x3f32;
    /**
     * Array order is BUTTON_OFF, BUTTON_ON, BOLT, TEXT_OK, TEXT_CANCLE, WINDOW1 to WINDOW9, then
     * TEXT_MOREGAME, so WINDOWn sits at offset[n + 4], e.g. WINDOW3 is offset[7] (0x357c).
     */
    public static final int offset[] = {0x0000, 0x0af2, 0x15a2, 0x23a3, 0x2ac1, 0x326d, 0x34c0, 0x357c, 0x3826, 0x38dd, 0x3b32, 0x3bee, 0x3e79, 0x3f32, 0x3fd9};
}
