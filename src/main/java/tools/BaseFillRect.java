/*
 * Draws a filled rectangle in one color and alpha over this object's screen area, then its
 * children on top. SetColor and SetAlpha change what the next Draw uses.
 */
package tools;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

/*********************************************************************************
 ** 클래스명: BaseFillRect
 ** 설 명: 사각형을 그려주는 Base
 ** 
 *********************************************************************************/
public class BaseFillRect extends BaseObject
{
    /**
     * Color is an RGB value like the BaseDefine constants, and Alpha is passed to the graphics as
     * given.
     */
    int Color, Alpha;
    
    //생성자
    public BaseFillRect(int SX, int SY, int Width, int Height, int color, int alpha)
    {
        super(SX, SY, Width, Height);
        Color = color;
        Alpha = alpha;
    }
    
    //Color 설정 Method
    public void SetColor(int color)
    {
        Color = color;
    }
    
    //Alpha 설정 Method
    public void SetAlpha(int alpha)
    {
        Alpha = alpha;
    }
    
    //Release
    @Override
    public void Release()
    {
        super.Release();
    }
    
    //Draw
    @Override
    public synchronized void Draw(Gl2dDraw graphics)
    {
        XYWHi xywhi = GetScreenXYWHi();
        
        graphics.SetAlpha(Alpha);
        graphics.SetColor(Color);
        graphics.FillRect(xywhi.X, xywhi.Y, xywhi.W, xywhi.H);
        // The alpha is reset before the children draw, so they are not drawn with the rectangle's
        // alpha.
        graphics.ResetAlpha();
        
        super.Draw(graphics);
    }
}
