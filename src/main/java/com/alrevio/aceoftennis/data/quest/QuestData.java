/*
 * Tracks a player's progress through a fixed chain of 46 numbered quests (0 to 45), held in a
 * lazily created singleton. The current quest number drives nearly everything. setQuest rebuilds
 * the reward arrays, the target count and both display titles from it. The do* methods add to
 * iNowCount only when the current quest belongs to their group, then clamp it to the target.
 * Callers advance with startFirstQuest or setNextQuest, which rebuild the quest and report it to
 * both analytics trackers; save and load move four ints through a ByteQueue, and load calls
 * setQuest again because titles and rewards are derived rather than stored.
 */
package com.alrevio.aceoftennis.data.quest;

import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiTools;
import com.alrevio.aceoftennis.analytics.GoogleTracker;
import com.alrevio.aceoftennis.analytics.ToastAnalytics;

import global.GlobalLoadText;

import tools.BaseString;
import tools.Debug;

public class QuestData
{
    /**
     * Tag used by the no-argument log().
     */
    private final String LOG_TAG = "QuestData";

    /**
     * Valid quest numbers run 0 to MAX_QUEST - 1; isFinishQuest treats any number above that as
     * the end of the chain.
     */
    private final int MAX_QUEST = 46;

    /**
     * Current quest: -1 after init means none started, 0..45 while a quest is active, 46 or more
     * once the last one has been passed.
     */
    private int iQuestNum;
    /**
     * Built by setQuest; getTitle and getTitleSimple apply one more Replace (index 2, quest number
     * + 1) each time they read it.
     */
    private BaseString mTitle;
    /**
     * Target that iNowCount must reach. Set per quest in setQuest and left unchanged when the
     * quest number is outside 0..45.
     */
    private int iTotalCount;
    /**
     * Progress toward iTotalCount; every quest change resets it to 0 and the counting methods cap
     * it at iTotalCount.
     */
    private int iNowCount;

    /**
     * Length of both reward arrays, from 1 to 4, set only by setReward.
     */
    private int iRewardArrayCount;
    /**
     * Parallel arrays: slot i holds a reward type code in iRewardType and its amount in
     * iRewardCount.
     */
    private int[] iRewardType;
    private int[] iRewardCount;
    /**
     * Only stored, set, incremented, saved and loaded here; unlike iNowCount it is not reset when
     * the quest changes.
     */
    private int iRecvCount;

    /**
     * Quest number last acknowledged by setScene; isNewScene compares it with iQuestNum.
     */
    private int iPrevQuestNum;

    /**
     * Second title built from LoadKoreanText, read by getAnalyticsTitle with a zero-padded quest
     * number.
     */
    private BaseString mAnalyticsTitle;

    /**
     * Shared instance, created by getInstance and cleared by destroy.
     */
    private static QuestData instatance = null;

    /**
     * Private, so getInstance is the only way to get an object; a new one starts with Java
     * defaults (quest 0, null titles) until init or load runs.
     */
    private QuestData()
    {
        
    }

    /**
     * Frees both titles and the reward arrays but keeps the counters, so setQuest can rebuild the
     * derived data from them later.
     */
    public void release()
    {
        if (mTitle != null)
        {
            mTitle.release();
            mTitle = null;
        }
        if (mAnalyticsTitle != null)
        {
            mAnalyticsTitle.release();
            mAnalyticsTitle = null;
        }

        iRewardType = null;
        iRewardCount = null;
    }

    /**
     * Creates the instance on first use; after destroy, the next call builds a fresh instance that
     * still needs init or load.
     */
    public static QuestData getInstance()
    {
        if (instatance == null)
        {
            instatance = new QuestData();
        }
        
        return instatance;
    }

    /**
     * Empties the current object before dropping the shared reference, so code still holding it
     * sees released data.
     */
    public void destroy()
    {
        release();
        instatance = null;
    }

    /**
     * The one- to four-pair overloads pass how many pairs were given and pad the unused pairs with
     * -1; for example, setReward(3, 1500, 17, 1) becomes dataSize 2.
     */
    private void setReward(final int rewardType1, final int rewardCount1)
    {
        setReward(1, rewardType1, rewardCount1,
                -1,  -1, 
                -1,  -1, 
                -1,  -1);
    }

    private void setReward(final int rewardType1, final int rewardCount1,
            final int rewardType2, final int rewardCount2)
    {
        setReward(2, rewardType1, rewardCount1,
                rewardType2,  rewardCount2, 
                -1,  -1, 
                -1,  -1);
    }

    private void setReward(final int rewardType1, final int rewardCount1,
            final int rewardType2, final int rewardCount2,
            final int rewardType3, final int rewardCount3)
    {
        setReward(3, rewardType1, rewardCount1,
                rewardType2,  rewardCount2, 
                rewardType3,  rewardCount3, 
                -1,  -1);
    }

    private void setReward(final int rewardType1, final int rewardCount1,
            final int rewardType2, final int rewardCount2,
            final int rewardType3, final int rewardCount3,
            final int rewardType4, final int rewardCount4)
    {
        setReward(4, rewardType1, rewardCount1,
                rewardType2,  rewardCount2, 
                rewardType3,  rewardCount3, 
                rewardType4,  rewardCount4);
    }

    /**
     * Allocates both arrays at exactly dataSize and copies each pair whose type is not -1. The
     * wrappers pass -1 for every pair at or beyond dataSize, which keeps the writes inside the
     * arrays; a real pair given type -1 would leave its slot at 0. Example: setReward(3, 1500, 17,
     * 1, 4, 5) gives dataSize 3, types {3, 17, 4} and counts {1500, 1, 5}.
     */
    private void setReward(final int dataSize, 
            final int rewardType1, final int rewardCount1,
            final int rewardType2, final int rewardCount2,
            final int rewardType3, final int rewardCount3,
            final int rewardType4, final int rewardCount4)
    {
        iRewardArrayCount = dataSize;
        iRewardType = new int[dataSize];
        iRewardCount = new int[dataSize];

        if (rewardType1 != -1)
        {
            iRewardType[0] = rewardType1;
            iRewardCount[0] = rewardCount1;
        }

        if (rewardType2 != -1)
        {
            iRewardType[1] = rewardType2;
            iRewardCount[1] = rewardCount2;
        }

        if (rewardType3 != -1)
        {
            iRewardType[2] = rewardType3;
            iRewardCount[2] = rewardCount3;
        }

        if (rewardType4 != -1)
        {
            iRewardType[3] = rewardType4;
            iRewardCount[3] = rewardCount4;
        }
    }

    /**
     * True only while the current quest is one of the eleven tour-win quests and is not yet
     * achieved. The same eleven numbers are repeated in getWinWorldTourStage, getWinWorldTourGame,
     * setQuest and doWorldTourWin, so changing the set means changing all of them.
     */
    public boolean isWinWorldTour()
    {
        if (isAchieve() == false)
        {
            switch (iQuestNum)
            {
            case 0:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
            case 22:
            case 26:
            case 29:
            case 36:
            case 42:
                return true;
            }
        }

        return false;
    }
    
    /**
     * Quests 0..10 give 1, quests 13..26 give 2 and quests 29..42 give 3; this is world + 1 of the
     * target that doWorldTourWin checks. Any other quest gives 0.
     */
    public int getWinWorldTourStage()
    {
        int stage = 0;

        switch (iQuestNum)
        {
        case 0:
        case 4:
        case 7:
        case 10:
            stage = 1;
            break;

        case 13:
        case 16:
        case 22:
        case 26:
            stage = 2;
            break;

        case 29:
        case 36:
        case 42:
            stage = 3;
            break;
        }
        
        return stage;
    }
    
    /**
     * Each case works out to doWorldTourWin's target stage plus one. Quest 0 gives 0*3+3 = 3 for
     * stage 2, quest 26 gives 3*4+4 = 16 for stage 15, and quest 42 gives 2*6+8 = 20 for stage 19.
     * Other quests give 0; the value only feeds the title text.
     */
    public int getWinWorldTourGame()
    {
        int game = 0;

        switch (iQuestNum)
        {
        case 0:
            game = 0 * 3 + 3;
            break;

        case 4:
            game = 1 * 3 + 3;
            break;

        case 7:
            game = 2 * 3 + 3;
            break;

        case 10:
            game = 3 * 3 + 3;
            break;

        case 13:
            game = 0 * 4 + 4;
            break;

        case 16:
            game = 1 * 4 + 3;
            break;

        case 22:
            game = 2 * 4 + 3;
            break;

        case 26:
            game = 3 * 4 + 4;
            break;

        case 29:
            game = 0 * 6 + 7;
            break;

        case 36:
            game = 1 * 6 + 7;
            break;

        case 42:
            game = 2 * 6 + 8;
            break;

        }
        
        return game;
    }

    /**
     * Rebuilds everything derived from iQuestNum: reward arrays, target count and both titles. The
     * old titles and arrays are released first, so a quest with no reward data ends up with null
     * arrays rather than the previous quest's rewards.
     */
    public void setQuest()
    {
        if (mTitle != null)
        {
            mTitle.release();
            mTitle = null;
        }
        if (mAnalyticsTitle != null)
        {
            mAnalyticsTitle.release();
            mAnalyticsTitle = null;
        }

        iRewardType = null;
        iRewardCount = null;

        String title = null;
        String analyticsTitle = null;
        // Stays -1 only until the switches below run; the second switch assigns it for every quest
        // group and for out-of-range numbers.
        int loadText = -1;

        // The first pass sets the reward list and target for quests 0..45, and every case here
        // sets loadText to 3. Numbers outside that range, such as -1 after init, leave the arrays
        // null and iTotalCount as it was.
        switch (iQuestNum)
        {
        case 0:
            loadText = 3;
            setReward(3, 1500, 17, 1, 4, 5);
            iTotalCount = 1;
            break;

        case 1:
            loadText = 3;
            setReward(3, 1000, 17, 2);
            iTotalCount = 2;
            break;

        case 2:
            loadText = 3;
            setReward(3, 1500, 17, 1);
            iTotalCount = 1;
            break;

        case 3:
            loadText = 3;
            setReward(3, 2000, 17, 1, 4, 5);
            iTotalCount = 2;
            break;

        case 4:
            loadText = 3;
            setReward(2, 20, 17, 3, 4, 3, 5, 3);
            iTotalCount = 1;
            break;

        case 5:
            loadText = 3;
            setReward(3, 2500, 17, 2);
            iTotalCount = 5;
            break;

        case 6:
            loadText = 3;
            setReward(2, 10, 17, 1, 4, 5);
            iTotalCount = 300;
            break;

        case 7:
            loadText = 3;
            setReward(3, 3000, 17, 2, 4, 3, 5, 3);
            iTotalCount = 1;
            break;

        case 8:
            loadText = 3;
            setReward(2, 5, 17, 2);
            iTotalCount = 1;
            break;

        case 9:
            loadText = 3;
            setReward(3, 2000, 17, 1, 4, 5);
            iTotalCount = 5;
            break;

        case 10:
            loadText = 3;
            setReward(2, 15, 17, 3);
            iTotalCount = 1;
            break;

        case 11:
            loadText = 3;
            setReward(2, 5, 3, 2000, 5, 3);
            iTotalCount = 3;
            break;

        case 12:
            loadText = 3;
            setReward(3, 2500, 17, 2, 4, 5);
            iTotalCount = 2;
            break;

        case 13:
            loadText = 3;
            setReward(2, 15, 17, 2, 4, 3, 5, 3);
            iTotalCount = 1;
            break;

        case 14:
            loadText = 3;
            setReward(3, 2000, 17, 3);
            iTotalCount = 5;
            break;

        case 15:
            loadText = 3;
            setReward(2, 5, 17, 1, 4, 3);
            iTotalCount = 700;
            break;

        case 16:
            loadText = 3;
            setReward(2, 15, 3, 3000, 17, 3, 4, 5);
            iTotalCount = 1;
            break;

        case 17:
            loadText = 3;
            setReward(3, 2500, 17, 2);
            iTotalCount = 5;
            break;

        case 18:
            loadText = 3;
            setReward(2, 5, 3, 2000, 17, 1);
            iTotalCount = 3;
            break;

        case 19:
            loadText = 3;
            setReward(2, 10, 4, 3, 5, 3);
            iTotalCount = 3;
            break;

        case 20:
            loadText = 3;
            setReward(3, 2000, 17, 3);
            iTotalCount = 5;
            break;

        case 21:
            loadText = 3;
            setReward(2, 5, 3, 1500, 4, 3);
            iTotalCount = 1000;
            break;

        case 22:
            loadText = 3;
            setReward(2, 20, 3, 2000, 17, 2);
            iTotalCount = 1;
            break;

        case 23:
            loadText = 3;
            setReward(3, 2500, 17, 1);
            iTotalCount = 3;
            break;

        case 24:
            loadText = 3;
            setReward(3, 2000, 17, 2);
            iTotalCount = 4;
            break;

        case 25:
            loadText = 3;
            setReward(3, 2500, 17, 2, 4, 7);
            iTotalCount = 4;
            break;

        case 26:
            loadText = 3;
            setReward(2, 15, 3, 3000, 17, 3);
            iTotalCount = 1;
            break;

        case 27:
            loadText = 3;
            setReward(3, 4000, 17, 2);
            iTotalCount = 5;
            break;

        case 28:
            loadText = 3;
            setReward(2, 10, 17, 1, 4, 5);
            iTotalCount = 1200;
            break;

        case 29:
            loadText = 3;
            setReward(3, 4500, 17, 3, 4, 3);
            iTotalCount = 1;
            break;

        case 30:
            loadText = 3;
            setReward(3, 3500, 17, 1);
            iTotalCount = 6;
            break;

        case 31:
            loadText = 3;
            setReward(2, 5, 3, 2500, 17, 2);
            iTotalCount = 2;
            break;

        case 32:
            loadText = 3;
            setReward(2, 10, 17, 1, 5, 2);
            iTotalCount = 4;
            break;

        case 33:
            loadText = 3;
            setReward(3, 4000, 17, 2);
            iTotalCount = 3;
            break;

        case 34:
            loadText = 3;
            setReward(3, 4500, 17, 2);
            iTotalCount = 6;
            break;

        case 35:
            loadText = 3;
            setReward(2, 20, 17, 1, 4, 5);
            iTotalCount = 2000;
            break;

        case 36:
            loadText = 3;
            setReward(3, 5000, 17, 4);
            iTotalCount = 1;
            break;

        case 37:
            loadText = 3;
            setReward(3, 4500, 17, 2, 4, 3);
            iTotalCount = 5;
            break;

        case 38:
            loadText = 3;
            setReward(3, 4000, 17, 2);
            iTotalCount = 5;
            break;

        case 39:
            loadText = 3;
            setReward(2, 25, 17, 3, 5, 3);
            iTotalCount = 5;
            break;

        case 40:
            loadText = 3;
            setReward(3, 5000, 17, 2, 4, 3, 5, 3);
            iTotalCount = 4;
            break;

        case 41:
            loadText = 3;
            setReward(2, 15, 3, 6000, 17, 3);
            iTotalCount = 7;
            break;

        case 42:
            loadText = 3;
            setReward(2, 50, 3, 10000, 17, 5);
            iTotalCount = 1;
            break;

        case 43:
            // A single pair, so the two-argument overload sets iRewardArrayCount to 1.
            setReward(2, 100 * 1);
            iTotalCount = 10;
            loadText = 3;
            break;

        case 44:
            setReward(2, 50 * 3);
            iTotalCount = 20;
            loadText = 3;
            break;

        case 45:
            setReward(2, 50 * 4);
            iTotalCount = 7;
            loadText = 3;
            break;
        }

        // The second pass picks the text entry per quest group, using the same groups as the
        // counting methods. Quests 1, 23 and 37 break without change and keep the 3 set above; any
        // number outside 0..45 falls to default and uses 0.
        switch (iQuestNum)
        {
        case 0:
        case 4:
        case 7:
        case 10:
        case 13:
        case 16:
        case 22:
        case 26:
        case 29:
        case 36:
        case 42:
            loadText = 8;
            break;

        case 1:
        case 23:
        case 37:
            break;
            
        case 2:
        case 12:
        case 33:
        case 40:
            loadText = 9;
            break;

        case 3:
        case 11:
        case 19:
        case 25:
        case 32:
        case 39:
            loadText = 11;
            break;
            
        case 5:
        case 14:
        case 20:
        case 27:
        case 34:
        case 41:
            loadText = 6;
            break;
            
        case 6:
        case 15:
        case 21:
        case 28:
        case 35:
            loadText = 10;
            break;

        case 8:
        case 31:
            loadText = 4;
            break;
            
        case 9:
        case 17:
        case 30:
            loadText = 5;
            break;

        case 18:
        case 24:
        case 38:
            loadText = 7;
            break;
            
        case 43:
        case 44:
            loadText = 2;
            break;
            
        case 45:
            loadText = 1;
            break;

        default:
            loadText = 0;
            break;
        }

        // Tour-win quests get their stage and game numbers applied at indexes 0 and 1; every other
        // quest gets its target count at index 0.
        title = GlobalLoadText.LoadText(13, loadText);
        if (title != null)
        {
            switch (iQuestNum)
            {
            case 0:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
            case 22:
            case 26:
            case 29:
            case 36:
            case 42:
                // Example: quest 13 applies stage 2 at index 0 and game 4 at index 1.
                title = WipiTools.Replace(title, 0, getWinWorldTourStage());
                title = WipiTools.Replace(title, 1, getWinWorldTourGame());
                break;

            default:
                // Example: quest 6 applies its target, 300, at index 0.
                title = WipiTools.Replace(title, 0, iTotalCount);
                break;
            }
        }
        // mTitle is reassigned on every call, even when the lookup returned null.
        mTitle = new BaseString(title);

        // Repeats the same substitutions on the LoadKoreanText entry, kept separately for
        // getAnalyticsTitle.
        analyticsTitle = GlobalLoadText.LoadKoreanText(13, loadText);
        if (analyticsTitle != null)
        {
            switch (iQuestNum)
            {
            case 0:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
            case 22:
            case 26:
            case 29:
            case 36:
            case 42:
                analyticsTitle = WipiTools.Replace(analyticsTitle, 0, getWinWorldTourStage());
                analyticsTitle = WipiTools.Replace(analyticsTitle, 1, getWinWorldTourGame());
                break;

            default:
                analyticsTitle = WipiTools.Replace(analyticsTitle, 0, iTotalCount);
                break;
            }
        }
        mAnalyticsTitle = new BaseString(analyticsTitle);

    }
    
    /**
     * Returns a page code per quest group. The tour-win quests share code 1 with the coin quests
     * and with quests 18, 24 and 38. Quest 45 and any out-of-range number fall through to 0.
     */
    public int getNextPageType()
    {
        switch (iQuestNum)
        {
        case 0:
        case 4:
        case 6:
        case 7:
        case 10:
        case 13:
        case 15:
        case 16:
        case 18:
        case 21:
        case 22:
        case 24:
        case 26:
        case 28:
        case 29:
        case 35:
        case 36:
        case 38:
        case 42:
            return 1;

        case 1:
        case 5:
        case 9:
        case 14:
        case 17:
        case 20:
        case 23:
        case 27:
        case 30:
        case 34:
        case 37:
        case 41:
            return 5;

        case 2:
        case 12:
        case 33:
        case 40:
            return 2;

        case 3:
        case 11:
        case 19:
        case 25:
        case 32:
        case 39:
            return 4;
            
        case 8:
        case 31:
            return 3;

        case 43:
        case 44:
            return 10;
        }
        
        return 0;
    }
    
    /**
     * Becomes true when setNextQuest advances past quest 45 to 46.
     */
    public boolean isFinishQuest()
    {
        return (iQuestNum > MAX_QUEST - 1);
    }

    /**
     * The same five quests that doGetCoint counts, whose text uses loadText 10.
     */
    public boolean isCoinQuest()
    {
        return (iQuestNum == 6)  
                || (iQuestNum == 15) 
                || (iQuestNum == 21)
                || (iQuestNum == 28) 
                || (iQuestNum == 35);
    }

    /**
     * Needs iNowCount above 0, so a target of 0, such as the state left by init, never counts as
     * achieved.
     */
    public boolean isAchieve()
    {
        return (iNowCount > 0) && (iNowCount >= iTotalCount);
    }

    /**
     * Returns null when no title has been built. Otherwise it applies quest number + 1 at index 2
     * and appends the progress, capped at the target; quest 6 with 120 of 300 counted shows "@(
     * 120 / 300 )".
     */
    public BaseString getTitle()
    {
        BaseString titleAppended = null;
        if (mTitle != null)
        {
            String t = mTitle.get();
            if (t != null)
            {
                t = WipiTools.Replace(t, 2, iQuestNum + 1);
            }

            titleAppended = new BaseString(t);
            titleAppended.strcat("@( ");
            titleAppended.strcat(WipiTools.MIN(iNowCount, iTotalCount));
            titleAppended.strcat(" / ");
            titleAppended.strcat(iTotalCount);
            titleAppended.strcat(" )");
        }
        
        return titleAppended;
    }
    
    /**
     * Same number substitution as getTitle without the progress suffix. It reads mTitle directly,
     * so setQuest, init or load must have run first.
     */
    public String getTitleSimple()
    {
        String titleAppended = mTitle.get();
        if (titleAppended != null)
        {
            titleAppended = WipiTools.Replace(titleAppended, 2, iQuestNum + 1);
        }

        return titleAppended;
    }
    
    /**
     * Pads the displayed number to three digits, so quest 6 becomes "007". Like getTitleSimple, it
     * expects mAnalyticsTitle to have been built.
     */
    public String getAnalyticsTitle()
    {
        String titleAppended = mAnalyticsTitle.get();
        if (titleAppended != null)
        {
            titleAppended = WipiTools.Replace(titleAppended, 2, String.format("%03d", iQuestNum + 1));
        }
        
        return titleAppended;
    }

    public int getQuestNum()
    {
        return iQuestNum;
    }

    /**
     * False only for a negative quest number, as set by init.
     */
    public boolean isStartQuest()
    {
        return (iQuestNum >= 0);
    }
    
    public int getCount()
    {
        return iNowCount;
    }

    public int getTotalCount()
    {
        return iTotalCount;
    }

    public int getRewardArrayCount()
    {
        return iRewardArrayCount;
    }

    /**
     * Valid for index 0..getRewardArrayCount()-1 while the quest number is in 0..45; outside that
     * range setQuest leaves the arrays null.
     */
    public int getRewardType(final int index)
    {
        return iRewardType[index];
    }

    public int getRewardCount(final int index)
    {
        return iRewardCount[index];
    }

    public int getRecvCount()
    {
        return iRecvCount;
    }
    
    public void setRecvCount(final int count)
    {
        iRecvCount = count;
    }

    public void addRecvCount()
    {
        ++iRecvCount;
    }

    /**
     * Mirrors the quest 0 branch of doWorldTourWin: true only while quest 0 is unfinished and the
     * place given is world 0, stage 2.
     */
    public boolean checkQuest1(final int world, final int stage)
    {
        return (iQuestNum == 0) && (isAchieve() == false) && (world == 0) && (stage == 2);
    }

    /**
     * The same three quests that doMaxServe counts and whose text keeps loadText 3.
     */
    public boolean isMaxServeQuest()
    {
        return (iQuestNum == 1) || (iQuestNum == 23) || (iQuestNum == 37);
    }
    
    /**
     * Jumps to quest 0 from any state. It saves the old number first so isNewScene reports the
     * change, then rebuilds the quest and sends the new number to both analytics services. Called
     * while already on quest 0, it still resets progress but leaves isNewScene false.
     */
    public void startFirstQuest()
    {
        iPrevQuestNum = iQuestNum;;
        iQuestNum = 0;
        iNowCount = 0;
        setQuest();
        
        GoogleTracker.sendQuestPlayer(true);
        ToastAnalytics.sendLevel(iQuestNum);
    }

    /**
     * Advances one quest with the same steps as startFirstQuest. From 45 it reaches 46, where
     * setQuest finds no quest data and isFinishQuest turns true.
     */
    public void setNextQuest()
    {
        iPrevQuestNum = iQuestNum;;
        ++iQuestNum;
        iNowCount = 0;
        setQuest();
        
        GoogleTracker.sendQuestPlayer(true);
        ToastAnalytics.sendLevel(iQuestNum);
    }
    
    /**
     * Stays true after startFirstQuest or setNextQuest until setScene copies iQuestNum into
     * iPrevQuestNum.
     */
    public boolean isNewScene() // 퀘스트가 진행되면 isNewScene return true...
    {
        return (iPrevQuestNum != iQuestNum);
    }
    public void setScene()
    {
        iPrevQuestNum = iQuestNum;
    }

    /**
     * Most stages are always open. The stage just before each tour-win target unlocks only once
     * the quest reaches that target's quest number; for example, world 0 stage 4 opens at quest 4,
     * whose target is world 0 stage 5. World 3 is open throughout, and any other world returns
     * false.
     */
    public boolean isOpened(final int world, final int stage)
    {
        if (world == 0)
        {
            if (stage == 1) // 0-1 Stage open
            {
                if (iQuestNum >= 0)
                {
                    return true;
                }
            }
            else if (stage == 4) // 0-2 Stage open
            {
                if (iQuestNum >= 4)
                {
                    return true;
                }
            }
            else if (stage == 7) // 0-3 Stage open
            {
                if (iQuestNum >= 7)
                {
                    return true;
                }
            }
            else if (stage == 10) // 0-4 Stage open
            {
                if (iQuestNum >= 10)
                {
                    return true;
                }
            }
            else
            {
                return true;
            }
        }
        else if (world == 1)
        {
            if (stage == 2) // 1-1 Stage open
            {
                if (iQuestNum >= 13)
                {
                    return true;
                }
            }
            else if (stage == 5) // 1-2 Stage open
            {
                if (iQuestNum >= 16)
                {
                    return true;
                }
            }
            else if (stage == 9) // 1-3 Stage open
            {
                if (iQuestNum >= 22)
                {
                    return true;
                }
            }
            else if (stage == 14) // 1-4 Stage open
            {
                if (iQuestNum >= 26)
                {
                    return true;
                }
            }
            else
            {
                return true;
            }
        }
        else if (world == 2)
        {
            if (stage == 5) // 2-1 Stage open
            {
                if (iQuestNum >= 29)
                {
                    return true;
                }
            }
            else if (stage == 11) // 2-2 Stage open
            {
                if (iQuestNum >= 36)
                {
                    return true;
                }
            }
            else if (stage == 18) // 2-3 Stage open
            {
                if (iQuestNum >= 42)
                {
                    return true;
                }
            }
            else
            {
                return true;
            }
        }
        else if (world == 3)
        {
            return true;
        }

        return false;
    }

    /**
     * Counts a win only when endState is 0 and (world, stage) is the target of the current
     * tour-win quest; isQuestNumberStage maps each target back to the same quest. Returns whether
     * progress was added.
     */
    public boolean doWorldTourWin(final int world, final int stage, final int endState)
    {
        // A non-zero end state returns before the clamp and leaves progress unchanged.
        if (endState != 0)
        {
            return false;
        }
        
        boolean setted = false;
        switch (iQuestNum)
        {
        case 0:
            if (world == 0 && stage == 2)
            {
                ++iNowCount;
                setted = true;
            }
            break;
            
        case 4:
            if (world == 0 && stage == 5)
            {
                ++iNowCount;
                setted = true;
            }
            break;
            
       case 7:
           if (world == 0 && stage == 8)
           {
               ++iNowCount;
               setted = true;
           }
           break;
           
        case 10:
            if (world == 0 && stage == 11)
            {
                ++iNowCount;
                setted = true;
            }
            break;
            
       case 13:
           if (world == 1 && stage == 3)
           {
               ++iNowCount;
               setted = true;
           }
           break;
           
        case 16:
            if (world == 1 && stage == 6)
            {
                ++iNowCount;
                setted = true;
            }
            break;
            
       case 22:
           if (world == 1 && stage == 10)
           {
               ++iNowCount;
               setted = true;
           }
           break;
           
        case 26:
            if (world == 1 && stage == 15)
            {
                ++iNowCount;
                setted = true;
            }
            break;
            
       case 29:
           if (world == 2 && stage == 6)
           {
               ++iNowCount;
               setted = true;
           }
           break;

       case 36:
           if (world == 2 && stage == 12)
           {
               ++iNowCount;
               setted = true;
           }
           break;
           
       case 42:
           if (world == 2 && stage == 19)
           {
               ++iNowCount;
               setted = true;
           }
           break;

       }
        
       // Every tour-win quest has a target of 1, so a repeated counted win stays at 1.
       if (iNowCount > iTotalCount)
           iNowCount = iTotalCount;
        
       return setted;
    }

    /**
     * Adds one per call for quests 1, 23 and 37, whose targets are 2, 3 and 5.
     */
    public boolean doMaxServe()
    {
        boolean setted = false;
        if ((iQuestNum == 1) || (iQuestNum == 23) || (iQuestNum == 37))
        {
            ++iNowCount;
            setted = true;
        }

        // The clamp runs whether or not this call counted, so it also pulls a loaded count that is
        // above the target back down.
        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }
    
    /**
     * Adds one for quests 2, 12, 33 and 40, whose targets are 1, 2, 3 and 4.
     */
    public boolean doChampionshipWin()
    {
        boolean setted = false;
        if ((iQuestNum == 2) 
                || (iQuestNum == 12) 
                || (iQuestNum == 33) 
                || (iQuestNum == 40))
        {
            ++iNowCount;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }
    
    /**
     * Adds one for the six quests that use loadText 11; isPlayWithPetWin checks the same list.
     */
    public boolean doPlayWithPetWin()
    {
        boolean setted = false;
        if ((iQuestNum == 3) 
                || (iQuestNum == 11) 
                || (iQuestNum == 19) 
                || (iQuestNum == 25) 
                || (iQuestNum == 32) 
                || (iQuestNum == 39)) 
        {
            ++iNowCount;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }

    /**
     * True while one of those six quests is still short of its target.
     */
    public boolean isPlayWithPetWin()
    {
        if (isAchieve() == false)
        {
            if ((iQuestNum == 3) 
                    || (iQuestNum == 11) 
                    || (iQuestNum == 19) 
                    || (iQuestNum == 25) 
                    || (iQuestNum == 32) 
                    || (iQuestNum == 39)) 
            {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Adds one per win for quests 5, 14, 20, 27, 34 and 41, whose targets are 5, 5, 5, 5, 6 and 7.
     */
    public boolean doAnyGameWin()
    {
        boolean setted = false;
        if ((iQuestNum == 5) 
                || (iQuestNum == 14) 
                || (iQuestNum == 20) 
                || (iQuestNum == 27) 
                || (iQuestNum == 34) 
                || (iQuestNum == 41) )
        {
            ++iNowCount;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }

    /**
     * Adds the amount given rather than one. Example: quest 6 has a target of 300; with 290
     * counted, adding 25 gives 315, which is clamped to 300.
     */
    public boolean doGetCoint(final int count)
    {
        boolean setted = false;
        if ((iQuestNum == 6) 
                || (iQuestNum == 15) 
                || (iQuestNum == 21) 
                || (iQuestNum == 28) 
                || (iQuestNum == 35))
        {
            iNowCount += count;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }

    /**
     * Adds one for quests 8 and 31, whose targets are 1 and 2.
     */
    public boolean doMultiplay()
    {
        boolean setted = false;
        if ((iQuestNum == 8) 
                || (iQuestNum == 31)) 
        {
            ++iNowCount;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }
    
    /**
     * Adds one for quests 18, 24 and 38, whose targets are 3, 4 and 5.
     */
    public boolean doWorldTour()
    {
        boolean setted = false;
        if ((iQuestNum == 18) 
                || (iQuestNum == 24) 
                || (iQuestNum == 38)) 
        {
            ++iNowCount;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }
    
    /**
     * Adds one for quests 9, 17 and 30, whose targets are 5, 5 and 6.
     */
    public boolean doUseSkill()
    {
        boolean setted = false;
        if ((iQuestNum == 9) 
                || (iQuestNum == 17) 
                || (iQuestNum == 30)) 
        {
            ++iNowCount;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }
    
    /**
     * Adds one for quests 43 and 44, whose targets are 10 and 20.
     */
    public boolean doMissionSuccess()
    {
        boolean setted = false;
        if ((iQuestNum == 43) 
                || (iQuestNum == 44)) 
        {
            ++iNowCount;
            setted = true;
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }
    
    /**
     * Only quest 45, with a target of 7, reacts. A dayNum of 1 adds one, any larger dayNum resets
     * progress to 0, and 0 or below changes nothing. Returns true only when one was added.
     */
    public boolean doEveryDayConnect(final int dayNum)
    {
        boolean setted = false;
        if (iQuestNum == 45)
        {
            if (dayNum == 1)
            {
                ++iNowCount;
                setted = true;
            }
            else if (dayNum > 1)
            {
                iNowCount = 0;
            }
        }

        if (iNowCount > iTotalCount)
            iNowCount = iTotalCount;

        return setted;
    }
    
    /**
     * Puts the object before the first quest, with both quest numbers at -1 and no progress.
     * setQuest then finds no reward data and builds the titles from text entry 0. iRecvCount keeps
     * its value.
     */
    public void init()
    {
        iQuestNum = -1;
        iNowCount = 0;
        iPrevQuestNum = -1;
        
        setQuest();
    }

    /**
     * Writes the type byte and, for type 1 only, four ints in the order load reads them back; the
     * layout must stay in step with load and getSize.
     */
    public void save(final ByteQueue byteQueue, final byte file_type)
    {
        if (byteQueue != null)
        {
            byteQueue.Add(file_type);
            
            if (file_type == 1)
            {
                byteQueue.Add(iQuestNum);
                byteQueue.Add(iNowCount);
                byteQueue.Add(iPrevQuestNum);
                byteQueue.Add(iRecvCount);
            }
        }
    }

    public void load(final ByteQueue byteQueue)
    {
        if (byteQueue != null)
        {
            // The leading byte selects the layout. Any type other than 1 reads nothing further and
            // leaves the current state untouched.
            final byte file_type = byteQueue.GetByte();

            Debug.Log("@@@", "QuestData load() file_type = " + file_type);
            
            if (file_type == 1)
            {
                iQuestNum = byteQueue.GetInt();
                iNowCount = byteQueue.GetInt();
                iPrevQuestNum = byteQueue.GetInt();
                iRecvCount = byteQueue.GetInt();
                
                // Titles and rewards are not stored, so they are rebuilt from the restored quest
                // number.
                setQuest();
            }
        }
    }

    public void log()
    {
        log(LOG_TAG);
    }

    /**
     * Reads mTitle and the reward arrays directly, so it expects setQuest to have built them.
     * iRecvCount is printed under the label iGetCount.
     */
    public void log(final String tag)
    {
        Debug.Log(tag, "iQuestNum : " + iQuestNum);
        Debug.Log(tag, "iNowCount : " + iNowCount);
        Debug.Log(tag, "iGetCount : " + iRecvCount);
        Debug.Log(tag, "mTitle : " + mTitle.get());
        
        Debug.Log(tag, "iRewardArrayCount : " + iRewardArrayCount);
        for (int i = 0; i < iRewardArrayCount; ++i)
        {
            Debug.Log(tag, "iRewardType[" + i + "] : " + iRewardType[i]);
            Debug.Log(tag, "iRewardCount[" + i + "] : " + iRewardCount[i]);
        }
    }
    
    /**
     * Byte count of what save writes for this type: 1 for the type byte, plus 16 for four 4-byte
     * ints when the type is 1.
     */
    public int getSize(final byte file_type)
    {
        int size = 1; // file type

        if (file_type == 1)
        {
            size += (4 * 4); // iQuestNum, iNowCount, iPrevQuestNum, iRecvCount
        }
        
        return size;
    }

    /**
     * Inverse of the doWorldTourWin targets: returns the tour-win quest number for a target stage.
     * A non-target also returns 0, the same as quest 0's target, so check isQuestStage first.
     */
    public int isQuestNumberStage(final int world, final int stage)
    {
        int result = 0;
        
        if (world == 0)
        {
            if (stage == 2)
            {
                result = 0;
            }
            else if (stage == 5)
            {
                result = 4;
            }
            else if (stage == 8)
            {
                result = 7;
            }
            else if (stage == 11)
            {
                result = 10;
            }
        }
        else if (world == 1)
        {

            if (stage == 3) // 1-1
            {
                result = 13;
            }
            else if (stage == 6) // 1-2
            {
                result = 16;
            }
            else if (stage == 10) // 1-3
            {
                result = 22;
            }
            else if (stage == 15) // 1-4
            {
                result = 26;
            }
        }
        else if (world == 2)
        {
            if (stage == 6) // 2-1
            {
                result = 29;
            }
            else if (stage == 12) // 2-2
            {
                result = 36;
            }
            else if (stage == 19) // 2-3
            {
                result = 42;
            }
        }
        
        return result;
    }

    /**
     * True for exactly the eleven (world, stage) pairs that doWorldTourWin accepts.
     */
    public boolean isQuestStage(final int world, final int stage)
    {
        boolean result = false;
        
        if (world == 0)
        {
            if (stage == 2
                || stage == 5
                || stage == 8
                || stage == 11)
            {
                result = true;
            }
        }
        else if (world == 1)
        {

            if (stage == 3 // 1-1
                || stage == 6 // 1-2
                || stage == 10 // 1-3
                || stage == 15) // 1-4
            {
                result = true;
            }
        }
        else if (world == 2)
        {
            if (stage == 6 // 2-1
                || stage == 12 // 2-2
                || stage == 19) // 2-3
            {
                result = true;
            }
        }
        
        return result;
    }
}
