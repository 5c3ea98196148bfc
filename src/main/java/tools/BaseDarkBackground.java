/*
 * Dims the screen by filling the top parent's screen rectangle with black at a fixed alpha, then
 * draws its own children on top. In frame mode the maximum alpha grows with the frame number; in
 * no-frame mode it is full at once.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

/*********************************************************************************
 ** 클래스명: BaseDarkBackground
 ** 설 명: Back이 어둡도록 하는 BaseDarkBackground Class 이다.
 ** 
 *********************************************************************************/

public class BaseDarkBackground extends BaseObject 
{
    private int nAlpha;
    
    private int nType;
	
    public static final int TYPE_FRAME = 0;
    public static final int TYPE_NOFRAME = 1;
    
    public BaseDarkBackground(int nAlpha)
	{
    	// Its own size is zero, because the filled area comes from the top parent at draw time.
    	Set(0.0F, 0.0F, 0.0F, 0.0F);
    	this.nAlpha = nAlpha;
    	
    	nType = TYPE_FRAME;
	}
    
    public void setType(int nType)
    {
        this.nType = nType;
    }

    /**
     * Draw하는 Method Overriding
     */
    @SuppressWarnings("all")
    @Override
    public synchronized void Draw(Gl2dDraw graphics)
    {
    	XYWHi xywhi = GetTopParent().GetScreenXYWHi();
    	
        draw(graphics, xywhi.X, xywhi.Y, xywhi.W, xywhi.H, GetFrame());
		super.Draw(graphics);
    }
	
    public void draw(Gl2dDraw graphics, int nX, int nY, int nWidth, int nHeight,int nFrame)
    {
    	int alpha;
        
    	if (nType == TYPE_FRAME)
    	{
	        // Ramps over ten frames: frame 4 gives 4*255/10 = 102, frame 10 gives 255, and later
	        // frames are clamped to 255.
	        alpha = nFrame * 255 / 10;
	        if (alpha > 255) alpha = 255;
    	}
    	else
    	{
    	    alpha = 0xFF;
    	}
        
        graphics.SetMaxAlpha(alpha);
        graphics.SetAlpha(nAlpha);
        graphics.SetColor(BaseDefine.COLOR_BLACK);
        graphics.FillRect(nX, nY, nWidth, nHeight);
        // Both alpha settings are reset after the fill so that later drawing does not inherit
        // them.
        graphics.ResetAlpha();
        graphics.ResetMaxAlpha();
    }
}
