/*
 * Callback that reports a menu event with its source object, menu and page.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.BaseObject;

public interface MenuPageListener {
    public void onMenuEvent(BaseObject object, int menu, int page);
}
