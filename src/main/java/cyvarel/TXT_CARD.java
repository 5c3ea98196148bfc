/*
 * Forty-one text offsets, TXT_00 to TXT_40, each also stored at the same index of an ascending
 * array; this is tied with TXT_CARD_CN as the largest table here.
 */
package cyvarel;

public final class TXT_CARD {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x000e;
    public static final int TXT_02 = 0x001c;
    public static final int TXT_03 = 0x002a;
    public static final int TXT_04 = 0x0038;
    public static final int TXT_05 = 0x0046;
    public static final int TXT_06 = 0x0054;
    /**
     * The step to TXT_07 is 0x0c, where the entries around it step by 0x0e, so the values cannot
     * be rebuilt from one fixed stride.
     */
    public static final int TXT_07 = 0x0060;
    public static final int TXT_08 = 0x006e;
    public static final int TXT_09 = 0x007c;
    public static final int TXT_10 = 0x008a;
    public static final int TXT_11 = 0x0098;
    public static final int TXT_12 = 0x00a6;
    /**
     * From TXT_12 to TXT_18 each value is 0x0d above the one before.
     */
    public static final int TXT_13 = 0x00b3;
    public static final int TXT_14 = 0x00c0;
    public static final int TXT_15 = 0x00cd;
    public static final int TXT_16 = 0x00da;
    public static final int TXT_17 = 0x00e7;
    public static final int TXT_18 = 0x00f4;
    /**
     * Each value from TXT_19 to TXT_22 is 0x15 above the one before; this is the widest step in
     * the table and recurs only from TXT_38 to TXT_40.
     */
    public static final int TXT_19 = 0x0109;
    public static final int TXT_20 = 0x011e;
    public static final int TXT_21 = 0x0133;
    public static final int TXT_22 = 0x0148;
    public static final int TXT_23 = 0x0158;
    public static final int TXT_24 = 0x0166;
    public static final int TXT_25 = 0x0174;
    public static final int TXT_26 = 0x0180;
    public static final int TXT_27 = 0x0190;
    public static final int TXT_28 = 0x019e;
    public static final int TXT_29 = 0x01ae;
    public static final int TXT_30 = 0x01bc;
    public static final int TXT_31 = 0x01ca;
    public static final int TXT_32 = 0x01d8;
    public static final int TXT_33 = 0x01ea;
    /**
     * 0x01F8 here and in the array is the same value as 0x01f8, because Java hex digits ignore
     * case.
     */
    public static final int TXT_34 = 0x01F8;
    public static final int TXT_35 = 0x0206;
    public static final int TXT_36 = 0x0216;
    public static final int TXT_37 = 0x0227;
    public static final int TXT_38 = 0x023c;
    public static final int TXT_39 = 0x0251;
    public static final int TXT_40 = 0x0266;
    /**
     * Index i holds TXT_i for all 41 entries, from 0x0000 to 0x0266; an index above 40 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int offset[] = {0x0000, 0x000e, 0x001c, 0x002a, 0x0038, 0x0046, 0x0054, 0x0060, 0x006e, 0x007c, 0x008a, 0x0098, 0x00a6, 0x00b3, 0x00c0, 0x00cd, 0x00da, 0x00e7, 0x00f4, 0x0109, 0x011e, 0x0133, 0x0148, 0x0158, 0x0166, 0x0174, 0x0180, 0x0190, 0x019e, 0x01ae, 0x01bc, 0x01ca, 0x01d8, 0x01ea, 0x01F8, 0x0206, 0x0216, 0x0227, 0x023c, 0x0251, 0x0266};
}
