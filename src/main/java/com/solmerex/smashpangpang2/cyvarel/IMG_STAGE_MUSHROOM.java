/*
 * Defines 36 fixed positions for the mushroom stage and an offset array that orders them by rising
 * value, from SKY_01 at 0 to LIGHTMAP_3 at 1510830. Declaration order is alphabetical and does not
 * match array order, so any index used against offset must be taken from the array listing. These
 * are compile-time constants, so their values are inlined into reading classes and a change here
 * needs those classes rebuilt.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_STAGE_MUSHROOM {
    public static final int IMG_STAGE_MS_BLUEHOUSE_01 = 754940;
    public static final int IMG_STAGE_MS_BLUEMS01_01 = 551546;
    public static final int IMG_STAGE_MS_BLUEMS01_02 = 643100;
    public static final int IMG_STAGE_MS_BLUEMS03_01 = 488757;
    /**
     * Distinct from BLUEMS03_01 by its trailing underscore and its value: 692670 at index 21,
     * against 488757 at index 14.
     */
    public static final int IMG_STAGE_MS_BLUEMS03_01_ = 692670;
    public static final int IMG_STAGE_MS_BOARD_01 = 452821;
    public static final int IMG_STAGE_MS_BUGS_01 = 481131;
    public static final int IMG_STAGE_MS_BUSH_01 = 263127;
    /**
     * Lands at index 27 (924200), right after FARBACKGROUND_01 at 848818.
     */
    public static final int IMG_STAGE_MS_COURTGROUND_01 = 924200;
    public static final int IMG_STAGE_MS_FARBACKGROUND_01 = 848818;
    public static final int IMG_STAGE_MS_FLOWER_01 = 129411;
    public static final int IMG_STAGE_MS_GRAYMS01_01 = 607883;
    public static final int IMG_STAGE_MS_GREENVANE_01 = 213293;
    /**
     * The grounds are out of numeric order in offset: GROUND_02 (1004982) at 28, GROUND_03
     * (1055504) at 29 and GROUND_01 (1106247) at 30.
     */
    public static final int IMG_STAGE_MS_GROUND_01 = 1106247;
    public static final int IMG_STAGE_MS_GROUND_02 = 1004982;
    public static final int IMG_STAGE_MS_GROUND_03 = 1055504;
    public static final int IMG_STAGE_MS_LIGHTMAP_1 = 1327689;
    public static final int IMG_STAGE_MS_LIGHTMAP_2 = 1421302;
    public static final int IMG_STAGE_MS_LIGHTMAP_3 = 1510830;
    public static final int IMG_STAGE_MS_MUSHROOMGROUP01_01 = 1164193;
    public static final int IMG_STAGE_MS_NET = 1229076;
    public static final int IMG_STAGE_MS_ORANGEMS01_01 = 578382;
    public static final int IMG_STAGE_MS_POST_01 = 344553;
    public static final int IMG_STAGE_MS_REDHOUSE_01 = 788793;
    public static final int IMG_STAGE_MS_REDMS01_01 = 519785;
    public static final int IMG_STAGE_MS_ROCK_01 = 305379;
    public static final int IMG_STAGE_MS_ROOF_TOP = 671423;
    public static final int IMG_STAGE_MS_SCOREBOARD_01 = 430413;
    public static final int IMG_STAGE_MS_SKY_01 = 0;
    public static final int IMG_STAGE_MS_STONE_01 = 87265;
    public static final int IMG_STAGE_MS_TREECHAIR_01 = 100906;
    public static final int IMG_STAGE_MS_TREE_01 = 403665;
    public static final int IMG_STAGE_MS_VIOLETMS01_01 = 723698;
    public static final int IMG_STAGE_MS_WOODSTAIR_01 = 243253;
    public static final int IMG_STAGE_MS_WOODTABLE_01 = 372296;
    public static final int IMG_STAGE_MS_YELLOWHOUSE_01 = 819374;
    
    /**
     * Strictly rising, so for index i below 35 the entry at i+1 is the next higher value; for
     * example NET at 32 is 1229076 and LIGHTMAP_1 at 33 is 1327689, which are 98613 apart.
     */
    public static final int[] offset = {
        IMG_STAGE_MS_SKY_01,
        IMG_STAGE_MS_STONE_01,
        IMG_STAGE_MS_TREECHAIR_01,
        IMG_STAGE_MS_FLOWER_01,
        IMG_STAGE_MS_GREENVANE_01,
        IMG_STAGE_MS_WOODSTAIR_01,
        IMG_STAGE_MS_BUSH_01,
        IMG_STAGE_MS_ROCK_01,
        IMG_STAGE_MS_POST_01,
        IMG_STAGE_MS_WOODTABLE_01,
        IMG_STAGE_MS_TREE_01,
        IMG_STAGE_MS_SCOREBOARD_01,
        IMG_STAGE_MS_BOARD_01,
        IMG_STAGE_MS_BUGS_01,
        IMG_STAGE_MS_BLUEMS03_01,
        IMG_STAGE_MS_REDMS01_01,
        IMG_STAGE_MS_BLUEMS01_01,
        IMG_STAGE_MS_ORANGEMS01_01,
        IMG_STAGE_MS_GRAYMS01_01,
        IMG_STAGE_MS_BLUEMS01_02,
        IMG_STAGE_MS_ROOF_TOP,
        IMG_STAGE_MS_BLUEMS03_01_,
        IMG_STAGE_MS_VIOLETMS01_01,
        IMG_STAGE_MS_BLUEHOUSE_01,
        IMG_STAGE_MS_REDHOUSE_01,
        IMG_STAGE_MS_YELLOWHOUSE_01,
        IMG_STAGE_MS_FARBACKGROUND_01,
        IMG_STAGE_MS_COURTGROUND_01,
        IMG_STAGE_MS_GROUND_02,
        IMG_STAGE_MS_GROUND_03,
        IMG_STAGE_MS_GROUND_01,
        IMG_STAGE_MS_MUSHROOMGROUP01_01,
        IMG_STAGE_MS_NET,
        IMG_STAGE_MS_LIGHTMAP_1,
        IMG_STAGE_MS_LIGHTMAP_2,
        IMG_STAGE_MS_LIGHTMAP_3
    };

}
