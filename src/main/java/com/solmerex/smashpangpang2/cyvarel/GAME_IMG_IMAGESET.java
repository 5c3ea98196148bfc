/*
 * Offsets for eleven image sets: the interface at 0, shapes, coins, and effect and object sets for
 * several elements. The offset array repeats all of them ascending.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class GAME_IMG_IMAGESET {
    public static final int IMG_IMAGESET_COIN = 189024;
    public static final int IMG_IMAGESET_EFFECT_BUFF = 250024;
    public static final int IMG_IMAGESET_EFFECT_ELECTRIC = 448312;
    public static final int IMG_IMAGESET_EFFECT_FIRE = 691445;
    public static final int IMG_IMAGESET_EFFECT_SKULL = 777572;

    public static final int IMG_IMAGESET_INTERFACE = 0;
    public static final int IMG_IMAGESET_OBJECT_ELECTRIC = 785238;
    public static final int IMG_IMAGESET_OBJECT_FIRE = 1005625;
    public static final int IMG_IMAGESET_OBJECT_GAS = 1246974;
    public static final int IMG_IMAGESET_OBJECT_WEB = 1320588;
    public static final int IMG_IMAGESET_SHAPE = 102984;
    public static final int[] offset;
    
    static {
        // By index: INTERFACE, SHAPE, COIN, EFFECT_BUFF, EFFECT_ELECTRIC, EFFECT_FIRE,
        // EFFECT_SKULL, OBJECT_ELECTRIC, OBJECT_FIRE, OBJECT_GAS, OBJECT_WEB. The effect sets all
        // come before the object sets.
        offset = new int[] { 0, 102984, 189024, 250024, 448312, 691445, 777572, 785238, 1005625, 1246974, 1320588 };
    }
}
