/*
 * Offsets for an EXIT entry and two groups of nine WINDOW entries, with the array listing all
 * nineteen in value order.
 */
package cyvarel;

public final class IMG_WINDOW {

    public static final int EXIT = 0x0000;
    public static final int WINDOW1_1 = 0x08d6;
    public static final int WINDOW1_2 = 0x0d2f;
    public static final int WINDOW1_3 = 0x0e78;
    public static final int WINDOW1_4 = 0x132a;
    public static final int WINDOW1_5 = 0x13e1;
    public static final int WINDOW1_6 = 0x1569;
    public static final int WINDOW1_7 = 0x15f4;
    public static final int WINDOW1_8 = 0x177a;
    public static final int WINDOW1_9 = 0x182f;
    public static final int WINDOW2_1 = 0x18a7;
    public static final int WINDOW2_2 = 0x1a94;
    public static final int WINDOW2_3 = 0x1b36;
    public static final int WINDOW2_4 = 0x1d5e;
    public static final int WINDOW2_5 = 0x1e01;
    public static final int WINDOW2_6 = 0x1fe9;
    public static final int WINDOW2_7 = 0x208f;
    public static final int WINDOW2_8 = 0x22a3;
    public static final int WINDOW2_9 = 0x233e;
    /**
     * WINDOWa_b sits at offset[(a - 1) * 9 + b], e.g. WINDOW2_3 is offset[12] (0x1b36); the
     * trailing comma is legal Java and adds no element, so the length stays 19.
     */
    public static final int offset[] = {0x0000, 0x08d6, 0x0d2f, 0x0e78, 0x132a, 0x13e1, 0x1569, 0x15f4, 0x177a, 0x182f, 0x18a7, 0x1a94, 0x1b36, 0x1d5e, 0x1e01, 0x1fe9, 0x208f, 0x22a3, 0x233e,};
}
