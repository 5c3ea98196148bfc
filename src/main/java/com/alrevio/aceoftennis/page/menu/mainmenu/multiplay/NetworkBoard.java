/*
 * Builds the multiplayer lobby board: the player's character view on the left, a divider, a large
 * quick-start button and, when the player has a multiplayer win streak, a ribbon showing it.
 * Button taps check the GameHelper sign-in state first and open a sign-in popup when signed out.
 * When signed in, quick start goes straight to MainGame, and the ranking request is handed to the
 * NetworkPageListener set by the owning page. Each Step runs the tutorial check before the base
 * step, so at tutorial step 1202 a talk scene is opened once, and this board, as the scene's
 * listener, moves the tutorial on when the scene ends.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.multiplay;

import com.solmerex.analytics.Analytics;
import com.solmerex.base.BaseObject;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.tutorial.TutorialScene;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.data.MainTutorial;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalTutorialScene;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.global.LocalButton;
import com.alrevio.aceoftennis.page.menu.chara.CharaBoardHandler;
import com.alrevio.aceoftennis.page.menu.mainmenu.GoogleSignWindow;
import com.alrevio.aceoftennis.page.menu.mainmenu.battle.WinContinueRibbon;

import global.GlobalLoadText;
import global.GlobalTextWindowListener;

import google.GameHelper;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.BaseImage;
import tools.PlaceStack;

/**
 * NetworkBoard 네트워크 보드화면
 *
 * @see LocalBoard
 */
public class NetworkBoard extends LocalBoard implements BaseButtonListener, GlobalTextWindowListener, TutorialSceneListener {
    private final String LOG_TAG = "BattleBoard";

    // find control id
    private final int CHILD_CHARA = 1001;
    private final int BUTTON_STARTGAME = 1002;
    private final int BUTTON_LEADERBOARD = 1006;
    private final int POPUP_GOOGLE_SIGNIN = 1007;

    // data set
    private PlaceStack mPlace;
    private MainChara mMainChara;
    private MainPlayer mMainPlayer;

    // listener
    private NetworkPageListener mListener;

    // tutorial
    private MainTutorial mMainTutorial;

    private boolean bSetFont;
    private GameHelper mGameHelper;

    /**
     * Fetches the shared data singletons once and keeps them until Release clears the references.
     */
    public NetworkBoard(int X, int Y, int W, int H) {
        super(X, Y, W, H);

        mPlace = PlaceStack.getInstance();
        mMainChara = MainChara.getInstance();
        mMainPlayer = MainPlayer.getInstance();
        mMainTutorial = MainTutorial.getInstance();
        mGameHelper = GameHelper.getInstance();

        //-- Player
        CharaBoardHandler _pCharaBoard = new CharaBoardHandler(0, 0, W, H);
        AddChild(_pCharaBoard);
        // User data 1001 is the same value as CHILD_CHARA; the board is set up in mode 1 with the
        // current character data before setLook is applied.
        _pCharaBoard.SetUserData(1001);
        _pCharaBoard.setCharaBoard(1, mMainChara.getCharacterData(), null);
        _pCharaBoard.setLook();

        AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[2],
                384, 23, 5, 626, 0));

        BaseButtonImageSet _pQuickButtonSet = new BaseButtonImageSet(GlobalImageMenu.ImgMultiPlay[0], GlobalImageMenu.ImgMultiPlay[1], null);
        LocalButton _pQuickButton = new LocalButton(BUTTON_STARTGAME, 420, 240, 674, 131, _pQuickButtonSet);
        AddChild(_pQuickButton);
        _pQuickButton.SetListener(this);
        _pQuickButton.SetTouchSize(110);

        // winningStreak
        int winningStreak = mMainPlayer.getMultiplayWinCount();

        // The ribbon is only added for a streak above zero. It is right-aligned 50 px inside the
        // board edge and sits 56 px above the board's top; for example, W 1280 gives X = 1280 -
        // 307 - 50 = 923.
        if (winningStreak > 0) {
            AddChild(new WinContinueRibbon(W - 307 - 50, -56,
                    307, 79, winningStreak));
        }

    }

    @Override
    public void Release() {
        // Only the references are cleared; the shared singletons themselves are not released here.
        mPlace = null;
        mMainChara = null;
        mMainPlayer = null;

        mListener = null;

        mMainTutorial = null;
        mGameHelper = null;
        super.Release();
    }

    /////// Call Function
    @Override
    public synchronized int Step() {
        // The tutorial check runs before the base step on every frame, which is why TutorialStep
        // must mark the tutorial as set right after opening its scene.
        TutorialStep();

        return super.Step();
    }

    @Override
    public synchronized void Draw(Gl2dDraw g2d) {
        super.Draw(g2d);
    }

    public void SetListener(NetworkPageListener _pListener) {
        mListener = _pListener;
    }

    @Override
    public void OnButtonClick(BaseButton _pButton) {
        if (_pButton == null) return;

        switch (_pButton.GetUserData()) {
            case BUTTON_STARTGAME:
                // Quick start needs a signed-in GameHelper; when signed out, only the sign-in
                // popup opens, and neither the game nor the analytics screen is started.
                if (!mGameHelper.isSignedIn()) {
                    makeGoogleSignInWindow();
                } else {
                    ((MainGame) GetTopParent()).startQuickGame();
                    Analytics.SendScreen("Screen_MultiplayStart");
                }
                break;

            // ranking button
            case BUTTON_LEADERBOARD:

                if (!mGameHelper.isSignedIn()) {
                    makeGoogleSignInWindow();
                } else {
                    // Event 6000002 is the tag id NetworkPage uses for its ranking board. The
                    // event is passed up only when a listener is set, but the analytics screen is
                    // sent either way.
                    if (mListener != null)
                        mListener.onNetworkPageEvent(this, 300006, 6000002, 0, 0);

                    Analytics.SendScreen("Screen_MultiplayRanking");
                }


                break;
        }

    }

    // TUTORIAL STEP
    public void TutorialStep() {

        // tutorial step 1202
        if (!mMainTutorial.isTutorialSet()) {
            // Step 1202 is the only step handled here. Setting the tutorial flag right after
            // opening the scene stops the next frame from adding a second scene, since the outer
            // check skips once the flag is set.
            if (mMainTutorial.getTutorialStep() == 1202) {
                GlobalTutorialScene _pTScene = new GlobalTutorialScene(this);
                GetTopParent().AddPopupChild(_pTScene);
                _pTScene.SetUserData(800000);
                // Events are queued after set() and start playing from NextEvent, in the order
                // they were added.
                _pTScene.set();
                _pTScene.AddEvent_FocusOff(false);
                _pTScene.AddEvent_Talk(GlobalLoadText.LoadText(18, 40), true);
                _pTScene.NextEvent();
                mMainTutorial.setTutorialSet(true);
            }
        }
    }

    @Override
    public void onGlobalTextButtonTouch(BaseObject _pParent, boolean _bLeft) {

    }

    @Override
    public void onGlobalTextWindowClose(BaseObject _pParent, boolean _bYes) {

    }

    @Override
    public void onTutorialSceneEvent(TutorialScene _pParent, int _iEvent) {

    }

    @Override
    public void onTutorialSceneDrawEnd(Gl2dDraw g2d) {

    }

    @Override
    public void onTutorialSceneDrawStart(Gl2dDraw g2d) {

    }

    @Override
    public void onTutorialSceneEnd(TutorialScene _pParent) {
        // The touch flag lets the step advance only once even if the scene ends more than once;
        // when the flag is already set, the method returns before the scene is released.
        if (mMainTutorial.isTutorialTouch()) return;

        if (mMainTutorial.getTutorialStep() == 1202)  // tutorial step 일치 하는가?
        {
            mMainTutorial.setTutorialTouch(true);
            mMainTutorial.setTutorialNextStep();
        }


        if (_pParent != null)
            _pParent.Release();
    }

    @Override
    public void onTutorialSceneSkip(TutorialScene _pParent) {
        // Quit window open
        MainGame pMainGame = (MainGame) GetTopParent();
        if (pMainGame != null) {
            pMainGame.onBackPressed();
            pMainGame.stepQuitWindow();
        }

        return;
    }


    /*
    *   GoogleSignIn 창 열기
    * */
    private void makeGoogleSignInWindow() {
        // The sign-in popup is attached to this board and tagged with POPUP_GOOGLE_SIGNIN as its
        // user data.
        GoogleSignWindow pGoogleSignWindow = new GoogleSignWindow();
        pGoogleSignWindow.SetUserData(POPUP_GOOGLE_SIGNIN);
        AddPopupChild(pGoogleSignWindow);
    }

}
