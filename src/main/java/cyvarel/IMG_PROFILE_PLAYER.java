/*
 * Offsets for nine BACK entries, declared by name and listed in the array by ascending value.
 */
package cyvarel;

public final class IMG_PROFILE_PLAYER {

    public static final int BODY_BACK = 0x4975;
    public static final int FOOT_BACK = 0xDC0C;
    public static final int HAND_BACK = 0xAF88;
    public static final int HEAD_BACK = 0x2948;
    public static final int PETCARD_BACK = 0x0000;
    public static final int PET_BACK = 0xF981;
    public static final int PLAYER_INFO_BACK_1 = 0x0BC1;
    public static final int PLAYER_INFO_BACK_2 = 0x1826;
    public static final int RACKET_BACK = 0x77C3;
    /**
     * Array order is PETCARD_BACK, PLAYER_INFO_BACK_1, PLAYER_INFO_BACK_2, HEAD_BACK, BODY_BACK,
     * RACKET_BACK, HAND_BACK, FOOT_BACK, PET_BACK, so PET_BACK (0xF981) is offset[8].
     */
    public static final int offset[] = {0x0000, 0x0BC1, 0x1826, 0x2948, 0x4975, 0x77C3, 0xAF88, 0xDC0C, 0xF981};
}
