/*
 * GlobalIcon for the asset bar. Its only addition is SetNumberImage, which attaches a number view
 * as a child so the view draws with the icon.
 */
package com.alrevio.aceoftennis.page.menu.asset.icon;

import com.solmerex.base.BaseObject;
import com.alrevio.aceoftennis.page.global.GlobalIcon;

public class AssetIcon extends GlobalIcon {

    private final String LOG_TAG = AssetIcon.class.getSimpleName();

    public AssetIcon(int x, int y, int w, int h) {

        super(x, y, w, h);

    }

    public void SetNumberImage(BaseObject o) {
        AddChild(o);

    }

}
