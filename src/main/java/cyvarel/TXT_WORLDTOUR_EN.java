/*
 * Holds sixteen ascending int constants from 0, TXT_00 to TXT_15, plus an array holding them in
 * that order, so the digits in a name match its index.
 */
package cyvarel;

public final class TXT_WORLDTOUR_EN {
public static final int TXT_00	=0+0*0;
public static final int TXT_01	=0+48+0*0;
public static final int TXT_02	=0+168+0*0;
public static final int TXT_03	=0+267+0*0;
public static final int TXT_04	=0+302+0*0;
public static final int TXT_05	=0+321+0*0;
public static final int TXT_06	=0+344+0*0;
public static final int TXT_07	=0+364+0*0;
public static final int TXT_08	=0+392+0*0;
public static final int TXT_09	=0+430+0*0;
public static final int TXT_10	=0+468+0*0;
public static final int TXT_11	=0+506+0*0;
public static final int TXT_12	=0+542+0*0;
public static final int TXT_13	=0+598+0*0;
public static final int TXT_14	=0+654+0*0;
public static final int TXT_15	=0+800+0*0;
/**
 * The array is filled at class initialisation. offset[4] is TXT_04, which is 302 here, versus 327
 * in TXT_WORLDTOUR and 311 in the CN class.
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
