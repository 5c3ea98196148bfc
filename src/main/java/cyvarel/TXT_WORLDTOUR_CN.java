/*
 * Uses the same sixteen names and order as the other world-tour tables, with its own ascending
 * values, so one index selects the matching entry in each variant.
 */
package cyvarel;

public final class TXT_WORLDTOUR_CN {
public static final int TXT_00	=0+0*0;
/**
 * Values rise strictly; for example, TXT_01 is 55 here against 57 in TXT_WORLDTOUR, and each folds
 * to a compile-time constant.
 */
public static final int TXT_01	=0+55+0*0;
public static final int TXT_02	=0+178+0*0;
public static final int TXT_03	=0+274+0*0;
public static final int TXT_04	=0+311+0*0;
public static final int TXT_05	=0+339+0*0;
public static final int TXT_06	=0+373+0*0;
public static final int TXT_07	=0+398+0*0;
public static final int TXT_08	=0+429+0*0;
public static final int TXT_09	=0+467+0*0;
public static final int TXT_10	=0+505+0*0;
public static final int TXT_11	=0+543+0*0;
public static final int TXT_12	=0+579+0*0;
public static final int TXT_13	=0+625+0*0;
public static final int TXT_14	=0+689+0*0;
public static final int TXT_15	=0+828+0*0;
public static final int[] offset={
TXT_00,
TXT_01,
TXT_02,
TXT_03,
TXT_04,
TXT_05,
TXT_06,
TXT_07,
TXT_08,
TXT_09,
TXT_10,
TXT_11,
TXT_12,
TXT_13,
TXT_14,
TXT_15,
};

}	// end of class
