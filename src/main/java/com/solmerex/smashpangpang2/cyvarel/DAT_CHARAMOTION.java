/*
 * Holds fixed integer offsets for 1P and 2P motion entries, named by action (wait, run, dash,
 * jump, ready, smash, sub) and by BH or FH side. The named constants and the offset array carry
 * the same 28 values. The array lists them in ascending numeric order, so a constant's index in
 * the array is its rank by value, not its place in the declarations.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class DAT_CHARAMOTION {
    public static final int HOT_1P_BH = 0;
    public static final int HOT_1P_DASH_BH = 1140;
    public static final int HOT_1P_DASH_FH = 2280;
    public static final int HOT_1P_FH = 3420;
    public static final int HOT_1P_JUMP_BH = 4560;

    public static final int HOT_1P_JUMP_FH = 5873;
    /**
     * The three 1P READY values are larger than 1P WAIT (12024), so in offset they take indices 11
     * to 13, right after WAIT and before 2P BH.
     */
    public static final int HOT_1P_READY_BH = 13442;
    public static final int HOT_1P_READY_FH = 15206;
    public static final int HOT_1P_READY_SMASH = 16970;
    public static final int HOT_1P_RUN = 7186;

    public static final int HOT_1P_SMASH = 8258;
    public static final int HOT_1P_SUB_NORMAL = 9225;
    public static final int HOT_1P_SUB_POWER = 10711;
    public static final int HOT_1P_WAIT = 12024;
    public static final int HOT_2P_BH = 18734;

    public static final int HOT_2P_DASH_BH = 19848;
    public static final int HOT_2P_DASH_FH = 20962;
    public static final int HOT_2P_FH = 22076;
    public static final int HOT_2P_JUMP_BH = 23190;
    public static final int HOT_2P_JUMP_FH = 24477;

    public static final int HOT_2P_READY_BH = 32099;
    public static final int HOT_2P_READY_FH = 33863;
    public static final int HOT_2P_READY_SMASH = 35627;
    public static final int HOT_2P_RUN = 25764;
    public static final int HOT_2P_SMASH = 26815;

    public static final int HOT_2P_SUB_NORMAL = 27693;
    public static final int HOT_2P_SUB_POWER = 29153;
    public static final int HOT_2P_WAIT = 30681;
    public static final int[] offset;
    
    static {
        // Values rise with no duplicates. The difference between neighbours is the gap from one
        // start to the next: index 1 minus index 0 gives 1140 - 0 = 1140. A new constant has to be
        // inserted at its sorted position, which moves every later index up by one.
        offset = new int[] { 0, 1140, 2280, 3420, 4560, 5873, 7186, 8258, 9225, 10711, 12024, 13442, 15206, 16970, 18734, 19848, 20962, 22076, 23190, 24477, 25764, 26815, 27693, 29153, 30681, 32099, 33863, 35627 };
    }
}
