/*
 * A list row that shows one card with equip, token and sell buttons under it and forwards card and
 * button events to a CardUnitListener, tagged with the card data's ID. Nothing is built until
 * SetUnit runs; before that getCard returns null and doState and setButtonEquipState do nothing.
 * bState only gates event forwarding, while doState only changes the enabled state of the child
 * card and buttons, so callers set both when needed.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import card.Card;
import card.CardListener;

import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.LocalButton;

import data.card.CardData;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;
import tools.ListUnit;

public class CardUnit extends ListUnit implements CardListener, BaseButtonListener {
    private final String LOG_TAG = "CardUnit";
    private final int CHILD_CARD = 1001;
    // buttons
    public static final int BUTTON_EQUIP = 10002;
    public static final int BUTTON_TOKEN = 10003;
    public static final int BUTTON_SELL = 10004;
    private CardUnitListener mListener;
    private CardData mCardData;
    // events are handled only when true
    private boolean bState;

    public CardUnit(CardData cardData) {
        super();

        mCardData = cardData;
        bState = true;
    }

    public void SetUnit(int x, int y, int w, int h) {
        Set(x, y, w, h);

        // The card fills the full width and is 374 high; the buttons are placed below it from y
        // 376.
        Card childCard = new Card(mCardData);
        AddChild(childCard);
        childCard.SetUserData(CHILD_CARD);
        childCard.SetUnit(0, 0, w, 374);
        childCard.SetListener(this);

        // Equip
        LocalButton button1 = new LocalButton(BUTTON_EQUIP, 22,
                376, 226,
                90, (BaseButtonImageSet) null);
        AddChild(button1);
        button1.SetListener(this);
        button1.SetTouchSize(110);
        // Token
        BaseButtonImageSet imageSet = new BaseButtonImageSet(
                GlobalImageMenu.ImgCharacterCostume[20], null, null);
        imageSet.setIconImage(
                GlobalImageMenu.ImgCharacterCostume[21],
                57, 29,
                73, 33,
                48);
        // Each button's ID doubles as its user data, which GetChild lookups and the OnButtonClick
        // switch depend on.
        LocalButton button2 = new LocalButton(BUTTON_TOKEN, 22,
                465, 115,
                64, imageSet);
        AddChild(button2);
        button2.SetListener(this);
        button2.SetTouchSize(110);
        // Sell
        BaseButtonImageSet imageSet2 = new BaseButtonImageSet(
                GlobalImageMenu.ImgCharacterCostume[20], null, null);
        imageSet2.setIconImage(
                GlobalImageMenu.ImgCharacterCostume[22],
                57, 29,
                63, 33,
                48);
        LocalButton button3 = new LocalButton(BUTTON_SELL, 131,
                465, 115,
                64, imageSet2);
        AddChild(button3);
        button3.SetListener(this);
        button3.SetTouchSize(110);
    }

    public void SetListener(CardUnitListener listener) {
        mListener = listener;
    }

    // get type
    public byte getType() {
        return mCardData.getType();
    }

    // get id
    public int getID() {
        return mCardData.getID();
    }

    // set state
    public void setState(boolean bState) {
        this.bState = bState;
    }

    // get state
    public boolean getState() {
        return bState;
    }

    // set unit state
    public void doState(boolean bState) {
        if (GetChild(CHILD_CARD) != null) {
            ((Card) GetChild(CHILD_CARD)).setState(bState);
        }

        if (GetChild(BUTTON_EQUIP) != null) {
            ((BaseButton) GetChild(BUTTON_EQUIP)).setState(bState);
        }
        if (GetChild(BUTTON_TOKEN) != null) {
            ((BaseButton) GetChild(BUTTON_TOKEN)).setState(bState);
        }
        if (GetChild(BUTTON_SELL) != null) {
            ((BaseButton) GetChild(BUTTON_SELL)).setState(bState);
        }
    }

    @Override
    public void onCardEvent(Card shooter, int type) {
        if (!bState) {
            return;
        }

        if (mListener != null) {
            int eventType = 0;
            // Card event type 1 maps to the front event and type 2 to the back event; any other
            // type is forwarded as 0.
            if (type == 1) {
                eventType = CardUnitListener.EVENT_CARD_FRONT;
            } else if (type == 2) {
                eventType = CardUnitListener.EVENT_CARD_BACK;
            }

            mListener.onCardUnitEvent(this, eventType, mCardData.getID());
        }
    }

    @Override
    public void OnButtonClick(BaseButton shooter) {
        if (!bState) {
            return;
        }

        if (mListener != null) {
            switch (shooter.GetUserData()) {
            case BUTTON_EQUIP:
                mListener.onCardUnitEvent(this, CardUnitListener.EVENT_EQUIP,
                        mCardData.getID());
                break;
            case BUTTON_TOKEN:
                mListener.onCardUnitEvent(this, CardUnitListener.EVENT_TOKEN,
                        mCardData.getID());
                break;
            case BUTTON_SELL:
                mListener.onCardUnitEvent(this, CardUnitListener.EVENT_SELL,
                        mCardData.getID());
                break;
            }
        }
    }

    /**
     * Picks costume image 19 when bOk is true and image 18 otherwise.
     */
    public void setButtonEquipState(boolean bOk) {
        if (GetChild(BUTTON_EQUIP) != null) {
            BaseButtonImageSet imageSet = null;

            if (bOk) {
                imageSet = new BaseButtonImageSet(
                        GlobalImageMenu.ImgCharacterCostume[19], null, null);
            } else {
                imageSet = new BaseButtonImageSet(
                        GlobalImageMenu.ImgCharacterCostume[18], null, null);
            }
            ((BaseButton) GetChild(BUTTON_EQUIP)).setImage(imageSet);
        }
    }

    public void setSelectMark(boolean bMark) {
        if (GetChild(CHILD_CARD) != null) {
            ((Card) GetChild(CHILD_CARD)).setSelectMark(bMark);
        }
    }

    public Card getCard() {
        if (GetChild(CHILD_CARD) != null) {
            return (Card) GetChild(CHILD_CARD);
        }

        return null;
    }
}
