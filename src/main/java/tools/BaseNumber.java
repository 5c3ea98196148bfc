/*
 * Draws a number from digit images, calling one StaticNumber routine chosen by Type. The forms are
 * plain digits, digits with a trailing or leading label image, a time value, two comma forms, and
 * a decimal-point form. Every constructor goes through set, which resets alpha to opaque and Type
 * to plain digits; setType then picks the layout. Draw wraps the chosen routine in the alpha
 * setting. When the digit array is null, it skips the number and only calls the base draw.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

public class BaseNumber extends BaseObject
{
	private final String LOG_TAG = "BaseNumber";
	
	public static final int DRAW_NUMBER = 1;
	public static final int DRAW_NUMBER_POST = 2;
	public static final int DRAW_NUMBER_PRE = 3;
	public static final int DRAW_NUMBER_TIME = 4;
	public static final int DRAW_NUMBER_COMMA			=	5;
	public static final int DRAW_NUMBER_COMMA_PRE		=	6;
	public static final int DRAW_NUMBER_POINT			=	7;
	
	private BaseTime mGameTimer;
	private long Count;
	private Gl2dImage ImgNumber[], ImgText1, ImgText2;
	/**
	 * Pint_pos reaches only the decimal-point routine. Gap is passed to every routine except plain
	 * digits. Size and Anchor are passed to every routine.
	 */
	private int Anchor, Alpha, Size, Type, Gap, Pint_pos;
	
	/**
	 * The only constructor that takes a decimal position; the others pass 0.
	 */
	public BaseNumber(long count, int pint_pos, Gl2dImage img[], Gl2dImage text1, int X, int Y, int anchor, int size, int gap)
	{
		set(count, pint_pos, img, text1,null, X, Y, 0, 0, anchor, size, gap);
	}

	public BaseNumber(long count, Gl2dImage img[], int X, int Y, int anchor, int size)
	{
		set(count, 0, img, null,null, X, Y, 0, 0, anchor, size, 0);
	}
	
	public BaseNumber(long count, Gl2dImage img[], Gl2dImage text1, int X, int Y, int anchor, int size, int gap)
	{
		set(count, 0, img, text1,null, X, Y, 0, 0, anchor, size, gap);
	}
	
	public BaseNumber(long count, Gl2dImage img[], Gl2dImage text1, Gl2dImage text2, int X, int Y, int anchor, int size, int gap)
	{
		set(count, 0, img, text1,text2, X, Y, 0, 0, anchor, size, gap);
	}
	
	/**
	 * The constructors pass a 0x0 size, so the position works as the anchor point that the
	 * StaticNumber routines lay the digits out from.
	 */
	public void set(long count, int pint_pos, Gl2dImage img[], Gl2dImage text1, Gl2dImage text2, int X, int Y, int W, int H, int anchor, int size, int gap)
	{
		Set(X, Y, W, H);
		Count = count;
		Pint_pos = pint_pos;
		
		ImgNumber = img;
		ImgText1 = text1;
		ImgText2 = text2;
		
		Anchor = anchor;
		Alpha = 255;
		Size = size;
		Type = DRAW_NUMBER;

		Gap = gap;
	}
	
	public void Release()
	{
		ImgNumber = null;
		ImgText1 = null;
		ImgText2 = null;
		mGameTimer = null;
		
		super.Release();
	}
	
	public void setType(int param){Type = param;}
	
	public void SetAlpha(int param){Alpha = param;}
	
	public synchronized void Draw(Gl2dDraw draw)
	{
		XYWHi local = GetScreenXYWHi();
		
		if(ImgNumber !=  null)
		{
			draw.SetAlpha(Alpha);
			
			// Cases that need a label image draw nothing when it is missing.
			switch(Type)
			{
			case DRAW_NUMBER:
				StaticNumber.DrawNumber(draw, Count, ImgNumber, local.X, local.Y, Anchor, Size);
				break;
				
			case DRAW_NUMBER_POST:
				if(ImgText1 != null)
				{
					StaticNumber.DrawNumberPost(draw, Count, ImgNumber, ImgText1, local.X, local.Y, Anchor, Size, Gap);
				}
				break;
				
			case DRAW_NUMBER_PRE:
				if(ImgText1 != null)
				{
					StaticNumber.DrawNumberPre(draw, Count, ImgNumber, ImgText1, local.X, local.Y, Anchor, Size, Gap);
				}
				break;
				
			// Draws the difference Count minus mGameTimer.getTime() instead of Count itself.
			case DRAW_NUMBER_TIME:
				if(ImgText1 != null)
				{
					StaticNumber.DrawTimeImage(draw, Count-mGameTimer.getTime(), ImgNumber, ImgText1, local.X, local.Y, 
														Anchor, Size, Gap);
				}
				break;
				
			// The choice depends on which labels exist. With both, the comma-and-prefix routine
			// runs. With only ImgText1, the comma routine runs with it. With only ImgText2, the
			// plain prefix routine runs with it. With neither, nothing is drawn.
			case DRAW_NUMBER_COMMA_PRE:
				if (((ImgText1 != null) && (ImgText2 != null)))
				{
					StaticNumber.DrawNumberCommaPre(	draw, 
													Count, 
													ImgNumber, 
													ImgText1, 
													ImgText2, 		
													local.X, 
													local.Y, 
													Anchor, 
													Size, 
													Gap);
				}
				else if (ImgText1 != null && ImgText2 == null)
				{
					StaticNumber.DrawNumberCommaImage( 	draw, 
													Count, 
													ImgNumber, 
													ImgText1, 
													local.X, 
													local.Y, 
													Anchor, 
													Size, 
													Gap);
				}
				else if ((ImgText1 == null) && (ImgText2 != null))
				{
					StaticNumber.DrawNumberPre(	draw, 
												Count, 
												ImgNumber, 
												ImgText2, 		
												local.X, 
												local.Y, 
												Anchor, 
												Size, 
												Gap);
				}
				break;
				
			case DRAW_NUMBER_COMMA:
				if (ImgText1 != null)
				{
					StaticNumber.DrawNumberCommaImage( 	draw, 
														Count, 
														ImgNumber, 
														ImgText1, 		
														local.X, 
														local.Y, 
														Anchor, 
														Size, 
														Gap);
				}
				break;
			// The only case that uses Pint_pos; ImgText1 is passed without the null check the
			// other cases make.
			case DRAW_NUMBER_POINT:
				StaticNumber.DrawPointNumber( draw, 
											  Count, 
											  Pint_pos, 
											  ImgNumber, 
											  ImgText1, 
											  local.X, 
											  local.Y, 
											  Anchor, 
											  Size, 
											  Gap);
			}
		
			// Reset after any case, so this object's alpha does not carry into later draws.
			draw.ResetAlpha();
		}
		
		super.Draw(draw);
	}
}
