/*
 * Builds the menu's top asset bar: four tappable icons for gold, coin, lightning and fist, each
 * reading its asset from the shared AssetHandler instance and showing it through a number view
 * attached as a child. A tap reaches OnSelect, which sends an analytics screen name and turns the
 * icon's user data into a from code for createWindow. Callbacks from AssetWindow come back through
 * onAssetWinodw and reuse that same path. The page slides in from above when it is built and
 * starts its outgoing move through closePage.
 */
package com.alrevio.aceoftennis.page.menu.asset;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.menu.asset.icon.AssetIcon;
import com.alrevio.aceoftennis.page.menu.asset.icon.AssetIconImageSet;
import com.alrevio.aceoftennis.page.menu.asset.number.AmountNumber;
import com.alrevio.aceoftennis.page.menu.asset.number.TimeChargeNumber;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindow;
import com.alrevio.aceoftennis.page.menu.asset.window.AssetWindowListener;

import global.GlobalImageBase;

import tools.BaseIcon;
import tools.BaseIconListener;
import tools.BaseImage;
import tools.BaseMoveEffect;
import tools.BaseMoveEffectListener;

public class AssetPage extends BaseMoveEffect implements BaseIconListener, AssetWindowListener, BaseMoveEffectListener {

    // Log Tag
    private final String LOG_TAG = AssetPage.class.getSimpleName();

    // variable
    private AssetHandler mAssetHandler;

    /**
     * Asset objects fetched from AssetHandler in the constructor and handed to the number views;
     * Release clears them.
     */
    private Gold mGold;
    private Coin mCoin;
    private Lightning mLightning;
    private Fist mFist;

    /**
     * Set by SetPopupParent to this page's parent at the moment of that call; Release clears it.
     */
    private BaseObject mPopupParent;

    // public final
    public static final int ICON_COIN = 1001;
    public static final int ICON_GOLD = 1002;
    public static final int ICON_LIGHTNING = 1003;
    public static final int ICON_FIST = 1004;

    /**
     * Icons sit 276 pixels apart (x = 57, 333, 609, 885), each 216 by 46 with the same touch area,
     * touch size and plus-button offset. A pageId of 2 skips only the background strip; the four
     * icons are built for every page id.
     */
    public AssetPage(int x, int y, int w, int h, int pageId) {
        super(x, y, w, h);

        mAssetHandler = AssetHandler.getInstance();

        // background, except for page id 2
        if (pageId != 2)
            AddChild(new BaseImage(GlobalImageMenu.ImgAsset[0], 0, 0, 1280, 129, 0));

        // Goldbar
        mGold = mAssetHandler.getGold();
        // AddChild makes the page hold the icon. The listener routes its taps to OnSelect, which
        // switches on the user data set here.
        AssetIcon mGoldIcon = new AssetIcon(57, 6, 216, 46);
        AddChild(mGoldIcon);
        mGoldIcon.SetUserData(ICON_GOLD);
        mGoldIcon.SetBaseIconListener(this);
        mGoldIcon.SetTouchArea(0, 0, 0, 50);

        AssetIconImageSet mGoldSet = new AssetIconImageSet(GlobalImageMenu.ImgAsset[5],
                GlobalImageMenu.ImgPriceIcon[1],
                -22, -8, 64, 53, 0);
        mGoldSet.setPlusButton(GlobalImageMenu.ImgAsset[8],
                GlobalImageMenu.ImgAsset[9],
                179, -3, 0);
        mGoldIcon.SetImageSet(mGoldSet);
        mGoldIcon.SetTouchSize(110);
        // Gold and coin show a plain amount. Lightning and fist below use TimeChargeNumber, which
        // also takes time-digit images and a setTime offset.
        mGoldIcon.SetNumberImage(new AmountNumber(mGold, 176, 24, 40, 100, GlobalImageBase.ImgNumber35pt, GlobalImageBase.ImgNumber35pt[10]));

        // Coin
        mCoin = mAssetHandler.getCoin();
        AssetIcon mCoinIcon = new AssetIcon(333, 6, 216, 46);
        AddChild(mCoinIcon);
        mCoinIcon.SetUserData(ICON_COIN);
        mCoinIcon.SetBaseIconListener(this);
        mCoinIcon.SetTouchArea(0, 0, 0, 50);

        AssetIconImageSet mCoinSet = new AssetIconImageSet(GlobalImageMenu.ImgAsset[5],
                GlobalImageMenu.ImgPriceIcon[2],
                -35, -4, 79, 55, 0);
        mCoinSet.setPlusButton(GlobalImageMenu.ImgAsset[8],
                GlobalImageMenu.ImgAsset[9],
                179, -3, 0);
        mCoinIcon.SetImageSet(mCoinSet);
        mCoinIcon.SetTouchSize(110);
        mCoinIcon.SetNumberImage(new AmountNumber(mCoin, 176, 24, 40, 100, GlobalImageBase.ImgNumber35pt, GlobalImageBase.ImgNumber35pt[10]));

        // Lightning
        mLightning = mAssetHandler.getLightning();
        AssetIcon mLightningIcon = new AssetIcon(609, 6, 216, 46);
        AddChild(mLightningIcon);
        mLightningIcon.SetUserData(ICON_LIGHTNING);
        mLightningIcon.SetBaseIconListener(this);
        mLightningIcon.SetTouchArea(0, 0, 0, 50);

        AssetIconImageSet mLightningSet = new AssetIconImageSet(GlobalImageMenu.ImgAsset[6],
                GlobalImageMenu.ImgPriceIcon[3],
                -22, -8, 69, 66, 0);
        mLightningSet.setPlusButton(GlobalImageMenu.ImgAsset[8],
                GlobalImageMenu.ImgAsset[9],
                179, -3, 0);
        mLightningIcon.SetImageSet(mLightningSet);
        mLightningIcon.SetTouchSize(110);
        TimeChargeNumber mLightningNumber = new TimeChargeNumber(mLightning, 176, 24, 40, 100,
                GlobalImageBase.ImgNumber35pt, GlobalImageBase.ImgNumber35pt[10],
                GlobalImageBase.ImgNumber35pt[11], GlobalImageBase.ImgNumberTime, GlobalImageBase.ImgNumberTime[10]);
        mLightningNumber.setTime(-110, 20, 18);
        mLightningIcon.SetNumberImage(mLightningNumber);

        // Fist
        mFist = mAssetHandler.getFist();
        AssetIcon mFistIcon = new AssetIcon(885, 6, 216, 46);
        AddChild(mFistIcon);
        mFistIcon.SetUserData(ICON_FIST);
        mFistIcon.SetBaseIconListener(this);
        mFistIcon.SetTouchArea(0, 0, 0, 50);

        AssetIconImageSet mFistSet = new AssetIconImageSet(GlobalImageMenu.ImgAsset[7],
                GlobalImageMenu.ImgPriceIcon[4],
                -28, -8, 54, 65, 0);
        mFistSet.setPlusButton(GlobalImageMenu.ImgAsset[8],
                GlobalImageMenu.ImgAsset[9],
                179, -3, 0);
        mFistIcon.SetImageSet(mFistSet);
        mFistIcon.SetTouchSize(110);
        TimeChargeNumber mFistNumber = new TimeChargeNumber(mFist, 176, 24, 40, 100,
                GlobalImageBase.ImgNumber35pt, GlobalImageBase.ImgNumber35pt[10],
                GlobalImageBase.ImgNumber35pt[11], GlobalImageBase.ImgNumberTime, GlobalImageBase.ImgNumberTime[10]);
        // Fist's time readout uses -120 where lightning uses -110, placing it 10 pixels further
        // along negative x.
        mFistNumber.setTime(-120, 20, 18);
        mFistIcon.SetNumberImage(mFistNumber);

        // effect: slide in from above
        Set(x, -h, w, h);
        setStartMoveY(-h, y, 0);
    }

    @Override
    public void Release() {

        mCoin = null;
        mGold = null;
        mLightning = null;
        mFist = null;
        mPopupParent = null;

        // Fields are cleared before the base release runs.
        super.Release();

    }

    /**
     * Starts only the outgoing move; this method does not release the page.
     */
    public void closePage() {

        setEndMoveY();

    }

    @Override
    public void OnSelect(BaseIcon obj) {

        int nType = -1;
        int nFrom = 0;

        switch (obj.GetUserData()) {
            case ICON_GOLD:
                nType = 2;
                nFrom = 10001;
                Analytics.SendScreen("Screen_GoldbarMenu");
                break;
            case ICON_COIN:
                nType = 3;
                nFrom = 10002;
                Analytics.SendScreen("Screen_CoinMenu");
                break;
            case ICON_LIGHTNING:
                nType = 4;
                nFrom = 10003;
                Analytics.SendScreen("Screen_LightningMenu");
                break;
            case ICON_FIST:
                nType = 5;
                nFrom = 10004;
                Analytics.SendScreen("Screen_FistMenu");
                break;
        }

        if (nType != -1) {

            createWindow(nFrom);

        }

    }

    /**
     * Records the parent the page has at the moment of the call; a later reparent is not tracked.
     */
    public void SetPopupParent() {
        mPopupParent = GetParent();

    }

    /**
     * Maps from codes 10001–10004 to window types 2–5, so 10003 gives 4. Any other code leaves
     * type 0, and a window is still built. The window joins the top-level parent's popup layer
     * before set() runs, and the from code is stored as its user data.
     */
    public void createWindow(int from) {

        int nType = 0;
        switch (from) {
            case 10001:
                nType = 2;
                break;
            case 10002:
                nType = 3;
                break;
            case 10003:
                nType = 4;
                break;
            case 10004:
                nType = 5;
                break;
        }

        AssetWindow mAssetWindow = new AssetWindow(nType);
        GetTopParent().AddPopupChild(mAssetWindow);
        mAssetWindow.set();
        mAssetWindow.SetUserData(from);

    }

    @Override
    public void onAssetWinodw(AssetWindow window, int type) {

        int nFrom = 0;
        switch (type) {
            case 2:
                nFrom = 10001;
                break;
            case 3:
                nFrom = 10002;
                break;
            case 4:
                nFrom = 10003;
                break;
            case 5:
                nFrom = 10004;
                break;
        }
        createWindow(nFrom);

    }

    @Override
    public void OnBaseMoveEffectEvent(BaseObject obj, int event) {

        if (event == 2 && obj != null)
            obj.Release();

    }

}
