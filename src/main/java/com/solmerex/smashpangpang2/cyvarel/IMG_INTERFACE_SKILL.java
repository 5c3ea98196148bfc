/*
 * Positions for the skill interface images, built as a chain in which each constant is the
 * previous one plus a step. The offset array lists all 16 in declaration order. The first two
 * entries are the button images. From index 2 on, each entry belongs to one skill, from
 * IMG_INTERFACE_SKILL_BANANA up to IMG_INTERFACE_SKILL_MOLE at index 15.
 */
package com.solmerex.smashpangpang2.cyvarel;

public final class IMG_INTERFACE_SKILL {
	public static final int IMG_INTERFACE_SKILL_BUTTON = 0;	// 스킬버튼의 시작위치
	/**
	 * 0 + 13625 = 13625. The chain then gives BANANA 29134, BOMB 43260 and ELECTRIC 59992.
	 */
	public static final int IMG_INTERFACE_SKILL_BUTTON_OVER = IMG_INTERFACE_SKILL_BUTTON + 13625;
	public static final int IMG_INTERFACE_SKILL_BANANA = IMG_INTERFACE_SKILL_BUTTON_OVER + 15509;
	public static final int IMG_INTERFACE_SKILL_BOMB = IMG_INTERFACE_SKILL_BANANA + 14126; 
	public static final int IMG_INTERFACE_SKILL_ELECTRIC = IMG_INTERFACE_SKILL_BOMB + 16732; 
	public static final int IMG_INTERFACE_SKILL_FIRE = IMG_INTERFACE_SKILL_ELECTRIC + 21392; 
	public static final int IMG_INTERFACE_SKILL_GAS = IMG_INTERFACE_SKILL_FIRE + 18930; 
	public static final int IMG_INTERFACE_SKILL_SPIN = IMG_INTERFACE_SKILL_GAS + 16408; 
	public static final int IMG_INTERFACE_SKILL_WEB = IMG_INTERFACE_SKILL_SPIN + 14421; 
	public static final int IMG_INTERFACE_SKILL_INVISIBLE = IMG_INTERFACE_SKILL_WEB + 17944; 
	/**
	 * 149087 + 14223 = 163310. The chain ends with IMG_INTERFACE_SKILL_MOLE at 248489.
	 */
	public static final int IMG_INTERFACE_SKILL_POWER = IMG_INTERFACE_SKILL_INVISIBLE + 14223; 
	public static final int IMG_INTERFACE_SKILL_BREAK = IMG_INTERFACE_SKILL_POWER + 17217; 
	public static final int IMG_INTERFACE_SKILL_SNAKE = IMG_INTERFACE_SKILL_BREAK + 20766; 
	public static final int IMG_INTERFACE_SKILL_TWIN = IMG_INTERFACE_SKILL_SNAKE + 19773; 
	public static final int IMG_INTERFACE_SKILL_PIN = IMG_INTERFACE_SKILL_TWIN + 14258; 
	public static final int IMG_INTERFACE_SKILL_MOLE = IMG_INTERFACE_SKILL_PIN + 13165;
	
	/**
	 * Naming the constants keeps this array in step with any change to a step above. A new skill
	 * needs both a constant and an entry here, and its index is its place in this list.
	 */
	public static final int[] offset = {
		IMG_INTERFACE_SKILL_BUTTON, IMG_INTERFACE_SKILL_BUTTON_OVER, 
		IMG_INTERFACE_SKILL_BANANA, IMG_INTERFACE_SKILL_BOMB, IMG_INTERFACE_SKILL_ELECTRIC,
		IMG_INTERFACE_SKILL_FIRE, IMG_INTERFACE_SKILL_GAS, IMG_INTERFACE_SKILL_SPIN, IMG_INTERFACE_SKILL_WEB, IMG_INTERFACE_SKILL_INVISIBLE,
		IMG_INTERFACE_SKILL_POWER, IMG_INTERFACE_SKILL_BREAK, IMG_INTERFACE_SKILL_SNAKE, IMG_INTERFACE_SKILL_TWIN, IMG_INTERFACE_SKILL_PIN,
		IMG_INTERFACE_SKILL_MOLE
		};
}
