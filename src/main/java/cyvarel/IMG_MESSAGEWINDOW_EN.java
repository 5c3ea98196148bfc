/*
 * The same fifteen names as IMG_MESSAGEWINDOW with different values but an identical array layout,
 * so a given index picks the same named entry in both classes.
 */
package cyvarel;

public final class IMG_MESSAGEWINDOW_EN {

    public static final int BOLT = 0x0110;
    public static final int BUTTON_OFF = 0x0000;
    public static final int BUTTON_ON = 0x0088;
    public static final int TEXT_CANCLE = 0x0be4;
    public static final int TEXT_MOREGAME = 0x1a9f;
    public static final int TEXT_OK = 0x0198;
    public static final int WINDOW1 = 0x15d7;
    public static final int WINDOW2 = 0x165f;
    public static final int WINDOW3 = 0x16e7;
    public static final int WINDOW4 = 0x176f;
    public static final int WINDOW5 = 0x17f7;
    public static final int WINDOW6 = 0x187f;
    public static final int WINDOW7 = 0x1907;
    public static final int WINDOW8 = 0x198f;
    public static final int WINDOW9 = 0x1a17;
    /**
     * From WINDOW1 through TEXT_MOREGAME each value is 0x88 above the one before, as are
     * BUTTON_ON, BOLT and TEXT_OK; WINDOWn is again offset[n + 4], e.g. WINDOW9 is offset[13]
     * (0x1a17).
     */
    public static final int offset[] = {0x0000, 0x0088, 0x0110, 0x0198, 0x0be4, 0x15d7, 0x165f, 0x16e7, 0x176f, 0x17f7, 0x187f, 0x1907, 0x198f, 0x1a17, 0x1a9f};
}
