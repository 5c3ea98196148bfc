/*
 * Runs the full-screen reveal that follows a confirmed reward. It dims the whole surface, shows a
 * prize box, and after 10 frames opens the box once. Opening adds a Present card that fades in,
 * rises above the box and grows from half to full scale. A close button reports back through
 * RewardBoxListener. The caption from text table 14/8 is drawn only for reward types other than 2
 * and 3, which instead show their count on the card.
 */
package com.alrevio.aceoftennis.page.menu.rewardbox;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.gameresult.PrizeBox;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import global.GlobalLoadText;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseDarkBackground;

public class RewardBoxEvent extends BaseObject implements BaseButtonListener {

    private final String LOG_TAG = "RewardBoxEvent";

    /**
     * Used to fetch the box child in openPrizeBox and compared against clicks in OnButtonClick.
     */
    private final int ID_BOX = 1001;

    private final int ID_CLOSEBUTTON = 1002;

    private final int W;
    private final int H;
    {
        W = 1280;
        H = 800;
    }

    private final int W2;
    {
        W2 = 1500;
    }

    private BaseDarkBackground mBackground;
    private RewardBoxListener mListener;
    private int iRewardType;
    private int iRewardCount;
    /**
     * Latch set in Step so that openPrizeBox runs only once.
     */
    private boolean bOpenBox;

    private String mStr;

    public RewardBoxEvent(int x, int y, int w, int h,
                                   int iBoxType, int iRewardType, int iRewardCount) {

        super.Set(x, y, w, h);

        this.iRewardType = iRewardType;
        this.iRewardCount = iRewardCount;

        mBackground = new BaseDarkBackground(180);

        int positionX = x + (w / 2);
        // The box is centred horizontally at a fixed height of 478.
        int positionY = 478;

        bOpenBox = false;

        // Unlike RewardBoxWindow, no PrizeBoxListener is passed here, so this box's touches are
        // not reported to this object.
        PrizeBox box = new PrizeBox(iBoxType, positionX, positionY, null);
        AddChild(box);
        box.SetUserData(ID_BOX);


        BaseButtonImageSet closeButtonImage = new BaseButtonImageSet(GlobalImage.Interface[3][0], GlobalImage.Interface[3][1]);
        closeButtonImage.setIconImage(GlobalImage.Interface[3][22], 62, 47, 42, 32, 0x30);
        closeButtonImage.setIconImage(GlobalImage.Interface[3][23], 120, 47, 61, 35, 0x30);
        // Centres the 206-wide button; with w = 1280 it sits at x = 537, 104 units above the
        // bottom.
        LocalButton closeButton = new LocalButton(ID_CLOSEBUTTON, (w - 206) / 2, h - 94 - 10, 206, 94, closeButtonImage);
        AddChild(closeButton);
        closeButton.SetListener(this);
        closeButton.SetTouchArea(-100, -50, 200, 70);
        closeButton.SetTouchSize(110);

        mStr = GlobalLoadText.LoadText(14, 8);
    }

    @Override
    public void Release() {

        mStr = null;

        super.Release();
    }

    @Override
    public synchronized int Step() {

        // Waits until frame 10 so the dark background shows before the box opens.
        if (bOpenBox == false && GetFrame() >= 10) {
            bOpenBox = true;
            openPrizeBox();
        }
        return super.Step();
    }

    public void SetRewardBoxWindowListener(RewardBoxListener lis) {
        mListener = lis;
    }

    @Override
    public synchronized void Draw(Gl2dDraw drawer) {

        ((MainGame) GetTopParent()).setFullSurface();

        XYWHi xywh = GetTopParent().GetScreenXYWHi();

        // This runs while the full surface is set, so the dimming covers the top parent's whole
        // rectangle. The rate surface is restored before the children draw.
        if (mBackground != null) {
            mBackground.draw(drawer, xywh.X, xywh.Y, xywh.W, xywh.H, GetFrame());
        }

        ((MainGame) GetTopParent()).setRateSurface();

        super.Draw(drawer);

        // Types 2 and 3 become Present types 1 and 2, which already draw the count, so the caption
        // is skipped for them.
        if ( iRewardType != 2 && iRewardType != 3 ) {

            drawer.SetColor(0xFFFFFF);
            drawer.SetFontSize(35);
            drawer.DrawString(mStr, xywh.X + xywh.HalfW, xywh.Y + 630, 17);
        }
    }

    private void openPrizeBox() {

        // Returns silently if the box child is gone, for example after Release.
        PrizeBox box = (PrizeBox) GetChild(ID_BOX);

        if (box == null) {
            return;
        }

        GlobalSoundMenu.playSound(R.raw.lottery_get);

        XYWH xywhBox = box.GetXYWH();

        box.Open();
        box.Select();

        // Map the reward type to the image type shown by Present
        int iType;

        // Maps reward type to Present type: 2 gives 1, 3 gives 2, and 32, 33 or 34 give 3.
        // Anything else, such as ticket type 7, gives 4.
        if (iRewardType == 2) {

            iType = 1;

        } else if (iRewardType == 3) {

            iType = 2;

        } else if (iRewardType == 32 || iRewardType == 33 || iRewardType == 34) {

            iType = 3;

        } else {

            iType = 4;
        }

        // Both position pairs centre the card on the box horizontally. Their vertical values lie
        // 50 and Present.H above the box's top.
        Present present = new Present(iType, iRewardCount, 640, 200);
        present.SetDynamicAlpha(0, 10, 2, 0, 0, 0, 255);
        present.SetDynamicMove(0, 10, 2, 0, 0,
                xywhBox.X + xywhBox.HalfW - (Present.W / 2), xywhBox.Y - 50, xywhBox.X + xywhBox.HalfW - (Present.W / 2), xywhBox.Y - Present.H);
        // Scales from 0.5 to 1.0 over the same frame span as the alpha and move effects.
        present.SetDynamicScale(0, 10, 2, 0, 0, 0.5f, 0.5f, 1.0f, 1.0f);
        AddChild(present);
    }

    @Override
    public void OnButtonClick(BaseButton button) {

        // Only the close button is handled here; removing this event is left to the listener.
        if (button.GetUserData() == ID_CLOSEBUTTON) {
            GlobalSoundMenu.playSound(R.raw.menu_select);

            if (mListener != null) {
                mListener.onFinishRewardBoxEvent(this);
            }
        }
    }
}
