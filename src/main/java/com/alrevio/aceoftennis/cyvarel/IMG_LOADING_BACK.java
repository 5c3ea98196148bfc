/*
 * Four rising offsets are listed in offset so that BACK_0n is offset[n]. For example, offset[2] is
 * BACK_02, 99789.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOADING_BACK {


    public static final int BACK_00 = 0;
    public static final int BACK_01 = 51657;
    public static final int BACK_02 = 99789;
    public static final int BACK_03 = 161790;

    public static final int[] offset = {
                BACK_00
            , BACK_01
            , BACK_02
            , BACK_03
    	};
}
