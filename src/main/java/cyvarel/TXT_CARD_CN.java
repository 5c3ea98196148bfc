/*
 * Forty-one text offsets laid out like TXT_CARD, named TXT_00 to TXT_40 and stored at the matching
 * index of an ascending array.
 */
package cyvarel;

public final class TXT_CARD_CN {

    public static final int TXT_00 = 0x0000;
    public static final int TXT_01 = 0x0010;
    public static final int TXT_02 = 0x0025;
    public static final int TXT_03 = 0x0035;
    public static final int TXT_04 = 0x004a;
    public static final int TXT_05 = 0x0060;
    public static final int TXT_06 = 0x0075;
    public static final int TXT_07 = 0x008a;
    public static final int TXT_08 = 0x009b;
    public static final int TXT_09 = 0x00b0;
    public static final int TXT_10 = 0x00c0;
    public static final int TXT_11 = 0x00d0;
    /**
     * From TXT_12 (0x00e0) to TXT_18 (0x012e) each step is 0x0d, the same stride TXT_CARD uses
     * over those six steps.
     */
    public static final int TXT_12 = 0x00e0;
    public static final int TXT_13 = 0x00ed;
    public static final int TXT_14 = 0x00fa;
    public static final int TXT_15 = 0x0107;
    public static final int TXT_16 = 0x0114;
    public static final int TXT_17 = 0x0121;
    public static final int TXT_18 = 0x012e;
    /**
     * Each value from TXT_19 to TXT_22 is 0x1c above the one before, the widest step in this
     * table; TXT_CARD uses 0x15 over the same range.
     */
    public static final int TXT_19 = 0x014a;
    public static final int TXT_20 = 0x0166;
    public static final int TXT_21 = 0x0182;
    public static final int TXT_22 = 0x019e;
    public static final int TXT_23 = 0x01ac;
    public static final int TXT_24 = 0x01bf;
    public static final int TXT_25 = 0x01cf;
    public static final int TXT_26 = 0x01db;
    public static final int TXT_27 = 0x01ee;
    public static final int TXT_28 = 0x0201;
    public static final int TXT_29 = 0x0217;
    public static final int TXT_30 = 0x0225;
    public static final int TXT_31 = 0x0233;
    public static final int TXT_32 = 0x0246;
    public static final int TXT_33 = 0x025a;
    public static final int TXT_34 = 0x0268;
    public static final int TXT_35 = 0x027b;
    public static final int TXT_36 = 0x0289;
    public static final int TXT_37 = 0x02a2;
    public static final int TXT_38 = 0x02b6;
    /**
     * TXT_39 (0x02d2) is again 0x1c above TXT_38, and TXT_40 adds 0x14 to end at 0x02e6.
     */
    public static final int TXT_39 = 0x02d2;
    public static final int TXT_40 = 0x02e6;
    /**
     * All 41 entries satisfy offset[i] equal to TXT_i; the final value 0x02e6 is above TXT_CARD's
     * 0x0266, so the two arrays share indices but not values.
     */
    public static final int offset[] = {0x0000, 0x0010, 0x0025, 0x0035, 0x004a, 0x0060, 0x0075, 0x008a, 0x009b, 0x00b0, 0x00c0, 0x00d0, 0x00e0, 0x00ed, 0x00fa, 0x0107, 0x0114, 0x0121, 0x012e, 0x014a, 0x0166, 0x0182, 0x019e, 0x01ac, 0x01bf, 0x01cf, 0x01db, 0x01ee, 0x0201, 0x0217, 0x0225, 0x0233, 0x0246, 0x025a, 0x0268, 0x027b, 0x0289, 0x02a2, 0x02b6, 0x02d2, 0x02e6};
}
