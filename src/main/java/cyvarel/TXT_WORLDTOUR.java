/*
 * Holds sixteen ascending int values from 0, named TXT_00 to TXT_15, and lists them in one array
 * in the same order, so a name's two digits equal its array index.
 */
package cyvarel;

public final class TXT_WORLDTOUR {
public static final int TXT_00	=0+0*0;
public static final int TXT_01	=0+57+0*0;
public static final int TXT_02	=0+184+0*0;
public static final int TXT_03	=0+290+0*0;
public static final int TXT_04	=0+327+0*0;
public static final int TXT_05	=0+348+0*0;
public static final int TXT_06	=0+370+0*0;
public static final int TXT_07	=0+390+0*0;
public static final int TXT_08	=0+415+0*0;
public static final int TXT_09	=0+445+0*0;
public static final int TXT_10	=0+475+0*0;
public static final int TXT_11	=0+505+0*0;
public static final int TXT_12	=0+533+0*0;
public static final int TXT_13	=0+577+0*0;
public static final int TXT_14	=0+622+0*0;
public static final int TXT_15	=0+765+0*0;
/**
 * offset[15] is TXT_15, which is 765. Indices outside 0 to 15 throw
 * ArrayIndexOutOfBoundsException.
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
