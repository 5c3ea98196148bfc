/*
 * Supplies the source rectangles of the images packed into each texture sheet. Generate takes one
 * of the TEXTURE_OFFSET_TYPE_ values and returns a new XYWH array, and the TEXTUREOFFSET_IDX_
 * constants are positions in that array. Most sheet types are cut as a uniform grid of 128-pixel
 * cells, while the UI sheet lists each image by hand. Nothing is cached or shared, so each call
 * builds fresh XYWH objects and each caller keeps the array it receives.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.XYWH;

////////////////////////////////////////////////////////////////
//
// TextureOffsetGenerator
//
//      Builds the offset tables for the images packed in each texture
//
public class TextureOffsetGenerator {

	// Texture offset types
	public static final int TEXTURE_OFFSET_TYPE_SHAPE                       = 0;
	public static final int TEXTURE_OFFSET_TYPE_UI                          = 1;
	public static final int TEXTURE_OFFSET_TYPE_COIN                        = 2;
	public static final int TEXTURE_OFFSET_TYPE_EFFECT_BUFF                 = 3;
	public static final int TEXTURE_OFFSET_TYPE_EFFECT_ELECTRIC		        = 4;
	public static final int TEXTURE_OFFSET_TYPE_EFFECT_FIRE                 = 5;
	public static final int TEXTURE_OFFSET_TYPE_EFFECT_SKULL                = 6;
	public static final int TEXTURE_OFFSET_TYPE_OBJECT_ELECTRIC		        = 7;
	public static final int TEXTURE_OFFSET_TYPE_OBJECT_FIRE                 = 8;
	public static final int TEXTURE_OFFSET_TYPE_OBJECT_GAS                  = 9;
	public static final int TEXTURE_OFFSET_TYPE_OBJECT_WEB                  = 10;

	// Shape texture indices
	public static final int TEXTUREOFFSET_IDX_SHAPE_RECT                    = 0;
	public static final int TEXTUREOFFSET_IDX_SHAPE_CIRCLE                  = 1;
	public static final int TEXTUREOFFSET_IDX_SHAPE_SPARK                   = 2;
	public static final int TEXTUREOFFSET_IDX_SHAPE_CIRCLE_FADE_OUT         = 3;
	public static final int TEXTUREOFFSET_IDX_SHAPE_LIGHT                   = 4;
	public static final int TEXTUREOFFSET_IDX_SHAPE_RING                    = 5;
	public static final int TEXTUREOFFSET_IDX_SHAPE_DUST                    = 6;
	public static final int TEXTUREOFFSET_IDX_SHAPE_STAR                    = 7;
	public static final int TEXTUREOFFSET_IDX_SHAPE_LEIGHT_1                = 8;
	public static final int TEXTUREOFFSET_IDX_SHAPE_LEIGHT_2                = 9;
	public static final int TEXTUREOFFSET_IDX_SHAPE_STAR_1                  = 10;
	public static final int TEXTUREOFFSET_IDX_SHAPE_STAR_2                  = 11;
							
	
    // UI texture indices
	public static final int TEXTUREOFFSET_IDX_UI_SCORE_BOARD                = 0;
	public static final int TEXTUREOFFSET_IDX_UI_PICTURE_FRAME              = 1;
	public static final int TEXTUREOFFSET_IDX_UI_BAR_BACK                   = 2;
	public static final int TEXTUREOFFSET_IDX_UI_BAR_GAUGE_GREEN            = 3;
	public static final int TEXTUREOFFSET_IDX_UI_BAR_GAUGE_RAINBOW          = 4;		
	public static final int TEXTUREOFFSET_IDX_UI_HEART                      = 5;		
	public static final int TEXTUREOFFSET_IDX_UI_SOLE                       = 6;
	public static final int TEXTUREOFFSET_IDX_UI_BUTTON_PAUSE               = 7;
	public static final int TEXTUREOFFSET_IDX_UI_BUTTON_PAUSE_ON            = 8;
	public static final int TEXTUREOFFSET_IDX_UI_NUMBER_SCORE               = 9;
	/**
	 * The ten score digits fill entries 9 through 18, so the coin digits start at 19. A digit d is
	 * found at NUMBER_SCORE + d or NUMBER_COIN + d, so coin digit 7 is entry 26.
	 */
	public static final int TEXTUREOFFSET_IDX_UI_NUMBER_COIN                = 19;
	

    
	// Per-type texture indices
	public static final int TEXTUREOFFSET_IDX_COIN_0		    = 0;
	/**
	 * Coin frames 0 to 6 match the seven cells built for the coin type.
	 */
	public static final int TEXTUREOFFSET_IDX_COIN_1		    = 1;
	public static final int TEXTUREOFFSET_IDX_COIN_2		    = 2;
	public static final int TEXTUREOFFSET_IDX_COIN_3		    = 3;
	public static final int TEXTUREOFFSET_IDX_COIN_4		    = 4;
	public static final int TEXTUREOFFSET_IDX_COIN_5		    = 5;
	public static final int TEXTUREOFFSET_IDX_COIN_6		    = 6;

	/**
	 * The buff sheet is four cells wide, and each buff group takes the first three cells of its
	 * own row: STR uses 0 to 2, SPD 4 to 6, ACC 8 to 10 and STA 12 to 14, which leaves entries 3,
	 * 7, 11 and 15 unnamed.
	 */
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_STR_0	= 0;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_STR_1	= 1;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_STR_2	= 2;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_SPD_0	= 4;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_SPD_1	= 5;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_SPD_2	= 6;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_ACC_0	= 8;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_ACC_1	= 9;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_ACC_2	= 10;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_STA_0	= 12;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_STA_1	= 13;
	public static final int TEXTUREOFFSET_IDX_EFFECT_BUFF_STA_2	= 14;

	/**
	 * Lightning frames follow the seven ground frames and use entries 7 to 13 of the same 16-cell
	 * grid.
	 */
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_LIGHTNING_0	= 7;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_LIGHTNING_1	= 8;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_LIGHTNING_2	= 9;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_LIGHTNING_3	= 10;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_LIGHTNING_4	= 11;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_LIGHTNING_5	= 12;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_LIGHTNING_6	= 13;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_GROUND_0		= 0;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_GROUND_1		= 1;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_GROUND_2		= 2;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_GROUND_3		= 3;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_GROUND_4		= 4;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_GROUND_5		= 5;
	public static final int TEXTUREOFFSET_IDX_EFFECT_ELECTRIC_GROUND_6		= 6;

	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_0	                = 0;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_1	                = 1;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_2	                = 2;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_3	                = 3;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_4	                = 4;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_5	                = 5;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_6	                = 6;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_7	                = 7;
	public static final int TEXTUREOFFSET_IDX_EFFECT_FIRE_8	                = 8;

	public static final int TEXTUREOFFSET_IDX_EFFECT_SKULL_0                = 0;
	
	/**
	 * Ball frames take entries 0 to 7 and ground frames take 8 to 11, together the first 12 of the
	 * 16 grid cells.
	 */
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_0		= 0;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_1		= 1;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_2		= 2;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_3		= 3;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_4		= 4;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_5		= 5;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_6		= 6;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_BALL_7		= 7;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_GROUND_0		= 8;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_GROUND_1		= 9;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_GROUND_2		= 10;
	public static final int TEXTUREOFFSET_IDX_OBJECT_ELECTRIC_GROUND_3		= 11;
	
	/**
	 * Fire uses entries 0 to 6 for the ball and 7 to 15 for the ground, so its last frame is the
	 * bottom-right grid cell.
	 */
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_BALL_0            = 0;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_BALL_1            = 1;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_BALL_2            = 2;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_BALL_3            = 3;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_BALL_4            = 4;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_BALL_5            = 5;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_BALL_6            = 6;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_0          = 7;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_1          = 8;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_2          = 9;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_3          = 10;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_4          = 11;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_5          = 12;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_6          = 13;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_7          = 14;
	public static final int TEXTUREOFFSET_IDX_OBJECT_FIRE_GROUND_8          = 15;

	/**
	 * Gas frames 0 to 8 cover the first nine grid cells: rows 0 and 1 in full, and only entry 8 on
	 * row 2.
	 */
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_0                  = 0;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_1                  = 1;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_2                  = 2;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_3                  = 3;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_4                  = 4;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_5                  = 5;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_6                  = 6;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_7                  = 7;
	public static final int TEXTUREOFFSET_IDX_OBJECT_GAS_8	                = 8;
	
	/**
	 * The web sheet holds a single image, so only entry 0 exists.
	 */
	public static final int TEXTUREOFFSET_IDX_OBJECT_WEB_0                  = 0;

	
	///////////////////////////////////////////
	//
	//      Builds the offset array for the given texture type
	//
	public static XYWH[] Generate(int textureType) {
		
		XYWH[] xywh;
		
		// Each case builds and returns its own array. A type with no case falls out of the switch
		// and gets null, so callers must pass one of the TEXTURE_OFFSET_TYPE_ values or check the
		// result.
		switch ( textureType ) {
			
			
			case TEXTURE_OFFSET_TYPE_OBJECT_FIRE:
			case TEXTURE_OFFSET_TYPE_OBJECT_ELECTRIC:
			case TEXTURE_OFFSET_TYPE_EFFECT_FIRE:
			case TEXTURE_OFFSET_TYPE_EFFECT_ELECTRIC:
			case TEXTURE_OFFSET_TYPE_EFFECT_SKULL:
			case TEXTURE_OFFSET_TYPE_EFFECT_BUFF:
			case TEXTURE_OFFSET_TYPE_OBJECT_GAS:
				// These sheets are cut as a 4 by 4 grid of 128-pixel cells, each rectangle inset
				// by half a pixel and one pixel smaller. Entry i sits in column i % 4 and row i /
				// 4, so entry 6 starts at (256.5, 128.5) and spans 127 by 127.
				xywh = new XYWH[16];
				for ( int i = 0 ; i < xywh.length ; i++ )
					xywh[i] = new XYWH((i % 4) * 128 + 0.5f, (i / 4) * 128 + 0.5f, 127, 127);
				return xywh;
				
			case TEXTURE_OFFSET_TYPE_OBJECT_WEB:
				// One rectangle of 256 by 256 from the origin; the loop runs exactly once.
				xywh = new XYWH[1];
				for ( int i = 0 ; i < xywh.length ; i++ )
					xywh[i] = new XYWH(0, 0, 256, 256);
				return xywh;				
					
			case TEXTURE_OFFSET_TYPE_COIN:
				// Coins are four per row, with columns 128 apart but rows only 120 apart, while
				// each cell is 128 square. Entry 5 starts at (128, 120) and reaches down to y 248.
				xywh = new XYWH[7];
				for ( int i = 0 ; i < xywh.length ; i++ )
					xywh[i] = new XYWH((i % 4) * 128, (i / 4) * 120, 128, 128);				
				return xywh;

					
			case TEXTURE_OFFSET_TYPE_UI:
				// The UI sheet has 29 entries: nine single images at 0 to 8, score digits at 9 to
				// 18 and coin digits at 19 to 28, so the last write, NUMBER_COIN + 9, fills the
				// final slot.
				xywh = new XYWH[29];
				// Score Board
				xywh[TEXTUREOFFSET_IDX_UI_SCORE_BOARD]            = new XYWH(0, 0, 252, 125);
				// Picture Frame
				xywh[TEXTUREOFFSET_IDX_UI_PICTURE_FRAME]          = new XYWH(255, 1, 128, 127);
				// HP Bar Back
				xywh[TEXTUREOFFSET_IDX_UI_BAR_BACK]               = new XYWH(386, 1, 22, 115);
				// HP Bar Green
				xywh[TEXTUREOFFSET_IDX_UI_BAR_GAUGE_GREEN]        = new XYWH(410, 1, 16, 109);
				// HP Bar Rainbow
				xywh[TEXTUREOFFSET_IDX_UI_BAR_GAUGE_RAINBOW]      = new XYWH(428, 1, 16, 109);				
				
				// Heart
				xywh[TEXTUREOFFSET_IDX_UI_HEART]    = new XYWH(445, 120, 32, 28);
				// Sole
				xywh[TEXTUREOFFSET_IDX_UI_SOLE]     = new XYWH(479, 119, 31, 29);
				
				// Pausebutton
				xywh[TEXTUREOFFSET_IDX_UI_BUTTON_PAUSE]            = new XYWH(449, 0, 57, 57);
				xywh[TEXTUREOFFSET_IDX_UI_BUTTON_PAUSE_ON]         = new XYWH(449, 58, 57, 57);
				
				// Score Number
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 0] = new XYWH(0, 416, 27, 34);
				// Score digits sit side by side on the row at y 416, all 34 tall with their own
				// widths, and each starts two pixels past the end of the one before: 0 + 27 + 2
				// gives 29, and 29 + 19 + 2 gives 50.
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 1] = new XYWH(29, 416, 19, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 2] = new XYWH(50, 416, 25, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 3] = new XYWH(77, 416, 26, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 4] = new XYWH(105, 416, 27, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 5] = new XYWH(134, 416, 26, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 6] = new XYWH(162, 416, 26, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 7] = new XYWH(190, 416, 25, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 8] = new XYWH(217, 416, 26, 34);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_SCORE + 9] = new XYWH(245, 416, 27, 34);
				
				// Coin Number
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 0] = new XYWH(1, 453, 55, 58);
				// Coin digits keep the same two-pixel spacing on the row at y 453, all 58 tall: 1
				// + 55 + 2 gives 58, and 58 + 33 + 2 gives 93.
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 1] = new XYWH(58, 453, 33, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 2] = new XYWH(93, 453, 50, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 3] = new XYWH(145, 453, 48, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 4] = new XYWH(195, 453, 51, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 5] = new XYWH(248, 453, 49, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 6] = new XYWH(299, 453, 51, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 7] = new XYWH(352, 453, 49, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 8] = new XYWH(403, 453, 49, 58);
				xywh[TEXTUREOFFSET_IDX_UI_NUMBER_COIN + 9] = new XYWH(454, 453, 52, 58);
				
				
				return xywh;
							
			case TEXTURE_OFFSET_TYPE_SHAPE:
				// The shape sheet uses the same 4 by 4 inset grid as the effect and object sheets,
				// so shape index 7 lands at column 3, row 1, starting at (384.5, 128.5).
				xywh = new XYWH[16];
				for ( int i = 0 ; i < 16 ; ++i )
					xywh[i] = new XYWH((i % 4) * 128 + 0.5f, (i / 4) * 128 + 0.5f, 127, 127);
				return xywh;			
				
			}		
			
		return null;
	}
	
}
