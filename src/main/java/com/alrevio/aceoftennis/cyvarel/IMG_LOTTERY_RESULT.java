/*
 * Twenty-six int offsets are declared in loose groups and then listed in the offset array in a
 * different order. In that order the values strictly rise from 0 to 223615, and reading by index
 * depends on the array order, not on declaration order.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOTTERY_RESULT {
    public static final int RIBBON = 0;

    /**
     * These two are declared before BUTTON_OFF and BUTTON_ON, yet the array puts them at indexes 4
     * and 5, after BUTTON_TEXT at index 3.
     */
    public static final int BUTTON_MORE_OFF = 32948;
    public static final int BUTTON_MORE_ON = 39365;

    public static final int BUTTON_OFF = 20394;
    public static final int BUTTON_ON = 24877;

    public static final int BUTTON_TEXT = 29679;

    public static final int BUTTON_TEXT_MORE = 47231;
    public static final int BUTTON_TEXT_17 = 47367;
    public static final int BUTTON_TEXT_25 = 61211;
    public static final int BUTTON_TEXT_33 = 75504;

    /**
     * BUTTON_TEXT_50 is declared with the other button texts but sits at index 23, between
     * MESSAGE_FIRST (202299) and MESSAGE_50 (219432).
     */
    public static final int BUTTON_TEXT_50 = 207382;
    public static final int BUTTON_TEXT_19800 = 90040;
    public static final int BUTTON_TEXT_29800 = 104530;
    public static final int BUTTON_TEXT_39800 = 119370;
    public static final int BUTTON_TEXT_49800 = 135038;
    public static final int BUTTON_TEXT_59800 = 150410;

    public static final int MESSAGE = 165221;
    public static final int MESSAGE_3_6 = 166390;
    public static final int MESSAGE_4_6 = 172577;
    public static final int MESSAGE_PET_2_6 = 188253;
    public static final int MESSAGE_PET_3_6 = 195267;
    /**
     * MESSAGE_10 and MESSAGE_17 come after the PET messages here, but they take indexes 18 and 19,
     * ahead of MESSAGE_PET_2_6 at 20.
     */
    public static final int MESSAGE_10 = 178714;
    public static final int MESSAGE_17 = 183501;
    public static final int MESSAGE_50 = 219432;

    public static final int MESSAGE_FIRST = 202299;

    public static final int TXT_BOSS_CONTINUE = 223615;



    public static final int[] offset = {
            RIBBON
            , BUTTON_OFF, BUTTON_ON
                    , BUTTON_TEXT
                    , BUTTON_MORE_OFF, BUTTON_MORE_ON
                    , BUTTON_TEXT_MORE, BUTTON_TEXT_17
                    , BUTTON_TEXT_25, BUTTON_TEXT_33
                    , BUTTON_TEXT_19800, BUTTON_TEXT_29800, BUTTON_TEXT_39800, BUTTON_TEXT_49800, BUTTON_TEXT_59800
                    , MESSAGE, MESSAGE_3_6, MESSAGE_4_6, MESSAGE_10, MESSAGE_17, MESSAGE_PET_2_6, MESSAGE_PET_3_6
                    , MESSAGE_FIRST
                    , BUTTON_TEXT_50
                    , MESSAGE_50
                    , TXT_BOSS_CONTINUE


    };
}
