/*
 * Holds the fixed strings used as analytics event categories, actions, screen names and item
 * labels, along with static helpers that turn numeric game ids into readable labels. Each helper
 * is a pure lookup: an if-chain tests the id and returns either a fixed string or one built by
 * concatenation. Most helpers return null for any id outside their table, so callers have to
 * handle null. No mutable state is shared, and getTransactionID is the only helper whose result
 * depends on when it is called. ToastAnalytics.sendPurchase uses getEcommerceItemName to resolve
 * purchase names.
 */
package com.alrevio.aceoftennis.analytics;

public class GoogleTrackerDefine
{
	/**
	 * The two-digit prefix on each category value groups related events, and some prefixes are
	 * shared on purpose. For example, 06 covers both the get-item and use-item categories, and 02
	 * covers both play-game and world-tour.
	 */
	public static final String EVENT_CATEGORY_SNAPSHOT_OPEN = "09.snapshots_open_android";		// (스냅샷을 열기 시도 했을 때)
	public static final String EVENT_CATEGORY_SNAPSHOT_CONFLICT = "10.snapshots_conflict_android";		// (충돌난 횟수)
	public static final String EVENT_CATEGORY_COMPLAIN = "11.complain_data_android";		// 팝업 뜬 횟수 count
	public static final String EVENT_CATEGORY_COMPLAIN_ACTION = "12.complain_action_android";		// member id
	public static final String EVENT_CATEGORY_PLAYCOUNT = "13.playcount";		// 플레이 횟수
	public static final String EVENT_LOG = "14.log";		// log
	public static final String EVENT_ERROR = "15.error";		// error
	public static final String EVENT_CATEGORY_PROMOTION = "16.promotion_android";		// promotion
	
	public static final String ACTION_SHOW = "show";		// snapshot
	public static final String ACTION_CLICK = "click";
	
	public static final String ACTION_OFF = "off";		// snapshot
	public static final String ACTION_ON = "on";		// snapshot
	
	public static final String EVENT_CATEGORY_ITEM = "item";
	public static final String EVENT_CATEGORY_CARD = "card";
	/**
	 * The get-item and use-item categories share the 06 prefix and differ only in the text after
	 * it, so any filter on the prefix alone matches both.
	 */
	public static final String EVENT_CATEGORY_GETITEM = "06.quest_getitem_android";
	public static final String EVENT_CATEGORY_USEITEM = "06.quest_useitem_android";
	public static final String EVENT_CATEGORY_PLAYER = "01.quest_count_android";
	public static final String EVENT_CATEGORY_PLAYGAME = "02.quest_playgame_android";		// 대전횟수카운트
	public static final String EVENT_CATEGORY_PLAYWORLDTOUR = "02.quest_worldtour_android";		// 월드투어
	public static final String EVENT_CATEGORY_GETCARD = "04.quest_getcard_android";		// 카드 얻기
	public static final String EVENT_CATEGORY_DELETECARD = "04.quest_deletecard_android";		// 카드파기
	public static final String EVENT_CATEGORY_FUSION = "05.quest_fusion_android";		// 카드퓨전
	public static final String EVENT_CATEGORY_UPGRADE = "05.quest_upgrade_android";		// 카드업그레이드
	public static final String EVENT_CATEGORY_NEWBUYER = "03.quest_newbuyer_item_android";		// 처음 구매
	public static final String EVENT_CATEGORY_REBUYER = "03.quest_rebuyer_item_android";		// 재구매
	public static final String EVENT_CATEGORY_FREE = "08.free_alarm_android";		// 무료 받기
	public static final String EVENT_CATEGORY_GAME = "game";

	/**
	 * This value carries the 07 prefix that fills the gap between the 06 quest categories and the
	 * 08 free category.
	 */
	public static final String EVENT_CATEGORY_AD = "07.advertisement_adroid";
	
	public static final String ADMOB_BANNER_QUEST = "banner_quest";
	public static final String ADMOB_BANNER_FREE = "banner_free";
	public static final String ADMOB_BANNER_REWARD = "banner_reward";
	public static final String ADMOB_BANNER_OPTION = "banner_option";
	public static final String ADMOB_FULL_GAME = "full_game";
	public static final String ADMOB_FULL_FREE = "full_free";
	public static final String ADMOB_MEDIUM_EXIT = "medium_exit";
	
	public static final String BANNER_MOREGAME = "banner_moregame";
	public static final String PAGE_MOREGAME = "page_moregame";
	
	/**
	 * The screen name values are plain lowercase strings, and several contain characters other
	 * than letters and underscores. For example, the fullset discount screens end in a percent
	 * sign.
	 */
	public static final String SCREEN_TITLE = "title";
	public static final String SCREEN_MENU_MAIN = "menu_main";
	public static final String SCREEN_FREEPRESENT = "menu_freepresent";
	public static final String SCREEN_PROFILE = "menu_profile";
	public static final String SCREEN_COIN = "menu_coin";
	public static final String SCREEN_CHARACTER_PET = "menu_character_pet";
	public static final String SCREEN_CHARACTER_COSTUME_UPGRADE = "menu_character_costume_upgrade";
	public static final String SCREEN_CHARACTER_PET_UPGRADE = "menu_character_pet_upgrade";
	public static final String SCREEN_SHOP_TOKEN = "menu_shop_token";
	public static final String SCREEN_SHOP_PET = "menu_shop_pet";
	public static final String SCREEN_SHOP_EXP = "menu_shop_exp";
	public static final String SCREEN_SHOP_FULLSET = "menu_shop_fullset";
	public static final String SCREEN_SHOP_FULLSET_50 = "menu_shop_fullset_50%";
	public static final String SCREEN_SHOP_FULLSET_90 = "menu_shop_fullset_90%";
	public static final String SCREEN_CHAMPIONSHIP = "menu_champioship";
	public static final String SCREEN_MULTIPLAY = "menu_multiplay";
	public static final String SCREEN_QUEST = "menu_quest";
	public static final String SCREEN_FIST = "menu_fist";
	public static final String SCREEN_GOLDBAR = "menu_goldbar";
	public static final String SCREEN_LIGHTNING = "menu_lightning";
	public static final String SCREEN_MOREGAME = "menu_moregame";
	
	public static final String SCREEN_SHOP_COSTUME = "menu_shop_costume";
	public static final String SCREEN_CHARACTER_COSTUME = "menu_character_costume";
	
	public static final String SCREEN_REWARD = "menu_reward";
	
	public static final String SCREEN_GAME_AIPLAY = "game_aiplay";
	public static final String SCREEN_GAME_WORLDTOUR = "game_worldtour";
	public static final String SCREEN_GAME_MULTIPLAY = "game_multiplay";
	public static final String SCREEN_GAME_CHAMPIONSHIP = "game_championshop";
	public static final String SCREEN_GAME_GUESTPLAY = "game_guestplay";
	
	public static final String SCREEN_WORLDTOUR_COOKIE = "menu_worldtour_cookie";
	public static final String SCREEN_WORLDTOUR_MUSHROOM = "menu_worldtour_mushroom";
	public static final String SCREEN_WORLDTOUR_ASIATOWN = "menu_worldtour_asiatown";
	public static final String SCREEN_WORLDTOUR_SANTORINI = "menu_worldtour_santorini";
	 
	/**
	 * These hold the same strings as ACTION_CLICK and ACTION_SHOW, so an event sent with either
	 * constant cannot be told apart by its action value alone.
	 */
	public static final String PROMOTION_CLICK = "click";		// promotion click
	public static final String PROMOTION_SHOW = "show"; 		// promotion show

	/**
	 * The get-item labels pair a currency with its source, such as coin with daily or goldbar with
	 * quest. The use-item labels below pair the currency spent with what it bought.
	 */
	public static final String GETITEM_COIN_FREE = "coin_free";
	public static final String GETITEM_GOLDBAR_FREE = "goldbar_free";
	public static final String GETITEM_PREMIUM_TICKET_FREE = "premium_ticket_free";
	public static final String GETITEM_TICKET_FREE = "ticket_free";
	public static final String GETITEM_FIST_QUEST = "fist_quest";		// 주먹 퀘스트 클리어
	public static final String GETITEM_LIGHTNING_QUEST = "lightning_quest";
	public static final String GETITEM_TICKET_DAILY = "ticket_daily";
	public static final String GETITEM_COIN_DAILY = "coin_daily";
	public static final String GETITEM_TICKET_QUEST = "ticket_quest";		// 퀘스트레벨업 얻을 티켓
	public static final String GETITEM_COIN_QUEST = "coin_quest";		// 퀘스트레벨업 얻을 코인
	public static final String GETITEM_GOLDBAR_QUEST = "goldbar_quest";		// 퀘스트레벨업 얻을 골드바
	public static final String GETITEM_COIN_CHALLENGE = "coin_challenge";		// 도전 과제를 클리어하여 얻은 코인
	public static final String GETITEM_CARD_WORLDTOUR = "card_worldtour";		// 월드투어를 클리어하여 얻은 카드
	public static final String GETITEM_COIN_WORLDTOUR = "coin_worldtour";		// 월드투어를 클리어하여 얻은 코인
	public static final String GETITEM_COIN_SELLCARD = "coin_sellcard";		// 카드 판매
	public static final String GETITEM_COIN_SELLTOKEN = "coinselltoken";		// 토큰 판매
	
	public static final String GETITEM_GOLDBAR_CHAMPIONSHIPRANKING = "goldbar_championship_ranking";
	public static final String GETITEM_GOLDBAR_MULTIPLAYRANING = "goldbar_multiplay_ranking";
	
	public static final String USEITEM_COIN_BUYCOSTUME_NORMAL = "coin_buy_costume_normal";		// 코인으로 노말 의상 구매
	public static final String USEITEM_COIN_BUYPET_NORMAL = "coin_buy_pet_normal";		// 코인으로 노말 페트 구매
	public static final String USEITEM_COIN_BUYTOKEN_NORMAL = "coin_buy_token_normal";		// 코인으로 노말 토큰 구매
	public static final String USEITEM_COIN_BUYEXP = "coin_buy_exp";		// 코인으로 노말 경험치 구매
	public static final String USEITEM_COIN_CARDUPGRADE = "coin_cardupgrade";		// 코인으로 업그레이드 사용
	
	
	public static final String USEITEM_GOLDBAR_BUYCOSTUME_NORMAL = "goldbar_buy_costume_normal";		// 골드바로 노말 의상 구매
	public static final String USEITEM_GOLDBAR_BUYPET_NORMAL = "goldbar_buy_pet_normal";		// 골드바로 노말 페트 구매
	public static final String USEITEM_GOLDBAR_BUYTOKEN_NORMAL = "goldbar_buy_token_normal";		// 골드바로 노말 토큰 구매
	public static final String USEITEM_GOLDBAR_BUYFIST = "goldbar_buy_fist";		// 골드바로 주먹구매
	public static final String USEITEM_GOLDBAR_BUYLIGHTNING = "goldbar_buy_lightning";		// 골드바로 번개토큰 구매
	public static final String USEITEM_GOLDBAR_BUYCOIN = "goldbar_buy_coin";		// 골드바로 코인구매
	public static final String USEITEM_GOLDBAR_OPENONEMORE = "goldbar_open_onemorebox";		// 골드바로 원모아박스 열기
	
	/**
	 * These play-count labels hold bare words with no numeric prefix, unlike the category values
	 * above.
	 */
	public static final String PLAYCOUNT_ONCE = "once";
	public static final String PLAYCOUNT_TOTAL = "total";
	public static final String PLAYCOUNT_DAILY = "daily";
	public static final String PLAYCOUNT_WORLDTOUR = "worldtour";
	public static final String PLAYCOUNT_MULTIPLAY = "multiplay";
	public static final String PLAYCOUNT_CHAMPIONSHIP = "championship";

	// The third argument is not part of the name.
	public static String getWorldTourNameString(int stadiumIndex, int worldLevel, int stageLevel) {
		
		// The label is built as the 1-based stadium number, a dash, the 1-based world level, a
		// period and then the stadium's fixed name. For example, stadiumIndex 1 and worldLevel 2
		// produce "2-3. " followed by the name from the second branch. Any stadiumIndex outside
		// 0–3 falls through to null.
		if (stadiumIndex == 0) {
			return (stadiumIndex + 1) + "-" + (worldLevel + 1) + ". 산토리니";
		} else if (stadiumIndex == 1) {
			return (stadiumIndex + 1) + "-" + (worldLevel + 1) + ". 버섯마을";
		} else if (stadiumIndex == 2) {
			return (stadiumIndex + 1) + "-" + (worldLevel + 1) + ". 과자마을";
		} else if (stadiumIndex == 3) {
			return (stadiumIndex + 1) + "-" + (worldLevel + 1) + ". 아시아타운";
		}
		
		// Negative indexes also reach this point, so the caller receives null and not a label with
		// a zero or negative prefix.
		return null;
	}
	
	
	/**
	 * Only asset types 2 to 5 have a label, built as the asset name, then the count, then a fixed
	 * unit suffix. For example, type 3 with 700 gives "코인700개". Types 0, 1 and anything else
	 * return null.
	 */
	public static String getAssetNameString(int assetType, int assetNum) {

		if (assetType == 2) {
			return "골드바" + assetNum + "개";
		} else if (assetType == 3) {
			return "코인" + assetNum + "개";
		} else if (assetType == 4) {
			return "번개" + assetNum + "개";
		} else if (assetType == 5) {
			return "주먹" + assetNum + "개";
		}
		return null;
	}
	
	
	public static String getCardStrng(int cardId, int number) {

		// The chosen name is stored here and returns early as null for an unknown card id, so the
		// suffix is appended only for ids 1 to 7.
		String number_string = "";
		
		
		if (cardId == 1) {
			number_string = "펫";
		} else if (cardId == 2) {
			number_string = "모자";
		} else if (cardId == 3) {
			number_string = "의상";
		} else if (cardId == 4) {
			number_string = "라켓";
		} else if (cardId == 5) {
			number_string = "장갑";
		} else if (cardId == 6) {
			number_string = "신발";
		} else if (cardId == 7) {
			number_string = "증표";
		} else {
			return null;
		}

		// The number is appended as-is between the name and the suffix. For example, cardId 4 with
		// number 3 yields "라켓3성", and a negative number keeps its minus sign.
		return number_string + number + "성";
	}
	
	
	/**
	 * The id is "O_" followed by the epoch milliseconds. Two calls made within the same
	 * millisecond return the same string.
	 */
	public static String getTransactionID() {

		return "O_" + System.currentTimeMillis();
	}
	
	
	
	/**
	 * The integer is appended in decimal, so 4 becomes "StatusCode_4" and a negative code keeps
	 * its sign.
	 */
	public static final String getSnapshotStatusCode(int status_code) {
		return "StatusCode_" + status_code;
	}
	
    /**
     * Item ids 35 through 40 all map to the same category string. These are the same six ids that
     * getEcommerceItemName names, and every other id returns null.
     */
    public static String getEcommerceCategori(int item_id) {
    	
    	if(item_id == 35) {
    		return "Gold New";
    	} else if(item_id == 36) {
    		return "Gold New";
    	} else if(item_id == 37) {
    		return "Gold New";
    	} else if(item_id == 38) {
    		return "Gold New";
    	} else if(item_id == 39) {
    		return "Gold New";
    	} else if(item_id == 40) {
    		return "Gold New";
    	}
    	
    	return null;
    }
    
    /**
     * Each of ids 35 to 40 maps to a pack label whose count rises with the id, from 25 for id 35
     * up to 2,000 for id 40. Every other id returns null, and ToastAnalytics.sendPurchase passes
     * its item_id straight to this lookup.
     */
    public static String getEcommerceItemName(int item_id) {
    	
    	if(item_id == 35) {
    		return "골드바 25개";
    	} else if(item_id == 36) {
    		return "골드바 60개";
    	} else if(item_id == 37) {
    		return "골드바 150개";
    	} else if(item_id == 38) {
    		return "골드바 500개";
    	} else if(item_id == 39) {
    		return "골드바 950개";
    	} else if(item_id == 40) {
    		return "골드바 2,000개";
    	}
    	
    	return null;
    }
    
    /**
     * The ids run in reverse order of duration. Id 21 is the shortest (1 hour) and id 16 the
     * longest (7 days), so a larger id means a shorter boost. Ids outside 16–21 return null.
     */
    public static String getExpUpString(int exp_up_item) {
    	
    	if(exp_up_item == 21) {
    		return "경험치(1시간)";
    	} else if(exp_up_item == 20) {
    		return "경험치(3시간)";
    	} else if(exp_up_item == 19) {
    		return "경험치(7시간)";
    	} else if(exp_up_item == 18) {
    		return "경험치(1일)";
    	} else if(exp_up_item == 17) {
    		return "경험치(3일)";
    	} else if(exp_up_item == 16) {
    		return "경험치(7일)";
    	}
    	
    	return null;
    }
    
    /**
     * Unlike the other lookups, this one never returns null. Category 2 gets its own label, and
     * every other value, including 0 and negatives, gets the default set on the first line.
     */
    public static String getItemCategoriString(int item_category) {
    	
    	String strItemCategoryName = "뽑기권";
    	
    	if(item_category == 2) {
    		strItemCategoryName = "골드바";
    	}
    	
    	return strItemCategoryName;
    }
    
    /**
     * The lookup is two-level. lottery_id selects one of three families (2, 3 or 4), and each
     * family maps ranks 1, 2, 6, 7, 8 and 9 to labels. Ranks 6 and 7 share one label, so (3, 7)
     * returns the same string as (3, 6). Ranks 3 to 5, any other rank and any other lottery_id all
     * fall through to null.
     */
    public static String getLotteryNameString(int lottery_id, int lottery_rank) {
    	
    	if(lottery_id == 2) {
    		if(lottery_rank == 1) {
    			return "코스튬 프리미엄 팩 뽑기권";
    		} else if(lottery_rank == 2) {
    			return "코스튬 일반 팩 뽑기권";
    		} else if(lottery_rank == 6 || lottery_rank == 7) {
    			return "코스튬 뽑기권(현금)";
    		} else if(lottery_rank == 8) {
    			return "코스튬 뽑기권(코인)";
    		} else if(lottery_rank == 9) {
    			return "코스튬 뽑기권(골드바)";
    		}
    	} else if(lottery_id == 3) {
    		if(lottery_rank == 1) {
    			return "펫 프리미엄 팩 뽑기권";
    		} else if(lottery_rank == 2) {
    			return "펫 일반 팩 뽑기권";
    		} else if(lottery_rank == 6 || lottery_rank == 7) {
    			return "펫 뽑기권(현금)";
    		} else if(lottery_rank == 8) {
    			return "펫 뽑기권(코인)";
    		} else if(lottery_rank == 9) {
    			return "펫 뽑기권(골드바)";
    		}
    	} else if(lottery_id == 4) {
    		if(lottery_rank == 1) {
    			return "증표 프리미엄 팩 뽑기권";
    		} else if(lottery_rank == 2) {
    			return "증표 일반 팩 뽑기권";
    		} else if(lottery_rank == 6 || lottery_rank == 7) {
    			return "증표 뽑기권(현금)";
    		} else if(lottery_rank == 8) {
    			return "증표 뽑기권(코인)";
    		} else if(lottery_rank == 9) {
    			return "증표 뽑기권(골드바)";
    		}
    	}
    	
    	return null;
    }
    
    /**
     * Play types 1 to 5 map to English labels, and 0, negatives and values above 5 return null.
     */
    public static String getPlayTypeString(int play_type) {
    	
    	if(play_type == 1) {
    		return "WorldTour";
    	} else if(play_type == 2) {
    		return "Championship";
    	} else if(play_type == 3) {
    		return "MultiPlay";
    	} else if(play_type == 4) {
    		return "AI_Play";
    	} else if(play_type == 5) {
    		return "Guest_Play";
    	}
    	
    	return null;
    }    
    
    /**
     * Each quest index from 0 to 46 maps to a label prefixed with the two-digit 1-based position.
     * For example, index 9 yields a label starting "10.". Several labels repeat after the prefix
     * (the win-5 quest appears at indexes 5, 14 and 20), so the prefix is what keeps them
     * distinct. Indexes outside 0–46 return null.
     */
    public static String getQuestName(int quest_index) {
    	
    	if(quest_index == 0) {
    		return "01.월드투어우승1-3";
    	} else if(quest_index == 1) {
    		return "02.맥스서브2";
    	} else if(quest_index == 2) {
    		return "03.챔피언쉽승리1";
    	} else if(quest_index == 3) {
    		return "04.복식승리2";
    	} else if(quest_index == 4) {
    		return "05.월드투어우승1-6";
    	} else if(quest_index == 5) {
    		return "06.승리5";
    	} else if (quest_index == 6) {
    		return "07.코인700";
    	} else if (quest_index == 7) {
    		return "08.월드투어우승1-9";
    	} else if (quest_index == 8) {
    		return "09.멀티플레이1";
    	} else if (quest_index == 9){
    		return "10.스킬5";
    	} else if (quest_index == 10){
    		return "11.월드투어우승1-12";
    	} else if (quest_index == 11){
    		return "12.복식승리3";
    	} else if (quest_index == 12){
    		return "13.챔피언쉽승리2";
    	} else if (quest_index == 13){
    		return "14.월드투어우승2-4";
    	} else if (quest_index == 14){
    		return "15.승리5";
    	} else if (quest_index == 15){
    		return "16.코인1500";
    	} else if (quest_index == 16){
    		return "17.월드투어우승2-7";
    	} else if (quest_index == 17){
    		return "18.스킬5";
    	} else if (quest_index == 18){
    		return "19.월드투어도전3";
    	} else if (quest_index == 19){
    		return "20.복식승리3";
    	} else if (quest_index == 20){
    		return "21.승리5";
    	} else if (quest_index == 21){
    		return "22.코인2000";
    	} else if (quest_index == 22){
    		return "23.월드투어우승2-11";
    	} else if (quest_index == 23){
    		return "24.맥스서브3";
    	} else if (quest_index == 24){
    		return "25.월드투어도전4";
    	} else if (quest_index == 25){
    		return "26.복식승리4";
    	} else if (quest_index == 26){
    		return "27.월드투어우승2-16";
    	} else if (quest_index == 27){
    		return "28.승리5";
    	} else if (quest_index == 28){
    		return "29.코인2500";
    	} else if (quest_index == 29){
    		return "30.월드투어우승3-7";
    	} else if (quest_index == 30){
    		return "31.스킬6";
    	} else if (quest_index == 31){
    		return "32.멀티플레이2";
    	} else if (quest_index == 32){
    		return "33.복식승리4";
    	} else if (quest_index == 33){
    		return "34.챔피언쉽승리3";
    	} else if (quest_index == 34){
    		return "35.승리6";
    	} else if (quest_index == 35){
    		return "36.코인4000";
    	} else if (quest_index == 36){
    		return "37.월드투어우승3-13";
    	} else if (quest_index == 37){
    		return "38.맥스서브5";
    	} else if (quest_index == 38){
    		return "39.월드투어도전5";
    	} else if (quest_index == 39){
    		return "40.복식우승5";
    	} else if (quest_index == 40){
    		return "41.챔피언쉽승리4";
    	} else if (quest_index == 41){
    		return "42.승리7";
    	} else if (quest_index == 42){
    		return "43.월드투어우승3-20";
    	} else if (quest_index == 43){
    		return "44.도전과제10";
    	} else if (quest_index == 44){
    		return "45.도전과제20";
    	} else if (quest_index == 45){
    		return "46.연속출석7";
    	} else if (quest_index == 46){
    		return "47.퀘스트종료";
    	}
    	
    	return null;
    }
}
