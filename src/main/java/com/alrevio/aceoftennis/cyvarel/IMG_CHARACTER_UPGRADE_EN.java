/*
 * Nine named int offsets, rising from 0 to 19689, are gathered in the offset array in declaration
 * order, so an entry can be read by name or by index. For example, offset[2] is TEXT_BASIC, 272.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_CHARACTER_UPGRADE_EN {
    public static final int CARD_BACK = 0;
    public static final int PLUS = 136;
    public static final int TEXT_BASIC = 272;
    public static final int TEXT_SOURCE = 4475;

    public static final int BACK = 11284;
    public static final int TEXT_BACK = 11420;
    public static final int CARD_SELECT = 11556;
    public static final int BUTTON_UPGRADE = 11692;
    public static final int BUTTON_FUSION = 19689;



    public static final int[] offset = {
                    CARD_BACK       , PLUS          , TEXT_BASIC
                , TEXT_SOURCE   , BACK             , TEXT_BACK
            , CARD_SELECT
            , BUTTON_UPGRADE
            , BUTTON_FUSION
    };
}
