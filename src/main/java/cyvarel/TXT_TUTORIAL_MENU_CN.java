/*
 * Uses the same 41 names in the same order as the other tutorial tables, with its own ascending
 * values from 0. One array index therefore selects the corresponding entry in every variant.
 */
package cyvarel;

public final class TXT_TUTORIAL_MENU_CN {
/**
 * The arithmetic folds to a constant at compile time, so these become inlined literals rather than
 * values read from this class at run time.
 */
public static final int TXT_100	=0+0*0+0;
/**
 * Each value exceeds the one before it, here 61 - 0 = 61 against 55 in the unsuffixed table. The
 * values differ between variants even where the names match.
 */
public static final int TXT_101	=0+61+0*0;
public static final int TXT_102	=0+215+0*0;
public static final int TXT_200	=0+427+0*0;
public static final int TXT_500	=0+497+0*0;
public static final int TXT_502	=0+557+0*0;
public static final int TXT_503	=0+629+0*0;
public static final int TXT_504	=0+740+0*0;
public static final int TXT_600	=0+833+0*0;
public static final int TXT_601	=0+906+0*0;
public static final int TXT_602	=0+961+0*0;
public static final int TXT_700	=0+1105+0*0;
public static final int TXT_701	=0+1185+0*0;
public static final int TXT_702	=0+1224+0*0;
public static final int TXT_703	=0+1318+0*0;
public static final int TXT_709	=0+1434+0*0;
public static final int TXT_900	=0+1537+0*0;
public static final int TXT_902	=0+1646+0*0;
public static final int TXT_903	=0+1695+0*0;
public static final int TXT_904	=0+1804+0*0;
public static final int TXT_905	=0+1962+0*0;
public static final int TXT_906	=0+2075+0*0;
public static final int TXT_907	=0+2357+0*0;
public static final int TXT_908	=0+2400+0*0;
public static final int TXT_1000	=0+2443+0*0;
public static final int TXT_1001	=0+2537+0*0;
public static final int TXT_1002	=0+2620+0*0;
public static final int TXT_1003	=0+2737+0*0;
public static final int TXT_1004	=0+2791+0*0;
public static final int TXT_1005	=0+2845+0*0;
public static final int TXT_1006	=0+2899+0*0;
public static final int TXT_1007	=0+2987+0*0;
public static final int TXT_1008	=0+3137+0*0;
public static final int TXT_1009	=0+3207+0*0;
public static final int TXT_1010	=0+3402+0*0;
public static final int TXT_1100	=0+3456+0*0;
public static final int TXT_1109	=0+3623+0*0;
public static final int TXT_1110	=0+3681+0*0;
public static final int TXT_1201	=0+3750+0*0;
public static final int TXT_1202	=0+3977+0*0;
public static final int TXT_1301	=0+4056+0*0;
/**
 * Built from the constants in declaration order, giving 41 slots. offset[3] is TXT_200, which is
 * 427 here, 387 in TXT_TUTORIAL_MENU, 412 in the EN class and 632 in the JP class.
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
