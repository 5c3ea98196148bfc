/*
 * Shared constants: font glyph image slots and their sizes, text input modes, color effect codes,
 * anchor flags, key and pointer codes, and byte and char lookup tables. Fields of an interface are
 * implicitly public, static and final, so implementing classes reach them unqualified, and each
 * array is a single shared instance.
 */
package com.solmerex.wipi;

public interface WipiDefine {

	// 한글자근 글자수
	static final int FILLCHO = 1; // MX_FONT_JUNG 1, 2 에 의해서만 다르다, 통합
	static final int FILLJUNG = 2; // MX_FONT_JUNG 3 에 의한 결과이다. 통합
	static final int FILLJONG = 1; // 무조건 1이다. 통합

	// 폰트이미지 수
	static final int IMG_FONT_NUM = 0;
	static final int IMG_FONT_CHO1 = 1; // 초성
	static final int IMG_FONT_CHO2 = 2;
	static final int IMG_FONT_CHO3 = 3;
	static final int IMG_FONT_CHO4 = 4;
	static final int IMG_FONT_CHO5 = 5;
	static final int IMG_FONT_CHO6 = 6;
	static final int IMG_FONT_CHO7 = 7;
	static final int IMG_FONT_CHO8 = 8;
	static final int IMG_FONT_CHO9 = 9;
	static final int IMG_FONT_CHO10 = 10;
	static final int IMG_FONT_CHO11 = 11;
	static final int IMG_FONT_CHO12 = 12;
	static final int IMG_FONT_CHO13 = 13;
	static final int IMG_FONT_CHO14 = 14;
	static final int IMG_FONT_CHO15 = 15;
	static final int IMG_FONT_CHO16 = 16;

	static final int IMG_FONT_JONG = 17; // 종성
	static final int IMG_FONT_JUNG1 = 18; // 중성
	static final int IMG_FONT_JUNG2 = 19;
	static final int IMG_FONT_JUNG3 = 20;
	static final int IMG_FONT_ALPHA_L = 21; // 알파벳
	static final int IMG_FONT_ALPHA_S = 22;
	static final int IMG_FONT_SPECIAL = 23; // 특수문자 등

	// 총 폰트이미지수
	static final int IMG_FONT_COUNT = 24;
	/**
	 * Equals IMG_FONT_COUNT; both are one past IMG_FONT_SPECIAL (23), since the slots run from 0
	 * to 23 with no gaps.
	 */
	static final int MAXFONTIMAGE = 24;

	/**
	 * Glyph sizes per image slot; FONT_HEIGHT at 15 exceeds every other height listed here, the
	 * largest of which is 12.
	 */
	static final int FONT_NUM_WIDTH=5;
	static final int FONT_NUM_HEIGHT=9;
	static final int FONT_SPECIAL_WIDTH=7;
	static final int FONT_SPECIAL_HEIGHT=12;
	static final int FONT_HEIGHT=15;
	static final int FONT_ALPHA_S_WIDTH=6;
	static final int FONT_ALPHA_S_HEIGHT=12;
	static final int FONT_ALPHA_L_WIDTH=7;
	static final int FONT_ALPHA_L_HEIGHT=11;
	static final int FONT_CHO1_WIDTH=7;
	static final int FONT_CHO1_HEIGHT=8;
	static final int FONT_CHO2_WIDTH=7;
	static final int FONT_CHO2_HEIGHT=6;
	static final int FONT_CHO3_WIDTH=5;
	static final int FONT_CHO3_HEIGHT=8;
	static final int FONT_CHO4_WIDTH=5;
	static final int FONT_CHO4_HEIGHT=6;
	static final int FONT_CHO5_WIDTH=9;
	static final int FONT_CHO5_HEIGHT=6;
	static final int FONT_CHO6_WIDTH=9;
	static final int FONT_CHO6_HEIGHT=5;
	static final int FONT_CHO7_WIDTH=9;
	static final int FONT_CHO7_HEIGHT=5;
	static final int FONT_CHO8_WIDTH=7;
	static final int FONT_CHO8_HEIGHT=6;
	static final int FONT_CHO9_WIDTH=7;
	static final int FONT_CHO9_HEIGHT=5;
	static final int FONT_CHO10_WIDTH=6;
	static final int FONT_CHO10_HEIGHT=6;
	static final int FONT_CHO11_WIDTH=7;
	static final int FONT_CHO11_HEIGHT=5;
	static final int FONT_CHO12_WIDTH=7;
	static final int FONT_CHO12_HEIGHT=5;
	static final int FONT_CHO13_WIDTH=5;
	static final int FONT_CHO13_HEIGHT=5;
	static final int FONT_CHO14_WIDTH=8;
	static final int FONT_CHO14_HEIGHT=5;
	static final int FONT_CHO15_WIDTH=7;
	static final int FONT_CHO15_HEIGHT=5;
	static final int FONT_CHO16_WIDTH=6;
	static final int FONT_CHO16_HEIGHT=5;
	static final int FONT_JONG_WIDTH=9;
	static final int FONT_JONG_HEIGHT=5;
	static final int FONT_JUNG1_WIDTH=10;
	static final int FONT_JUNG1_HEIGHT=11;
	static final int FONT_JUNG2_WIDTH=10;
	static final int FONT_JUNG2_HEIGHT=8;
	static final int FONT_JUNG3_WIDTH=10;
	static final int FONT_JUNG3_HEIGHT=6;

	/**
	 * Each NEXT_ value is at least the matching glyph width: 6 over 5 for numbers, 8 over 7 for
	 * special and large alpha, 6 equal for small alpha, and 10 against the widest Hangul glyph
	 * width of 10.
	 */
	static final int NEXT_NUM_WIDTH=6;	
	static final int NEXT_SPECIAL_WIDTH=8;
	static final int NEXT_SPACING_WIDTH=4;
	static final int NEXT_FONT_WIDTH=10;
	static final int NEXT_ALPHA_S_WIDTH=6;
	static final int NEXT_ALPHA_L_WIDTH=8;
	
	// 입력모드
	static final int INPUTMODE_KOR = 0;
	static final int INPUTMODE_ENGL = 1;
	static final int INPUTMODE_ENGS = 2;
	static final int INPUTMODE_NUM = 3;
	/**
	 * Listed in value order, so INPUTMODE[i] equals i for i from 0 to 3.
	 */
	static final int[] INPUTMODE = { INPUTMODE_KOR, INPUTMODE_ENGL,
			INPUTMODE_ENGS, INPUTMODE_NUM };

	/**
	 * 255 is the largest value an unsigned 8-bit channel holds.
	 */
	static final int MAXALPHA = 255;
	
	// COLOREFFECT
	static final int COLOREFFECT_LIGHTEN=1;
	/**
	 * Effect codes run from 1 to 7; none uses 0.
	 */
	static final int COLOREFFECT_DARKEN=2;
	static final int COLOREFFECT_SCREEN=3;
	static final int COLOREFFECT_MULTIPLY=4;
	static final int COLOREFFECT_OVERLAY=5;
	static final int COLOREFFECT_HARDLIGHT=6;
	static final int COLOREFFECT_LINEARDODGE=7;	
	
	// G_ * 표시 값에 대하여
	static final int G_TOP = 1 << 0; // 상단기준점
	/**
	 * Each anchor is a distinct bit, so anchors combine with OR and are tested with AND: G_TOP |
	 * G_LEFT is 5.
	 */
	static final int G_BOTTOM = 1 << 1; // 하단기준점
	static final int G_LEFT = 1 << 2; // 좌측기준점
	static final int G_RIGHT = 1 << 3; // 우측기준점
	static final int G_HCENTER = 1 << 4; // 수평기준점
	static final int G_VCENTER = 1 << 5; // 수직기준점

	/**
	 * Shares 9999999 with TOUCH_INVALID, a value far above every key code here, the highest being
	 * 58.
	 */
	static final int KEY_INVALID = 9999999;
	// 키 값에 대하여

	static final int KEY_0 = 7; // Number 0
	/**
	 * Digit keys are consecutive from 7 to 16, so a digit is the code minus KEY_0: KEY_5 - KEY_0
	 * is 5.
	 */
	static final int KEY_1 = 8; // Number 1
	static final int KEY_2 = 9; // Number 2
	static final int KEY_3 = 10; // Number 3
	static final int KEY_4 = 11; // Number 4
	static final int KEY_5 = 12; // Number 5
	static final int KEY_6 = 13; // Number 6
	static final int KEY_7 = 14; // Number 7
	static final int KEY_8 = 15; // Number 8
	static final int KEY_9 = 16; // Number 9

	static final int KEY_STAR = 17; // *
	static final int KEY_SHARP = 18; // #

	static final int KEY_UP = 19; // 상
	static final int KEY_DOWN = 20; // 하
	static final int KEY_LEFT = 21; // 좌
	static final int KEY_RIGHT = 22; // 우
	
	static final int KEY_OK = 23; // OK
	
	static final int KEY_VOLUMEUP = 24; // 볼륨
	static final int KEY_VOLUMEDOWN = 25; // 볼륨
	
	static final int KEY_CALL = 5; // 통화 걸기,
	static final int KEY_CLR = 28; // 통화 해제

	static final int KEY_SOFT1 = 57; // 좌소프트 키 
	static final int KEY_SOFT2 = 58; // 우소프트 키 (WIPI_WF2)

	static final int TOUCH_INVALID = 9999999;
	static final int MV_POINTER_PRESS_EVENT = 0;	// 포인터 눌림 (펜 다운 / 마우스 다운 )
	static final int MV_POINTER_RELEASE_EVENT = 1;	// 포인터 때어짐 (펜 업 / 마우스 업 )
	/**
	 * The double-click code is -1, outside the 0 to 2 run used by press, release and move.
	 */
	static final int MV_POINTER_DBLCLK_EVENT = -1;	// 포인터 더블 클릭 (펜 더블 클릭 / 마우스 더블 클릭 )
	static final int MV_POINTER_MOVE_EVENT = 2;	

	static final int SINWAVEMAX = 128;
	/**
	 * SINWAVESHIFT is the base-2 log of SINWAVEMAX, since 1 << 7 is 128, so dividing a
	 * non-negative value by SINWAVEMAX equals shifting it right by SINWAVESHIFT.
	 */
	static final int SINWAVESHIFT = 7;
	
	/**
	 * The three m_ tables hold 21, 30 and 30 entries.
	 */
	byte[] m_choTbl = { 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, };

	byte[] m_jungTbl = { 0, 0, 0, 1, 2, 3, 4, 5, 0, 0, 6, 7, 8, 9, 10, 11, 0, 0, 12, 13, 14, 15, 16, 17, 0, 0, 18, 19, 20, 21 };

	byte[] m_jongTbl = { 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27 };
	
	/**
	 * table_uni_cho, table_uni_mid and table_uni_jong hold 19, 21 and 28 entries; the first
	 * matches the 19 characters of CharChoSung.
	 */
	byte [] table_uni_cho = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, };
	byte [] table_uni_mid = { 3, 4, 5, 6, 7, 10, 11, 12, 13, 14, 15, 18, 19, 20, 21, 22, 23,  26, 27, 28, 29, };
	byte [] table_uni_jong = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, };
	
	char[] CharChoSung = { 'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ' };	

}
