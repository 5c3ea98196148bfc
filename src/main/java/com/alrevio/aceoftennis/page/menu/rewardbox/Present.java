/*
 * Shows one drawn reward as a card: eight translucent ray images rotate with the frame counter
 * behind an item image chosen by iType. Types 1 and 2 also get the count drawn as a comma-grouped
 * number under the centre. The card is built around a centre point and starts a dynamic alpha
 * effect at once. RewardBoxEvent creates it with a type mapped from the reward type, then sets its
 * own alpha, move and scale effects.
 */
package com.alrevio.aceoftennis.page.menu.rewardbox;

import javax.microedition.khronos.opengles.GL10;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;

import tools.StaticNumber;

public class Present extends DynamicObject {

    public static final int W = 218;
    public static final int H = 300;

    private int iType;
    private int iCount;

    public Present(int type, int count, float cx, float cy) {
        // The base class takes a top-left corner, so half the fixed size is subtracted from the
        // centre; for example cx = 640 gives x = 640 - 109 = 531.
        super(cx - (W / 2F), cy - (H / 2F), W, H);

        SetUserData(30002);

        iType = type;
        iCount = count;

        SetDynamicAlpha(0, 10, 0, 0, 0, 0, 255);
    }

    public int getType() {
        return iType;
    }

    public int getCount() {
        return iCount;
    }

    @Override
    public synchronized void DynamicDraw(Gl2dDraw drawer) {
        XYWH xywh = GetScreenXYWH();

        // The frame counter is the starting angle, so the whole ray fan turns as frames advance.
        int iAngle = GetFrame();

        GlobalImage.Interface[3][24].SetHotspot(0, 64, 0);
        GlobalImage.Interface[3][24].SetLowQuality();

        drawer.EnableStencilTest(true);
        // A pixel passes only while its stencil value is not 0x10, and each pass writes 0x10.
        // Where rays overlap, a pixel gets only the first ray, so the 180 alpha does not build up
        // into brighter spots.
        drawer.StencilFunc(GL10.GL_NOTEQUAL, 0x10, -1);
        drawer.StencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_REPLACE);

        drawer.SetAlpha(180);
        drawer.SetColorEffect(8);
        // Eight rotated light rays behind the present
        for (int i = 0; i < 8; i++) {
            drawer.SetRotate(iAngle);

            drawer.DrawImageScale(GlobalImage.Interface[3][24], xywh.X + xywh.HalfW, xywh.Y + xywh.HalfH, 345.1f, 106.4f, 36, 0.0f, 0.0f, 9999.0f, 9999.0f);
            // The rotation is reset each time so the next ray's 45 step starts from iAngle rather
            // than adding onto the last rotation.
            drawer.ResetRotate();

            // Eight steps of 45 cover the full 360 around the centre.
            iAngle += 45;
        }
        drawer.ResetAlpha();
        drawer.ResetColorEffect();
        drawer.EnableStencilTest(false);

        if ( iType == 1 ) {
            drawer.DrawImageScale(GlobalImage.Interface[3][26], xywh.X + xywh.HalfW, xywh.Y + xywh.HalfH, 220.0f, 148.0f, 0x30, 0.0f, 0.0f, 1.0E8f, 1.0E8f);
        }
        if ( iType == 2 ) {
            drawer.DrawImageScale(GlobalImage.Interface[3][25], xywh.X + xywh.HalfW, xywh.Y + xywh.HalfH, 223.0f, 166.0f, 0x30, 0.0f, 0.0f, 1.0E8f, 1.0E8f);
        }
        else if ( iType == 3 ) {
            drawer.DrawImageScale(GlobalImageMenu.ImgPresentBox[2], xywh.X + xywh.HalfW, xywh.Y + xywh.HalfH, 224.0f, 368.0f, 0x30, 0.0f, 0.0f, 1.0E8f, 1.0E8f);
        }
        else if ( iType == 4 ) {
            drawer.DrawImageScale(GlobalImageMenu.ImgPresentBox[3], xywh.X + xywh.HalfW, xywh.Y + xywh.HalfH, 224.0f, 368.0f, 0x30, 0.0f, 0.0f, 1.0E8f, 1.0E8f);
        }

        // Only the two currency types show a count; the number is centred 100 units below the
        // card's middle.
        if ( iType == 1 || iType == 2) {
            drawer.SetColor(0xFF7700);
            drawer.SetFontSize(50);

            StaticNumber.DrawNumberCommaImage(drawer, iCount, GlobalImage.Number[0], GlobalImage.Number[0][10], (int)(xywh.X + xywh.HalfW), (int)(xywh.Y + xywh.HalfH + 100f), 0x30, 200, 0);
        }
        // Children draw after the card's own images.
        super.DynamicDraw(drawer);
    }

    @Override
    public void Release() {

        super.Release();
    }

}
