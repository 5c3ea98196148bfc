/*
 * Hosts the profile page: a single tag labelled with the player's name and, below it, the
 * ProfilePlayerBoard. Tag indexes from BaseTag are turned into ids by adding 2000001, and
 * createTagMenu only rebuilds when that id differs from the last one. Id 2000001 is the only
 * handled case. It selects tag 0 and either creates the player board or makes the existing one
 * visible.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.profile;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.page.global.GlobalFont;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalTag;
import com.alrevio.aceoftennis.page.menu.mainmenu.MainMenuListener;

import define.GameDefine;

import tools.BaseMoveEffect;
import tools.BaseTag;
import tools.BaseTagListener;
import tools.BaseTagSet;

/**
 * 프로파일 페이지 관리 클래스
 */
public class ProfilePage extends BaseMoveEffect implements BaseTagListener {
    private final int CHILD_TAG = 1001;
    private final int CHILD_PLAYER = 1002;
    private final int CHILD_TRYLIST = 1003;

    private final int BOARD_Y = 64;
    private final int TAG_X = 28;
    private final int TAG_Y = 0;
    private final int TAG_W = 720;
    private final int TAG_H = 81;

    private int nPrevTag;

    private MainMenuListener mListener;

    /*
    * 메인메뉴 화면의 프로파일 생성자
    */
    public ProfilePage(int X, int Y, int W, int H, int nInitTag) {
        super(X, Y, W, H);

        // Left Menu
        LocalTag _pTag = new LocalTag(TAG_X, TAG_Y, TAG_W, TAG_H);
        AddChild(_pTag);
        _pTag.SetUserData(CHILD_TAG);
        _pTag.SetTagCount(1);
        _pTag.SetListener(this);

        MainPlayer _pPlayer = MainPlayer.getInstance();
        // Falls back to MainPlayer.NO_NAME when there is no player or no nickname, so the tag
        // always receives a name.
        String _Name = _pPlayer!=null && _pPlayer.getNickName()!=null?_pPlayer.getNickName().get():MainPlayer.NO_NAME;

        BaseTagSet _pTagSet = new BaseTagSet(GlobalImageMenu.ImgTag, GameDefine.getPlayerName(_Name), 30, 240, 81, 10);
        _pTagSet.SetFont(GlobalFont.getDefaultFont(), GlobalFont.getBasicFont());
        _pTag.AddTag(_pTagSet);

        // Starting from -1 makes the first createTagMenu call differ from the initial id.
        nPrevTag = -1;
        createTagMenu(nInitTag);
        GoogleTracker.sendScreen("menu_profile");
    }

    @Override
    public void Release() {
        super.Release();
    }

    /*
    * Called when a tag is clicked.
    */
    @Override
    public void OnTag(BaseTag _pTag, int _nTag) {
        // Tag index 0 maps to 2000001, the player board.
        createTagMenu(_nTag + 2000001);
    }

    /*
    *   MainMenuListener 설정
     */
    public void SetListener(MainMenuListener _pListener) {
        mListener = _pListener;
    }

    // 태그 메뉴 생성
    private void createTagMenu(int _iTag) {
        XYWHi _pXYWHi = GetScreenXYWHi();

        // Repeated taps on the selected tag do nothing because the id is unchanged; a new id first
        // releases both sub boards.
        if (nPrevTag != _iTag) {
            nPrevTag = _iTag;

            releaseSubBoard();

            // tag 선택
            switch (_iTag) {
                case 2000001:
                    // Tag 선택 (Player)
                    ((BaseTag) GetChild(CHILD_TAG)).SelectTag(0);

                    // 자식 생성이 안돼있다면
                    if (GetChild(CHILD_PLAYER) == null) {
                        // Profile Player Board 생성
                        ProfilePlayerBoard pProfilePlayerBoard = new ProfilePlayerBoard(0, BOARD_Y, _pXYWHi.W, _pXYWHi.H - BOARD_Y);
                        // The board fills the page below the 64 px tag strip and is tagged
                        // CHILD_PLAYER so that releaseSubBoard and the lookup above can find it.
                        AddChild(pProfilePlayerBoard);
                        pProfilePlayerBoard.SetUserData(CHILD_PLAYER);
                    } else {
                        GetChild(CHILD_PLAYER).SetVisible(true);
                    }


                    break;
            }
        }
    }

    /*
    * release
    */
    private void releaseSubBoard(int iChild) {
        if (GetChild(iChild) != null)
            GetChild(iChild).Release();
    }

    /*
    * sub board를 없애는 함수
    */
    private void releaseSubBoard() {
        // Releases the player board and the CHILD_TRYLIST child, each only when it exists.
        releaseSubBoard(CHILD_PLAYER);
        releaseSubBoard(CHILD_TRYLIST);
    }

    @Override
    public synchronized void Draw(Gl2dDraw g2d) {
        GetScreenXYWHi();

        super.Draw(g2d);
    }
}
