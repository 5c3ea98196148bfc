/*
 * Draws text from bitmap glyph strips held in a Gl2dImage array, and measures how wide that text
 * will be. Digits, uppercase, lowercase and other ASCII each map to one strip; any other character
 * is packed by unicode_to_johap into initial, vowel and final fields and assembled from several
 * strips chosen by how those parts combine. SetFontSize rescales advances and drawn sizes from
 * fixed unscaled cell sizes, and measuring and drawing read the same advances, so measured width
 * equals drawn width. The String overloads copy into one shared 512-char zero-terminated buffer.
 */
package com.solmerex.gl2d;

/**
 * The drawing code reads m_choTbl, m_jungTbl, m_jongTbl, table_uni_cho, table_uni_mid,
 * table_uni_jong and CharChoSung without qualification, so these come from the Gl2dDefine
 * interface.
 */
public class Gl2dImageFont implements Gl2dDefine
{
	/**
	 * Pen advance in pixels after each character class, public so callers can lay text out
	 * themselves; SetFontSize rewrites them as (int)(base × size), e.g. digits at size 1.5 give
	 * (int)9.0 = 9.
	 */
	public int					NEXT_NUM_WIDTH			= 6;
	public int					NEXT_ALPHA_L_WIDTH		= 8;
	public int					NEXT_ALPHA_S_WIDTH		= 6;
	public int					NEXT_SPACING_WIDTH		= 4;
	public int					NEXT_SPECIAL_WIDTH		= 8;
	public int					NEXT_FONT_WIDTH			= 10;
	
	
	/**
	 * Unscaled cell sizes inside the glyph strips: they are passed as the source width and height,
	 * and multiplied by a glyph index to get the source offset. SetFontSize never changes them, so
	 * repeated size changes always scale from these and never compound.
	 */
	private int					FONT_NUM_WIDTH			= 5;
	private int					FONT_NUM_HEIGHT			= 9;
	private int					FONT_ALPHA_L_WIDTH		= 7;
	private int					FONT_ALPHA_L_HEIGHT		= 11;
	private int					FONT_ALPHA_S_WIDTH		= 6;
	private int					FONT_ALPHA_S_HEIGHT		= 12;
	private int					FONT_SPECIAL_WIDTH		= 7;
	private int					FONT_SPECIAL_HEIGHT		= 12;
	
	private int					FONT_CHO1_WIDTH			= 7;
	private int					FONT_CHO1_HEIGHT		= 8;
	private int					FONT_CHO2_WIDTH			= 7;
	private int					FONT_CHO2_HEIGHT		= 6;
	private int					FONT_CHO3_WIDTH			= 5;
	private int					FONT_CHO3_HEIGHT		= 8;
	private int					FONT_CHO4_WIDTH			= 5;
	private int					FONT_CHO4_HEIGHT		= 6;
	private int					FONT_CHO5_WIDTH			= 9;
	private int					FONT_CHO5_HEIGHT		= 6;
	private int					FONT_CHO6_WIDTH			= 9;
	private int					FONT_CHO6_HEIGHT		= 5;
	private int					FONT_CHO7_WIDTH			= 9;
	private int					FONT_CHO7_HEIGHT		= 5;
	private int					FONT_CHO8_WIDTH			= 7;
	private int					FONT_CHO8_HEIGHT		= 6;
	private int					FONT_CHO9_WIDTH			= 7;
	private int					FONT_CHO9_HEIGHT		= 5;
	private int					FONT_CHO10_WIDTH		= 6;
	private int					FONT_CHO10_HEIGHT		= 6;
	private int					FONT_CHO11_WIDTH		= 7;
	private int					FONT_CHO11_HEIGHT		= 5;
	private int					FONT_CHO12_WIDTH		= 7;
	private int					FONT_CHO12_HEIGHT		= 5;
	private int					FONT_CHO13_WIDTH		= 5;
	private int					FONT_CHO13_HEIGHT		= 5;
	private int					FONT_CHO14_WIDTH		= 8;
	private int					FONT_CHO14_HEIGHT		= 5;
	private int					FONT_CHO15_WIDTH		= 7;
	private int					FONT_CHO15_HEIGHT		= 5;
	private int					FONT_CHO16_WIDTH		= 6;
	private int					FONT_CHO16_HEIGHT		= 5;
	
	private int					FONT_JUNG1_WIDTH		= 10;
	private int					FONT_JUNG1_HEIGHT		= 11;
	private int					FONT_JUNG2_WIDTH		= 10;
	private int					FONT_JUNG2_HEIGHT		= 8;
	private int					FONT_JUNG3_WIDTH		= 10;
	private int					FONT_JUNG3_HEIGHT		= 6;
	
	private int					FONT_JONG_WIDTH			= 9;
	private int					FONT_JONG_HEIGHT		= 5;
	
	
	/**
	 * Scaled destination sizes passed to DrawImageScaleFont, recomputed by SetFontSize from the
	 * fields above; the initial values equal size 1.0.
	 */
	private int					FONT_NUM_WIDTH_			= 5;
	private int					FONT_NUM_HEIGHT_		= 9;
	private int					FONT_ALPHA_L_WIDTH_		= 7;
	private int					FONT_ALPHA_L_HEIGHT_	= 11;
	private int					FONT_ALPHA_S_WIDTH_		= 6;
	private int					FONT_ALPHA_S_HEIGHT_	= 12;
	private int					FONT_SPECIAL_WIDTH_		= 7;
	private int					FONT_SPECIAL_HEIGHT_	= 12;
	
	private int					FONT_CHO1_WIDTH_		= 7;
	private int					FONT_CHO1_HEIGHT_		= 8;
	private int					FONT_CHO2_WIDTH_		= 7;
	private int					FONT_CHO2_HEIGHT_		= 6;
	private int					FONT_CHO3_WIDTH_		= 5;
	private int					FONT_CHO3_HEIGHT_		= 8;
	private int					FONT_CHO4_WIDTH_		= 5;
	private int					FONT_CHO4_HEIGHT_		= 6;
	private int					FONT_CHO5_WIDTH_		= 9;
	private int					FONT_CHO5_HEIGHT_		= 6;
	private int					FONT_CHO6_WIDTH_		= 9;
	private int					FONT_CHO6_HEIGHT_		= 5;
	private int					FONT_CHO7_WIDTH_		= 9;
	private int					FONT_CHO7_HEIGHT_		= 5;
	private int					FONT_CHO8_WIDTH_		= 7;
	private int					FONT_CHO8_HEIGHT_		= 6;
	private int					FONT_CHO9_WIDTH_		= 7;
	private int					FONT_CHO9_HEIGHT_		= 5;
	private int					FONT_CHO10_WIDTH_		= 6;
	private int					FONT_CHO10_HEIGHT_		= 6;
	private int					FONT_CHO11_WIDTH_		= 7;
	private int					FONT_CHO11_HEIGHT_		= 5;
	private int					FONT_CHO12_WIDTH_		= 7;
	private int					FONT_CHO12_HEIGHT_		= 5;
	private int					FONT_CHO13_WIDTH_		= 5;
	private int					FONT_CHO13_HEIGHT_		= 5;
	private int					FONT_CHO14_WIDTH_		= 8;
	private int					FONT_CHO14_HEIGHT_		= 5;
	private int					FONT_CHO15_WIDTH_		= 7;
	private int					FONT_CHO15_HEIGHT_		= 5;
	private int					FONT_CHO16_WIDTH_		= 6;
	private int					FONT_CHO16_HEIGHT_		= 5;
	
	private int					FONT_JUNG1_WIDTH_		= 10;
	private int					FONT_JUNG1_HEIGHT_		= 11;
	private int					FONT_JUNG2_WIDTH_		= 10;
	private int					FONT_JUNG2_HEIGHT_		= 8;
	private int					FONT_JUNG3_WIDTH_		= 10;
	private int					FONT_JUNG3_HEIGHT_		= 6;
	
	private int					FONT_JONG_WIDTH_		= 9;
	private int					FONT_JONG_HEIGHT_		= 5;

	
	/**
	 * Strip index layout used by the draw code: 0 digits, 1 to 16 initial-consonant variants, 17
	 * finals, 18 to 20 vowel variants, 21 uppercase, 22 lowercase, 23 other ASCII, so the array
	 * needs at least 24 entries.
	 */
	private Gl2dImage[]			imgFont					= null;
	
	/**
	 * Line height reported by GetFontHeight, scaled as (int)(15 × size); the alignment code in
	 * DrawString_ImageFont does not use it.
	 */
	private int					FONT_HEIGHT				= 15;
	
	/**
	 * Scratch buffer shared by the String overloads; text is copied in and ended with a 0 char
	 * because STRLEN stops at the first 0, so one instance must not be used from two threads at
	 * once.
	 */
	private char[]				mDrawImageText			= null;
	
	/**
	 * Current scale factor, also used directly for the small pixel nudges in drawing, e.g.
	 * (int)(1.0f × 0.5) = 0, so those nudges vanish below size 1.
	 */
	private float				mFontSize				= 1.0f;
	
	
	
	
	
	
	/**
	 * Keeps the caller's array reference itself, so later changes to its entries show up in
	 * drawing.
	 */
	public Gl2dImageFont(Gl2dImage[] imgFont)
	{
		this.imgFont			= imgFont;
		
		this.mDrawImageText		= new char[512];
		this.mFontSize		= 1.0f;
	}
	
	/**
	 * Drops both references; drawing from a char[] then returns at once, while the String
	 * overloads still need the buffer and must not be called after this.
	 */
	public void Release()
	{
		this.imgFont			= null;
		this.mDrawImageText		= null;
	}
	
	
	
	/**
	 * Negative sizes are clamped to 0, which makes every width and height 0. Each value is
	 * truncated by the int cast, e.g. size 1.5 gives FONT_NUM_WIDTH_ = (int)7.5 = 7 and
	 * FONT_NUM_HEIGHT_ = (int)13.5 = 13, so scaled glyphs may lose up to a pixel.
	 */
	public void SetFontSize(float fontSize)
	{
		mFontSize = fontSize;
		if(mFontSize < 0.0f) mFontSize = 0.0f;
		
		NEXT_NUM_WIDTH			= (int)(6.0f * mFontSize);
		NEXT_ALPHA_L_WIDTH		= (int)(8.0f * mFontSize);
		NEXT_ALPHA_S_WIDTH		= (int)(6.0f * mFontSize);
		NEXT_SPACING_WIDTH		= (int)(4.0f * mFontSize);
		NEXT_SPECIAL_WIDTH		= (int)(8.0f * mFontSize);
		NEXT_FONT_WIDTH			= (int)(10.0f * mFontSize);
		
		FONT_NUM_WIDTH_			= (int)(FONT_NUM_WIDTH * mFontSize);
		FONT_NUM_HEIGHT_		= (int)(FONT_NUM_HEIGHT * mFontSize);
		FONT_ALPHA_L_WIDTH_		= (int)(FONT_ALPHA_L_WIDTH * mFontSize);
		FONT_ALPHA_L_HEIGHT_	= (int)(FONT_ALPHA_L_HEIGHT * mFontSize);
		FONT_ALPHA_S_WIDTH_		= (int)(FONT_ALPHA_S_WIDTH * mFontSize);
		FONT_ALPHA_S_HEIGHT_	= (int)(FONT_ALPHA_S_HEIGHT * mFontSize);
		FONT_SPECIAL_WIDTH_		= (int)(FONT_SPECIAL_WIDTH * mFontSize);
		FONT_SPECIAL_HEIGHT_	= (int)(FONT_SPECIAL_HEIGHT * mFontSize);
		
		FONT_CHO1_WIDTH_		= (int)(FONT_CHO1_WIDTH * mFontSize);
		FONT_CHO1_HEIGHT_		= (int)(FONT_CHO1_HEIGHT * mFontSize);
		FONT_CHO2_WIDTH_		= (int)(FONT_CHO2_WIDTH * mFontSize);
		FONT_CHO2_HEIGHT_		= (int)(FONT_CHO2_HEIGHT * mFontSize);
		FONT_CHO3_WIDTH_		= (int)(FONT_CHO3_WIDTH * mFontSize);
		FONT_CHO3_HEIGHT_		= (int)(FONT_CHO3_HEIGHT * mFontSize);
		FONT_CHO4_WIDTH_		= (int)(FONT_CHO4_WIDTH * mFontSize);
		FONT_CHO4_HEIGHT_		= (int)(FONT_CHO4_HEIGHT * mFontSize);
		FONT_CHO5_WIDTH_		= (int)(FONT_CHO5_WIDTH * mFontSize);
		FONT_CHO5_HEIGHT_		= (int)(FONT_CHO5_HEIGHT * mFontSize);
		FONT_CHO6_WIDTH_		= (int)(FONT_CHO6_WIDTH * mFontSize);
		FONT_CHO6_HEIGHT_		= (int)(FONT_CHO6_HEIGHT * mFontSize);
		FONT_CHO7_WIDTH_		= (int)(FONT_CHO7_WIDTH * mFontSize);
		FONT_CHO7_HEIGHT_		= (int)(FONT_CHO7_HEIGHT * mFontSize);
		FONT_CHO8_WIDTH_		= (int)(FONT_CHO8_WIDTH * mFontSize);
		FONT_CHO8_HEIGHT_		= (int)(FONT_CHO8_HEIGHT * mFontSize);
		FONT_CHO9_WIDTH_		= (int)(FONT_CHO9_WIDTH * mFontSize);
		FONT_CHO9_HEIGHT_		= (int)(FONT_CHO9_HEIGHT * mFontSize);
		FONT_CHO10_WIDTH_		= (int)(FONT_CHO10_WIDTH * mFontSize);
		FONT_CHO10_HEIGHT_		= (int)(FONT_CHO10_HEIGHT * mFontSize);
		FONT_CHO11_WIDTH_		= (int)(FONT_CHO11_WIDTH * mFontSize);
		FONT_CHO11_HEIGHT_		= (int)(FONT_CHO11_HEIGHT * mFontSize);
		FONT_CHO12_WIDTH_		= (int)(FONT_CHO12_WIDTH * mFontSize);
		FONT_CHO12_HEIGHT_		= (int)(FONT_CHO12_HEIGHT * mFontSize);
		FONT_CHO13_WIDTH_		= (int)(FONT_CHO13_WIDTH * mFontSize);
		FONT_CHO13_HEIGHT_		= (int)(FONT_CHO13_HEIGHT * mFontSize);
		FONT_CHO14_WIDTH_		= (int)(FONT_CHO14_WIDTH * mFontSize);
		FONT_CHO14_HEIGHT_		= (int)(FONT_CHO14_HEIGHT * mFontSize);
		FONT_CHO15_WIDTH_		= (int)(FONT_CHO15_WIDTH * mFontSize);
		FONT_CHO15_HEIGHT_		= (int)(FONT_CHO15_HEIGHT * mFontSize);
		FONT_CHO16_WIDTH_		= (int)(FONT_CHO16_WIDTH * mFontSize);
		FONT_CHO16_HEIGHT_		= (int)(FONT_CHO16_HEIGHT * mFontSize);
		
		FONT_JUNG1_WIDTH_		= (int)(FONT_JUNG1_WIDTH * mFontSize);
		FONT_JUNG1_HEIGHT_		= (int)(FONT_JUNG1_HEIGHT * mFontSize);
		FONT_JUNG2_WIDTH_		= (int)(FONT_JUNG2_WIDTH * mFontSize);
		FONT_JUNG2_HEIGHT_		= (int)(FONT_JUNG2_HEIGHT * mFontSize);
		FONT_JUNG3_WIDTH_		= (int)(FONT_JUNG3_WIDTH * mFontSize);
		FONT_JUNG3_HEIGHT_		= (int)(FONT_JUNG3_HEIGHT * mFontSize);
		
		FONT_JONG_WIDTH_		= (int)(FONT_JONG_WIDTH * mFontSize);
		FONT_JONG_HEIGHT_		= (int)(FONT_JONG_HEIGHT * mFontSize);
		
		FONT_HEIGHT				= (int)(15.0f * mFontSize);
	}
	
	/**
	 * Returns the value last set by SetFontSize, 15 until it is called.
	 */
	public int GetFontHeight()
	{
		return FONT_HEIGHT;
	}
	
	/**
	 * The buffer holds 512 chars and one slot takes the terminator, so strText may be at most 511
	 * long; a 0 char inside the string ends the measured text early.
	 */
	public int GetImgStringWidth( String strText, int nOffset )
	{
		strText.getChars(0, strText.length(), mDrawImageText, 0);
		mDrawImageText[strText.length()] = 0;
		
		return GetImgStringWidth(mDrawImageText, nOffset);
	}
	
	/**
	 * Sums the same per-class advances that DrawString_ImageFont adds to x, from nOffset up to the
	 * first 0 char or the array end. For "A1 " at size 1 this gives 8+6+4 = 18; at size 1.5 it
	 * gives 12+9+6 = 27. An nOffset at or past the end yields 0.
	 */
	public int GetImgStringWidth( char[] text, int nOffset )
	{
		int nRet = 0;

		int	nLen = STRLEN(text);
		for( int i=nOffset; i<nLen; i++ )
		{
			if( text[i] >= '0' && text[i] <= '9' )
			{
				nRet += NEXT_NUM_WIDTH;
			}
			else if( text[i] >= 'A' && text[i] <= 'Z' )
			{
				nRet += NEXT_ALPHA_L_WIDTH;
			}
			else if( text[i] >= 'a' && text[i] <= 'z' )
			{
				nRet += NEXT_ALPHA_S_WIDTH;
			}
			else if( text[i] == ' ' )
			{
				nRet += NEXT_SPACING_WIDTH;
			}
			else if( text[i] > 0 && text[i] <= 0x7f )
			{
				nRet += NEXT_SPECIAL_WIDTH;
			}
			else
			{
				nRet += NEXT_FONT_WIDTH;
			}
		}

		return nRet;
	}
	
	/**
	 * Same 511-character limit as GetImgStringWidth(String, int), for the same buffer reason.
	 */
	public void DrawString_ImageFont( Gl2dDraw gl, String strText, int sx, int sy, int type )
	{
		strText.getChars(0, strText.length(), mDrawImageText, 0);
		mDrawImageText[strText.length()] = 0;
		
		DrawString_ImageFont( gl, mDrawImageText, sx, sy, type );
	}
	
	/**
	 * type is a bit set: 8 right-aligns, 0x10 centres horizontally, 2 bottom-aligns, 0x20 centres
	 * vertically; right wins over horizontal centring and bottom over vertical centring when both
	 * are set. Characters are drawn one by one while x advances by the class widths.
	 */
	public void DrawString_ImageFont( Gl2dDraw gl, char[] text, int sx, int sy, int type )
	{
		// A null array means nothing can be drawn; this runs before the draw colour is touched, so
		// nothing needs restoring.
		if( imgFont == null )
			return;

		// Every later change to x and y is a whole number of pixels, so they stay integral and
		// passing x or (int)x to a draw call gives the same position.
		float	x = (float)sx;
		float	y = (float)sy;

		byte	Cho, Mid, Jong;
		byte 	ChoCode, MidCode, JongCode;
		int 	AsciiFont;

		int		i;
		int		Len = STRLEN(text);

		if( (type & 8) == 8 )			// right aligned
		{
			// The whole width from index 0 is subtracted, e.g. sx = 100 with "A1 " (width 18)
			// starts drawing at x = 82.
			x -= GetImgStringWidth( text, 0 );
		}
		else if( (type & 0x10) == 16 )	// horizontally centered
		{
			// Half the width, rounded down by the shift: width 27 moves x back by 13.
			x -= ( GetImgStringWidth( text, 0 ) >> 1 );
		}
		if( (type & 2) == 2 )			// bottom aligned
		{
			// FONT_SPECIAL_HEIGHT is the unscaled 12, so y moves up by 12 here and by 6 for
			// vertical centring, whatever the font size.
			y -= FONT_SPECIAL_HEIGHT;
		}
		else if( (type & 0x20) == 32 )	// vertically centered
		{
			y -= ( FONT_SPECIAL_HEIGHT >> 1 );
		}

		// The current colour and alpha are saved, the colour is set again at alpha 255 for the
		// glyphs, and the saved pair is put back after the loop, so callers see their draw state
		// unchanged.
		int	color = gl.GetColorAlphaColor();
		int alpha = gl.GetColorAlpha();
		gl.SetColorAlpha(gl.GetColor(), 255);

		for( i=0; i<Len; i++ )
		{
			// Holds the UTF-16 code unit as an int so it can be replaced by the packed code from
			// unicode_to_johap.
			AsciiFont = (int)text[i];
			if(AsciiFont < 0){
				AsciiFont += 65536;
			}

			if( text[i] >= '0' && text[i] <= '9' )
			{
				// Digits sit one scaled pixel lower than letters; the source offset is the digit
				// times the unscaled height, e.g. '7' gives 7 × 9 = 63.
				gl.DrawImageScaleFont( imgFont[0], (int) (x), 
										y+(int)(1.0f*mFontSize), 
										FONT_NUM_WIDTH_ , 
										FONT_NUM_HEIGHT_ , 0,
										0, 
										(text[i] - '0')*FONT_NUM_HEIGHT, FONT_NUM_WIDTH, FONT_NUM_HEIGHT );
				x += NEXT_NUM_WIDTH;
			}
			else if( text[i] >= 'A' && text[i] <= 'Z' )
			{
				gl.DrawImageScaleFont( imgFont[21], (int) (x), 
										(int) (y), 
										FONT_ALPHA_L_WIDTH_ , 
										FONT_ALPHA_L_HEIGHT_ , 0,
										0, 
										(text[i] - 'A')*FONT_ALPHA_L_HEIGHT, FONT_ALPHA_L_WIDTH, FONT_ALPHA_L_HEIGHT );
				x += NEXT_ALPHA_L_WIDTH;
			}

			////////////////////////////////////////////////////소문자
			else if( text[i] >= 'a' && text[i] <= 'z' )
			{
				gl.DrawImageScaleFont( imgFont[22], (int) (x), 
										(int) (y), 
										FONT_ALPHA_S_WIDTH_ , 
										FONT_ALPHA_S_HEIGHT_ , 0,
										0, 
										(text[i] - 'a')*FONT_ALPHA_S_HEIGHT, FONT_ALPHA_S_WIDTH, FONT_ALPHA_S_HEIGHT );
				x += NEXT_ALPHA_S_WIDTH;
			}
			else if( text[i] == ' ' )
			{
				// A space only advances the pen; nothing is drawn.
				x += NEXT_SPACING_WIDTH;
			}
			else if( text[i] > 0 && text[i] <= 0x7f )	// ASCII
			{
				// The special strip row comes from GetSpecialFontPosY; '?' is drawn like the
				// default case, and '/' is lifted by one scaled pixel.
				if(text[i] == '?')
				{
					gl.DrawImageScaleFont( imgFont[23], (int) (x), 
											(int) (y), 
											FONT_SPECIAL_WIDTH_ , 
											FONT_SPECIAL_HEIGHT_ , 0,
											0, 
											(GetSpecialFontPosY(text[i]))*FONT_SPECIAL_HEIGHT, FONT_SPECIAL_WIDTH, FONT_SPECIAL_HEIGHT );
				}
				else if(text[i] == '/')
				{
					gl.DrawImageScaleFont( imgFont[23], (int) (x), 
											y-(int)(1.0f*mFontSize), 
											FONT_SPECIAL_WIDTH_ , 
											FONT_SPECIAL_HEIGHT_ , 0,
											0, 
											(GetSpecialFontPosY(text[i]))*FONT_SPECIAL_HEIGHT, FONT_SPECIAL_WIDTH, FONT_SPECIAL_HEIGHT );
				}
				else
				{
					gl.DrawImageScaleFont( imgFont[23], (int) (x), 
											(int) (y), 
											FONT_SPECIAL_WIDTH_ , 
											FONT_SPECIAL_HEIGHT_ , 0,
											0, 
											(GetSpecialFontPosY(text[i]))*FONT_SPECIAL_HEIGHT, FONT_SPECIAL_WIDTH, FONT_SPECIAL_HEIGHT );
				}

				x += NEXT_SPECIAL_WIDTH ;
			}
			else
			{
				boolean AlphaJung = false;

				// Syllables at U+AC00 to U+D7A3 get all three fields from the tables; any other
				// character gets vowel field 2 and final field 1, with the initial field set only
				// when it is listed in CharChoSung.
				AsciiFont = unicode_to_johap( AsciiFont );

				// The short comes back negative because bit 15 is set, and sign extension fills
				// the high bits of the int, but each field is masked to its 5 bits, so the shifts
				// still recover initial (bits 10 to 14), vowel (5 to 9) and final (0 to 4).
				ChoCode = (byte) ((AsciiFont>>10)&0x1f);
				MidCode = (byte) ((AsciiFont>>5)&0x1f);
				JongCode = (byte) (AsciiFont&0x1f);
				// Initial and vowel lookups are lowered by one before being used as row indices,
				// while the final is kept as is so that 0 can mean no final; its row is taken as
				// Jong - 1 when drawn.
				Cho = (byte) (m_choTbl[ChoCode] - 1);
				Mid = (byte) (m_jungTbl[MidCode] - 1);
				Jong = (byte) m_jongTbl[JongCode];

				// Vowel field 2 is exactly the value unicode_to_johap puts on non-syllable input,
				// so this flags a lone consonant.
				if(MidCode == 2)	// jamo without a vowel (see unicode_to_johap)
				{
					AlphaJung = true;
				}

				// -1 means no variant chosen; a vowel index outside every case list leaves it at
				// -1, and then no initial is drawn.
				byte ChoImgType = -1;
				byte JongImgType = -1;
				byte MidYOffset = 0;

				// Open syllable: the initial variant depends on the vowel group, and the tall
				// vowel strip 18 is drawn over the same cell.
				if(Jong == 0)
				{
					// A lone consonant uses variant 11, which is drawn from strip 1 shifted 2
					// scaled pixels right and 1 down; no vowel is drawn for it.
					if(AlphaJung)
						ChoImgType = 11;
					else
					{
						switch(Mid)
						{
							case 0:
							case 2:
							case 4:
							case 6:
							case 20:
								ChoImgType = 1;
							break;

							case 1:  
							case 3:
							case 5:
							case 7:
								ChoImgType = 3;
							break;

							case 8:
							case 12:
							case 18:
								ChoImgType = 5;
							break;

							case 9:      
							case 11: 
							case 14:     
							case 16:
							case 19:
								ChoImgType = 8;
							break;

							case 10: 
							case 15:
								ChoImgType = 10;
							break;

							case 13:     
							case 17:
								ChoImgType = 6;
							break;
						}
					}

					if(ChoImgType == 1)
					{
						gl.DrawImageScaleFont( imgFont[1], (int) (x), 
												(int) (y), 
												FONT_CHO1_WIDTH_ , 
												FONT_CHO1_HEIGHT_ , 0,
												0, 
												Cho*FONT_CHO1_HEIGHT, FONT_CHO1_WIDTH, FONT_CHO1_HEIGHT );
					}
					else if(ChoImgType == 3)
					{
						gl.DrawImageScaleFont( imgFont[3], (int) (x), 
												(int) (y), 
												FONT_CHO3_WIDTH_ , 
												FONT_CHO3_HEIGHT_ , 0,
												0, 
												Cho*FONT_CHO3_HEIGHT, FONT_CHO3_WIDTH, FONT_CHO3_HEIGHT );
					}
					else if(ChoImgType == 5)
					{
						gl.DrawImageScaleFont( imgFont[5], (int) (x) + (int) (1.0f*mFontSize), 
												(int) (y) + (int) (1.0f*mFontSize), 
												FONT_CHO5_WIDTH_ , 
												FONT_CHO5_HEIGHT_ , 0,
												0, 
												Cho*FONT_CHO5_HEIGHT, FONT_CHO5_WIDTH, FONT_CHO5_HEIGHT );
					}
					else if(ChoImgType == 6)
					{
						gl.DrawImageScaleFont( imgFont[6], x+(int)(1.0f*mFontSize), y, 
												FONT_CHO6_WIDTH_ , 
												FONT_CHO6_HEIGHT_ , 0,
												0, 
												Cho*FONT_CHO6_HEIGHT, FONT_CHO6_WIDTH, FONT_CHO6_HEIGHT );
					}
					else if(ChoImgType == 8)
					{
						gl.DrawImageScaleFont( imgFont[8], x, y, 
												FONT_CHO8_WIDTH_ , 
												FONT_CHO8_HEIGHT_ , 0,
												0, 
												Cho*FONT_CHO8_HEIGHT, FONT_CHO8_WIDTH, FONT_CHO8_HEIGHT );
					}
					else if(ChoImgType == 10)
					{
						gl.DrawImageScaleFont( imgFont[10], x, y, 
												FONT_CHO10_WIDTH_ , 
												FONT_CHO10_HEIGHT_ , 0,
												0, 
												Cho*FONT_CHO10_HEIGHT, FONT_CHO10_WIDTH, FONT_CHO10_HEIGHT );
					}
					else if(ChoImgType == 11)
					{
						gl.DrawImageScaleFont( imgFont[1], (int) (x) + (int) (2.0f*mFontSize), 
												(int) (y) + (int) (1.0f*mFontSize), 
												FONT_CHO1_WIDTH_ , 
												FONT_CHO1_HEIGHT_ , 0,
												0, 
												Cho*FONT_CHO1_HEIGHT, FONT_CHO1_WIDTH, FONT_CHO1_HEIGHT );
					}

					if(!AlphaJung)
					{
						if(ChoImgType != 5)
						{
							gl.DrawImageScaleFont( imgFont[18], x, y, 
													FONT_JUNG1_WIDTH_ , 
													FONT_JUNG1_HEIGHT_ , 0,
													0, 
													Mid*FONT_JUNG1_HEIGHT, FONT_JUNG1_WIDTH, FONT_JUNG1_HEIGHT );
						}
						else
						{
							// Variant 5 initials are drawn one scaled pixel lower, and their vowel
							// moves down with them.
							gl.DrawImageScaleFont( imgFont[18], x, y+(int)(1.0f*mFontSize), 
													FONT_JUNG1_WIDTH_ , 
													FONT_JUNG1_HEIGHT_ , 0,
													0, 
													Mid*FONT_JUNG1_HEIGHT, FONT_JUNG1_WIDTH, FONT_JUNG1_HEIGHT );
						}
					}
				}
				else
				{
					// Closed syllable: finals 8 to 15 and 25 select the short vowel strip 20
					// (JongImgType 3). Here ChoImgType 1 only marks that set and is replaced by a
					// variant from 12 to 16 below; every other final uses variants 2 to 11 with
					// vowel strip 19.
					switch (Jong)
					{
						case 8:
						case 9:
						case 10:
						case 11:
						case 12:
						case 13:
						case 14:
						case 15:
							ChoImgType = 1;
							JongImgType = 3;
						break;
						case 25:
							ChoImgType = 1;
							JongImgType = 3;
						break;
					}

					if(ChoImgType == 1)
					{
						// If the vowel matches no case here, ChoImgType stays 1, which none of the
						// checks below draw, so only vowel and final appear.
						switch(Mid)
						{
						case 0:
						case 2:
						case 4:
						case 6:
						case 20:
							ChoImgType = 12;
						break;

						case 1:  
						case 3:
						case 5:
						case 7:
							ChoImgType = 13;
						break;

						case 8:
						case 12:
						case 18:
							ChoImgType = 14;
							// For vowels 8, 12 and 18 after initials 5 or 16, the vowel is pushed
							// down 2 scaled pixels in this set (1 in the other), e.g. 2 × 1.5 → 3
							// pixels.
							if(Cho == 5 || Cho == 16)
								MidYOffset = 2;
						break;

						case 9:      
						case 11: 
						case 14:     
						case 16:
						case 19:
							ChoImgType = 15;
						break;

						case 10: 
						case 15:
							ChoImgType = 16;
						break;

						case 13:     
						case 17:
							ChoImgType = 14;
						break;
						}

						if(ChoImgType == 12)
						{
							gl.DrawImageScaleFont( imgFont[12], x, y, 
													FONT_CHO12_WIDTH_ , 
													FONT_CHO12_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO12_HEIGHT, FONT_CHO12_WIDTH, FONT_CHO12_HEIGHT );
						}
						else if(ChoImgType == 13)
						{
							gl.DrawImageScaleFont( imgFont[13], x, y, 
													FONT_CHO13_WIDTH_ , 
													FONT_CHO13_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO13_HEIGHT, FONT_CHO13_WIDTH, FONT_CHO13_HEIGHT );
						}
						else if(ChoImgType == 14)
						{
							gl.DrawImageScaleFont( imgFont[14], x+(int)(1.0f*mFontSize), y, 
													FONT_CHO14_WIDTH_ , 
													FONT_CHO14_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO14_HEIGHT, FONT_CHO14_WIDTH, FONT_CHO14_HEIGHT );
						}
						else if(ChoImgType == 15)
						{
							gl.DrawImageScaleFont( imgFont[15], x, y, 
													FONT_CHO15_WIDTH_ , 
													FONT_CHO15_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO15_HEIGHT, FONT_CHO15_WIDTH, FONT_CHO15_HEIGHT );
						}
						else if(ChoImgType == 16)
						{
							gl.DrawImageScaleFont( imgFont[16], x, y, 
													FONT_CHO16_WIDTH_ , 
													FONT_CHO16_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO16_HEIGHT, FONT_CHO16_WIDTH, FONT_CHO16_HEIGHT );
						}
					}
					else
					{
						switch(Mid)
						{
						case 0:
						case 2:
						case 4:
						case 6:
						case 20:
							ChoImgType = 2;
						break;

						case 1:  
						case 3:
						case 5:
						case 7:
							ChoImgType = 4;
						break;

						case 8:
						case 12:
						case 18:
							ChoImgType = 7;
							if(Cho == 5 || Cho == 16)
								MidYOffset = 1;
						break;

						case 9:      
						case 11: 
						case 14:     
						case 16:
						case 19:
							ChoImgType = 9;
						break;

						case 10: 
						case 15:
							ChoImgType = 11;
						break;

						case 13:     
						case 17:
							ChoImgType = 7;
						break;

						// Unlike the switch above, an unmatched vowel explicitly resets to -1, so
						// no initial is drawn.
						default:
							ChoImgType = -1;
						break;
						}

						if(ChoImgType == 2)
						{
							gl.DrawImageScaleFont( imgFont[2], x, y, 
													FONT_CHO2_WIDTH_ , 
													FONT_CHO2_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO2_HEIGHT, FONT_CHO2_WIDTH, FONT_CHO2_HEIGHT );
						}
						else if(ChoImgType == 4)
						{
							gl.DrawImageScaleFont( imgFont[4], x, y, 
													FONT_CHO4_WIDTH_ , 
													FONT_CHO4_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO4_HEIGHT, FONT_CHO4_WIDTH, FONT_CHO4_HEIGHT );
						}
						else if(ChoImgType == 7)
						{
							gl.DrawImageScaleFont( imgFont[7], x+(int)(1.0f*mFontSize), y, 
													FONT_CHO7_WIDTH_ , 
													FONT_CHO7_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO7_HEIGHT, FONT_CHO7_WIDTH, FONT_CHO7_HEIGHT );
						}
						else if(ChoImgType == 9)
						{
							gl.DrawImageScaleFont( imgFont[9], x, y, 
													FONT_CHO9_WIDTH_ , 
													FONT_CHO9_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO9_HEIGHT, FONT_CHO9_WIDTH, FONT_CHO9_HEIGHT );
						}
						else if(ChoImgType == 11)
						{
							gl.DrawImageScaleFont( imgFont[11], x, y, 
													FONT_CHO11_WIDTH_ , 
													FONT_CHO11_HEIGHT_ , 0,
													0, 
													Cho*FONT_CHO11_HEIGHT, FONT_CHO11_WIDTH, FONT_CHO11_HEIGHT );
						}
					}

					// The vowel is drawn after the initial and shifted by MidYOffset; strip 20
					// cells are 6 high and strip 19 cells 8 high.
					if(JongImgType == 3)
					{
						gl.DrawImageScaleFont( imgFont[20], x, y+(int)(MidYOffset*mFontSize), 
												FONT_JUNG3_WIDTH_ , 
												FONT_JUNG3_HEIGHT_ , 0,
												0, 
												Mid*FONT_JUNG3_HEIGHT, FONT_JUNG3_WIDTH, FONT_JUNG3_HEIGHT );
					}
					else
					{
						gl.DrawImageScaleFont( imgFont[19], x, y+(int)(MidYOffset*mFontSize), 
												FONT_JUNG2_WIDTH_ , 
												FONT_JUNG2_HEIGHT_ , 0,
												0, 
												Mid*FONT_JUNG2_HEIGHT, FONT_JUNG2_WIDTH, FONT_JUNG2_HEIGHT );
					}

					// The final always sits 1 scaled pixel right and 6 down in the cell, at row
					// Jong - 1 of strip 17.
					gl.DrawImageScaleFont( imgFont[17], (int) (x) + (int) (1.0f*mFontSize), (int) (y) + (int) (6.0f*mFontSize), 
											FONT_JONG_WIDTH_ , 
											FONT_JONG_HEIGHT_ , 0,
											0, 
											(Jong-1)*FONT_JONG_HEIGHT, FONT_JONG_WIDTH, FONT_JONG_HEIGHT );
				}
				// Every composed character advances by NEXT_FONT_WIDTH, the width
				// GetImgStringWidth counts for it.
				x += NEXT_FONT_WIDTH;
			}
		}
		// Restores the colour and alpha saved before the loop.
		gl.SetColorAlpha(color, alpha);
	}

	/**
	 * Packs a character into 16 bits with bit 15 set: initial at bits 10 to 14, vowel at 5 to 9,
	 * final at 0 to 4. For syllables it uses the standard Unicode split, index = code - 0xAC00,
	 * initial = index / 588, vowel = (index % 588) / 28, final = index % 28; e.g. U+D55C gives
	 * index 10588, so initial 18, vowel 0, final 4, each then mapped through its table.
	 */
	short unicode_to_johap(int ucode)
	{
	    int code=0x8000;
	    int h1,h2,h3;

	    // These are computed for every input but used only inside the syllable range, so
	    // out-of-range values never index the tables.
	    h1=ucode-0xAC00;
	    h2=h1/588; h1=h1%588;h3=h1/28;
	    h1=h1%28;
	    if(ucode>=0xAC00 && ucode<=0xD7A3) //한글 일때..
	    {
	        code = code | table_uni_cho[h2]<<10 | table_uni_mid[h3]<<5 | table_uni_jong[h1];
	    }
	    else
	    {
	        //기타 완성형한글 한글자모..
			for(int i=0; i<CharChoSung.length; i++)
			{
				if( CharChoSung[i] == ucode ) 
				{
					// The loop has no break, so the last match in CharChoSung sets the initial
					// field; with no match that field stays 0.
					code = code | 0x8000 | table_uni_cho[i]<<10;
				}
			}
	        // 0x0040 is 2 << 5 and 0x0001 is 1, so every non-syllable input gets vowel field 2 and
	        // final field 1, which the draw loop reads as a lone consonant.
	        code = code | 0x0040 | 0x0001;
	    }
	    return (short) code;
	}

	/**
	 * Length up to the first 0 byte, or the whole array if none; null gives 0.
	 */
	public static int STRLEN(byte[] in)
	{
		if( in == null )	return 0;
		int len = in.length;
		int i;
		for( i=0; i<len; i++ )
		{
			if( in[i] == 0 )	break;
		}
		return i;
	}

	/**
	 * Counts from nOffset rather than from 0; an offset at or past the end gives 0.
	 */
	public static int STRLEN(byte[] in, int nOffset)
	{
		if( in == null )	return 0;
		int len = in.length;
		int i;
		for( i=nOffset; i<len; i++ )
		{
			if( in[i] == 0 )	break;
		}
		return i-nOffset;
	}

	/**
	 * Same 0-terminated length for chars, used by both measuring and drawing so they stop at the
	 * same place.
	 */
	public static int STRLEN(char[] in)
	{
		if( in == null )	return 0;
		int len = in.length;
		int i;
		for( i=0; i<len; i++ )
		{
			if( in[i] == 0 )	break;
		}
		return i;
	}

	/**
	 * Row index of an ASCII symbol in strip 23; a symbol not listed, such as '|' or '`', or a
	 * control character, falls back to row 32.
	 */
	int GetSpecialFontPosY(char ch)
	{
		int i = 32;

		switch (ch)
		{
		case  '~': i=0; break;
		case  '!': i=1; break;
		case  '@': i=2; break;
		case  '#': i=3; break;
		case  '$': i=4; break;
		case  '%': i=5; break;
		case  '^': i=6; break;
		case  '&': i=7; break;
		case  '*': i=8; break;
		case  '(': i=9; break;
		case  ')': i=10; break;
		case  '_': i=11; break;
		case  '+': i=12; break;
		case  '-': i=13; break;
		case  '=': i=14; break;
		case  '\\': i=15; break;
		case  ';': i=16; break;
		case  ':': i=17; break;
		case  '\'': i=18; break;
		case  '"': i=19; break;
		case  ',': i=20; break;
		case  '.': i=21; break;
		case  '<': i=22; break;
		case  '>': i=23; break;
		case  '/': i=24; break;
		case  '?': i=25; break;
		case  '{': i=26; break;
		case  '}': i=27; break;
		case  '[': i=28; break;
		case  ']': i=29; break;
		}

		return i;
	}

}
