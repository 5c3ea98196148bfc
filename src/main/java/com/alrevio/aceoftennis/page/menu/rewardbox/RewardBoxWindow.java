/*
 * Free-present window. It draws a random reward when built and shows a countdown until MainData
 * reports the reward box time is over. After that, the first touch on the box grants the reward
 * and restarts the timer. A granted reward goes to assets, or to mail if AssetHandler refuses it.
 * The window then sends packet 10030, and when the reply arrives it passes the box type and reward
 * to the listener. A checkbox switches the event push alarm, and the option is saved when the
 * window closes.
 */
package com.alrevio.aceoftennis.page.menu.rewardbox;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.TextArea;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.gameresult.PrizeBox;
import com.solmerex.smashpangpang2.gameresult.PrizeBoxListener;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainOption;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.LocalMainWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;

import data.mail.MailUnit;

import global.GlobalLoadText;

import tools.BaseCheckBox;
import tools.BaseCheckBoxListener;
import tools.CountDown;
import tools.Debug;

public class RewardBoxWindow extends LocalMainWindow implements PrizeBoxListener, BaseCheckBoxListener, PacketHandlerListener {

    private final String LOG_TAG = "RewardBoxWindow";

    private final int ID_BOX = 1001;

    private final int ID_CHECKBOX = 1003;

    private int iBoxType;

    private int iRewardType;
    private int iRewardCount;

    private MainData mMainData;
    private MainOption mMainOption;

    private CountDown mRewardBoxTime;

    private RewardBoxListener mListener;

    /**
     * Latched true in Step once the wait is over; nothing here sets it back to false.
     */
    private boolean bFinishTime;

    /**
     * Makes sure the reward is granted at most once per window, even if the box is touched again
     * while the packet is pending.
     */
    private boolean bTouched;

    public RewardBoxWindow(int x, int y, int w, int h, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
        super(x, y, w, h, paddingTop, paddingBottom, paddingLeft, paddingRight);

        mMainData = MainData.getInstance();
        mMainOption = MainOption.getInstance();

        // Kept so Draw can read the remaining minutes and seconds each frame.
        mRewardBoxTime = mMainData.getRewardBoxTime();

        iBoxType = 3 + 1;

        // The prize is fixed here, before display, so the same reward is granted whenever the box
        // is touched.
        setPrize();

        // Shared vertical position, so the ray fan and the box share one centre point.
        int upDown = 250;
        {
            int positionX = w / 2;

            PresentBack presentBack = new PresentBack(positionX, upDown, 1, 1);
            AddChild(presentBack);

            PrizeBox box = new PrizeBox(iBoxType, positionX, upDown, this);
            AddChild(box);
            box.SetUserData(ID_BOX);
        }
        {
            /****************************************************************
             * 푸시 알람 설정
             */

            int positionX = 25;
            int positionY = h - 80;
            int baseW = 49;
            int baseH = 49;

            BaseCheckBox checkbox = new BaseCheckBox(positionX, positionY, baseW, baseH,
                    mMainOption.getRecvAlarm() ? 1 : 0);
            checkbox.setBoxImage(GlobalImage.Interface[4][5]);
            checkbox.setCheckImage(GlobalImage.Interface[4][4], 0, -15, 67, 63);
            checkbox.SetUserData(ID_CHECKBOX);
            checkbox.SetTouchSize(110);
            checkbox.SetTouchArea(-100, -5, 200, 10);
            checkbox.SetListener(this);
            AddChild(checkbox);

            String sNotice = GlobalLoadText.LoadText(14, 7);

            TextArea textArea = new TextArea(110, positionY, w - 90, 50, sNotice, 36, 0, 30);
            AddChild(textArea);
        }

        GoogleTracker.sendScreen("menu_freepresent");
    }

    @Override
    public void Release() {

        mListener = null;

        mMainData = null;
        mMainOption = null;

        mRewardBoxTime = null;

        super.Release();
    }

    public void setPrize() {

        // Two draws decide the reward. iRandomPrize chooses between an item branch (below 20) and
        // a coin branch. iRandomPoint then picks the tier inside that branch.
        int iRandomPrize = WipiRand.Rand(0, 100);
        int iRandomPoint = WipiRand.Rand(0, 100);

        iRewardType = 0;
        iRewardCount = 0;

        if ( iRandomPrize < 20 ) {

            // Item branch: point below 97 gives a ticket type (6, 7 or 8), otherwise a premium
            // type (32, 33 or 34), each with count 1. For example prize 10, point 98 and a third
            // draw of 95 give type 34.
            if ( iRandomPoint < 97 ) {
                int iTemp = WipiRand.Rand(0, 100);
                if ( iTemp < 60) {
                    iRewardType = 7;
                }
                else if ( iTemp < 80 ) {
                    iRewardType = 6;
                }
                else {
                    iRewardType = 8;
                }
            }
            else {
                int iTemp = WipiRand.Rand(0, 100);
                if ( iTemp < 60 ) {
                    iRewardType = 32;
                }
                else if ( iTemp < 90 ) {
                    iRewardType = 33;
                }
                else {
                    iRewardType = 34;
                }
            }

            iRewardCount = 1;
        }
        else {
            // Coin branch: a lower point gives a larger amount. For example prize 50 and point 40
            // fall to the 35 to 65 band and give 4000.
            iRewardType = 3;

            if ( iRandomPoint < 5 ) {
                iRewardCount = 10000;
            }
            else if ( iRandomPoint < 15 ) {
                iRewardCount = 7000;
            }
            else if ( iRandomPoint < 35 ) {
                iRewardCount = 5000;
            }
            else if ( iRandomPoint < 65 ) {
                iRewardCount = 4000;
            }
            else {
                iRewardCount = 3000;
            }
        }
    }

    public void SetRewardBoxWindowListener(RewardBoxListener rewardBoxListener) {

        mListener = rewardBoxListener;
    }

    @Override
    public void closeWindow() {

        hideBannerAd();

        Debug.Log(LOG_TAG, "closeWindow() : " + mMainOption.getRecvAlarm());

        // Persists the alarm flag that onCheckBoxEvent changed.
        mMainOption.save();

        super.closeWindow();
    }

    @Override
    public int BackPress() {
        // -1 means the base class did not handle the back press, so this window closes itself and
        // reports 0.
        int iReturn = super.BackPress();
        if (iReturn != -1) {
            return iReturn;
        }

        closeWindow();

        return 0;
    }

    @Override
    public synchronized int Step() {

        if ( !bFinishTime ) {

            // Polled each step until the timer reports finished; after that the check stops.
            if ( mMainData.isFinishRewardBoxTime() ) {
                bFinishTime = true;
            }
        }

        return
         super.Step();
    }

    @Override
    public synchronized void Draw(Gl2dDraw drawer) {

        super.Draw(drawer);

        XYWHi xywh = GetScreenXYWHi();

        drawer.SetColor(0);
        drawer.SetFontSize(33);

        // Before the wait ends, Draw shows a formatted minute/second countdown, and afterwards the
        // 14/5 text, both centred 400 below the window top.
        if ( bFinishTime ) {

            drawer.DrawString(GlobalLoadText.LoadText(14, 5), xywh.X + xywh.HalfW, xywh.Y + 400, 17);
        }
        else {

            drawer.DrawString(String.format(GlobalLoadText.LoadText(14, 6), mRewardBoxTime.getMinute(), mRewardBoxTime.getSecond()),
                    xywh.X + xywh.HalfW, xywh.Y + 400, 17);
        }
    }

    @Override
    public void onPrizeBoxTouch(PrizeBox box) {

        /****************************************************************
         * 상자를 터치했을 경우!
         ****************************************************************/

        if ( bFinishTime && !bTouched ) {

            // Set before any other work, so repeated touches during the request can't grant twice.
            bTouched = true;

            MainGame.startProgressBar(11);
            ((MainGame)GetTopParent()).setLoadInterstital();

            Debug.Log(LOG_TAG, "onPrizeBoxTouch()");

            // Restarts the reward box countdown with 3600000. bFinishTime is left as is, so this
            // window still shows the finished text.
            mMainData.setRewardBoxTime(3600000L);

            mMainData.addRewardBoxRecvCount();

            // When calAsset returns false, the reward goes into mail instead. The byte casts hold
            // the type values used here, which go up to 34.
            if ( AssetHandler.getInstance().calAsset(iRewardType, iRewardCount) == false ) {

                MainMail.getInstance().add(new MailUnit((byte)iRewardType, (byte)0, (byte)0, iRewardCount));
            }

            PacketHandler packetHandler = PacketHandler.getInstance();
            // The reply arrives in onPacket, which stops the progress bar started above and then
            // notifies the listener.
            packetHandler.setPacket(10030);
            packetHandler.send(this);

            // The analytics label follows the reward category, using the same type groups as
            // setPrize and the Present mapping.
            if ( iRewardType == 2 ) {

                GoogleTracker.sendGetItem("goldbar_free", iRewardCount);
            }
            else if ( iRewardType == 3 ) {

                GoogleTracker.sendGetItem("coin_free", iRewardCount);
            }
            else if (iRewardType == 7 || iRewardType == 6 || iRewardType == 8) {

                GoogleTracker.sendGetItem("ticket_free", iRewardCount);
            }
            else if (iRewardType == 32 || iRewardType == 33 || iRewardType == 34) {

                GoogleTracker.sendGetItem("premium_ticket_free", iRewardCount);
            }

            /* GA (Google Analytics)
             * 무료선물 획득 성공 */
            Analytics.SendScreen("Screen_FreeGiftSuccess");
        }
    }

    @Override
    public void onCheckBoxEvent(BaseCheckBox baseCheckbox) {

        Debug.Log(LOG_TAG, "onCheckBoxEvent()");

        mMainOption.setRecvAlarm(baseCheckbox.GetCheck() != 0);

        MainActivity mainActivity = ((MainGame) GetTopParent()).getMainActivity();

        // The alarm is set or cancelled on each toggle, but the toast is shown only when the
        // language option is 0.
        if (baseCheckbox.GetCheck() != 0) {
            if (mainActivity != null) {
                mainActivity.setEventAlarm();
                if (mMainOption.getLanguage() == 0)
                    mainActivity.makePushToast(true);
            }
        } else {
            if (mainActivity != null) {
                mainActivity.cancleEventAlarm();
                if (mMainOption.getLanguage() == 0)
                    mainActivity.makePushToast(false);
            }
        }
    }

    @Override
    public void onPacket(int packetType, ByteQueue byteQueue) {

        MainGame.stopProgressBar();

        // On success the listener gets the stored prize. On error only the progress bar stops, and
        // bTouched stays true, so the box cannot be touched again.
        if (packetType == 10030) {

            if (mListener != null) {

                mListener.onTouchRewardBox(this, iBoxType, iRewardType, iRewardCount);
            }
        }
    }

    @Override
    public void onErrorPacket(int packetType, ByteQueue byteQueue) {

        MainGame.stopProgressBar();
    }

    public void showBannerAd() {

        GetTopParent();
    }

    public void hideBannerAd() {

        // Guards the cast below when the window has no top parent.
        if (GetTopParent() == null) {

            return;
        }

        ((MainGame) GetTopParent()).SetAdBannerVisible(false, null);
    }
}
