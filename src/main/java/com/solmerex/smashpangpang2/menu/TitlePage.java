/*
 * Title screen that fills its area white and draws centred title text. The first touch-down its
 * children do not consume replaces it with a MainMenuPage of the same screen rect in the parent.
 */
package com.solmerex.smashpangpang2.menu;

import com.solmerex.base.PageObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

public class TitlePage extends PageObject {
    public TitlePage(int pX, int pY, int pW, int pH) {
        super(pX, pY, pW, pH);
    }

    @Override
    public void Draw(Gl2dDraw pDraw) {
        XYWH tmpXYWH = GetScreenXYWH();
        pDraw.SetColor(16777215);
        pDraw.FillRect(tmpXYWH.X, tmpXYWH.Y, tmpXYWH.W, tmpXYWH.H);
        pDraw.SetColor(0);
        pDraw.SetFontSize(50);
        pDraw.DrawString("타이틀", tmpXYWH.X + (tmpXYWH.W / 2.0f), tmpXYWH.Y + (tmpXYWH.H / 2.0f), 48);
        super.Draw(pDraw);
    }

    /**
     * Returns 0 after the switch and -1 for any other action, so the event passes on.
     */
    @Override
    public int Touch(TouchEvent pEvent) {
        int tmpRet = super.Touch(pEvent);
        if (tmpRet != -1) {
            return tmpRet;
        }
        XYWHi tmpXYWHi = GetScreenXYWHi();
        if (pEvent.mAction == 0) {
            // The new page is added to the parent before this page releases itself.
            GetParent().AddChild(new MainMenuPage(tmpXYWHi.X, tmpXYWHi.Y, tmpXYWHi.W, tmpXYWHi.H));
            Release();
            return 0;
        }
        return -1;
    }
}
