/*
 * Text area drawn with an optional alpha; the alpha is set only when it is not 255 and is always
 * reset after drawing.
 */
package tools;

import com.solmerex.base.TextArea;
import com.solmerex.gl2d.Gl2dDraw;

public class BaseTextArea extends TextArea{
	
	private int nAlpha;

	public BaseTextArea(float x, float y, float w, float h, String string,
			int size, int color, int align) {
		super(x, y, w, h, string, size, color, align);
		nAlpha = 0xFF;
	}
	
	public void SetAlpha(int alpha){
		nAlpha = alpha;
	}
	
	public void Draw(Gl2dDraw draw){
		if(nAlpha != 0xFF){
			draw.SetAlpha(nAlpha);
		}
		super.Draw(draw);
		draw.ResetAlpha();
	}

}
