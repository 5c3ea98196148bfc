/*
 * Fifteen rising offsets, SKILL at 0 followed by fourteen named entries, are stored in the offset
 * array in declaration order.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOADING_SKILL {

    public static final int SKILL = 0;
    public static final int BANANA = 2983;
    public static final int BOMB = 21286;

    public static final int DOUBLE = 40585;
    public static final int ELECTRIC = 59817;
    public static final int FIRE = 79581;
    public static final int FLASH = 99691;

    public static final int MOLE = 119816;
    public static final int PIN = 138256;
    public static final int POISON = 155731;
    public static final int POWER = 175678;

    public static final int SPIDER = 194911;
    public static final int SPIN = 217412;
    public static final int TORNADO = 236136;
    public static final int TRANS = 257356;

    /**
     * Because SKILL takes index 0, the fourteen names after it occupy indexes 1 to 14; for
     * example, offset[3] is DOUBLE, 40585. The blank lines only group entries and do not affect
     * indexes.
     */
    public static final int[] offset = {
         SKILL
            , BANANA
            , BOMB


            , DOUBLE
            , ELECTRIC
            , FIRE
            , FLASH


            , MOLE
            , PIN
            , POISON
            , POWER


            , SPIDER
            , SPIN
            , TORNADO
            , TRANS

    };
}
