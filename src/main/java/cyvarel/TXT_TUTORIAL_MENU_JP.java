/*
 * Maps 41 names, in the same order as the other tutorial tables, to ascending int values from 0.
 * It gathers them into one positional array, so the same index reaches the same name in each
 * variant.
 */
package cyvarel;

public final class TXT_TUTORIAL_MENU_JP {
/**
 * The initializers fold to literals at compile time, so code using these names holds copies of the
 * numbers and must be rebuilt when they change.
 */
public static final int TXT_100	=0+0*0+0;
public static final int TXT_101	=0+87+0*0;
public static final int TXT_102	=0+300+0*0;
public static final int TXT_200	=0+632+0*0;
/**
 * Position and name differ here too: TXT_500 is index 4, with value 724 against 453 in the
 * unsuffixed table.
 */
public static final int TXT_500	=0+724+0*0;
public static final int TXT_502	=0+822+0*0;
public static final int TXT_503	=0+900+0*0;
public static final int TXT_504	=0+1089+0*0;
public static final int TXT_600	=0+1232+0*0;
public static final int TXT_601	=0+1330+0*0;
public static final int TXT_602	=0+1407+0*0;
public static final int TXT_700	=0+1638+0*0;
public static final int TXT_701	=0+1724+0*0;
public static final int TXT_702	=0+1764+0*0;
public static final int TXT_703	=0+1902+0*0;
public static final int TXT_709	=0+2067+0*0;
public static final int TXT_900	=0+2244+0*0;
public static final int TXT_902	=0+2408+0*0;
public static final int TXT_903	=0+2455+0*0;
public static final int TXT_904	=0+2620+0*0;
public static final int TXT_905	=0+2842+0*0;
public static final int TXT_906	=0+3062+0*0;
public static final int TXT_907	=0+3466+0*0;
public static final int TXT_908	=0+3534+0*0;
public static final int TXT_1000	=0+3572+0*0;
public static final int TXT_1001	=0+3737+0*0;
public static final int TXT_1002	=0+3871+0*0;
public static final int TXT_1003	=0+4038+0*0;
public static final int TXT_1004	=0+4112+0*0;
public static final int TXT_1005	=0+4163+0*0;
public static final int TXT_1006	=0+4239+0*0;
public static final int TXT_1007	=0+4360+0*0;
public static final int TXT_1008	=0+4556+0*0;
public static final int TXT_1009	=0+4640+0*0;
public static final int TXT_1010	=0+4927+0*0;
public static final int TXT_1100	=0+4974+0*0;
public static final int TXT_1109	=0+5230+0*0;
public static final int TXT_1110	=0+5328+0*0;
public static final int TXT_1201	=0+5397+0*0;
public static final int TXT_1202	=0+5771+0*0;
public static final int TXT_1301	=0+5899+0*0;
/**
 * The array has length 41, so valid indices are 0 to 40, and any other index throws
 * ArrayIndexOutOfBoundsException. The last slot holds TXT_1301, which is 5899 here.
 */
public static final int[] offset={
TXT_100,
TXT_101,
TXT_102,
TXT_200,
TXT_500,
TXT_502,
TXT_503,
TXT_504,
TXT_600,
TXT_601,
TXT_602,
TXT_700,
TXT_701,
TXT_702,
TXT_703,
TXT_709,
TXT_900,
TXT_902,
TXT_903,
TXT_904,
TXT_905,
TXT_906,
TXT_907,
TXT_908,
TXT_1000,
TXT_1001,
TXT_1002,
TXT_1003,
TXT_1004,
TXT_1005,
TXT_1006,
TXT_1007,
TXT_1008,
TXT_1009,
TXT_1010,
TXT_1100,
TXT_1109,
TXT_1110,
TXT_1201,
TXT_1202,
TXT_1301,
};
}	// end of class
