/*
 * Shared constants for font image slots and sizes, Hangul lookup tables, anchor flags, pointer
 * events, key codes and colour effects. The interface has no methods.
 */
package com.example.android.livecubes.wipi;

public interface WipiDefine {
	
	public static final int MAXALPHA = 255;
	
    public static final int SINWAVESHIFT = 7;
    /**
     * 1 << 7 = 128.
     */
    public static final int SINWAVEMAX = 1 << SINWAVESHIFT;
	
    public static final int MAXFONTIMAGE = 24;
    public static final int FONT_HEIGHT = 15; 
    public static final int NEXT_FONT_WIDTH = 10;
    
    public static final int NEXT_NUM_WIDTH = 6;
    /**
     * Each FONT_*_WIDTH and FONT_*_HEIGHT pair below belongs to the IMG_FONT_* slot of the same
     * name.
     */
    public static final int NEXT_ALPHA_L_WIDTH = 8, NEXT_ALPHA_S_WIDTH = 6;
    public static final int NEXT_SPECIAL_WIDTH = 8;
    public static final int NEXT_SPACING_WIDTH = 4;
    
    public static final int FONT_NUM_WIDTH = 5, FONT_NUM_HEIGHT = 9;
    public static final int FONT_ALPHA_L_WIDTH = 7, FONT_ALPHA_L_HEIGHT = 11;
    public static final int FONT_ALPHA_S_WIDTH = 6, FONT_ALPHA_S_HEIGHT = 12;
    public static final int FONT_SPECIAL_WIDTH = 7, FONT_SPECIAL_HEIGHT = 12; 
    
    public static final int FONT_CHO1_WIDTH = 7, FONT_CHO1_HEIGHT = 8;
    public static final int FONT_CHO2_WIDTH = 7, FONT_CHO2_HEIGHT = 6;
    public static final int FONT_CHO3_WIDTH = 5, FONT_CHO3_HEIGHT = 8;
    public static final int FONT_CHO4_WIDTH = 5, FONT_CHO4_HEIGHT = 6;
    public static final int FONT_CHO5_WIDTH = 9, FONT_CHO5_HEIGHT = 6;
    public static final int FONT_CHO6_WIDTH = 9, FONT_CHO6_HEIGHT = 5;
    public static final int FONT_CHO7_WIDTH = 9, FONT_CHO7_HEIGHT = 5;
    public static final int FONT_CHO8_WIDTH = 7, FONT_CHO8_HEIGHT = 6;
    public static final int FONT_CHO9_WIDTH = 7, FONT_CHO9_HEIGHT = 5; 
    
    public static final int FONT_CHO10_WIDTH = 6, FONT_CHO10_HEIGHT = 6;
    public static final int FONT_CHO11_WIDTH = 7, FONT_CHO11_HEIGHT = 5;
    public static final int FONT_CHO12_WIDTH = 7, FONT_CHO12_HEIGHT = 5;
    public static final int FONT_CHO13_WIDTH = 5, FONT_CHO13_HEIGHT = 5;
    public static final int FONT_CHO14_WIDTH = 8, FONT_CHO14_HEIGHT = 5;
    public static final int FONT_CHO15_WIDTH = 7, FONT_CHO15_HEIGHT = 5;
    public static final int FONT_CHO16_WIDTH = 6, FONT_CHO16_HEIGHT = 5;
     
    public static final int FONT_JONG_WIDTH = 9, FONT_JONG_HEIGHT = 5;
    
    public static final int FONT_JUNG1_WIDTH = 10, FONT_JUNG1_HEIGHT = 11;
    public static final int FONT_JUNG2_WIDTH = 10, FONT_JUNG2_HEIGHT = 8;
    public static final int FONT_JUNG3_WIDTH = 10, FONT_JUNG3_HEIGHT = 6; 
    
    public static final int FILLCHO = 1;
    public static final int FILLJUNG = 2;
    /**
     * FILLJONG has the same value as FILLCHO, so the two cannot be told apart by value.
     */
    public static final int FILLJONG = 1;
	
    /**
     * Slots run from 0 to 23 without gaps: the number image is 0, CHO1 to CHO16 are 1 to 16, JONG
     * is 17, JUNG1 to JUNG3 are 18 to 20, then the alphabet and special images.
     */
    public static final int IMG_FONT_NUM = 0;
    public static final int IMG_FONT_CHO1 = 1;
    public static final int IMG_FONT_CHO2 = 2;
    public static final int IMG_FONT_CHO3 = 3;
    public static final int IMG_FONT_CHO4 = 4;
    public static final int IMG_FONT_CHO5 = 5;
    public static final int IMG_FONT_CHO6 = 6;
    public static final int IMG_FONT_CHO7 = 7;
    public static final int IMG_FONT_CHO8 = 8;
    public static final int IMG_FONT_CHO9 = 9;
    
    public static final int IMG_FONT_CHO10 = 10;
    public static final int IMG_FONT_CHO11 = 11;
    public static final int IMG_FONT_CHO12 = 12;
    public static final int IMG_FONT_CHO13 = 13;
    public static final int IMG_FONT_CHO14 = 14;
    public static final int IMG_FONT_CHO15 = 15;
    public static final int IMG_FONT_CHO16 = 16;
    
    public static final int IMG_FONT_JONG = 17;
    
    public static final int IMG_FONT_JUNG1 = 18;
    public static final int IMG_FONT_JUNG2 = 19;
    public static final int IMG_FONT_JUNG3 = 20;
    
    public static final int IMG_FONT_ALPHA_L = 21;
    public static final int IMG_FONT_ALPHA_S = 22;
    public static final int IMG_FONT_SPECIAL = 23;
    /**
     * Tied to MAXFONTIMAGE (24), so an array of this length holds exactly one entry per slot 0 to
     * 23; adding a slot means raising MAXFONTIMAGE.
     */
    public static final int IMG_FONT_COUNT = MAXFONTIMAGE;
	
    public static final int INPUTMODE_KOR = 0;
    public static final int INPUTMODE_ENGL = 1;
    public static final int INPUTMODE_ENGS = 2;
    public static final int INPUTMODE_NUM = 3;
    /**
     * The modes appear in value order, so INPUTMODE[i] equals i.
     */
    public static final int INPUTMODE[] = { INPUTMODE_KOR, INPUTMODE_ENGL,
            INPUTMODE_ENGS, INPUTMODE_NUM };
    
    public static final byte m_choTbl[] = { 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
        11, 12, 13, 14, 15, 16, 17, 18, 19 };
	
    /**
     * The nonzero entries run 1 to 21 in order; table_uni_mid lists the 21 positions where they
     * sit (3 to 7, 10 to 15, 18 to 23, 26 to 29).
     */
    public static final byte m_jungTbl[] = { 0, 0, 0, 1, 2, 3, 4, 5, 0, 0, 6, 7,
        8, 9, 10, 11, 0, 0, 12, 13, 14, 15, 16, 17, 0, 0, 18, 19, 20, 21 };
	
    public static final byte m_jongTbl[] = { 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
        10, 11, 12, 13, 14, 15, 16, 0, 17, 18, 19, 20, 21, 22, 23, 24,
        25, 26, 27 };

    /**
     * 19 entries, the same count as CharChoSung.
     */
    public static final byte table_uni_cho[] = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 
    	11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };
    
    public static final byte table_uni_mid[] = { 3, 4, 5, 6, 7, 10, 11, 12, 13,
        14, 15, 18, 19, 20, 21, 22, 23, 26, 27, 28, 29 }; 
    
    public static final byte table_uni_jong[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
        11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 };
	
    /**
     * Each anchor is its own bit, so anchors combine with bitwise OR; for example, G_TOP | G_LEFT
     * = 5.
     */
    public static final int G_TOP = 1;
    public static final int G_BOTTOM = 2;
    public static final int G_LEFT = 4;
    public static final int G_RIGHT = 8;
    public static final int G_HCENTER = 16;
    public static final int G_VCENTER = 32;
	
    /**
     * Double click is -1, the only negative event value; press, release and move take 0, 1 and 2.
     */
    public static final int MV_POINTER_DBLCLK_EVENT = -1;
    public static final int MV_POINTER_PRESS_EVENT = 0;
    public static final int MV_POINTER_RELEASE_EVENT = 1;
    public static final int MV_POINTER_MOVE_EVENT = 2;
	
	
    /**
     * Same sentinel value as KEY_INVALID, far above any key code defined here.
     */
    public static final int TOUCH_INVALID = 9999999;
    
	
    /**
     * 19 entries, matching the length of table_uni_cho.
     */
    public static final char CharChoSung[] = { 'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ',
        'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'};  
    
    public static final int KEY_INVALID = 9999999;
	
    /**
     * KEY_0 to KEY_9 are consecutive (7 to 16) and share their values with Android's
     * KeyEvent.KEYCODE_0 to KEYCODE_9, so a digit comes from key - KEY_0; for example, KEY_5 -
     * KEY_0 = 5.
     */
    public static final int KEY_0 = 7;
    public static final int KEY_1 = 8;
    public static final int KEY_2 = 9;
    public static final int KEY_3 = 10;
    public static final int KEY_4 = 11;
    public static final int KEY_5 = 12;
    public static final int KEY_6 = 13;
    public static final int KEY_7 = 14;
    public static final int KEY_8 = 15;
    public static final int KEY_9 = 16;
    
    public static final int KEY_CALL = 5;

    public static final int KEY_STAR = 17;
    public static final int KEY_SHARP = 18;

    public static final int KEY_UP = 19;
    public static final int KEY_DOWN = 20;
    public static final int KEY_LEFT = 21;
    public static final int KEY_RIGHT= 22;
    public static final int KEY_OK = 23;
    
    public static final int KEY_VOLUMEUP = 24;
    public static final int KEY_VOLUMEDOWN = 25;

    /**
     * The two soft keys sit apart from the other key codes, at 57 and 58.
     */
    public static final int KEY_SOFT1 = 57;
    public static final int KEY_SOFT2 = 58;
    
    public static final int KEY_CLR = 28;
    
    /**
     * Effects are numbered 1 to 7; no effect uses 0.
     */
    public static final int COLOREFFECT_LIGHTEN = 1;
    public static final int COLOREFFECT_DARKEN = 2;
    public static final int COLOREFFECT_SCREEN = 3;
    public static final int COLOREFFECT_MULTIPLY = 4;
    public static final int COLOREFFECT_OVERLAY = 5;
    public static final int COLOREFFECT_HARDLIGHT = 6;
    public static final int COLOREFFECT_LINEARDODGE = 7;
}
