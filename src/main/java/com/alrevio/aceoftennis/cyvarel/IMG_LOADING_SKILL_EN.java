/*
 * Uses the same fifteen names and array order as IMG_LOADING_SKILL, with values of its own rising
 * from 0 to 5121.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOADING_SKILL_EN {

    public static final int SKILL = 0;
    /**
     * From BANANA on, every value is 136 above the previous one, so the entry at index k (k from 1
     * to 14) is 3353 + 136*(k - 1). For example, TRANS at index 14 is 3353 + 1768 = 5121.
     */
    public static final int BANANA = 3353;
    public static final int BOMB = 3489;

    public static final int DOUBLE = 3625;
    public static final int ELECTRIC = 3761;
    public static final int FIRE = 3897;
    public static final int FLASH = 4033;

    public static final int MOLE = 4169;
    public static final int PIN = 4305;
    public static final int POISON = 4441;
    public static final int POWER = 4577;

    public static final int SPIDER = 4713;
    public static final int SPIN = 4849;
    public static final int TORNADO = 4985;
    public static final int TRANS = 5121;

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
