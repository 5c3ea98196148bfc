/*
 * Builds the profile board: the player's character on the left, divider lines, and the equipped
 * cards on the right, with the character's stat panel beside the main card. The card in socket 1
 * fills the large frame, and sockets 2 to 6 fill the five small frames along the bottom. The board
 * listens to every card it adds and flips a card on card events 1 and 2.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.profile;

import card.Card;
import card.CardFrame;
import card.CardListener;

import com.alrevio.aceoftennis.data.MainCard;
import com.alrevio.aceoftennis.data.MainChara;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalBoard;
import com.alrevio.aceoftennis.page.menu.chara.CharaBoardHandler;

import tools.BaseImage;

/**
 * 프로파일 화면 클래스
 *
 * @see LocalBoard
 */
public class ProfilePlayerBoard extends LocalBoard implements CardListener{
    private final String LOG_TAG = "ProfilePlayerPage";
    private final int CHILD_CHARA = 1001;
    private final int CHILD_PET = 1002;
    private final int CHILD_HAT = 1003;
    private final int CHILD_CLOTHES = 1004;
    private final int CHILD_GLOVES = 1005;
    private final int CHILD_SHOES = 1006;
    private final int CHILD_RACKET = 1007;

    private ProfilePageListener mListener;

    public ProfilePlayerBoard(int X, int Y, int W, int H){
        super(X, Y, W, H);
        MainChara _pMainChara = MainChara.getInstance();
        MainCard _pMainCard = MainCard.getInstance();

        // 캐릭터
        CharaBoardHandler _pCharaBoard = new CharaBoardHandler(0, 0, W, H);
        AddChild(_pCharaBoard);
        _pCharaBoard.SetUserData(CHILD_CHARA);
        _pCharaBoard.setCharaBoard(3, _pMainChara.getCharacterData(), null);


        //------------------
        // 카드 보드
        //------------------

        // 좌측 프레임 캐릭터
        AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[2], 384, 23, 5, 626, 0));

        // 하단 프레임
        AddChild(new BaseImage(GlobalImageMenu.ImgTagBoard[3], 393, 426, 730, 5, 0));

        // 메인 카드 프레임
        AddChild(new CardFrame(398, 38, 272, 374, 1));
        // 하단 메인 카드 5개
        for (int i = 0; i < 5; i++)
            AddChild(new CardFrame(398 + 145 * i, 447, 136, 188, i + 2));

        // 대표 카드
        int iRacketCardID = _pMainChara.getSocketCardID((byte) 1);
        // The socket 1 card is placed over the large frame with the same bounds, 398, 38, 272 by
        // 374, and its touch effect turned off.
        Card _pCard = new Card(_pMainCard.getCardData(iRacketCardID));
        AddChild(_pCard);
        _pCard.SetUnit(398, 38, 272, 374);
        _pCard.SetListener(this);
        _pCard.setCardTouchEffect(false);

        // 하단 메인 카드 생성
        for (int i = 0; i < 5; i++)
        {
            // Socket i + 2 goes to small slot i, placed on the frames' 145 px grid (136 wide with
            // a 9 px gap), so slot 2 sits at X 688. A socket id of -1 adds no card and leaves only
            // the frame.
            int _iCardID = _pMainChara.getSocketCardID((byte)(i + 2));
            if (_iCardID != -1)
            {
                _pCard = new Card(_pMainCard.getCardData(_iCardID));
                AddChild(_pCard);
                _pCard.SetUnit(398 + 145 * i, 447, 136, 188);
                _pCard.SetListener(this);
                _pCard.setCardTouchEffect(false);
            }
        }

        // The stat panel sits to the right of the main card, with the same top and height, and is
        // drawn fully opaque with alpha 0xff.
        ProfileCharacterInfoBoard _pProfileCharacterInfoBoard = new ProfileCharacterInfoBoard(683, 38, 422, 374, 0xff, _pMainChara.getCharacterData());
        AddChild(_pProfileCharacterInfoBoard);
    }

    public void SetListener(ProfilePageListener _pListener){
        mListener = _pListener;
    }

    @Override
    public void onCardEvent(Card _pParent, int _iEvent) {
        // Null cards and event ids other than 1 and 2 are ignored.
        if(_pParent == null) return;

        switch(_iEvent)
        {
            case 1 :
            case 2 :
                _pParent.setTurn();
                break;
        }
    }
}
