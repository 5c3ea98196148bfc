/*
 * Shows a fixed reward of type 3, count 3000, and grants it through AssetHandler when the window
 * closes. Closing also marks the update reward as taken in MainData, records the current app
 * version and sends a save packet with a progress bar. A window event or back press closes with
 * packet 10030, whose reply closes the window. If the window is released before that, Release
 * closes with packet 13004, whose reply only stops the progress bar.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.TextArea;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.main.MainActivity;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainMessageWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalWindowListener;

import tools.BaseImage;
import tools.BaseString;
import tools.Debug;

public class UpdateRewardWindow extends LocalMainMessageWindow implements GlobalWindowListener, PacketHandlerListener {

    private final String LOG_TAG = "RankingRewardWindow";

    public static final int WIDNOW_CHAMPIONSHIP = 1;
    public static final int WIDNOW_MULTIPLAY = 2;

    private static final int X = 428;
    private static final int Y = 119;
    private static final int W = 424;
    private static final int H = 562;

    private static final float MAG = 1.2f;

    private final int CHILD_IMAGE_BACK = 1001;
    private final int CHILD_IMAGE_ICON = 1002;

    /**
     * Becomes true after the first close, so the asset is granted only once and Release does not
     * close again.
     */
    private boolean bClose = false;

    private PacketHandler mPacketHandler = null;

    private int iRewardType = 0;
    private int iRewardCount = 0;

    public UpdateRewardWindow() {
        super(X, Y, W, H, 2);

        Debug.Log(LOG_TAG, "##### UpdateRewardWindow");

        bClose = false;

        mPacketHandler = PacketHandler.getInstance();
        
        BaseObject child;
        child = new GlobalMessageBoard(17, 17, 450-60, 428, true);
        AddChild(child);

        // The reward is hard-coded here, and the same values drive both the displayed text and the
        // grant in close.
        iRewardType = 3;
        iRewardCount = 3000;

        SetGlobalWindowListener(this);

        // Back
        child = new BaseImage( GlobalImageMenu.ImgLotteryWindow[32], 212, 211, W - 31, H - 181, 48 );
        AddChild( child );
        child.SetUserData( CHILD_IMAGE_BACK );

        // Reward Image
        BaseImage pChild;
        pChild = new BaseImage(GlobalImageMenu.ImgAssetWindow[10], 212, 211, 147, 128, 48);
        AddChild(pChild);
        pChild.SetUserData(CHILD_IMAGE_ICON);
        pChild.SetDynamicScale(0, 25, 0, 1, -1, 1, 1, 0.95f, 0.95f);

        child = new BaseImage(GlobalImageMenu.ImgQuest[9], 212, 50, W - 77, 37, 17);
        AddChild(child);

        // Template (14, 10) gets the reward name in placeholder 0 and the count, 3000, in
        // placeholder 1.
        String str = WipiTools.Replace(GlobalLoadText.LoadText(14, 10), 0, PriceDefine.getString(iRewardType));
        str = WipiTools.Replace(str, 1, iRewardCount);
        BaseString str0 = new BaseString(str);
        child = new TextArea(40, 320, W - 80, 999, str0.get(), 17, 0, 25);
        AddChild(child);

        GlobalSoundMenu.playSound(R.raw.menu_card);
    }

    @Override
    public void Release() {
        Debug.Log(LOG_TAG, "##### Release : " + bClose);
        // Releasing without a prior close still grants the reward and saves it, using packet 13004
        // instead of 10030.
        if (!bClose) {
            close(13004);
        }

        mPacketHandler = null;
        super.Release();
    }

    private void close(int type) {
        Debug.Log(LOG_TAG, "##### close");

        MainData mainData = MainData.getInstance();
        mainData.setUpdateReward(true);
        mainData.setUpdateVersion(MainActivity.getVersionInt());

        AssetHandler assetHandler = AssetHandler.getInstance();
        // A second close call still updates MainData, plays the sound and sends the packet, but
        // skips granting the asset.
        if (!bClose) {
            assetHandler.calAsset(iRewardType, iRewardCount);
        }
        GlobalSoundMenu.playSound(R.raw.menu_cash);

        // The packet type chosen by the caller decides which onPacket branch the reply reaches.
        mPacketHandler.setPacket(type);
        mPacketHandler.send(this);

        MainGame.startProgressBar(26);

        bClose = true;
    }

    @Override
    public void onWindowEvent(BaseObject Node, int event) {
        Debug.Log(LOG_TAG, "##### onWindowEvent : event = " + event);
        close(10030);
    }

    @Override
    public int BackPress() {
        int ret = super.BackPress();
        if (ret != -1) {
            return ret;
        }

        close(10030);
        return 0;
    }

    @Override
    public void onPacket(int index, ByteQueue queue) {
        Debug.Log(LOG_TAG, "onPacket()");

        // Only the 10030 reply closes the window. The 13004 reply comes from a close made during
        // Release, so it only stops the progress bar.
        switch (index) {
            case 13004:
            {
                Debug.Log(LOG_TAG, "[ PacketDefine.PACKET_SAVE ]");
                MainGame.stopProgressBar();
                break;
            }
            case 10030:
            {
                Debug.Log(LOG_TAG, "[ PacketDefine.PACKET_SAVE_ASSET ]");
                MainGame.stopProgressBar();

                closeWindow();
                break;
            }
        }
    }

    @Override
    public void onErrorPacket(int index, ByteQueue queue) {
        MainGame.stopProgressBar();
    }
}
