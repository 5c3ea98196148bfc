/*
 * Callback NetworkBoard uses to pass board events up to NetworkPage.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.multiplay;

import com.solmerex.base.BaseObject;

public interface NetworkPageListener {
    void onNetworkPageEvent(BaseObject _pParent, int _iBoard, int _iEvent, int _iParam1, int _iParam2);

}
