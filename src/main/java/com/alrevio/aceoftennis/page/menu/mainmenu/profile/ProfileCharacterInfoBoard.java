/*
 * Draws the profile's character stat panel: a header strip with a title, then five stat rows and,
 * when the character has a buff, one extra buff row. A CharacterProc built from the given
 * character data supplies stat sums, token bonuses and buff percents. The board owns it and
 * releases it in Release. Each row's value is built as a BaseString carrying inline colour codes
 * such as $ffffff, and the string is released right after drawing. The tooltip helpers append
 * coloured fragments to a caller's string and return that same string.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.profile;

import com.solmerex.base.BaseObject;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;

import data.buff.BuffDefine;
import data.character.CharacterData;
import data.character.CharacterProc;
import data.stat.StatDefine;

import global.GlobalImageBase;
import global.GlobalLoadText;

import tools.BaseString;
import tools.StaticTools;

/**
 * 프로파일 상세 정보 클래스
 *
 * @see BaseObject
 */
public class ProfileCharacterInfoBoard extends BaseObject{
    private final String LOG_TAG = "ProfileCharacterInfoBoard";

    /**
     * Alpha applied to the panel on each Draw; the profile board passes 0xff.
     */
    private int nAlpha;
    private CharacterProc mChara;

    public ProfileCharacterInfoBoard(int X, int Y, int W, int H, int _iAlpha, CharacterData _pCharaData)
    {
        super(X, Y, W, H);

        nAlpha = _iAlpha;
        mChara = new CharacterProc(_pCharaData);
    }

    /*
    * Release
     */
    @Override
    public void Release() {
        if(mChara != null){
            mChara.release();
            mChara = null;
        }
        super.Release();
    }

    /*
    * Draw
    */
    @Override
    public synchronized void Draw(Gl2dDraw g2d) {
        XYWHi _pXYWHi = GetScreenXYWHi();

        // The panel's own images and text use nAlpha, and ResetAlpha runs before super.Draw, so
        // children are drawn after the alpha has been reset.
        g2d.SetAlpha(nAlpha);

        // The header image is a fixed 70 px high and the body image takes the rest; for example, a
        // 374 px panel leaves 304 px for the body.
        g2d.DrawImageScale(GlobalImageBase.ImgProfilePlayer[1], _pXYWHi.X, _pXYWHi.Y, _pXYWHi.W, 70, 0, 0, 0, 9999, 9999);
        g2d.DrawImageScale(GlobalImageBase.ImgProfilePlayer[2], _pXYWHi.X, _pXYWHi.Y+70, _pXYWHi.W, _pXYWHi.H-70, 0, 0, 0, 9999, 9999);

        g2d.SetColor(0xffffff);
        g2d.SetFontSize(35);
        g2d.DrawString(GlobalLoadText.LoadText(17, 0), _pXYWHi.X+_pXYWHi.HalfW, _pXYWHi.Y+20, 17);

        // The text area is inset 40 px on each side and starts 90 px down, below the 70 px header.
        drawText(g2d, _pXYWHi.X+40, _pXYWHi.Y+90, _pXYWHi.W-80, _pXYWHi.H-90);

        g2d.ResetAlpha();

        super.Draw(g2d);
    }

    private void drawText(Gl2dDraw g2d, int X, int Y, int W, int H)
    {
        //-- 능력치 :스테이터스 테이블
        int _iNext = 0;
        // Rows are spaced 42 px apart, so after the five stat rows _iNext is 210.
        for (int i = 0; i < 5; i++) {
            byte _iStatID = StatDefine.getStatIDByIndex(i);

            // 스테이터스 이름
            g2d.SetColor(0xdbc000);
            g2d.DrawString(StatDefine.getStringByID(_iStatID), X, Y+_iNext, 0);

            g2d.SetColor(0xffffff);

            // 스테이터스 수치
            BaseString _pStatValue = getStatValue(_iStatID);
            // The value is drawn from the same origin as the stat name, within the W by H area,
            // and its string is released once drawn.
            g2d.DrawText(_pStatValue.get(), X, Y+_iNext, 9, W, H, 0, 0, null);
            _pStatValue.release();

            _iNext += 42;
        }

        // 버프에 대한 처리.
        if (mChara.isBuff()) {
            // The buff row gets 10 px of extra spacing, so it lands at Y + 220, below the last
            // stat row.
            _iNext += 10;

            g2d.SetColor(0xB5B2FF);
            g2d.DrawString(BuffDefine.getBuffName(mChara.getBuffID()), X, Y+_iNext, 0);

            BaseString _pBuffString = getBuffValueString(mChara.getBuffID());
            g2d.DrawString(_pBuffString.get(), X+W, Y+_iNext, 9);

            _pBuffString.release();
        }

    }

    /*
    * get basic status value
    */
    private BaseString getStatValue(byte _iStatID) {
        // The shown number is the base stat sum plus a buff share, where the buff share is
        // calPercent of the stat-plus-token total. Tokens therefore enter the main number only
        // through that share and are otherwise shown separately.
        BaseString _pBaseString = new BaseString();
        float _fAmount = mChara.sumStat(_iStatID);

        // Token
        int _iTokenAmount = mChara.sumToken(_iStatID);
        float _fTempAmount = _fAmount + _iTokenAmount;

        // Buff 값 계산(percent)
        float _fBuffAmount = 0;
        int _iBuffPercent = mChara.getBuffPercent(_iStatID);
        // A buff percent of zero or less adds nothing to the shown number.
        if (_iBuffPercent > 0) {
            _fBuffAmount = StaticTools.calPercent(_fTempAmount, _iBuffPercent);
        }

        _pBaseString.strcat("$ffffff");
        _pBaseString.strcat(((int) (_fAmount+_fBuffAmount)));

        // Example without a buff: a stat sum of 50 and 10 tokens gives the text "$ffffff50$CEF279
        // (+10)"; with no tokens, only "$ffffff50" is built.
        if(_iTokenAmount > 0) {
            _pBaseString.strcat("$CEF279");
            _pBaseString.strcat(" (+");
            _pBaseString.strcat(_iTokenAmount);
            _pBaseString.strcat(")");
        }

        return _pBaseString;
    }

    /*
    * get buff status value
     */
    private BaseString getBuffValueString(byte _iBuffID)
    {
        BaseString _pBaseString = new BaseString();

        // The percent is read for the stat the buff maps to; a stat with a 15 percent buff reads
        // "+15%".
        byte _iStatID = BuffDefine.getStatIDByBuffID(_iBuffID);
        int _iPercent = mChara.getBuffPercent(_iStatID);

        _pBaseString.strcat("+");
        _pBaseString.strcat(_iPercent);
        _pBaseString.strcat("%");

        return _pBaseString;
    }

    /*
    * make BaseString
    */
    private BaseString makeStatString(BaseString _pStatString, byte _iStatID, float _fAmount)
    {
        // Appends the stat name and its whole-number amount, each followed by a space, to the
        // given string and returns that same string.
        _pStatString.strcat("$ffffff");
        _pStatString.strcat(StatDefine.getStringByID(_iStatID));
        _pStatString.strcat(" ");
        _pStatString.strcat((int)_fAmount);
        _pStatString.strcat(" ");

        return _pStatString;
    }

    /*
    * make Racket percent tooltip
    */
    public BaseString makeRacketPercentString(BaseString _pStatString, float _fAmount)
    {
        // The amount is appended as a float, whereas the other helpers truncate it to an int
        // first.
        _pStatString.strcat("$ff0000(+");
        _pStatString.strcat(_fAmount);
        _pStatString.strcat(")");

        return _pStatString;
    }

    /*
    * make token tooltip
    */
    public BaseString makeTokenString(BaseString _pStatString, byte _iStatID, float _fAmount)
    {
        // Amounts of zero or less leave the string unchanged; positive ones are truncated, so 2.7
        // appends "(+2)" after the colour code.
        if(_fAmount > 0)
        {
            _pStatString.strcat("$0000ff(+");
            _pStatString.strcat((int)_fAmount);
            _pStatString.strcat(")");
        }

        return _pStatString;
    }

    /*
    * make buff status tooltip
     */
    public BaseString makeBuffString(BaseString _pStatString, byte _iStatID, float _fAmount)
    {
        // Follows the same rule as makeTokenString with a different colour code: only a positive
        // amount is appended, truncated to an int.
        if(_fAmount > 0)
        {
            _pStatString.strcat("$00ff00(+");
            _pStatString.strcat((int)_fAmount);
            _pStatString.strcat(")");
        }

        return _pStatString;
    }
}
