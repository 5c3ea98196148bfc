/*
 * Turns game events (plays, world tour stages, purchases, card gains, upgrades and fusions, item
 * use, ads, promotions and tutorial steps) into category, action, label and value events, each
 * forwarded through sendEvent to Analytics.SendEvent. Each reporting method first checks the
 * shared static ANALYTICS flag, so nothing is sent while it is false. Quest-scoped events read the
 * current quest number from the QuestData singleton and are sent only when that instance exists
 * and the number is zero or more. The day-numbered events derive their day from MainSubData and
 * MainTime, and several item events are also copied to ToastAnalytics.
 */
package com.alrevio.aceoftennis.analytics;

import android.app.Activity;

import com.solmerex.analytics.Analytics;
import com.alrevio.aceoftennis.data.MainData;
import com.alrevio.aceoftennis.data.MainSubData;
import com.alrevio.aceoftennis.data.MainTime;
import com.alrevio.aceoftennis.data.quest.QuestData;

import java.util.Locale;

import tools.Debug;
import tools.SysTime;

/**
 * Static-only utility: callers use the methods directly without creating instances, and all state
 * lives in static fields.
 */
public class GoogleTracker {
    private static final String LOG_TAG = "GoogleTracker";

    /**
     * Master switch read at the start of each reporting method. It is public and starts false, so
     * events flow only after other code sets it to true.
     */
    public static boolean ANALYTICS = false;
    private static int iSendLogCount = 0;
    private static String mNowTime;

    private static Activity mActivity;

    public static void init(Activity activity) {
    }

    /**
     * Builds a timestamp from the current clock via SysTime: an unpadded year, then month and day
     * zero-padded to two digits, an underscore, then hour, minute and second zero-padded the same
     * way. For example, month 3 and minute 7 appear as "03" and "07". Locale.US keeps the digits
     * ASCII whatever the device locale. This method is not gated by ANALYTICS.
     */
    public static String getDate() {
        long lNowTime = System.currentTimeMillis();
        int year = SysTime.getYear(lNowTime);
        int month = SysTime.getMonth(lNowTime);
        int day = SysTime.getDay(lNowTime);
        int hour = SysTime.getHour(lNowTime);
        int minute = SysTime.getMinute(lNowTime);
        int second = SysTime.getSecond(lNowTime);
        return String.format(Locale.US, "%d%02d%02d_%02d%02d%02d", year, month, day, hour, minute, second);
    }

    public static void destory() {
    }

    public static void onStart() {
    }

    public static void onStop() {
    }

    /**
     * Sends up to two events for one play. The first is a general game/play_game count labelled
     * with the play type. The second, sent only when a quest is active, is a quest-scoped count
     * under the same label so that plays can be split by quest.
     */
    public static void sendGamePlayTracker(int play_type) {
        if(ANALYTICS) {
            String play_type_String = GoogleTrackerDefine.getPlayTypeString(play_type);
            sendEvent("game", "play_game", play_type_String, 1);
            logEvent("sendGamePlayTracker()", "game", "play_game", play_type_String, 1);
        }

        // The quest event is skipped when QuestData has no instance or the quest number is
        // negative. Both checks must pass before getQuestName is called with the number.
        if (ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    String quest = GoogleTrackerDefine.getQuestName(questNum);
                    String label = GoogleTrackerDefine.getPlayTypeString(play_type);
                    sendEvent("02.quest_playgame_android", quest, label, 1);
                    logEvent("sendGamePlayTracker()", "02.quest_playgame_android", quest, label, 1);
                }
            }
        }
    }

    /**
     * Same two-event pattern as sendGamePlayTracker. The label combines world, tour index and play
     * type, and it is computed again for the quest event from the same arguments.
     */
    public static void sendWorldTourTracker(int _nWorldIndex, int _nWorldTourIndex, int _nPlayType) {
        if(ANALYTICS) {
            String label = GoogleTrackerDefine.getWorldTourNameString(_nWorldIndex, _nWorldTourIndex, _nPlayType);
            sendEvent("game", "world_tour", label, 1);
            logEvent("sendWorldTourTracker()", "game", "world_tour", label, 1);
        }

        if (ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    String quest = GoogleTrackerDefine.getQuestName(questNum);
                    String label = GoogleTrackerDefine.getWorldTourNameString(_nWorldIndex, _nWorldTourIndex, _nPlayType);
                    sendEvent("02.quest_worldtour_android", quest, label, 1);
                    logEvent("sendWorldTourTracker()", "02.quest_worldtour_android", quest, label, 1);
                }
            }
        }
    }

    /**
     * Asset, lottery and exp-up purchases all share the item/buy_item category and action, so only
     * the label built by GoogleTrackerDefine tells them apart in reports.
     */
    public static void sendBuyAssetTracket(int item_type, int item_count) {
        if(ANALYTICS) {
            Debug.Log(LOG_TAG, "sendBuyAssetTracket() item_type = " + item_type + ", item_count = " + item_count);
            String label = GoogleTrackerDefine.getAssetNameString(item_type, item_count);
            sendEvent("item", "buy_item", label, 1);
            logEvent("sendBuyAssetTracket()", "item", "buy_item", label, 1);
        }
    }

    public static void sendBuyLotteryTracker(int lottery_type, int item_type) {
        if(ANALYTICS) {
            Debug.Log(LOG_TAG, "sendBuyLotteryTracker() lottery_type = " + lottery_type + ", item_type = " + item_type);
            String label = GoogleTrackerDefine.getLotteryNameString(lottery_type, item_type);
            sendEvent("item", "buy_item", label, 1);
            logEvent("sendBuyLotteryTracker()", "item", "buy_item", label, 1);
        }
    }

    public static void sendExpUpTracker(int _exp_type) {
        if(ANALYTICS) {
            Debug.Log(LOG_TAG, "sendExpUpTracker() exp_type = " + _exp_type);
            String label = GoogleTrackerDefine.getExpUpString(_exp_type);
            sendEvent("item", "buy_item", label, 1);
            logEvent("sendExpUpTracker()", "item", "buy_item", label, 1);
        }
    }

    /**
     * When isGained is false, only the quest event is sent, under the delete-card category; the
     * general card count event is sent only for gained cards.
     */
    public static void sendCardTracker(int nType, int nStarLevel, boolean isGained) {
        if(ANALYTICS) {
            if (isGained) {
                Debug.Log(LOG_TAG, "sendCardTracker() tpye = " + nType + ", star_level = " + nStarLevel);
                String label = GoogleTrackerDefine.getCardStrng(nType, nStarLevel);
                sendEvent("card", "count", label, 1);
                logEvent("sendCardTracker()", "card", "count", label, 1);
            }
        }

        if (ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    // The category depends on isGained, so gains and deletions of the same card
                    // type are counted apart.
                    String category = isGained ? "04.quest_getcard_android" : "04.quest_deletecard_android";
                    String quest = GoogleTrackerDefine.getQuestName(questNum);
                    String label = GoogleTrackerDefine.getCardStrng(nType, nStarLevel);
                    sendEvent(category, quest, label, 1);
                    logEvent("sendCardTracker()", category, quest, label, 1);
                }
            }
        }
    }

    /**
     * Quest-only event: nothing is sent outside an active quest. The label is the card string with
     * a success or failure word (in Korean) and an underscore in front, chosen by isUpgrade.
     */
    public static void sendCardUpgrade(int nType, int nStarLevel, boolean isUpgrade) {
        if (ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    String quest = GoogleTrackerDefine.getQuestName(questNum);
                    String status = (isUpgrade ? String.format(Locale.US, "성공_%s", GoogleTrackerDefine.getCardStrng(nType, nStarLevel)) :
                            String.format(Locale.US, "실패_%s", GoogleTrackerDefine.getCardStrng(nType, nStarLevel)));
                    sendEvent("05.quest_upgrade_android", quest, status, 1);
                    logEvent("sendCardUpgrade()", "05.quest_upgrade_android", quest, status, 1);
                }
            }
        }
    }

    /**
     * Quest-only event labelled with the card string built from the given type and star level.
     */
    public static void sendCardFusion(int nType, int nStarLevel) {
        if (ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    String quest = GoogleTrackerDefine.getQuestName(questNum);
                    String status = GoogleTrackerDefine.getCardStrng(nType, nStarLevel);
                    sendEvent("05.quest_fusion_android", quest, status, 1);
                    logEvent("sendCardFusion()", "05.quest_fusion_android", quest, status, 1);
                }
            }
        }
    }

    /**
     * Here the value field carries the price rather than a count. The ToastAnalytics purchase
     * report below runs whenever ANALYTICS is true, even when no quest is active.
     */
    public static void sendBuyItem(int _item_type, long _price) {
        if(ANALYTICS) {
            MainData mainData = MainData.getInstance();
            QuestData questData = QuestData.getInstance();

            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    // The relational > binds tighter than |, so this reads as (isBuyGoldBar() |
                    // getBuyCount() > 0) ? false : true. A buyer is new only when no gold bar was
                    // bought and the buy count is zero or less. For example, no gold bar and a
                    // count of 2 gives false, so the rebuyer category is used. The
                    // non-short-circuit | still calls both getters.
                    boolean isNewItem = mainData.isBuyGoldBar() | mainData.getBuyCount() > 0 ?  false : true;

                    Debug.Log(LOG_TAG,"isBuyGoldBar() = " + mainData.isBuyGoldBar() + ", getBuyCount() = " + mainData.getBuyCount());

                    String category = isNewItem ? "03.quest_newbuyer_item_android" : "03.quest_rebuyer_item_android";
                    String quest = GoogleTrackerDefine.getQuestName(questNum);
                    String item = GoogleTrackerDefine.getEcommerceItemName(_item_type);
                    sendEvent(category, quest, item, _price);
                    logEvent("sendBuyItem()", category, quest, item, _price);
                }
            }

            ToastAnalytics.sendPurchase(_item_type, _price);
        }
    }

    /**
     * Reports a gained item by name, with its amount as the value. The quest event needs an active
     * quest, while the ToastAnalytics copy is sent regardless.
     */
    public static void sendGetItem(String itemName, long value) {
        if(ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    String quest = GoogleTrackerDefine.getQuestName(questNum);

                    sendEvent("06.quest_getitem_android", quest, itemName, value);
                    logEvent("sendGetItem()", "06.quest_getitem_android", quest, itemName, value);
                }
            }

            ToastAnalytics.sendGetItem(itemName, value);
        }
    }

    /**
     * Mirror of sendGetItem for spent items, with its own quest category and its own
     * ToastAnalytics call.
     */
    public static void sendUseItem(String itemName, long value) {
        if(ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    String quest = GoogleTrackerDefine.getQuestName(questNum);

                    sendEvent("06.quest_useitem_android", quest, itemName, value);
                    logEvent("sendUseItem()", "06.quest_useitem_android", quest, itemName, value);
                }
            }

            ToastAnalytics.sendUseItem(itemName, value);
        }
    }

    /**
     * The ad type becomes the action and the result becomes the label, with a count of 1.
     */
    public static void sendAd(String ad_type, String result) {
        if (ANALYTICS) {
            sendEvent("07.advertisement_adroid", ad_type, result, 1);
            logEvent("sendAd()", "07.advertisement_adroid", ad_type, result, 1);
        }
    }

    /**
     * Passes a null label, so only the category and the time type carry information.
     */
    public static void sendFreeAlarm(String time_type) {
        if (ANALYTICS) {
            sendEvent("08.free_alarm_android", time_type, null, 1);
            logEvent("sendFreeAlarm()", "08.free_alarm_android", time_type, null, 1);
        }
    }

    /**
     * Sends one event per mode with a positive count, then a total of all three. For example, (2,
     * 0, 1) sends worldtour 2 and multiplay 1, skips championship, and sends total 3. When all
     * counts are zero nothing is sent, because the total is sent only when the sum is positive.
     */
    public static void sendDailyPlayCount(int worldTour, int championship, int multi) {
        if (ANALYTICS) {
            if (worldTour > 0) {
                sendEvent("13.playcount", "daily", "worldtour", worldTour);
                logEvent("sendDailyPlayCount()", "13.playcount", "daily", "worldtour", worldTour);
            }

            if (championship > 0) {
                sendEvent("13.playcount", "daily", "championship", championship);
                logEvent("sendDailyPlayCount()", "13.playcount", "daily", "championship", championship);
            }

            if (multi > 0) {
                sendEvent("13.playcount", "daily", "multiplay", multi);
                logEvent("sendDailyPlayCount()", "13.playcount", "daily", "multiplay", multi);
            }

            int total = worldTour + championship + multi;
            if (total > 0) {
                sendEvent("13.playcount", "daily", "total", total);
                logEvent("sendDailyPlayCount()", "13.playcount", "daily", "total", total);
            }
        }
    }

    /**
     * Same scheme as sendDailyPlayCount but with the action "once" instead of "daily", so the two
     * series stay apart under one category.
     */
    public static void sendOncePlayCount(int worldTour, int championship, int multi) {
        if(ANALYTICS) {
            if (worldTour > 0) {
                sendEvent("13.playcount", "once", "worldtour", worldTour);
                logEvent("sendOncePlayCount()", "13.playcount", "once", "worldtour", worldTour);
            }

            if (championship > 0) {
                sendEvent("13.playcount", "once", "championship", championship);
                logEvent("sendOncePlayCount()", "13.playcount", "once", "championship", championship);
            }

            if (multi > 0) {
                sendEvent("13.playcount", "once", "multiplay", multi);
                logEvent("sendOncePlayCount()", "13.playcount", "once", "multiplay", multi);
            }

            int total = worldTour + championship + multi;
            if (total > 0) {
                sendEvent("13.playcount", "once", "total", total);
                logEvent("sendOncePlayCount()", "13.playcount", "once", "total", total);
            }
        }
    }

    public static void sendError(String action, String label) {
        if (ANALYTICS) {
            sendEvent("15.error", action, label, 1);
            logEvent("sendQuestPlayer()", "15.error", action, label, 1);
        }
    }

    /**
     * Marks a quest start or finish with a count of 1, only while a quest is active.
     */
    public static void sendQuestPlayer(boolean isStart) {
        if (ANALYTICS) {
            QuestData questData = QuestData.getInstance();
            if (questData != null) {
                int questNum = questData.getQuestNum();
                if (questNum >= 0) {
                    String quest = GoogleTrackerDefine.getQuestName(questNum);
                    String value = isStart ? "Start" : "Finish";

                    sendEvent("01.quest_count_android", quest, value, 1);
                    logEvent("sendQuestPlayer()", "01.quest_count_android", quest, value, 1);
                }
            }
        }
    }

    /**
     * Show and click events for a promotion share the category and the action (the promotion
     * label) and differ only in the event label, so shows and clicks can be compared per
     * promotion.
     */
    public static void sendPromotionShowCount(String label) {
        if (ANALYTICS) {
            sendEvent("16.promotion_android", label, "show", 1);
            logEvent("sendPromotionShowCount()", "16.promotion_android", label, "show", 1);
        }
    }

    public static void sendPromotionClickCount(String label) {
        if (ANALYTICS) {
            sendEvent("16.promotion_android", label, "click", 1);
            logEvent("sendPromotionClickCount()", "16.promotion_android", label, "click", 1);
        }
    }

    public static void sendScreen(String screenName) {
    }

    /**
     * The single point in this class that reaches Analytics.SendEvent. It does not check ANALYTICS
     * itself, so a direct call from outside goes out even when the switch is false.
     */
    public static void sendEvent(String category, String action, String label, long value) {
        Analytics.SendEvent(category, action, label, value);
    }

    /**
     * Day-numbered event: the day is getDiffDays of the current game time plus one, so a
     * difference of 0 is day 1 and appears as "Event_0001Day_PlayCount". The action is the sum of
     * the four counts as text, so 3, 1, 0 and 2 give "6". The label lists each count under Korean
     * mode names. The value is 0 because the numbers travel in the strings.
     */
    public static void sendPlayCount(int worldtour, int championship, int multi, int boss) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_PlayCount", nowDay);
            String action = String.format(Locale.US, "%d", worldtour + championship + multi + boss);
            String label = String.format(Locale.US, "월드투어 %d, 챔피언십 %d,  멀티 %d, 보스 %d", worldtour, championship, multi, boss);

            sendEvent(category, action, label, 0);
            logEvent("sendPlayCount()", category, action, label, 0);
        }
    }

    /**
     * World and stage arrive zero-based and are shown one-based, while game is printed as given.
     * For example, world 1, stage 2 and game 5 give "Worldtour 2-3 (5)". The label is a Korean
     * word for auto or normal, chosen by isAuto.
     */
    public static void sendGameStartWorldTour(int world, int stage, int game, boolean isAuto) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_GameStart", nowDay);
            String action = String.format(Locale.US, "Worldtour %d-%d (%d)", (world + 1), (stage + 1), game);
            String label = isAuto ? "오토" : "일반";

            sendEvent(category, action, label, 0);
            logEvent("sendGameStartWorldTour()", category, action, label, 0);
        }
    }

    /**
     * Championship and boss start events always use the normal label because they take no auto
     * flag.
     */
    public static void sendGameStartChampionship(int game) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_GameStart", nowDay);
            String action = String.format(Locale.US, "Championship %d", game);
            String label = "일반";

            sendEvent(category, action, label, 0);
            logEvent("sendGameStartChampionship()", category, action, label, 0);
        }
    }

    public static void sendGameStartBoss(int game) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_GameStart", nowDay);
            String action = String.format(Locale.US, "Boss %d", game);
            String label = "일반";

            sendEvent(category, action, label, 0);
            logEvent("sendGameStartBoss()", category, action, label, 0);
        }
    }

    /**
     * Clear events reuse the start-event action formats under a GameClear category. Start and
     * clear counts for the same day and stage therefore line up.
     */
    public static void sendGameClearWorldTour(int world, int stage, int game, boolean isAuto) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_GameClear", nowDay);
            String action = String.format(Locale.US, "Worldtour %d-%d (%d)", (world + 1), (stage + 1), game);
            String label = isAuto ? "오토" : "일반";

            sendEvent(category, action, label, 0);
            logEvent("sendGameClearWorldTour()", category, action, label, 0);
        }
    }

    public static void sendClearChampionship(int game) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_GameClear", nowDay);
            String action = String.format(Locale.US, "Championship %d", game);
            String label = "일반";

            sendEvent(category, action, label, 0);
            logEvent("sendClearChampionship()", category, action, label, 0);
        }
    }

    public static void sendClearBoss(int game) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_GameClear", nowDay);
            String action = String.format(Locale.US, "Boss %d", game);
            String label = "일반";

            sendEvent(category, action, label, 0);
            logEvent("sendClearBoss()", category, action, label, 0);
        }
    }

    /**
     * The action records whether the tutorial was completed or skipped. The label is the step as
     * decimal text, so step 4 gives "4".
     */
    public static void sendTutorial(boolean isComplete, int step) {
        if (ANALYTICS) {
            long nowDay = MainSubData.getInstance().getDiffDays(MainTime.getInstance().getGameTime().getTime()) + 1;
            String category = String.format(Locale.US, "Event_%04dDay_Tutorial", nowDay);
            String action = isComplete ? "Complete" : "Skip";
            String label = String.format(Locale.US, "%s", step);

            sendEvent(category, action, label, 0);
            logEvent("sendTutorial()", category, action, label, 0);
        }
    }

    /**
     * The body is empty, so the logEvent calls paired with each send have no effect.
     */
    public static void logEvent(String str, String action, String strLabel, String category, long value) {
    }
}
