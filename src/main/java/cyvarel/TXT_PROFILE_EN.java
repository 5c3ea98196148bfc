package cyvarel;

/**
 * Holds only TXT_00, which is 0, and a one-element offset array with the same value.
 */
public final class TXT_PROFILE_EN {
    public final static int TXT_00 = 0;
    public final static int[] offset = { 0 };
}
