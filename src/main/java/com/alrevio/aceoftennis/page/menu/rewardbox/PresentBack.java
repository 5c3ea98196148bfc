/*
 * Draws only the rotating eight-ray fan that Present uses, with no item image, centred on its own
 * rectangle. The ray angle comes from the frame counter, so the fan turns over time.
 * RewardBoxWindow adds it as a 1x1 object at the prize box's position, so the rays fan out around
 * the box.
 */
package com.alrevio.aceoftennis.page.menu.rewardbox;

import javax.microedition.khronos.opengles.GL10;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class PresentBack extends BaseObject {
    public PresentBack(int x, int y, int w, int h) {
        super(x, y, w, h);
    }

    @Override
    public synchronized void Draw(Gl2dDraw drawer) {
        XYWHi xywh = GetScreenXYWHi();

        // The starting angle is the frame count, and 45 is added for each of the 8 rays.
        int iAngle = GetFrame();

        GlobalImage.Interface[3][24].SetHotspot(0, 64, 0);
        GlobalImage.Interface[3][24].SetLowQuality();

        drawer.EnableStencilTest(true);
        // Stencil ref 0x10 with REPLACE on pass means each pixel takes at most one ray, so
        // overlapping rays don't stack alpha.
        drawer.StencilFunc(GL10.GL_NOTEQUAL, 0x10, -1);
        drawer.StencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_REPLACE);

        drawer.SetAlpha(180);
        drawer.SetColorEffect(8);
        // Eight rotated light rays around the center
        for (int i = 0; i < 8; i++) {
            drawer.SetRotate(iAngle);

            drawer.DrawImageScale(GlobalImage.Interface[3][24], xywh.X + xywh.HalfW, xywh.Y + xywh.HalfH, 345.1f, 106.4f, 36, 0.0f, 0.0f, 9999.0f, 9999.0f);
            drawer.ResetRotate();

            iAngle += 45;
        }

        drawer.ResetAlpha();
        drawer.ResetColorEffect();
        drawer.EnableStencilTest(false);

        super.Draw(drawer);
    }
}
