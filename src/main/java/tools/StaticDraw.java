package tools;

import com.solmerex.gl2d.Gl2dDraw;

/**
 * 더 스태틱한 Draw 함수
 */

public class StaticDraw {
    /**
     * Draws a string aligned inside a rectangle, shrinking the font size so the string fits the width.
     */
    public static void DrawStringArea(Gl2dDraw draw, String string, int x, int y, int width, int height, int alignment, int maxFontSize) {
        if(string == null)
            return;
        draw.SetFontSize(maxFontSize);

        // Investigating whether intended String is available in rectangle area.
        int StringWidth = draw.GetStringWidth(string);
        if(StringWidth > width){
            // Scales the font by width ratio, e.g. size 30, width 100, text 150 gives 20.
            maxFontSize = maxFontSize*width/StringWidth;
        }
        draw.SetFontSize(maxFontSize);
        drawString_XY(draw, string, x, y, width, height, alignment);
    }

    private static void drawString_XY(Gl2dDraw draw, String string, int x, int y, int width, int height, int alignment){
        // Alignment bits move the anchor inside the rectangle, and the same flags go to DrawString
        // so it aligns the text to that anchor.
        if((alignment & 0x10) == 0x10)	// 0x10 HCENTER
            x += width/2;
        if((alignment & 0x08) == 0x08)		// 0x08 RIGHT
            x += width;
        if((alignment & 0x20) == 0x20)// 0x20 VCENTER
            y += height/2;
        if((alignment & 0x02) == 0x02)	// 0x02 BOTTOM
            y += height;
        draw.DrawString(string, x, y, alignment);
    }
}
