/*
 * Hosts the multiplayer menu page: a single tag strip across the top and one sub board below it,
 * chosen by a tag id. Tag id 6000001 shows the NetworkBoard lobby and 6000002 shows the battle
 * ranking board; createTagMenu swaps between them by releasing the old board first. The page is
 * also the lobby's NetworkPageListener and relays its events unchanged to the MainMenuListener set
 * on it, so any switch of board on those events is left to that listener.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.multiplay;

import android.app.Activity;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalTag;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuListener;
import com.alrevio.aceoftennis.page.menu.mainmenu.battle.BattleRankingBoard;

import global.GlobalLoadText;

import tools.BaseMoveEffect;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;

/**
 * NetworkPage - 멀티플레이 버튼을 선택했을때 보여지는 화면(NetworkPage) 클래스
 */
public class NetworkPage extends BaseMoveEffect implements BaseTagListener, NetworkPageListener{
    private final String LOG_TAG = "NetworkPage";

    private final int CHILD_TAG = 1001;
    private final int CHILD_RANDOM = 1003;
    private final int CHILD_FIREND = 1004;
    private final int BOARD_Y = 64;

    private final int TAG_X = 28;
    private final int TAG_Y = 0;
    private final int TAG_W = 720;
    private final int TAG_H = 81;

    private int nTag;
    private int nPrvTag;

    private MainMenuListener mListener;
    private Activity mActivity;

    private int iSubMenu;

    private MainData mMainData;

    /**
     * The initial tag decides which board is built. nTag is set to -1 beforehand so that the first
     * createTagMenu call sees a change for any real tag id.
     */
    public NetworkPage(int X, int Y, int W, int H, int _nInitTag, Activity _pActivity)
    {
        super(X, Y, W, H);

        mActivity = _pActivity;
        mMainData = MainData.getInstance();

        //------------- Left Menu --------------------------------------------------------------------------------------------------------------------------------

        //----- Tag
        LocalTag _pTag = new LocalTag(TAG_X, TAG_Y, TAG_W, TAG_H);
        AddChild(_pTag);
        _pTag.SetUserData(CHILD_TAG);
        _pTag.SetTagCount(1);
        _pTag.SetListener(this);

        //----- Tag Set
        BaseTagSet _pTagSet = new BaseTagSet(GlobalImageMenu.ImgTag, GlobalLoadText.LoadText(19, 6), 30, 480, 81, 10);
        _pTagSet.setTextOffImage(GlobalImageMenu.ImgMultiPlay[8], 20, 40, 63, 46, 36);
        _pTag.AddTag(_pTagSet);

        _pTag.SelectTag(0);

        nTag = -1;
        createTagMenu(_nInitTag);

        GoogleTracker.sendScreen("menu_multiplay");
    }

    @Override
    public void Release() {
        mActivity = null;
        mMainData = null;
        super.Release();
    }

    /*
    * MainMenuListener 설정
    */
    public void SetListener(MainMenuListener _pListener) {
        mListener = _pListener;
    }

    /*
    * 태그에 맞는 보드 만들기
     */
    private void createTagMenu(int _iTag)
    {
        // Builds a board only when the tag id changes. Both boards use CHILD_RANDOM as user data,
        // so releaseSubBoard clears whichever one is present before the new one is added. An id
        // matching neither case still releases the current board and leaves the area empty.
        XYWHi _pXYWHi = GetScreenXYWHi();

        nPrvTag = nTag;
        nTag = _iTag;

        if(nPrvTag != nTag)
        {
            releaseSubBoard();

            switch(nTag)
            {
                case 6000001:
                    ((LocalTag)GetChild(CHILD_TAG)).getTag(0).setText(GlobalLoadText.LoadText(19, 6));

                    // The board fills the page below the 64 px tag strip; for example, a 720 px
                    // high page gives a board 656 px high at Y 64.
                    NetworkBoard _pBattleBoard = new NetworkBoard(0, BOARD_Y, _pXYWHi.W, _pXYWHi.H-BOARD_Y);
                    AddChild(_pBattleBoard);
                    _pBattleBoard.SetUserData(CHILD_RANDOM);
                    // Only the lobby board gets this page as its listener; the ranking board is
                    // given the activity instead.
                    _pBattleBoard.SetListener(this);
                    break;


                case 6000002:
                    ((LocalTag)GetChild(CHILD_TAG)).getTag(0).setText(GlobalLoadText.LoadText(19, 7));
                    BattleRankingBoard _pRankingBoard = new BattleRankingBoard(0, BOARD_Y, _pXYWHi.W, _pXYWHi.H - BOARD_Y, 6000002, mActivity);
                    AddChild(_pRankingBoard);
                    _pRankingBoard.SetUserData(CHILD_RANDOM);
                    break;
            }
        }
    }

    /*
    * release
     */
    private void releaseSubBoard(int iChild)
    {
        // Looks the child up by user data and releases it if it is present; absent ids are
        // ignored.
        if(GetChild(iChild) != null)
            GetChild(iChild).Release();
    }

    /*
    * release sub board
    */
    private void releaseSubBoard()
    {
        releaseSubBoard(CHILD_RANDOM);
        releaseSubBoard(CHILD_FIREND);
    }

    /*
    * tag touch event
    */
    @Override
    public void OnTag(BaseTag _pTag, int _nTag)
    {
    }

    @Override
    public void onNetworkPageEvent(BaseObject _pParent, int _iBoard, int _iEvent, int _iParam1, int _iParam2) {
        // Events are forwarded with the same arguments only when a main menu listener has been
        // set; otherwise they are dropped.
        if(mListener != null) mListener.onMainMenuEvent(_pParent, _iBoard, _iEvent, _iParam1, _iParam2);
    }
}
