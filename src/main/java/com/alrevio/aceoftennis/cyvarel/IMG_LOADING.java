/*
 * One offset, RIBBON at 0, forms the whole one-element offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOADING {

    public static final int RIBBON =0;



    public static final int offset[] ={
            RIBBON,
    };

}
