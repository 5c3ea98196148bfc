/*
 * Four tornado entries, each followed right away by its ANI entry. The eight offsets rise in
 * declaration order, so in offset each plain entry n sits at index 2(n-1) and its ANI entry at the
 * next index; for example, TORNADO_3 is at index 4 and TORNADO_3_ANI at index 5.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class G3D_OBJECT_TORNADO {
    public static final int G3D_OBJECT_TORNADO_1 = 0;
    public static final int G3D_OBJECT_TORNADO_1_ANI = 11182;
    public static final int G3D_OBJECT_TORNADO_2 = 43396;
    public static final int G3D_OBJECT_TORNADO_2_ANI = 52098;
    public static final int G3D_OBJECT_TORNADO_3 = 76508;

    public static final int G3D_OBJECT_TORNADO_3_ANI = 81490;
    public static final int G3D_OBJECT_TORNADO_4 = 94840;
    public static final int G3D_OBJECT_TORNADO_4_ANI = 103118;
    public static final int[] offset;
    
    static {
        offset = new int[] { 0, 11182, 43396, 52098, 76508, 81490, 94840, 103118 };
    }
}
