/*
 * Loads localized interface text from packed .bar asset files. For a text category and an entry
 * index, it picks a file name by language code, looks up the entry's position in that file's
 * offset table, and reads the string through RmAssetsStatic.LoadText. It then rewrites currency
 * wording in the result for that language. Language 0 selects the unsuffixed files, 2 the _jp
 * files, 3 the _cn files, and any other code the _en files; the same code selects the replacement
 * set in change. LoadText reads the current language from GlobalLanguage on every call, while
 * LoadKoreanText always uses code 0.
 */
package global;

import com.solmerex.resmanager.RmAssetsStatic;
import com.solmerex.wipi.WipiTools;

import cyvarel.TXT_BATTLE;
import cyvarel.TXT_BATTLE_CN;
import cyvarel.TXT_BATTLE_EN;
import cyvarel.TXT_BATTLE_JP;
import cyvarel.TXT_BUYWINDOW;
import cyvarel.TXT_BUYWINDOW_CN;
import cyvarel.TXT_BUYWINDOW_EN;
import cyvarel.TXT_BUYWINDOW_JP;
import cyvarel.TXT_CARD;
import cyvarel.TXT_CARD_CN;
import cyvarel.TXT_CARD_EN;
import cyvarel.TXT_CARD_JP;
import cyvarel.TXT_CHARACTER;
import cyvarel.TXT_CHARACTER_CARD;
import cyvarel.TXT_CHARACTER_CARD_CN;
import cyvarel.TXT_CHARACTER_CARD_EN;
import cyvarel.TXT_CHARACTER_CARD_JP;
import cyvarel.TXT_CHARACTER_CN;
import cyvarel.TXT_CHARACTER_EN;
import cyvarel.TXT_CHARACTER_JP;
import cyvarel.TXT_CHARACTER_TOKEN;
import cyvarel.TXT_CHARACTER_TOKEN_CN;
import cyvarel.TXT_CHARACTER_TOKEN_EN;
import cyvarel.TXT_CHARACTER_TOKEN_JP;
import cyvarel.TXT_CHARACTER_UPGRADE;
import cyvarel.TXT_CHARACTER_UPGRADE_CN;
import cyvarel.TXT_CHARACTER_UPGRADE_EN;
import cyvarel.TXT_CHARACTER_UPGRADE_JP;
import cyvarel.TXT_DIALOG_ANDROID;
import cyvarel.TXT_DIALOG_ANDROID_CN;
import cyvarel.TXT_DIALOG_ANDROID_EN;
import cyvarel.TXT_DIALOG_ANDROID_JP;
import cyvarel.TXT_FACEBOOK;
import cyvarel.TXT_FACEBOOK_CN;
import cyvarel.TXT_FACEBOOK_EN;
import cyvarel.TXT_FACEBOOK_JP;
import cyvarel.TXT_FRIENDWINDOW;
import cyvarel.TXT_FRIENDWINDOW_CN;
import cyvarel.TXT_FRIENDWINDOW_EN;
import cyvarel.TXT_FRIENDWINDOW_JP;
import cyvarel.TXT_LOTTERY;
import cyvarel.TXT_LOTTERY_CN;
import cyvarel.TXT_LOTTERY_EN;
import cyvarel.TXT_LOTTERY_JP;
import cyvarel.TXT_MAIL;
import cyvarel.TXT_MAIL_CN;
import cyvarel.TXT_MAIL_EN;
import cyvarel.TXT_MAIL_JP;
import cyvarel.TXT_MENU_PRICE;
import cyvarel.TXT_MENU_PRICE_CN;
import cyvarel.TXT_MENU_PRICE_EN;
import cyvarel.TXT_MENU_PRICE_JP;
import cyvarel.TXT_MENU_QUEST;
import cyvarel.TXT_MENU_QUEST_CN;
import cyvarel.TXT_MENU_QUEST_EN;
import cyvarel.TXT_MENU_QUEST_JP;
import cyvarel.TXT_MENU_REWARD;
import cyvarel.TXT_MENU_REWARD_CN;
import cyvarel.TXT_MENU_REWARD_EN;
import cyvarel.TXT_MENU_REWARD_JP;
import cyvarel.TXT_MENU_TIP;
import cyvarel.TXT_MENU_TIP_CN;
import cyvarel.TXT_MENU_TIP_EN;
import cyvarel.TXT_MENU_TIP_JP;
import cyvarel.TXT_MISSION;
import cyvarel.TXT_MISSION_CN;
import cyvarel.TXT_MISSION_EN;
import cyvarel.TXT_MISSION_JP;
import cyvarel.TXT_NOTICE;
import cyvarel.TXT_NOTICE_CN;
import cyvarel.TXT_NOTICE_EN;
import cyvarel.TXT_NOTICE_JP;
import cyvarel.TXT_OPTION;
import cyvarel.TXT_OPTION_CN;
import cyvarel.TXT_OPTION_EN;
import cyvarel.TXT_OPTION_JP;
import cyvarel.TXT_PROFILE;
import cyvarel.TXT_PROFILE_CN;
import cyvarel.TXT_PROFILE_EN;
import cyvarel.TXT_PROFILE_JP;
import cyvarel.TXT_TOURNAMENT;
import cyvarel.TXT_TOURNAMENT_CN;
import cyvarel.TXT_TOURNAMENT_EN;
import cyvarel.TXT_TOURNAMENT_JP;
import cyvarel.TXT_TUTORIAL_MENU;
import cyvarel.TXT_TUTORIAL_MENU_CN;
import cyvarel.TXT_TUTORIAL_MENU_EN;
import cyvarel.TXT_TUTORIAL_MENU_JP;
import cyvarel.TXT_WORLDTOUR;
import cyvarel.TXT_WORLDTOUR_CN;
import cyvarel.TXT_WORLDTOUR_EN;
import cyvarel.TXT_WORLDTOUR_JP;

/**
 * Holds only static methods and constants with no mutable state, so calls need no setup order
 * beyond GlobalLanguage returning a code.
 */
public class GlobalLoadText
{
	/**
	 * Category codes accepted as fileType, running 1 through 23 with no 0. Each code needs a
	 * matching case in both getFile and getOffset. A code missing from them gives a null file name
	 * and offset 0 instead of an error.
	 */
	public static final int BATTLE = 1;
	public static final int BUYWINDOW = 2;
	public static final int CHARACTER = 3;
	public static final int CHARACTER_CARD = 4;
	public static final int CHARACTER_TOKEN = 5;
	public static final int CHARACTER_UPGRADE = 6;
	public static final int DIALOG = 7;
	public static final int FACEBOOK = 8;
	public static final int FRIENDWINDOW = 9;
	public static final int LOTTERY = 10;
	public static final int MAIL = 11;
	public static final int MENU_PRICE = 12;
	public static final int MENU_QUEST = 13;
	public static final int MENU_REWARD = 14;
	public static final int MENU_TIP = 15;
	public static final int OPTION = 16;
	public static final int PROFILE = 17;
	public static final int TUTORIAL_MENU = 18;
	public static final int WORLDTOUR = 19;
	public static final int TOURNAMENT = 20;
	public static final int CARD = 21;
	public static final int MISSION = 22;
	public static final int NOTICE = 23;
	/**
	 * Index is the entry number inside the category's offset table and is used directly as an
	 * array index. Arguments are evaluated left to right, so an out-of-range Index throws
	 * ArrayIndexOutOfBoundsException from getOffset before RmAssetsStatic.LoadText runs.
	 */
	public static String LoadText(int fileType, int Index)
	{
		// Read once and reused for all three steps, so the file name, the offset table and the
		// replacement set always belong to the same language code.
		byte language = GlobalLanguage.getLanguageCode();
		// For example, with language 2, LoadText(BATTLE, 5) reads "txt_battle_jp.bar" at
		// TXT_BATTLE_JP.offset[5] and then applies the code-2 replacements; with language 1 or 7
		// it reads "txt_battle_en.bar" at TXT_BATTLE_EN.offset[5].
		return change(RmAssetsStatic.LoadText(getFile(language, fileType), getOffset
				(language, fileType, Index)), language);
	}
	
	/**
	 * Same pipeline as LoadText, but it ignores the current language setting.
	 */
	public static String LoadKoreanText(int fileType, int Index)
	{
		// Code 0 is fixed for the file, the offset table and the replacement set alike, so the
		// three stay consistent.
		return change(RmAssetsStatic.LoadText(getFile((byte)0, fileType), getOffset
				((byte)0, fileType, Index)), (byte)0);		
	}
	
	// Renames the "gold bar" currency to "diamond" in the loaded text
	public static String change(String input, int language)
	{
		// The language code picks one replacement set. Codes 0, 2 and 3 return early, and every
		// other code, including 1, falls through to the English rules at the end.
		if(language == 0)
		{
			input = WipiTools.Replace(input,"골드바","다이아");
			return input;
		}
		else if(language == 2)
		{
			// Covers two spellings of the source term, each rewritten to the same target.
			input = WipiTools.Replace(input,"ゴールドバー","ダイヤモンド");
			input = WipiTools.Replace(input,"ゴールドーバー","ダイヤモンド");
			return input;
		}else if(language == 3)
		{
			// The code-3 set has a single rule, unlike the several English ones.
			input = WipiTools.Replace(input,("金条"),("鑽石"));
			return input;
		}
		// English rules run in sequence, each on the previous rule's output, so where patterns
		// overlap the earlier rule decides the result.
		input = WipiTools.Replace(input,("Gold bar"),("Diamond"));
		// Must run before the plain "gold bar" rule: that rule would first turn the phrase into
		// "bars of diamond", and this pattern would then no longer match.
		input = WipiTools.Replace(input,("bars of gold bar"),("diamonds"));
		input = WipiTools.Replace(input,("gold bar"),("diamond"));
		// Replace takes a regular expression, so the brackets of "(s)" are escaped to match
		// literally; "Goldbar" then maps to "Diamond" and the suffix "(s)" is kept.
		input = WipiTools.Replace(input,("Goldbar\\(s\\)"),("Diamond(s)"));
		// Runs after the "(s)" rule, so "Goldbar(s)" is already "Diamond(s)" by now; this catches
		// the bare form, as in "10 Goldbar" becoming "10 Diamond".
		input = WipiTools.Replace(input,("Goldbar"),("Diamond"));
		input = WipiTools.Replace(input,("Gold bar(s)"),("Diamond(s)"));
		input = WipiTools.Replace(input,("Gold bars"),("Diamonds"));
		input = WipiTools.Replace(input,("goldbar"),("diamond"));
		input = WipiTools.Replace(input,("gold bars"),("diamonds"));
		// The upper-case form gets its own rule with an upper-case target, so capitalised headings
		// keep their casing.
		input = WipiTools.Replace(input,("GOLDBAR"),("DIAMOND"));
		return input;
	}
	
	/**
	 * Maps a category and language code to an asset file name. Each inner switch returns from
	 * every branch, so control never falls from one outer case into the next. For an unknown
	 * category it returns null, which LoadText passes on to RmAssetsStatic.LoadText unchecked.
	 */
	private static String getFile(int language, int fileType)
	{
		switch(fileType)
		{
		case BATTLE :
			// default is written first, but Java matches case labels regardless of their position,
			// so 0, 2 and 3 still select their own files and only other codes reach default.
			switch(language)
			{
			default :
				return "txt_battle_en.bar";
			case 0 :
				// Code 0 reads the base file with no language suffix.
				return "txt_battle.bar";
			case 2 :
				return "txt_battle_jp.bar";
			case 3 :
				return "txt_battle_cn.bar";
			}
		case BUYWINDOW :
			switch(language)
			{
			default :
				return "txt_buywindow_en.bar";
			case 0 :
				return "txt_buywindow.bar";
			case 2 :
				return "txt_buywindow_jp.bar";
			case 3 :
				return "txt_buywindow_cn.bar";
			}
		case CHARACTER :
			switch(language)
			{
			default :
				return "txt_character_en.bar";
			case 0 :
				return "txt_character.bar";
			case 2 :
				return "txt_character_jp.bar";
			case 3 :
				return "txt_character_cn.bar";
			}
		case CHARACTER_CARD :
			switch(language)
			{
			default :
				return "txt_character_card_en.bar";
			case 0 :
				return "txt_character_card.bar";
			case 2 :
				return "txt_character_card_jp.bar";
			case 3 :
				return "txt_character_card_cn.bar";
			}
		case CHARACTER_TOKEN :
			switch(language)
			{
			default :
				return "txt_character_token_en.bar";
			case 0 :
				return "txt_character_token.bar";
			case 2 :
				return "txt_character_token_jp.bar";
			case 3 :
				return "txt_character_token_cn.bar";
			}
		case CHARACTER_UPGRADE :
			switch(language)
			{
			default :
				return "txt_character_upgrade_en.bar";
			case 0 :
				return "txt_character_upgrade.bar";
			case 2 :
				return "txt_character_upgrade_jp.bar";
			case 3 :
				return "txt_character_upgrade_cn.bar";
			}
		// The DIALOG category reads the dialog_android files, the one category whose file name
		// differs from its constant's name; getOffset pairs it with the TXT_DIALOG_ANDROID tables
		// to match.
		case DIALOG :
			switch(language)
			{
			default :
				return "txt_dialog_android_en.bar";
			case 0 :
				return "txt_dialog_android.bar";
			case 2 :
				return "txt_dialog_android_jp.bar";
			case 3 :
				return "txt_dialog_android_cn.bar";
			}
		case FACEBOOK :
			switch(language)
			{
			default :
				return "txt_facebook_en.bar";
			case 0 :
				return "txt_facebook.bar";
			case 2 :
				return "txt_facebook_jp.bar";
			case 3 :
				return "txt_facebook_cn.bar";
			}
		case FRIENDWINDOW :
			switch(language)
			{
			default :
				return "txt_friendwindow_en.bar";
			case 0 :
				return "txt_friendwindow.bar";
			case 2 :
				return "txt_friendwindow_jp.bar";
			case 3 :
				return "txt_friendwindow_cn.bar";
			}
		case LOTTERY :
			switch(language)
			{
			default :
				return "txt_lottery_en.bar";
			case 0 :
				return "txt_lottery.bar";
			case 2 :
				return "txt_lottery_jp.bar";
			case 3 :
				return "txt_lottery_cn.bar";
			}
		case MAIL :
			switch(language)
			{
			default :
				return "txt_mail_en.bar";
			case 0 :
				return "txt_mail.bar";
			case 2 :
				return "txt_mail_jp.bar";
			case 3 :
				return "txt_mail_cn.bar";
			}
		case MENU_PRICE :
			switch(language)
			{
			default :
				return "txt_menu_price_en.bar";
			case 0 :
				return "txt_menu_price.bar";
			case 2 :
				return "txt_menu_price_jp.bar";
			case 3 :
				return "txt_menu_price_cn.bar";
			}
		case MENU_QUEST :
			switch(language)
			{
			default :
				return "txt_menu_quest_en.bar";
			case 0 :
				return "txt_menu_quest.bar";
			case 2 :
				return "txt_menu_quest_jp.bar";
			case 3 :
				return "txt_menu_quest_cn.bar";
			}
		case MENU_REWARD :
			switch(language)
			{
			default :
				return "txt_menu_reward_en.bar";
			case 0 :
				return "txt_menu_reward.bar";
			case 2 :
				return "txt_menu_reward_jp.bar";
			case 3 :
				return "txt_menu_reward_cn.bar";
			}
		case MENU_TIP :
			switch(language)
			{
			default :
				return "txt_menu_tip_en.bar";
			case 0 :
				return "txt_menu_tip.bar";
			case 2 :
				return "txt_menu_tip_jp.bar";
			case 3 :
				return "txt_menu_tip_cn.bar";
			}
		case OPTION :
			switch(language)
			{
			default :
				return "txt_option_en.bar";
			case 0 :
				return "txt_option.bar";
			case 2 :
				return "txt_option_jp.bar";
			case 3 :
				return "txt_option_cn.bar";
			}
		case PROFILE :
			switch(language)
			{
			default :
				return "txt_profile_en.bar";
			case 0 :
				return "txt_profile.bar";
			case 2 :
				return "txt_profile_jp.bar";
			case 3 :
				return "txt_profile_cn.bar";
			}
		case TUTORIAL_MENU :
			switch(language)
			{
			default :
				return "txt_tutorial_menu_en.bar";
			case 0 :
				return "txt_tutorial_menu.bar";
			case 2 :
				return "txt_tutorial_menu_jp.bar";
			case 3 :
				return "txt_tutorial_menu_cn.bar";
			}
		case WORLDTOUR :
			switch(language)
			{
			default :
				return "txt_worldtour_en.bar";
			case 0 :
				return "txt_worldtour.bar";
			case 2 :
				return "txt_worldtour_jp.bar";
			case 3 :
				return "txt_worldtour_cn.bar";
			}
		case TOURNAMENT :
			switch(language)
			{
			default :
				return "txt_tournament_en.bar";
			case 0 :
				return "txt_tournament.bar";
			case 2 :
				return "txt_tournament_jp.bar";
			case 3 :
				return "txt_tournament_cn.bar";
			}
		case CARD :
			switch(language)
			{
			default :
				return "txt_card_en.bar";
			case 0 :
				return "txt_card.bar";
			case 2 :
				return "txt_card_jp.bar";
			case 3 :
				return "txt_card_cn.bar";
			}
		case MISSION :
			switch(language)
			{
			default :
				return "txt_mission_en.bar";
			case 0 :
				return "txt_mission.bar";
			case 2 :
				return "txt_mission_jp.bar";
			case 3 :
				return "txt_mission_cn.bar";
			}
		case NOTICE :
			switch(language)
			{
			default :
				return "txt_notice_en.bar";
			case 0 :
				return "txt_notice.bar";
			case 2 :
				return "txt_notice_jp.bar";
			case 3 :
				return "txt_notice_cn.bar";
			}
		}
		// Reached only for a fileType with no case above, such as 0 or 24.
		return null;
	}
	/**
	 * Mirrors getFile case for case, returning an entry position from the static offset array of
	 * the TXT_* class that belongs to the chosen file. The two methods must stay in step: DIALOG
	 * with language 3 must pair txt_dialog_android_cn.bar with TXT_DIALOG_ANDROID_CN, or text
	 * would be read at another file's positions. Index is not bounds-checked here.
	 */
	private static int getOffset(int language, int fileType,int Index)
	{
		// Adding a category means a new constant, a case here, a case in getFile and imports for
		// all four language tables.
		switch(fileType)
		{
		case BATTLE :
			switch(language)
			{
			default :
				// Language 1 and unknown codes use the _EN table, matching getFile's default,
				// which returns the _en file.
				return TXT_BATTLE_EN.offset[Index];
			case 0 :
				return TXT_BATTLE.offset[Index]; 
			case 2 : 
				return TXT_BATTLE_JP.offset[Index];
			case 3 : 
				return TXT_BATTLE_CN.offset[Index];
			}
		case BUYWINDOW :
			switch(language)
			{
			default :
				return TXT_BUYWINDOW_EN.offset[Index];
			case 0 :
				return TXT_BUYWINDOW.offset[Index]; 
			case 2 :
				return TXT_BUYWINDOW_JP.offset[Index];
			case 3 : 
				return TXT_BUYWINDOW_CN.offset[Index];
			}
		case CHARACTER :
			switch(language)
			{
			default :
				return TXT_CHARACTER_EN.offset[Index];
			case 0 :
				return TXT_CHARACTER.offset[Index];
			case 2 : 
				return TXT_CHARACTER_JP.offset[Index];
			case 3 : 
				return TXT_CHARACTER_CN.offset[Index];
			}
		case CHARACTER_CARD :
			switch(language)
			{
			default : 
				return TXT_CHARACTER_CARD_EN.offset[Index];
			case 0 :
				return TXT_CHARACTER_CARD.offset[Index];
			case 2 :
				return TXT_CHARACTER_CARD_JP.offset[Index];
			case 3 :
				return TXT_CHARACTER_CARD_CN.offset[Index];
			}
		case CHARACTER_TOKEN :
			switch(language)
			{
			default : 
				return TXT_CHARACTER_TOKEN_EN.offset[Index];
			case 0 :
				return TXT_CHARACTER_TOKEN.offset[Index];
			case 2 : 
				return TXT_CHARACTER_TOKEN_JP.offset[Index];
			case 3 : 
				return TXT_CHARACTER_TOKEN_CN.offset[Index];
			}
		case CHARACTER_UPGRADE :
			switch(language)
			{
			default :
				return TXT_CHARACTER_UPGRADE_EN.offset[Index];
			case 0 :
				return TXT_CHARACTER_UPGRADE.offset[Index]; 
			case 2 : 
				return TXT_CHARACTER_UPGRADE_JP.offset[Index]; 
			case 3 :
				return TXT_CHARACTER_UPGRADE_CN.offset[Index]; 
			}
		// Same nesting pattern as every other category; the default branch only covers codes other
		// than 0, 2 and 3.
		case DIALOG :
			switch(language)
			{
			default : 
				return TXT_DIALOG_ANDROID_EN.offset[Index]; 
			case 0 :
				return TXT_DIALOG_ANDROID.offset[Index]; 
			case 2 : 
				return TXT_DIALOG_ANDROID_JP.offset[Index];
			case 3 : 
				return TXT_DIALOG_ANDROID_CN.offset[Index]; 
			}
		case FACEBOOK :
			switch(language)
			{
			default : 
				return TXT_FACEBOOK_EN.offset[Index];
			case 0 :
				return TXT_FACEBOOK.offset[Index];
			case 2 : 
				return TXT_FACEBOOK_JP.offset[Index];
			case 3 : 
				return TXT_FACEBOOK_CN.offset[Index];
			}
		case FRIENDWINDOW :
			switch(language)
			{
			default : 
				return TXT_FRIENDWINDOW_EN.offset[Index];
			case 0 :
				return TXT_FRIENDWINDOW.offset[Index];
			case 2 : 
				return TXT_FRIENDWINDOW_JP.offset[Index];
			case 3 : 
				return TXT_FRIENDWINDOW_CN.offset[Index];
			}
		case LOTTERY :
			switch(language)
			{
			default : 
				return TXT_LOTTERY_EN.offset[Index];
			case 0 :
				return TXT_LOTTERY.offset[Index];
			case 2 : 
				return TXT_LOTTERY_JP.offset[Index]; 
			case 3 : 
				return TXT_LOTTERY_CN.offset[Index]; 
			}
		case MAIL :
			switch(language)
			{
			default : 
				return TXT_MAIL_EN.offset[Index];
			case 0 :
				return TXT_MAIL.offset[Index];
			case 2 : 
				return TXT_MAIL_JP.offset[Index]; 
			case 3 : 
				return TXT_MAIL_CN.offset[Index]; 
			}
		case MENU_PRICE :
			switch(language)
			{
			default : 
				return TXT_MENU_PRICE_EN.offset[Index];
			case 0 :
				return TXT_MENU_PRICE.offset[Index]; 
			case 2 : 
				return TXT_MENU_PRICE_JP.offset[Index]; 
			case 3 : 
				return TXT_MENU_PRICE_CN.offset[Index];
			}
		case MENU_QUEST :
			switch(language)
			{
			default : 
				return TXT_MENU_QUEST_EN.offset[Index];
			case 0 :
				return TXT_MENU_QUEST.offset[Index];
			case 2 : 
				return TXT_MENU_QUEST_JP.offset[Index]; 
			case 3 : 
				return TXT_MENU_QUEST_CN.offset[Index]; 
			}
		case MENU_REWARD :
			switch(language)
			{
			default : 
				return TXT_MENU_REWARD_EN.offset[Index]; 
			case 0 :
				return TXT_MENU_REWARD.offset[Index];
			case 2 : 
				return TXT_MENU_REWARD_JP.offset[Index]; 
			case 3 : 
				return TXT_MENU_REWARD_CN.offset[Index];
			}
		case MENU_TIP :
			switch(language)
			{
			default :
				return TXT_MENU_TIP_EN.offset[Index];
			case 0 :
				return TXT_MENU_TIP.offset[Index];
			case 2 : 
				return TXT_MENU_TIP_JP.offset[Index]; 
			case 3 :
				return TXT_MENU_TIP_CN.offset[Index]; 
			}
		case OPTION :
			switch(language)
			{
			default : 
				return TXT_OPTION_EN.offset[Index];
			case 0 :
				return TXT_OPTION.offset[Index]; 
			case 2 : 
				return TXT_OPTION_JP.offset[Index];
			case 3 : 
				return TXT_OPTION_CN.offset[Index];
			}
		case PROFILE :
			switch(language)
			{
			default :
				return TXT_PROFILE_EN.offset[Index]; 
			case 0 :
				return TXT_PROFILE.offset[Index]; 
			case 2 : 
				return TXT_PROFILE_JP.offset[Index]; 
			case 3 : 
				return TXT_PROFILE_CN.offset[Index];
			}
		case TUTORIAL_MENU :
			switch(language)
			{
			default : 
				return TXT_TUTORIAL_MENU_EN.offset[Index]; 
			case 0 :
				return TXT_TUTORIAL_MENU.offset[Index];
			case 2 : 
				return TXT_TUTORIAL_MENU_JP.offset[Index]; 
			case 3 :
				return TXT_TUTORIAL_MENU_CN.offset[Index]; 
			}
		case WORLDTOUR :
			switch(language)
			{
			default :
				return TXT_WORLDTOUR_EN.offset[Index];
			case 0 :
				return TXT_WORLDTOUR.offset[Index]; 
			case 2 : 
				return TXT_WORLDTOUR_JP.offset[Index]; 
			case 3 : 
				return TXT_WORLDTOUR_CN.offset[Index];
			}
		case TOURNAMENT :
			switch(language)
			{
			default : 
				return TXT_TOURNAMENT_EN.offset[Index];
			case 0 :
				return TXT_TOURNAMENT.offset[Index];
			case 2 : 
				return TXT_TOURNAMENT_JP.offset[Index]; 
			case 3 : 
				return TXT_TOURNAMENT_CN.offset[Index]; 
			}
		case CARD :
			switch(language)
			{
			default :
				return TXT_CARD_EN.offset[Index]; 
			case 0 :
				return TXT_CARD.offset[Index]; 
			case 2 : 
				return TXT_CARD_JP.offset[Index]; 
			case 3 : 
				return TXT_CARD_CN.offset[Index];
			}
		case MISSION :
			switch(language)
			{
			default :
				return TXT_MISSION_EN.offset[Index]; 
			case 0 :
				return TXT_MISSION.offset[Index]; 
			case 2 : 
				return TXT_MISSION_JP.offset[Index]; 
			case 3 : 
				return TXT_MISSION_CN.offset[Index];
			}
		case NOTICE :
			switch(language)
			{
			default :
				return TXT_NOTICE_EN.offset[Index]; 
			case 0 :
				return TXT_NOTICE.offset[Index]; 
			case 2 : 
				return TXT_NOTICE_JP.offset[Index]; 
			case 3 : 
				return TXT_NOTICE_CN.offset[Index];
			}
		// An unknown category returns 0 without touching any table, so Index is ignored and
		// LoadText goes on with a null file name and offset 0.
		default :
			return 0;
		}
	}
}
