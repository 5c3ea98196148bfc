/*
 * Eight rising offsets, NAME_1 to NAME_8, are stored in offset in order, so NAME_n is offset[n -
 * 1]. For example, offset[4] is NAME_5, 18506, and valid indexes run from 0 to 7.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOADING_NAME {

    public static final int NAME_1 = 0;
    public static final int NAME_2 = 4604;
    public static final int NAME_3 = 8349;
    public static final int NAME_4 = 12912;
    public static final int NAME_5 = 18506;
    public static final int NAME_6 = 25089;
    public static final int NAME_7 = 31990;
    public static final int NAME_8 = 37937;

    public static final int[] offset = {
            NAME_1
            , NAME_2
            , NAME_3
            , NAME_4
            , NAME_5
            , NAME_6
            , NAME_7
            , NAME_8
    };
}
