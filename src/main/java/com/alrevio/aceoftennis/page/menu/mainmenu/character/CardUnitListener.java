/*
 * Lets a card list row report card-face and button events, each with the card's ID.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

import com.solmerex.base.BaseObject;

public interface CardUnitListener {
    public static final int EVENT_CARD_FRONT = 1001;
    public static final int EVENT_CARD_BACK = 1002;
    public static final int EVENT_EQUIP = 1003;
    public static final int EVENT_TOKEN = 1004;
    public static final int EVENT_SELL = 1005;

    public void onCardUnitEvent(BaseObject shooter, int event, int id);
}
