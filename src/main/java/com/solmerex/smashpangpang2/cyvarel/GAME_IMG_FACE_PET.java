/*
 * Image offsets for eight pet face icons, with DOG at 0. The offset array sorts them by value, not
 * by name.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class GAME_IMG_FACE_PET {
    public static final int IMG_INTERFACE_PET_BEAR = 44675;
    public static final int IMG_INTERFACE_PET_DOG = 0;
    public static final int IMG_INTERFACE_PET_ELEPHANT = 9244;
    public static final int IMG_INTERFACE_PET_FOX = 22518;
    public static final int IMG_INTERFACE_PET_PENGUIN = 54394;

    public static final int IMG_INTERFACE_PET_RABBIT = 64303;
    public static final int IMG_INTERFACE_PET_SHEEP = 75747;
    public static final int IMG_INTERFACE_PET_SQUIRREL = 34161;
    public static final int[] offset;
    
    static {
        // By index: DOG, ELEPHANT, FOX, SQUIRREL, BEAR, PENGUIN, RABBIT, SHEEP. For example,
        // SQUIRREL (34161) comes before BEAR (44675).
        offset = new int[] { 0, 9244, 22518, 34161, 44675, 54394, 64303, 75747 };
    }
}
