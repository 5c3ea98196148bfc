/*
 * A list unit that keeps a string and a font size. When SetUnit gives it its dimensions, it fills
 * them with a single TextArea showing that text.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.TextArea;

import tools.ListUnit;

class TextUnit extends ListUnit {

    private String  mStr        = null;
    private int     iFontSize   = 0;

    public TextUnit( String str, int iFontSize ) {
		super();
        mStr = str;
        this.iFontSize = iFontSize;
    }

    @Override
    public void SetUnit(int nAnchor, int nIndex, int nW, int nH) {
        Set( 0, 0, nW, nH );
        AddChild(new TextArea(0,  0, nW, nH, mStr, 0, 0, iFontSize ));
    }
}
