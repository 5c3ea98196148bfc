/*
 * Ties 41 ascending int values, starting at 0, to named constants and lists them in one array in
 * declaration order. Names and order match the other tutorial tables, while the values are its
 * own.
 */
package cyvarel;

public final class TXT_TUTORIAL_MENU_EN {
/**
 * Every initializer is a constant expression whose 0*0 term adds nothing; for example, 0+42+0*0 is
 * 42.
 */
public static final int TXT_100	=0+0*0+0;
public static final int TXT_101	=0+42+0*0;
public static final int TXT_102	=0+199+0*0;
public static final int TXT_200	=0+412+0*0;
public static final int TXT_500	=0+468+0*0;
public static final int TXT_502	=0+543+0*0;
public static final int TXT_503	=0+639+0*0;
public static final int TXT_504	=0+754+0*0;
public static final int TXT_600	=0+850+0*0;
public static final int TXT_601	=0+915+0*0;
public static final int TXT_602	=0+951+0*0;
public static final int TXT_700	=0+1136+0*0;
public static final int TXT_701	=0+1217+0*0;
public static final int TXT_702	=0+1245+0*0;
public static final int TXT_703	=0+1375+0*0;
public static final int TXT_709	=0+1487+0*0;
public static final int TXT_900	=0+1590+0*0;
public static final int TXT_902	=0+1668+0*0;
public static final int TXT_903	=0+1705+0*0;
public static final int TXT_904	=0+1825+0*0;
public static final int TXT_905	=0+1952+0*0;
public static final int TXT_906	=0+2108+0*0;
/**
 * TXT_907 minus TXT_906 is 2481 - 2108 = 373, the largest step between neighbours in this list.
 */
public static final int TXT_907	=0+2481+0*0;
public static final int TXT_908	=0+2530+0*0;
public static final int TXT_1000	=0+2592+0*0;
public static final int TXT_1001	=0+2693+0*0;
public static final int TXT_1002	=0+2766+0*0;
public static final int TXT_1003	=0+2903+0*0;
public static final int TXT_1004	=0+2962+0*0;
public static final int TXT_1005	=0+3018+0*0;
public static final int TXT_1006	=0+3063+0*0;
public static final int TXT_1007	=0+3160+0*0;
public static final int TXT_1008	=0+3293+0*0;
public static final int TXT_1009	=0+3358+0*0;
public static final int TXT_1010	=0+3547+0*0;
public static final int TXT_1100	=0+3595+0*0;
public static final int TXT_1109	=0+3762+0*0;
public static final int TXT_1110	=0+3837+0*0;
public static final int TXT_1201	=0+3912+0*0;
public static final int TXT_1202	=0+4159+0*0;
public static final int TXT_1301	=0+4265+0*0;
/**
 * Positions run 0 to 40 in declaration order, so TXT_1301 is offset[40]. Unlike the inlined
 * constants, this array is filled when the class initialises. Keeping its order in step with the
 * other tutorial tables keeps one index pointing at the matching name.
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
