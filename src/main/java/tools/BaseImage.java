/*
 * Draws one texture stretched into a rectangle that a percent scale and anchor flags size and
 * place. Every constructor goes through set. set loads the texture if needed, takes any -1 width
 * or height from the image, then moves the origin by the anchor bits and stores the scaled size.
 * DynamicDraw draws at the screen rectangle with optional alpha, then calls the base draw.
 */
package tools;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

public class BaseImage extends DynamicObject
{
	private Gl2dImage Img;
	private int Anchor;
	private int Alpha;
	private int Color;
	private int ColorAlpha;
	private int Size;
	private int nType;
	
	private int imgW, imgH;
	
	public BaseImage(Gl2dImage imgObj)
	{
		set(imgObj, 0, 0, -1, -1, 0,100);
	}
	
	public BaseImage(Gl2dImage imgObj, int X, int Y, int W, int H, int anchor)
	{
		set(imgObj, X, Y, W, H, anchor,100);
	}
	
	public BaseImage(Gl2dImage imgObj, int X, int Y, int W, int H, int anchor, int nSize)
	{
		set(imgObj, X, Y, W, H, anchor,nSize);
	}

	public BaseImage(Gl2dImage imgObj, int X, int Y, int anchor)
	{
		set(imgObj, X, Y, -1, -1, anchor,100);
	}
	
	public BaseImage(int X, int Y, int W, int H, int anchor)
	{
		set(null, X, Y, W, H, anchor,100);
	}
	
	public BaseImage(Gl2dImage imgObj, int X, int Y, int anchor,int nSize)
	{
		set(imgObj, X, Y, -1, -1, anchor,nSize);
	}

	
	public BaseImage(int X, int Y, int anchor)
	{
		set(null, X, Y, -1, -1, anchor,100);
	}
	public BaseImage(int X, int Y, int anchor,int nSize)
	{
		set(null, X, Y, -1, -1, anchor,nSize);
	}
	
	/**
	 * super.Set stores the raw position first, so GetXYWH can read it back for the anchor shift.
	 * Bit 0x10 subtracts half the scaled width, 0x08 the whole width, 0x20 half the scaled height,
	 * 0x02 the whole height. Example: a 200x100 image, Size 50 and anchor 0x10|0x20 at 300,300
	 * gives the rectangle 250,275 sized 100x50.
	 */
	private void set(Gl2dImage imgObj, int X, int Y, int W, int H, int anchor,int nSize)
	{
		super.Set(X, Y, W, H);

		imgW = W;
		imgH = H;
		SetImage(imgObj);
		
		Anchor = anchor;
		Alpha = 255;
		Color = 0;
		ColorAlpha = 255;
		Size = nSize;
		
		nType = 0;
		
		if(Img != null)
		{
			// The texture is loaded when mTexture is -1, before its size is read.
			if(Img.mTexture == -1) Img.Load();
			
			if(imgW == -1) imgW = (int) Img.mWidth;
			if(imgH == -1) imgH = (int) Img.mHeight;
		}
		
		XYWH local = GetXYWH();
		
		if ((Anchor & 0x10) == 0x10) local.X -= imgW*Size/100 /2;
		if ((Anchor & 0x08) == 0x08) local.X -= imgW*Size/100;
		if ((Anchor & 0x20) == 0x20) local.Y -= imgH*Size/100 /2;
		if ((Anchor & 0x02) == 0x02) local.Y -= imgH*Size/100;
		
		Set(local.X, local.Y, imgW*Size/100, imgH*Size/100);
	}
	
	public void SetImage(Gl2dImage imgObj){Img = imgObj;}
	
	public void SetAlpha(int param){Alpha = param;}
	
	public void clearImage()
	{
		if(Img != null)
		{
			Img.Clear();
		}
	}
	
	/**
	 * Alpha is set only when it isn't 255, but it is always reset after the image so later draws
	 * are not tinted by it.
	 */
	public synchronized void DynamicDraw(Gl2dDraw draw)
	{
		XYWH local = GetScreenXYWH();
		
		if(Img != null)
		{
			if(Alpha != 255)
			{
				draw.SetAlpha(Alpha);
			}
			draw.DrawImageScale(Img, local.X, local.Y, local.W, local.H, 0, 0, 0, 1E08F, 1E08F);
			draw.ResetAlpha();
		}
		super.DynamicDraw(draw);
	}
}
