/*
 * Defines 25 fixed positions for the cookie stage and an offset array that lists them by rising
 * value, from ACE_01 at 0 to LIGHTMAP_03 at 928756. Unlike the other stage tables, the sky entry
 * here is not at 0; SKY_01 = 432709 lands at index 11. Array order, not declaration order, sets
 * each index, so inserting a value shifts every later index.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_STAGE_COOKIE {
    public static final int IMG_STAGE_CV_ACE_01 = 0;
    public static final int IMG_STAGE_CV_BISCUIT_01 = 658522;
    public static final int IMG_STAGE_CV_BUSH_01 = 175791;
    /**
     * The three bushes are indexed out of numeric order: BUSH_02 (155363) at 2, BUSH_03 (166081)
     * at 3 and BUSH_01 (175791) at 4.
     */
    public static final int IMG_STAGE_CV_BUSH_02 = 155363;
    public static final int IMG_STAGE_CV_BUSH_03 = 166081;
    public static final int IMG_STAGE_CV_CAKEHOUSE_01 = 638684;
    public static final int IMG_STAGE_CV_CANDYGROUP_01 = 625053;
    public static final int IMG_STAGE_CV_CANDYPOT_01 = 540079;
    public static final int IMG_STAGE_CV_COURTGROUND_01 = 42632;
    public static final int IMG_STAGE_CV_CUPCAKE_01 = 274143;
    public static final int IMG_STAGE_CV_CUPCAKE_02 = 220969;
    public static final int IMG_STAGE_CV_CUPCAKE_03 = 378367;
    public static final int IMG_STAGE_CV_FARGROUND_01 = 320214;
    /**
     * Named FENSE_01 here; it sits at index 12 of offset.
     */
    public static final int IMG_STAGE_CV_FENSE_01 = 531511;
    public static final int IMG_STAGE_CV_FOUNTAIN = 592004;
    public static final int IMG_STAGE_CV_ICECREAMTREE_01 = 200181;
    public static final int IMG_STAGE_CV_LIGHTMAP_01 = 689491;
    public static final int IMG_STAGE_CV_LIGHTMAP_02 = 788771;
    public static final int IMG_STAGE_CV_LIGHTMAP_03 = 928756;
    public static final int IMG_STAGE_CV_NET = 670106;
    public static final int IMG_STAGE_CV_ROADLAMP_01 = 185417;
    public static final int IMG_STAGE_CV_SCOREBOARD = 558292;
    public static final int IMG_STAGE_CV_SIGN_01 = 615247;
    public static final int IMG_STAGE_CV_SKY_01 = 432709;
    public static final int IMG_STAGE_CV_STONE_01 = 580369;

    /**
     * The last index is 24, LIGHTMAP_03; the three lightmaps fill indices 22 to 24, after NET at
     * 21.
     */
    public static final int[] offset = {
        IMG_STAGE_CV_ACE_01,
        IMG_STAGE_CV_COURTGROUND_01,
        IMG_STAGE_CV_BUSH_02,
        IMG_STAGE_CV_BUSH_03,
        IMG_STAGE_CV_BUSH_01,
        IMG_STAGE_CV_ROADLAMP_01,
        IMG_STAGE_CV_ICECREAMTREE_01,
        IMG_STAGE_CV_CUPCAKE_02,
        IMG_STAGE_CV_CUPCAKE_01,
        IMG_STAGE_CV_FARGROUND_01,
        IMG_STAGE_CV_CUPCAKE_03,
        IMG_STAGE_CV_SKY_01,
        IMG_STAGE_CV_FENSE_01,
        IMG_STAGE_CV_CANDYPOT_01,
        IMG_STAGE_CV_SCOREBOARD,
        IMG_STAGE_CV_STONE_01,
        IMG_STAGE_CV_FOUNTAIN,
        IMG_STAGE_CV_SIGN_01,
        IMG_STAGE_CV_CANDYGROUP_01,
        IMG_STAGE_CV_CAKEHOUSE_01,
        IMG_STAGE_CV_BISCUIT_01,
        IMG_STAGE_CV_NET,
        IMG_STAGE_CV_LIGHTMAP_01,
        IMG_STAGE_CV_LIGHTMAP_02,
        IMG_STAGE_CV_LIGHTMAP_03
    };

}
