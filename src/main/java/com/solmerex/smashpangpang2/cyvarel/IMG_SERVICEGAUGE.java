/*
 * Sets five fixed positions for a service gauge's back, gauge, ball, full ball and full text, and
 * orders them by value in offset.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_SERVICEGAUGE {
    /**
     * Sits at index 1 of offset, between BACK at 0 and BALL at 33873.
     */
    public static final int IMG_SERVICEGAUGE = 20686;
    public static final int IMG_SERVICEGAUGE_BACK = 0;
    public static final int IMG_SERVICEGAUGE_BALL = 33873;
    public static final int IMG_SERVICEGAUGE_BALL_MAX = 42040;
    public static final int IMG_SERVICEGAUGE_TEXT_MAX = 50220;
    
    public static final int[] offset = {
        IMG_SERVICEGAUGE_BACK,
        IMG_SERVICEGAUGE,
        IMG_SERVICEGAUGE_BALL,
        IMG_SERVICEGAUGE_BALL_MAX,
        IMG_SERVICEGAUGE_TEXT_MAX
    };

}
