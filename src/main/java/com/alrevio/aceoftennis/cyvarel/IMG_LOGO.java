/*
 * Three rising offsets are listed in declaration order; offset[2] is 18703.
 */
package com.alrevio.aceoftennis.cyvarel;

public final class IMG_LOGO {


    public static final int GOOGLE = 0;
    public static final int MOBIRIX = 7563;
    public static final int REDORANGE = 18703;

    public static final int[] offset = {
            GOOGLE,
            MOBIRIX,
            REDORANGE
    };
}
