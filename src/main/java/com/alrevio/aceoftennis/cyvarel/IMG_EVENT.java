/*
 * A single offset, RIBBON at 0, is the only element of the offset array.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_EVENT {

    public static final int RIBBON =0;



    public static final int offset[] ={
            RIBBON,
    };

}
