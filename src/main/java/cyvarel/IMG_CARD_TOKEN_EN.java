/*
 * Named integer offsets for four stats and their name entries, with the same eight values
 * collected in an ascending offset array.
 */
package cyvarel;

public final class IMG_CARD_TOKEN_EN {

    public static final int NAME_POWER = 0x0220;
    public static final int NAME_SKILL = 0x12d8;
    public static final int NAME_SPEED = 0x22c3;
    public static final int NAME_STAMINA = 0x3401;
    public static final int POWER = 0x0000;
    public static final int SKILL = 0x0088;
    public static final int SPEED = 0x0110;
    public static final int STAMINA = 0x0198;
    /**
     * offset[0] to offset[3] equal POWER to STAMINA, and offset[4] equals NAME_POWER; the first
     * five values each rise by 0x88.
     */
    public static final int offset[] = {0x0000, 0x0088, 0x0110, 0x0198, 0x0220, 0x12d8, 0x22c3, 0x3401};
}
