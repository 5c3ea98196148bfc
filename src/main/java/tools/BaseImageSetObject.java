/*
 * An image set that draws an off image normally and an on image while pressed, stretched over its
 * screen rectangle. With no on image, it draws the off image whether pressed or not. It also
 * tracks presses in its own Touch handler: a down inside its area sets the flag it draws from, and
 * any up clears it.
 */
package tools;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

public class BaseImageSetObject extends BaseImageSet
{
	private Gl2dImage mImgOff, mImgOn;
	
	private boolean bPress;
	
	public BaseImageSetObject(Gl2dImage offImage, Gl2dImage onImage)
	{
		mImgOff = offImage;
		mImgOn = onImage;
	}
	
	public BaseImageSetObject(Gl2dImage offImage)
	{
		mImgOff = offImage;
	}
	
	public void init(int X, int Y, int W, int H, boolean state)
	{
		Set(X, Y, W, H);
	}
	
	public synchronized void Draw(Gl2dDraw draw)
	{
		XYWHi local = GetScreenXYWHi();
		
		// Without an on image there is nothing to swap to, so the press flag is ignored.
		if(mImgOn != null)
		{
			if(!bPress)
			{
				if(mImgOff != null)
				{
					draw.DrawImageScale(mImgOff, local.X, local.Y, local.W, local.H, 0, 0, 0, 9999, 9999);
				}
			}
			else
			{
				if(mImgOn != null)
				{
					draw.DrawImageScale(mImgOn, local.X, local.Y, local.W, local.H, 0, 0, 0, 9999, 9999);
				}
			}
		}
		else
		{
			if(mImgOff != null)
			{
				draw.DrawImageScale(mImgOff, local.X, local.Y, local.W, local.H, 0, 0, 0, 9999, 9999);
			}
		}
		
		super.Draw(draw);
	}
	
	public int Touch(TouchEvent event)
	{
		int nSelect = super.Touch(event);
		
		if(nSelect != -1)
		{
			return nSelect;
		}
		
		if(event.mAction == 0)// down
		{
			if(TouchCheck(event))
			{
				bPress = true;
			}
		}
		else if(event.mAction == 1)// up
		{
			// Cleared on every up, wherever the finger is.
			bPress = false;
		}
		
		return -1;
	}
}
