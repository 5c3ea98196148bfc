/*
 * Holds sixteen named ascending int values from 0 and an array listing them in declaration order,
 * kept in step with the other world-tour tables.
 */
package cyvarel;

public final class TXT_WORLDTOUR_JP {
public static final int TXT_00	=0+0*0;
public static final int TXT_01	=0+53+0*0;
/**
 * TXT_02 minus TXT_01 is 264 - 53 = 211, the largest step between neighbours in this list.
 */
public static final int TXT_02	=0+264+0*0;
public static final int TXT_03	=0+405+0*0;
public static final int TXT_04	=0+457+0*0;
public static final int TXT_05	=0+488+0*0;
public static final int TXT_06	=0+522+0*0;
public static final int TXT_07	=0+553+0*0;
public static final int TXT_08	=0+599+0*0;
public static final int TXT_09	=0+640+0*0;
public static final int TXT_10	=0+681+0*0;
public static final int TXT_11	=0+722+0*0;
public static final int TXT_12	=0+761+0*0;
public static final int TXT_13	=0+799+0*0;
public static final int TXT_14	=0+869+0*0;
public static final int TXT_15	=0+1077+0*0;
/**
 * Index i returns TXT_i, so offset[2] is 264 here and offset[15] is 1077, the highest value.
 */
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
