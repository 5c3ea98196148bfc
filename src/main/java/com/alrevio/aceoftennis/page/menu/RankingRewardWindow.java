/*
 * Shows the reward earned for a finished championship or multiplay ranking and grants it when the
 * player dismisses the window. The constructor reads rank and player count from MainPlayer and
 * turns them into a leaderboard position through MainMission. It fills parallel type and count
 * arrays for three reward slots, then draws an icon for that position, the rank with its
 * top-percent share, and the reward list. A window event or back press calls close, which resets
 * that mode's ranking state, grants the rewards and sends packet 10030. onPacket closes the window
 * when the reply arrives, and onErrorPacket re-enables close so the send can be retried.
 */
package com.alrevio.aceoftennis.page.menu;

import com.solmerex.base.BaseObject;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.TextArea;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.R;
import com.alrevio.aceoftennis.data.MainMail;
import com.alrevio.aceoftennis.data.MainMission;
import com.alrevio.aceoftennis.data.MainPlayer;
import com.alrevio.aceoftennis.main.MainGame;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.global.GlobalImageMenu;
import com.alrevio.aceoftennis.page.global.GlobalSoundMenu;
import com.alrevio.aceoftennis.page.global.LocalMainMessageWindow;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import data.mail.MailUnit;

import global.GlobalLoadText;
import global.GlobalMessageBoard;
import global.GlobalWindowListener;

import tools.BaseImage;
import tools.BaseString;
import tools.BaseStringArea;
import tools.Debug;

public class RankingRewardWindow extends LocalMainMessageWindow implements GlobalWindowListener, PacketHandlerListener {

    private final String LOG_TAG = "RankingRewardWindow";

    public static final int WIDNOW_CHAMPIONSHIP = 1;
    public static final int WIDNOW_MULTIPLAY = 2;

    private static final int X = 398;
    private static final int Y = 119;
    private static final int W = 484;
    private static final int H = 562;

    private static final float MAG = 1.2f;

    private final int CHILD_IMAGE_BACK = 1001;
    private final int CHILD_IMAGE_ICON = 1002;

    private PacketHandler mPacketHandler = null;
    private MainPlayer mMainPlayer = null;

    private MainMission mMainMission = null;

    /**
     * Holds WIDNOW_CHAMPIONSHIP or another mode value, and stays -1 until the constructor sets it.
     */
    private int iType = -1;

    private long lRank = 0;
    private long lTotalPlayerCount = 0;

    /**
     * Parallel arrays indexed by reward slot, so iRewardType[i] and iRewardCount[i] describe the
     * same reward.
     */
    private int iRewardListLength = 0;
    private int[] iRewardType = null;
    private int[] iRewardCount = null;

    /**
     * bRewardGranted makes the grant happen at most once. bSaving blocks further close calls while
     * a save request is pending, and onErrorPacket clears it.
     */
    private boolean bRewardGranted = false;
    private boolean bSaving = false;


    public RankingRewardWindow(int iType) {
        super(X, Y, W, H, 2);

        mPacketHandler = PacketHandler.getInstance();
        mMainPlayer = MainPlayer.getInstance();
        mMainMission = MainMission.getInstance();

        BaseObject child;
        child = new GlobalMessageBoard(17, 17, 450, 428, true);
        AddChild(child);

        this.iType = iType;
        int iPosition = -1;
        // Any iType other than WIDNOW_CHAMPIONSHIP takes the multiplay branch. Counts are drawn
        // here, once, so the amounts shown are exactly the ones close grants later.
        if(iType == WIDNOW_CHAMPIONSHIP) {
            Debug.Log(LOG_TAG, "getChampionshipRewardWeek = " + mMainPlayer.getChampionshipRewardWeek());

            lRank = mMainPlayer.getChampionshipRank();
            lTotalPlayerCount = mMainPlayer.getChampionshipTotalCount();
            iPosition = mMainMission.getChampionshipLeaderboardIndex(lRank, lTotalPlayerCount);
            Debug.Log(LOG_TAG, "reward_index = " + iPosition);
            mMainMission.getMissionUnit(2, iPosition);

            iRewardListLength = getRewardListLength();
            iRewardType = new int[iRewardListLength];
            iRewardCount = new int[iRewardListLength];
            for (int i = 0; i < iRewardListLength; i++) {
                iRewardType[i] = getRewardType(iPosition, i);
                iRewardCount[i] = getRewardCount(iPosition, i);
            }

        } else {
            Debug.Log(LOG_TAG, "getMultiPlayRank = " + mMainPlayer.getMultiPlayRank());

            lRank = mMainPlayer.getMultiPlayRank();
            lTotalPlayerCount = mMainPlayer.getMultiPlayTotalCount();
            iPosition = mMainMission.getMultiplayLeaderboardIndex(lRank, lTotalPlayerCount);
            mMainMission.getMissionUnit(3, iPosition);

            iRewardListLength = getRewardListLength();
            iRewardType = new int[iRewardListLength];
            iRewardCount = new int[iRewardListLength];
            for (int i = 0; i < iRewardListLength; i++) {
                iRewardType[i] = getRewardType(iPosition, i);
                iRewardCount[i] = getRewardCount(iPosition, i);
            }
        }

        String     strRank = null;
        // The percentage uses integer division and is only built when the total is positive, which
        // avoids dividing by zero. For example, rank 30 of 200 gives 30*100/200 = 15, so the text
        // is "(Top15%)".
        if (lTotalPlayerCount > 0) {
            int iPercent = (int)((lRank * 100 / lTotalPlayerCount));
            strRank = new String("(Top" + iPercent + "%)");
        }
        SetGlobalWindowListener(this);

        // Back
        child = new BaseImage( GlobalImageMenu.ImgLotteryWindow[32], 242, 231, W - 91, H - 181, 48 );
        AddChild( child );
        child.SetUserData( CHILD_IMAGE_BACK );

        // Ranking Image
        int icon_index = 0;
        // Positions 0 to 3 get icons 10, 9, 8 and 7. Every other position, including -1, gets icon
        // 5.
        if (iPosition == 0) {
            icon_index = 10;
        } else if (iPosition == 1) {
            icon_index = 9;
        } else if (iPosition == 2) {
            icon_index = 8;
        } else if (iPosition == 3) {
            icon_index = 7;
        } else {
            icon_index = 5;
        }
        child = new BaseImage( GlobalImageMenu.ImgTournamentStadiumUnit[icon_index], 242, 231, 202, 176, 48 );
        AddChild( child );
        child.SetUserData( CHILD_IMAGE_ICON );
        ((BaseImage) child).SetDynamicScale(0, 25, 0, 1, -1, 1, 1, 0.95f, 0.95f);

        int idx;
        if (this.iType == WIDNOW_CHAMPIONSHIP) {
            idx = 6;
        } else {
            idx = 7;
        }
        child = new BaseImage(GlobalImageMenu.ImgQuest[idx], 242, 50, W - 137, 37, 17);
        AddChild(child);

        String str = null;
        String strReward = "";
        // A positive rank shows the rank line, the reward list and a sound. Otherwise only a fixed
        // text is shown.
        if (lRank > 0) {
            str = WipiTools.Replace(GlobalLoadText.LoadText(22, (this.iType == WIDNOW_CHAMPIONSHIP) ? 68 : 69), 0, (int)lRank);
            if (strRank != null) {
                str += strRank;
            }
            BaseString str0 = new BaseString(str);
            child = new BaseStringArea(0, 340, W, 50, str0, 17, 22, 7685398);
            AddChild(child);

            // Each slot fills template (14, 9) with the reward name in placeholder 0 and the count
            // in placeholder 1. A comma follows the first two entries, so three slots read as "a,
            // b, c" before being formatted into template (14, 0).
            for (int i = 0; i < iRewardListLength; i++) {
                str = PriceDefine.getString(iRewardType[i]);
                str = WipiTools.Replace(GlobalLoadText.LoadText(14, 9), 0, str);
                str = WipiTools.Replace(str, 1, iRewardCount[i]);
                if (i < 2) {
                    str += ", ";
                }
                strReward += str;
            }

            str = String.format(GlobalLoadText.LoadText(14, 0), strReward);
            child = new TextArea(25, 360, W - 50, 90, str, 48, 0, 20);
            AddChild(child);

            GlobalSoundMenu.playSound(R.raw.menu_card);
        } else {
            str = GlobalLoadText.LoadText(22, 71);
            BaseString str0 = new BaseString(str);
            child = new TextArea(25, 340, W - 50, 999, str, 17, 0, 30);
            AddChild(child);
        }
    }

    @Override
    public void Release() {
        mPacketHandler = null;
        mMainPlayer = null;
        super.Release();
    }

    /**
     * close is reached from both onWindowEvent and BackPress. It returns at once while a request
     * is pending, so repeated taps do not grant rewards or send packets twice.
     */
    private void close() {
        if (bSaving) {
            return;
        }
        bSaving = true;
        // This path is only taken after an error reset bSaving: the rewards were already granted,
        // so it only resends the save packet.
        if (bRewardGranted) {
            mPacketHandler.setPacket(10030);
            mPacketHandler.send(this);
            MainGame.startProgressBar(25);
            return;
        }
        // The flag is set before granting, so a retry after a failed send can never reach the
        // grant loop again.
        bRewardGranted = true;
        // Clears both the previous and the current rank, points and total for the chosen mode,
        // sets the mode state and rank week, and records that the reward was claimed in the
        // current week.
        int     iWeek = MainPlayer.getPSTWeekOfYear();
        if (this.iType == WIDNOW_CHAMPIONSHIP) {
            mMainPlayer.setShowChampionship(false);
            mMainPlayer.setPrevChampionshipRank(0);
            mMainPlayer.setPrevChampionshipPoint(0);
            mMainPlayer.setPrevChampionshipTotalCount(0);
            mMainPlayer.setChampionshipRank(0);
            mMainPlayer.setChampionshipPoint(0);
            mMainPlayer.setChampionshipTotalCount(0);
            mMainPlayer.setChampionshipState(3);
            mMainPlayer.setChampionshipRankWeek(-1);

            mMainPlayer.addChampionshipRewardCount(1);
            mMainPlayer.setChampionshipRewardWeek(iWeek);
        } else {
            mMainPlayer.setShowMultiPlay(false);
            mMainPlayer.setPrevMultiPlayRank(0);
            mMainPlayer.setPrevMultiPlayPoint(0);
            mMainPlayer.setPrevMultiPlayTotalCount(0);
            mMainPlayer.setMultiPlayRank(0);
            mMainPlayer.setMultiPlayPoint(0);
            mMainPlayer.setMultiPlayTotalCount(0);
            mMainPlayer.setMultiPlayState(3);
            mMainPlayer.setMultiPlayRankWeek(-1);

            mMainPlayer.addMultiPlayRewardCount(1);
            mMainPlayer.setMultiPlayRewardWeek(iWeek);
        }

        int idx = -1;
        AssetHandler assetHandler = AssetHandler.getInstance();
        MainMail mMainMail = MainMail.getInstance();
        MailUnit    mMailUnit;
        for (int i = 0; i < iRewardListLength; i++) {
            Debug.Log(LOG_TAG, "##### i " + i + ", Type = " + iRewardType[i] + ", " + iRewardCount[i]);
            // Type 3 goes straight to AssetHandler. Types 17 and 31 become mail items, one
            // MailUnit per unit of count. Any other type is skipped.
            switch (iRewardType[i]) {
                case 3:
                    assetHandler.calAsset(3, iRewardCount[i]);
                    break;
                case 17:
                    for (int j = 0; j < iRewardCount[i]; j++) {
                        // A draw below 50 picks item 7, a draw from 50 to 89 picks 6, and anything
                        // higher picks 8. For example, a count of 20 adds 20 mail units, each
                        // chosen independently.
                        idx = WipiRand.Rand(0, 100);
                        if (idx < 50) {
                            idx = 7;
                        } else if (idx < 90) {
                            idx = 6;
                        } else {
                            idx = 8;
                        }
                        mMailUnit = new MailUnit((byte)idx, (byte)0, (byte)0, 1);
                        mMainMail.add(mMailUnit);
                    }
                    break;
                case 31:
                    for (int j = 0; j < iRewardCount[i]; j++) {
                        // Uses the same thresholds as type 17, but maps them to items 32, 33 and
                        // 34.
                        idx = WipiRand.Rand(0, 100);
                        if (idx < 50) {
                            idx = 32;
                        } else if (idx < 90) {
                            idx = 33;
                        } else {
                            idx = 34;
                        }
                        mMailUnit = new MailUnit((byte)idx, (byte)0, (byte)0, 1);
                        mMainMail.add(mMailUnit);
                    }
                    break;
            }
        }
        GlobalSoundMenu.playSound(R.raw.menu_cash);

        // The save request goes out after all local state changes. Its reply arrives in onPacket
        // or onErrorPacket.
        mPacketHandler.setPacket(10030);
        mPacketHandler.send(this);

        MainGame.startProgressBar(25);
    }

    @Override
    public void onWindowEvent(BaseObject Node, int event) {
        Debug.Log(LOG_TAG, "##### onWindowEvent : event = " + event);
        close();
    }

    @Override
    public int BackPress() {
        // A result other than -1 from the parent means the back press was already handled, so it
        // is returned and close is skipped.
        int ret = super.BackPress();
        if (ret != -1) {
            return ret;
        }

        close();
        return 0;
    }

    @Override
    public void onPacket(int index, ByteQueue queue) {
        Debug.Log(LOG_TAG, "onPacket()");

        switch (index) {
            case 10030:
            {
                Debug.Log(LOG_TAG, "[ PacketDefine.PACKET_SAVE_ASSET ]");
                MainGame.stopProgressBar();

                // The window closes only once the save succeeds, so a failed save leaves it open
                // for another attempt.
                closeWindow();
                break;
            }
        }
    }

    @Override
    public void onErrorPacket(int index, ByteQueue queue) {
        // Clearing bSaving lets the next close call resend. Because bRewardGranted is still true,
        // that call skips the grant.
        bSaving = false;
        MainGame.stopProgressBar();
    }
    
    /**
     * The type depends only on the slot: slot 0 gives 3, slot 1 gives 31, slot 2 gives 17, and any
     * other slot gives 0.
     */
    public int getRewardType(int Position, int UIndex){

    	int ret=0;

    	switch (UIndex){
    		case 0:
    			ret = 3;
    			break;
    		case 1:
    			ret = 31;
    			break;
    		case 2:
    			ret = 17;
    			break;
    	}

        return ret;

    }
    
    /**
     * Slot 0 is a random amount and slots 1 and 2 are fixed counts that shrink with position.
     * Position 0 gives 15 and 20, position 1 gives 5 and 15, position 2 gives 3 and 10, position 3
     * gives 2 and 7, and position 4 gives 1 and 5. Positions outside 0 to 4, such as -1, give 0
     * for every slot.
     */
    public int getRewardCount(int Position, int UIndex){

    	int ret=0;
    	
    	switch (Position){
    		case 0:
        		switch (UIndex){
	        		case 0:
	        			// Only position 0 multiplies by 1000. Positions 1 to 4 multiply their draw
	        			// by 100.
	        			ret = WipiRand.Rand(10,20+1)*1000;
	        			break;
	        		case 1:
	        			ret = 15;
	        			break;
	        		case 2:
	        			ret = 20;
	        			break;
        		}

    			break;
    		case 1:
        		switch (UIndex){
        		case 0:
        			ret = WipiRand.Rand(70,80+1)*100;
        			break;
        		case 1:
        			ret = 5;
        			break;
        		case 2:
        			ret = 15;
        			break;
        		}
        		break;
    		case 2:
        		switch (UIndex){
        		case 0:
        			ret = WipiRand.Rand(50,60+1)*100;
        			break;
        		case 1:
        			ret = 3;
        			break;
        		case 2:
        			ret = 10;
        			break;
        		}
    			break;
    		case 3:
        		switch (UIndex){
        		case 0:
        			ret = WipiRand.Rand(30,40+1)*100;
        			break;
        		case 1:
        			ret = 2;
        			break;
        		case 2:
        			ret = 7;
        			break;
        		}
        		break;
    		case 4:
        		switch (UIndex){
        		case 0:
        			ret = WipiRand.Rand(10,20+1)*100;
        			break;
        		case 1:
        			ret = 1;
        			break;
        		case 2:
        			ret = 5;
        			break;
        		}
        		break;
    	}
    	
        return ret;

    }

    /**
     * Sets the size of the reward arrays and the length of every loop over them.
     */
    public int getRewardListLength(){

        return 3;
    }
}
