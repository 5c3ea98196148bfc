/*
 * Main menu page. When attached, it settles the last saved game result into the win streak and
 * score totals, writes the save back and shows the totals. It also adds a DragBar that picks the
 * background stage. A button touch shows a loading line and starts a timer whose id is the
 * button's user data. When that timer fires, the page adds a GameStage to its parent and releases
 * itself.
 */
package com.solmerex.smashpangpang2.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.Button;
import com.solmerex.base.ButtonListener;
import com.solmerex.base.PageObject;
import com.solmerex.base.TextLine;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
import com.solmerex.base.XYWHi;
import com.solmerex.filemanager.FileManager;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.MainGame;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.wipi.WipiTools;

public class MainMenuPage extends PageObject implements ButtonListener, TimerListener {
    /**
     * Set to 0 on attach and not changed elsewhere in this class; passed to GameStage.
     */
    private int mLeague;
    private int mMaxScoreSum;
    private int mMaxWinCount;
    private int mScoreSum;
    /**
     * Background index 0..3 from the DragBar; it stays 0 until the bar reports a change.
     */
    private int mStage;
    private int mWinCount;

    public MainMenuPage(int pX, int pY, int pW, int pH) {
        super(pX, pY, pW, pH);
        AddChild(new MainMenuLayer(pX, pY + 100, pW, pH - 100, this));
    }

    /**
     * Save layout in 4-byte ints: 0 streak, 4 last wins, 8 last losses, 12 best streak, 16 last
     * score, 20 score sum, 24 best score sum. When the read does not return all 28 bytes, the
     * totals stay 0, nothing is written and the last-score line is omitted.
     */
    @Override
    public void onSetParentComplete(BaseObject pParent) {
        FileManager tmpFileManager = new FileManager(((MainGame) GetTopParent()).mActivity);
        byte[] tmpData = new byte[28];
        this.mLeague = 0;
        this.mMaxWinCount = 0;
        this.mMaxScoreSum = 0;
        this.mWinCount = 0;
        this.mScoreSum = 0;
        if (tmpFileManager.Read("gamedata.sav", tmpData, 0, 28) == 28) {
            this.mWinCount = WipiTools.GetIntFromByteArray(tmpData, 0);
            int tmpLastVictoryCount = WipiTools.GetIntFromByteArray(tmpData, 4);
            int tmpLastLoseCount = WipiTools.GetIntFromByteArray(tmpData, 8);
            int tmpLastScore = WipiTools.GetIntFromByteArray(tmpData, 16);
            this.mScoreSum = WipiTools.GetIntFromByteArray(tmpData, 20);
            // The last game counts as won only with at least 4 wins and a lead of 2 or more. For
            // example 4-2 extends the streak and adds the score, while 4-3 resets the streak, the
            // sum and the shown last score. When both counts are 0 there is no pending result and
            // nothing changes.
            if (tmpLastVictoryCount >= 4 && tmpLastVictoryCount - tmpLastLoseCount >= 2) {
                this.mWinCount++;
                this.mScoreSum += tmpLastScore;
            } else if (tmpLastVictoryCount != 0 || tmpLastLoseCount != 0) {
                this.mWinCount = 0;
                this.mScoreSum = 0;
                tmpLastScore = 0;
            }
            this.mMaxWinCount = WipiTools.GetIntFromByteArray(tmpData, 12);
            if (this.mMaxWinCount < this.mWinCount) {
                this.mMaxWinCount = this.mWinCount;
            }
            this.mMaxScoreSum = WipiTools.GetIntFromByteArray(tmpData, 24);
            if (this.mMaxScoreSum < this.mScoreSum) {
                this.mMaxScoreSum = this.mScoreSum;
            }
            WipiTools.IntToByteArray(tmpData, this.mWinCount, 0);
            // Zeroing both counts before writing keeps the same game from being counted again on
            // the next visit.
            WipiTools.IntToByteArray(tmpData, 0, 4);
            WipiTools.IntToByteArray(tmpData, 0, 8);
            WipiTools.IntToByteArray(tmpData, this.mMaxWinCount, 12);
            WipiTools.IntToByteArray(tmpData, tmpLastScore, 16);
            WipiTools.IntToByteArray(tmpData, this.mScoreSum, 20);
            WipiTools.IntToByteArray(tmpData, this.mMaxScoreSum, 24);
            tmpFileManager.Write("gamedata.sav", tmpData, 0, 28);
            AddChild(new TextLine(0.0f, 100.0f, 1280.0f, 100.0f, "마지막판 점수 : " + tmpLastScore + "점", 48, 16777215, 50));
        }
        AddChild(new TextLine(0.0f, 300.0f, 1280.0f, 200.0f, this.mWinCount + "연승, " + this.mScoreSum + "점", 48, 16777215, 100));
        AddChild(new TextLine(0.0f, 500.0f, 1280.0f, 100.0f, "최고 " + this.mMaxWinCount + "연승, " + this.mMaxScoreSum + "점", 48, 16777215, 50));
        tmpFileManager.Release();
        // Value 3 gives the bar the four steps 0..3 that Draw names.
        AddChild(new DragBar(290, 100, 500, "배경", 3, new DragBarListener() {
            @Override
            public void onDragBarChange(DragBar pDragBar, int pValue) {
                mStage = pValue;
            }
        }));
        super.onSetParentComplete(pParent);
    }

    /**
     * The black background is filled before super.Draw, so children draw on top. An mStage outside
     * 0..3 shows an empty name.
     */
    @Override
    public void Draw(Gl2dDraw pDraw) {
        XYWH tmpXYWH = GetScreenXYWH();
        pDraw.SetColor(0);
        pDraw.FillRect(tmpXYWH.X, tmpXYWH.Y, tmpXYWH.W, tmpXYWH.H);
        String tmpStageName = "";
        switch (this.mStage) {
            case 0:
                tmpStageName = "산토리니";
                break;
            case 1:
                tmpStageName = "버섯마을";
                break;
            case 2:
                tmpStageName = "아시아타운";
                break;
            case 3:
                tmpStageName = "쿠키마을";
                break;
        }
        pDraw.SetColor(16777215);
        pDraw.DrawString(tmpStageName, 940.0f, 100.0f, 36);
        super.Draw(pDraw);
    }

    /**
     * The user data becomes the timer id, so onTimer knows which mode was chosen; the loading line
     * stays up until the timer fires.
     */
    @Override
    public void onButtonTouch(Button pButton) {
        int tmpType = pButton.GetUserData();
        DeleteChild();
        AddTimer(100L, tmpType, this);
        AddChild(new TextLine(0.0f, 300.0f, 1280.0f, 200.0f, "로드중", 48, 16777215, 130));
    }

    /**
     * Both cases build a GameStage that fills the parent's screen rect and differ only in the mode
     * flag. The stage is added to the parent before this page releases itself, and other ids are
     * ignored.
     */
    @Override
    public void onTimer(Timer pTimer, int pID) {
        GameStage tmpStage;
        XYWHi tmpXYWHi;
        switch (pID) {
            case 5:
                tmpXYWHi = GetParent().GetScreenXYWHi();
                tmpStage = new GameStage(tmpXYWHi.X, tmpXYWHi.Y, tmpXYWHi.W, tmpXYWHi.H, 0, false, this.mWinCount, this.mStage, this.mLeague);
                tmpStage.onChangeSetup(1, 1, 0);
                tmpStage.PlayBGM();
                GetParent().AddChild(tmpStage);
                Release();
                return;
            case 6:
                tmpXYWHi = GetParent().GetScreenXYWHi();
                tmpStage = new GameStage(tmpXYWHi.X, tmpXYWHi.Y, tmpXYWHi.W, tmpXYWHi.H, 0, true, this.mWinCount, this.mStage, this.mLeague);
                tmpStage.onChangeSetup(1, 1, 0);
                tmpStage.PlayBGM();
                GetParent().AddChild(tmpStage);
                Release();
                return;
            default:
                return;
        }
    }

}
