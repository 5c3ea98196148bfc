/*
 * Holds 41 ascending int values starting at 0, each bound to a named constant. It also collects
 * them in declaration order into one array, so callers can take an entry by name or by position.
 */
package cyvarel;

public final class TXT_TUTORIAL_MENU {
/**
 * Each expression reduces to its plain number because the 0*0 term is zero. Every field is
 * therefore a compile-time constant that callers inline, and changing one means recompiling them.
 */
public static final int TXT_100	=0+0*0+0;
public static final int TXT_101	=0+55+0*0;
public static final int TXT_102	=0+190+0*0;
public static final int TXT_200	=0+387+0*0;
/**
 * The number in a name is not its array position: TXT_500 sits at index 4, after TXT_100, TXT_101,
 * TXT_102 and TXT_200.
 */
public static final int TXT_500	=0+453+0*0;
public static final int TXT_502	=0+512+0*0;
public static final int TXT_503	=0+573+0*0;
public static final int TXT_504	=0+675+0*0;
public static final int TXT_600	=0+764+0*0;
public static final int TXT_601	=0+831+0*0;
public static final int TXT_602	=0+874+0*0;
public static final int TXT_700	=0+1009+0*0;
public static final int TXT_701	=0+1075+0*0;
public static final int TXT_702	=0+1110+0*0;
public static final int TXT_703	=0+1210+0*0;
public static final int TXT_709	=0+1321+0*0;
public static final int TXT_900	=0+1411+0*0;
public static final int TXT_902	=0+1514+0*0;
public static final int TXT_903	=0+1547+0*0;
public static final int TXT_904	=0+1660+0*0;
public static final int TXT_905	=0+1791+0*0;
public static final int TXT_906	=0+1914+0*0;
public static final int TXT_907	=0+2200+0*0;
public static final int TXT_908	=0+2238+0*0;
public static final int TXT_1000	=0+2276+0*0;
public static final int TXT_1001	=0+2377+0*0;
public static final int TXT_1002	=0+2447+0*0;
public static final int TXT_1003	=0+2547+0*0;
public static final int TXT_1004	=0+2588+0*0;
public static final int TXT_1005	=0+2628+0*0;
public static final int TXT_1006	=0+2682+0*0;
public static final int TXT_1007	=0+2752+0*0;
public static final int TXT_1008	=0+2889+0*0;
public static final int TXT_1009	=0+2953+0*0;
public static final int TXT_1010	=0+3141+0*0;
public static final int TXT_1100	=0+3194+0*0;
public static final int TXT_1109	=0+3356+0*0;
public static final int TXT_1110	=0+3420+0*0;
public static final int TXT_1201	=0+3489+0*0;
public static final int TXT_1202	=0+3703+0*0;
public static final int TXT_1301	=0+3775+0*0;
/**
 * Index i holds the i-th constant above, from TXT_100 at 0 to TXT_1301 at 40. Adding, removing or
 * reordering a constant must be mirrored here to keep the positions aligned.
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
