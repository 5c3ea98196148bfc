/*
 * Builds and manages the shared sprite arrays for the menus, lottery, character, battle,
 * tournament, title and loading screens, all held in public static fields. Init runs once: it
 * sizes each array from the length of an offset table, then fills it. Some arrays are filled
 * directly from one .bar sheet, and others go through the inherited InitGl2dImage helpers, which
 * get an extra localized sheet when GlobalLanguage reports a non-Korean code. loadImage then calls
 * Load on one group of arrays per step number from 0 to 39, and getLoadMaxStep returns 40, the
 * count of those steps. Clear and Release act on every array, but only Release resets the init
 * flag and drops the arrays, which is what lets Init run again.
 */
package com.alrevio.aceoftennis.page.global;

import android.app.Activity;

import com.solmerex.gl2d.Gl2dImage;
import com.alrevio.aceoftennis.cyvarel.IMG_ASSETWINDOW;
import com.alrevio.aceoftennis.cyvarel.IMG_ASSETWINDOW_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_BATTLE_RANKING;
import com.alrevio.aceoftennis.cyvarel.IMG_BATTLE_RANKING_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_BATTLE_READY;
import com.alrevio.aceoftennis.cyvarel.IMG_BATTLE_READY_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARABOARD;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_COSTUME;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_COSTUME_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_TOKEN;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_TOKEN_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_UPGRADE;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_UPGRADE_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_UPGRADE_RESULT;
import com.alrevio.aceoftennis.cyvarel.IMG_CHARACTER_UPGRADE_RESULT_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_BACK;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_KIND;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_KIND_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_NAME;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_NAME_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_PET;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_SKILL;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_SKILL_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_TEXT;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_TEXT_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_TYPE;
import com.alrevio.aceoftennis.cyvarel.IMG_LOADING_TYPE_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOGO;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_EFFECT_NORMAL;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_EFFECT_NORMAL_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_EFFECT_PREMIUM;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_EFFECT_PREMIUM_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_RESULT;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_RESULT_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_RESULT_JP;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_WINDOW;
import com.alrevio.aceoftennis.cyvarel.IMG_LOTTERY_WINDOW_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_MAIL;
import com.alrevio.aceoftennis.cyvarel.IMG_MAIL_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_MAINMENU;
import com.alrevio.aceoftennis.cyvarel.IMG_MAINMENU_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_MENUBACKBUTTON;
import com.alrevio.aceoftennis.cyvarel.IMG_MENUTAG;
import com.alrevio.aceoftennis.cyvarel.IMG_MENUTAGBOARD;
import com.alrevio.aceoftennis.cyvarel.IMG_MENUTOP;
import com.alrevio.aceoftennis.cyvarel.IMG_MENU_GOOGLE;
import com.alrevio.aceoftennis.cyvarel.IMG_MENU_MULTIPLAY;
import com.alrevio.aceoftennis.cyvarel.IMG_MENU_MULTIPLAY_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_MENU_QUEST;
import com.alrevio.aceoftennis.cyvarel.IMG_MENU_QUEST_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_MOREGAMES;
import com.alrevio.aceoftennis.cyvarel.IMG_MOREGAMES_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_OPTION;
import com.alrevio.aceoftennis.cyvarel.IMG_OPTION_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_PRESENTBOX;
import com.alrevio.aceoftennis.cyvarel.IMG_PRESENTBOX_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_PRICEICON;
import com.alrevio.aceoftennis.cyvarel.IMG_PRICEICON_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_PRICEICON_JP;
import com.alrevio.aceoftennis.cyvarel.IMG_PROFILE_TRYLIST;
import com.alrevio.aceoftennis.cyvarel.IMG_SOCIALICON;
import com.alrevio.aceoftennis.cyvarel.IMG_SOCIALICON_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_TITLE;
import com.alrevio.aceoftennis.cyvarel.IMG_TITLE_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_TITLE_JP;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_READY;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_READY_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_STADIUM1;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_STADIUM2;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_STADIUM3;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_STADIUM4;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_STADIUM_UNIT;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_STADIUM_UNIT_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_TAB;
import com.alrevio.aceoftennis.cyvarel.IMG_TOURNAMENT_TAB_EN;
import com.alrevio.aceoftennis.cyvarel.IMG_TUTORIAL;

import global.GlobalLanguage;

import tools.LoadImage;

/**
 * Extends LoadImage so the static Init can call the inherited InitGl2dImage overloads unqualified.
 * All state is static, so every page reads the same arrays, and an instance built through the
 * constructor holds nothing of its own.
 */
public class GlobalImageMenu extends LoadImage {

	private static final String LOG_TAG = "GlobalImageMenu";
	/**
	 * Guards the lifecycle. Init skips its work while this is true, and loadImage and the array
	 * calls in Clear and Release run only while it is true. Release is the only place that sets it
	 * back to false.
	 */
	private static boolean bInit = false;
	
	public static Gl2dImage[] ImgMainMenu;
	/**
	 * Filled entry by entry from the img_menutop sheet with the IMG_MENUTOP offsets, with no
	 * language variant. loadImage handles it first, at step 0.
	 */
	public static Gl2dImage[] ImgAsset;
	public static Gl2dImage[] ImgAssetWindow;       //다국어
	/**
	 * This array, ImgTag and ImgTagBoard each come from one fixed sheet, with entry i built from
	 * offset i of its own table.
	 */
	public static Gl2dImage[] ImgBackButton;
	public static Gl2dImage[] ImgTag;
	public static Gl2dImage[] ImgTagBoard;
	/**
	 * One of two arrays chosen by a three-way language-code split, the other being ImgTitle. Code
	 * 0 uses the base sheet only, code 2 adds the _jp sheet, and every other code adds the _en
	 * sheet.
	 */
	public static Gl2dImage[] ImgPriceIcon;         //다국어
	public static Gl2dImage[] ImgSocialIcon;        //다국어
	public static Gl2dImage[] ImgMail;              //다국어
	
	public static Gl2dImage[] ImgLotteryWindow;     //다국어
	/**
	 * Row 0 holds the normal lottery effect and row 1 the premium effect. Init allocates both rows
	 * as one [2][n] block, where n is the length of the normal offset table, so the premium row
	 * also has n slots.
	 */
	public static Gl2dImage[][] ImgLotteryEffect;   //다국어
	/**
	 * Also split three ways like ImgPriceIcon, but through chained if statements that read the
	 * language code up to twice instead of a switch.
	 */
	public static Gl2dImage[] ImgLotteryResult;     //다국어
	public static Gl2dImage[] ImgOption;			//다국어
	public static Gl2dImage[] ImgCharaBoard;		 
	public static Gl2dImage[] ImgProfileTryList;
	public static Gl2dImage[] ImgCharacterCostume;	//다국어
	public static Gl2dImage[] ImgCharacterUpgrade;	//다국어
	public static Gl2dImage[] ImgCharacterUpgradeResult;   //다국어
	public static Gl2dImage[] ImgCharacterToken;   //다국어
	public static Gl2dImage[] ImgBattleRanking;		 //다국어  
	public static Gl2dImage[] ImgBattleReady;		//다국어  
	public static Gl2dImage[] ImgTournamentStadiumUnit; //다국어
	/**
	 * Four rows, where row r is filled from sheet img_tournament_stadium(r+1) and its own offset
	 * table. Every row is sized by the STADIUM1 table; for example, if that table had 6 entries,
	 * each of the four rows would read offsets 0 to 5 of its own table.
	 */
	public static Gl2dImage[][] ImgTournamentStadium;
	public static Gl2dImage[] ImgTournamentReady;   //다국어
	public static Gl2dImage[] ImgTournamentTab;		//다국어
	/**
	 * Chosen by the same code-0 / code-2 / other split as ImgPriceIcon, using _jp and _en title
	 * sheets.
	 */
	public static Gl2dImage[] ImgTitle;				//다국어
	public static Gl2dImage[] ImgLoadingBack;
	public static Gl2dImage[] ImgLoadingPet;
	public static Gl2dImage[] ImgLoadingText;       //다국어
	public static Gl2dImage[] ImgLoadingName;       //다국어
	public static Gl2dImage[] ImgLoadingKind;       //다국어
	public static Gl2dImage[] ImgLoadingType;       //다국어
	public static Gl2dImage[] ImgLoading;
	public static Gl2dImage[] ImgLoadingSkill;      //다국어
	public static Gl2dImage[] ImgTutorial;
	public static Gl2dImage[] ImgMultiPlay;         //다국어
	public static Gl2dImage[] ImgGoogle;
	public static Gl2dImage[] ImgQuest;             //다국어
	public static Gl2dImage[] ImgLogo;
	public static Gl2dImage[] ImgMoreGames;         //다국어
	public static Gl2dImage[] ImgPresentBox;        //다국어

	public GlobalImageMenu() {
		super();
	}
	
	/**
	 * Allocates every array first and only then fills them, so each length is known before any
	 * helper writes into it. The activity is passed only to the longer InitGl2dImage overload used
	 * for non-Korean selections; the single-sheet branches and the direct constructor loops never
	 * use it. Sheets are picked from the language at the time of this call, so a language change
	 * reaches these arrays only after Release followed by another Init. This method calls Load on
	 * nothing itself; loadImage does that group by group.
	 */
	public static void Init(Activity activity) {

		// A second call while initialized returns here and leaves the existing arrays and their
		// entries untouched, even if the language has changed since.
		if(bInit == true)
			return;
		
		bInit = true;
		
		// Each length comes from the base offset table, the one the Korean branch uses alone. The
		// localized calls below pass this same length for both the base and the localized table,
		// so the array size never depends on the _en, _jp or other variant table.
		ImgMainMenu = new Gl2dImage[IMG_MAINMENU.offset.length];
		ImgAsset = new Gl2dImage[IMG_MENUTOP.offset.length];
		ImgAssetWindow = new Gl2dImage[IMG_ASSETWINDOW.offset.length];
		ImgBackButton = new Gl2dImage[IMG_MENUBACKBUTTON.offset.length];
		ImgTag = new Gl2dImage[IMG_MENUTAG.offset.length];
		ImgTagBoard = new Gl2dImage[IMG_MENUTAGBOARD.offset.length];
		ImgPriceIcon = new Gl2dImage[IMG_PRICEICON.offset.length];
		ImgSocialIcon = new Gl2dImage[IMG_SOCIALICON.offset.length];
		ImgMail = new Gl2dImage[IMG_MAIL.offset.length];
		
		ImgLotteryWindow = new Gl2dImage[IMG_LOTTERY_WINDOW.offset.length];
		// Both rows take the normal table's length, the premium row included. The premium init
		// call below is given that length too.
		ImgLotteryEffect = new Gl2dImage[2][IMG_LOTTERY_EFFECT_NORMAL.offset.length];
		ImgLotteryResult = new Gl2dImage[IMG_LOTTERY_RESULT.offset.length];
		ImgOption = new Gl2dImage[IMG_OPTION.offset.length];
		ImgCharaBoard = new Gl2dImage[IMG_CHARABOARD.offset.length];  
		ImgProfileTryList = new Gl2dImage[IMG_PROFILE_TRYLIST.offset.length];
		ImgCharacterCostume = new Gl2dImage[IMG_CHARACTER_COSTUME.offset.length];
		ImgCharacterUpgrade = new Gl2dImage[IMG_CHARACTER_UPGRADE.offset.length];
		ImgCharacterUpgradeResult = new Gl2dImage[IMG_CHARACTER_UPGRADE_RESULT.offset.length];
		ImgCharacterToken = new Gl2dImage[IMG_CHARACTER_TOKEN.offset.length];
		ImgBattleRanking = new Gl2dImage[IMG_BATTLE_RANKING.offset.length]; 
		ImgBattleReady = new Gl2dImage[IMG_BATTLE_READY.offset.length]; 
		ImgTournamentStadiumUnit = new Gl2dImage[IMG_TOURNAMENT_STADIUM_UNIT.offset.length];
		// A two-dimensional creation like this allocates all four row arrays at once. This is why
		// loadImage step 22 can walk every row without a null check, unlike step 10.
		ImgTournamentStadium = new Gl2dImage[4][IMG_TOURNAMENT_STADIUM1.offset.length];
		ImgTournamentReady = new Gl2dImage[IMG_TOURNAMENT_READY.offset.length];
		ImgTournamentTab = new Gl2dImage[IMG_TOURNAMENT_TAB.offset.length];
		ImgTitle = new Gl2dImage[IMG_TITLE.offset.length];
		ImgLoadingBack = new Gl2dImage[IMG_LOADING_BACK.offset.length];
		ImgLoadingPet = new Gl2dImage[IMG_LOADING_PET.offset.length];
		ImgLoadingText = new Gl2dImage[IMG_LOADING_TEXT.offset.length];
		ImgLoadingName = new Gl2dImage[IMG_LOADING_NAME.offset.length];
		ImgLoadingKind = new Gl2dImage[IMG_LOADING_KIND.offset.length];
		ImgLoadingType = new Gl2dImage[IMG_LOADING_TYPE.offset.length];
		ImgLoading = new Gl2dImage[IMG_LOADING.offset.length];  
		ImgLoadingSkill = new Gl2dImage[IMG_LOADING_SKILL.offset.length];
		ImgTutorial = new Gl2dImage[IMG_TUTORIAL.offset.length];
		ImgMultiPlay = new Gl2dImage[IMG_MENU_MULTIPLAY.offset.length];
		ImgGoogle = new Gl2dImage[IMG_MENU_GOOGLE.offset.length];
		ImgQuest = new Gl2dImage[IMG_MENU_QUEST.offset.length];
		ImgLogo = new Gl2dImage[IMG_LOGO.offset.length];
		ImgMoreGames = new Gl2dImage[IMG_MOREGAMES.offset.length];
		ImgPresentBox = new Gl2dImage[IMG_PRESENTBOX.offset.length];
		
		//메인메뉴
		if(GlobalLanguage.isKorean()){
			// For Korean only the base sheet and its offsets are passed. Otherwise the activity,
			// the base sheet, its offsets and length, and then the _en sheet with its offsets and
			// the same length all go to the longer overload. Most localized groups below repeat
			// this two-way isKorean pattern.
			InitGl2dImage( ImgMainMenu, "img_mainmenu.bar", IMG_MAINMENU.offset, ImgMainMenu.length);
		}else{
			InitGl2dImage(activity, ImgMainMenu, "img_mainmenu.bar", IMG_MAINMENU.offset, ImgMainMenu.length,"img_mainmenu_en.bar", IMG_MAINMENU_EN.offset, ImgMainMenu.length);
		}
		
		//상단 아셋
		for(int i = 0, k = 0; i < ImgAsset.length; ++i, ++k){
			// i and k always advance together, so entry i is built from offset i. The sheet name
			// is fixed, and no language check applies to this array.
			ImgAsset[i] = new Gl2dImage( "img_menutop.bar", IMG_MENUTOP.offset[k]);
		}
		
		//공용 아셋창 
		if( GlobalLanguage.isKorean() ){
			InitGl2dImage( ImgAssetWindow, "img_assetwindow.bar", IMG_ASSETWINDOW.offset, ImgAssetWindow.length);
		}else{
			InitGl2dImage(activity, ImgAssetWindow, "img_assetwindow.bar", IMG_ASSETWINDOW.offset, ImgAssetWindow.length,"img_assetwindow_en.bar", IMG_ASSETWINDOW_EN.offset, ImgAssetWindow.length);
		}
		
		//백버튼
		for(int i = 0, k = 0; i < ImgBackButton.length; ++i, ++k){
			ImgBackButton[i] = new Gl2dImage( "img_menubackbutton.bar", IMG_MENUBACKBUTTON.offset[k]);
		}
		
		//메뉴 태그
		for(int i = 0, k = 0; i < ImgTag.length; ++i, ++k){
			ImgTag[i] = new Gl2dImage( "img_menutag.bar", IMG_MENUTAG.offset[k]);
		}
		
		//메뉴 태그그림판
		for(int i = 0, k = 0; i < ImgTagBoard.length; ++i, ++k){
			ImgTagBoard[i] = new Gl2dImage( "img_menutagboard.bar", IMG_MENUTAGBOARD.offset[k]);
		}
		
		// 가격 아이콘 (0: 한국어, 2: 일본어, 그 외: 영어)
		switch( GlobalLanguage.getLanguageCode() )
		{
		// Only code 0 takes the single-sheet path. This block tests getLanguageCode directly,
		// while most groups ask isKorean instead.
		case 0 :
			InitGl2dImage( ImgPriceIcon, "img_priceicon.bar", IMG_PRICEICON.offset, ImgPriceIcon.length);
			break;
			
		// Code 2 pairs the base sheet with the _jp sheet and the IMG_PRICEICON_JP offsets, still
		// using the base array length for both tables.
		case 2 :
			InitGl2dImage(activity, ImgPriceIcon, "img_priceicon.bar", IMG_PRICEICON.offset, ImgPriceIcon.length, "img_priceicon_jp.bar", IMG_PRICEICON_JP.offset, ImgPriceIcon.length);
			break;
			
		// Every code other than 0 and 2, for example 1 or any unlisted value, falls through to the
		// _en sheet.
		default :
			InitGl2dImage(activity, ImgPriceIcon, "img_priceicon.bar", IMG_PRICEICON.offset, ImgPriceIcon.length, "img_priceicon_en.bar", IMG_PRICEICON_EN.offset, ImgPriceIcon.length);
			break;
		}
		
		// Social icons, and the mail images after them, use the isKorean two-way split, each with
		// its own _en sheet and offset table.
		if( GlobalLanguage.isKorean() ){
			InitGl2dImage( ImgSocialIcon, "img_socialicon.bar", IMG_SOCIALICON.offset, ImgSocialIcon.length);
		}else{
			InitGl2dImage(activity, ImgSocialIcon, "img_socialicon.bar", IMG_SOCIALICON.offset, ImgSocialIcon.length, "img_socialicon_en.bar", IMG_SOCIALICON_EN.offset, ImgSocialIcon.length);
		}
		
		if( GlobalLanguage.isKorean() ){
			InitGl2dImage( ImgMail, "img_mail.bar", IMG_MAIL.offset, ImgMail.length);
		}else{
			InitGl2dImage(activity, ImgMail, "img_mail.bar", IMG_MAIL.offset, ImgMail.length, "img_mail_en.bar", IMG_MAIL_EN.offset, ImgMail.length);
		}
		
		
		// 뽑기
		if( GlobalLanguage.getLanguageCode() == 0 )
			InitGl2dImage( ImgLotteryWindow, "img_lottery_window.bar", IMG_LOTTERY_WINDOW.offset, ImgLotteryWindow.length);
		else
			InitGl2dImage(activity, ImgLotteryWindow, "img_lottery_window.bar", IMG_LOTTERY_WINDOW.offset, ImgLotteryWindow.length, "img_lottery_window_en.bar", IMG_LOTTERY_WINDOW_EN.offset, ImgLotteryWindow.length);
		
		// Row 0 of the effect array holds the normal effect, with its own _en pair for non-Korean
		// languages.
		if( GlobalLanguage.isKorean() ){
			InitGl2dImage( ImgLotteryEffect[0], "img_lottery_effect_normal.bar", IMG_LOTTERY_EFFECT_NORMAL.offset, ImgLotteryEffect[0].length);
		}else{
			InitGl2dImage(activity, ImgLotteryEffect[0], "img_lottery_effect_normal.bar", IMG_LOTTERY_EFFECT_NORMAL.offset, ImgLotteryEffect[0].length, "img_lottery_effect_normal_en.bar", IMG_LOTTERY_EFFECT_NORMAL_EN.offset, ImgLotteryEffect[0].length);
		}
		
		// Row 1 holds the premium effect. It passes the row length, which came from the normal
		// table, as the count for both premium offset tables.
		if( GlobalLanguage.isKorean() ){
			InitGl2dImage( ImgLotteryEffect[1], "img_lottery_effect_premium.bar", IMG_LOTTERY_EFFECT_PREMIUM.offset, ImgLotteryEffect[1].length);
		}else{
			InitGl2dImage(activity, ImgLotteryEffect[1], "img_lottery_effect_premium.bar", IMG_LOTTERY_EFFECT_PREMIUM.offset, ImgLotteryEffect[1].length, "img_lottery_effect_premium_en.bar", IMG_LOTTERY_EFFECT_PREMIUM_EN.offset, ImgLotteryEffect[1].length);
		}
		
		// 뽑기 결과창
		if( GlobalLanguage.getLanguageCode() == 0 )
			InitGl2dImage( ImgLotteryResult, "img_lottery_result.bar", IMG_LOTTERY_RESULT.offset, ImgLotteryResult.length);
		else if( GlobalLanguage.getLanguageCode() == 2 )
			InitGl2dImage(activity, ImgLotteryResult, "img_lottery_result.bar", IMG_LOTTERY_RESULT.offset, ImgLotteryResult.length, "img_lottery_result_jp.bar", IMG_LOTTERY_RESULT_JP.offset, ImgLotteryResult.length);
		else
			InitGl2dImage(activity, ImgLotteryResult, "img_lottery_result.bar", IMG_LOTTERY_RESULT.offset, ImgLotteryResult.length, "img_lottery_result_en.bar", IMG_LOTTERY_RESULT_EN.offset, ImgLotteryResult.length);
		
		//설정
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgOption, "img_option.bar", IMG_OPTION.offset, ImgOption.length);
		}else{
			InitGl2dImage(activity, ImgOption, "img_option.bar", IMG_OPTION.offset, ImgOption.length, "img_option_en.bar", IMG_OPTION_EN.offset, ImgOption.length);
		}
		
		//캐릭터 그림판
		for(int i = 0, k = 0; i < ImgCharaBoard.length; ++i, ++k){
			// The character board and profile try-list arrays use fixed sheets with no language
			// variant, filled one offset per entry.
			ImgCharaBoard[i] = new Gl2dImage( "img_charaboard.bar", IMG_CHARABOARD.offset[k]);
		}

		//프로필 그림판
		for(int i = 0, k = 0; i < ImgProfileTryList.length; ++i, ++k){
			ImgProfileTryList[i] = new Gl2dImage( "img_profile_trylist.bar", IMG_PROFILE_TRYLIST.offset[k]);
		}
		
		// 코스튬
		if(GlobalLanguage.isKorean()){
			// From the costume group through the tournament tab, every localized group uses the
			// isKorean test with an _en sheet and the base length for both offset tables. Only the
			// stadium background rows skip the language check.
			InitGl2dImage( ImgCharacterCostume, "img_character_costume.bar", IMG_CHARACTER_COSTUME.offset, ImgCharacterCostume.length);
		}else{
			InitGl2dImage(activity, ImgCharacterCostume, "img_character_costume.bar", IMG_CHARACTER_COSTUME.offset, ImgCharacterCostume.length, "img_character_costume_en.bar", IMG_CHARACTER_COSTUME_EN.offset, ImgCharacterCostume.length);
		}
		
		// 강화
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgCharacterUpgrade, "img_character_upgrade.bar", IMG_CHARACTER_UPGRADE.offset, ImgCharacterUpgrade.length);
		}else{
			InitGl2dImage(activity, ImgCharacterUpgrade, "img_character_upgrade.bar", IMG_CHARACTER_UPGRADE.offset, ImgCharacterUpgrade.length, "img_character_upgrade_en.bar", IMG_CHARACTER_UPGRADE_EN.offset, ImgCharacterUpgrade.length);
		}
		
		// 강화결과창
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgCharacterUpgradeResult, "img_character_upgrade_result.bar", IMG_CHARACTER_UPGRADE_RESULT.offset, ImgCharacterUpgradeResult.length);
		}else{
			InitGl2dImage(activity, ImgCharacterUpgradeResult, "img_character_upgrade_result.bar", IMG_CHARACTER_UPGRADE_RESULT.offset, ImgCharacterUpgradeResult.length, "img_character_upgrade_result_en.bar", IMG_CHARACTER_UPGRADE_RESULT_EN.offset, ImgCharacterUpgradeResult.length);
		}
		
		// 토큰
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgCharacterToken, "img_character_token.bar", IMG_CHARACTER_TOKEN.offset, ImgCharacterToken.length);
		}else{
			InitGl2dImage(activity, ImgCharacterToken, "img_character_token.bar", IMG_CHARACTER_TOKEN.offset, ImgCharacterToken.length, "img_character_token_en.bar", IMG_CHARACTER_TOKEN_EN.offset, ImgCharacterToken.length);
		}
		
		// 배틀 랭킹
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgBattleRanking, "img_battle_ranking.bar", IMG_BATTLE_RANKING.offset, ImgBattleRanking.length);
		}else{
			InitGl2dImage(activity, ImgBattleRanking, "img_battle_ranking.bar", IMG_BATTLE_RANKING.offset, ImgBattleRanking.length, "img_battle_ranking_en.bar", IMG_BATTLE_RANKING_EN.offset, ImgBattleRanking.length);
		}

		// 배틀 준비
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgBattleReady, "img_battle_ready.bar", IMG_BATTLE_READY.offset, ImgBattleReady.length);
		}else{
			InitGl2dImage(activity, ImgBattleReady, "img_battle_ready.bar", IMG_BATTLE_READY.offset, ImgBattleReady.length, "img_battle_ready_en.bar", IMG_BATTLE_READY_EN.offset, ImgBattleReady.length);
		}

		// 대회장 유닛
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgTournamentStadiumUnit, "img_tournament_stadium_unit.bar", IMG_TOURNAMENT_STADIUM_UNIT.offset, ImgTournamentStadiumUnit.length);
		}else{
			InitGl2dImage(activity, ImgTournamentStadiumUnit, "img_tournament_stadium_unit.bar", IMG_TOURNAMENT_STADIUM_UNIT.offset, ImgTournamentStadiumUnit.length, "img_tournament_stadium_unit_en.bar", IMG_TOURNAMENT_STADIUM_UNIT_EN.offset, ImgTournamentStadiumUnit.length);
		}

		// 대회장 배경
		for(int i = 0, k = 0; i < ImgTournamentStadium[0].length; ++i, ++k){
			// Row 0 of the stadium art. The next three loops repeat this for rows 1 to 3 with
			// sheets 2 to 4, each bounded by its own row length, and all those lengths equal the
			// STADIUM1 count.
			ImgTournamentStadium[0][i] = new Gl2dImage( "img_tournament_stadium1.bar", IMG_TOURNAMENT_STADIUM1.offset[k]);
		}
		for(int i = 0, k = 0; i < ImgTournamentStadium[1].length; ++i, ++k){
			ImgTournamentStadium[1][i] = new Gl2dImage( "img_tournament_stadium2.bar", IMG_TOURNAMENT_STADIUM2.offset[k]);
		}
		for(int i = 0, k = 0; i < ImgTournamentStadium[2].length; ++i, ++k){
			ImgTournamentStadium[2][i] = new Gl2dImage( "img_tournament_stadium3.bar", IMG_TOURNAMENT_STADIUM3.offset[k]);
		}
		for(int i = 0, k = 0; i < ImgTournamentStadium[3].length; ++i, ++k){
			// Row 3 reads IMG_TOURNAMENT_STADIUM4.offset[k] for each k below the STADIUM1 count,
			// not below the STADIUM4 table's own length.
			ImgTournamentStadium[3][i] = new Gl2dImage( "img_tournament_stadium4.bar", IMG_TOURNAMENT_STADIUM4.offset[k]);
		}

		// 대회출전
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgTournamentReady, "img_tournament_ready.bar", IMG_TOURNAMENT_READY.offset, ImgTournamentReady.length);
		}else{
			InitGl2dImage(activity, ImgTournamentReady, "img_tournament_ready.bar", IMG_TOURNAMENT_READY.offset, ImgTournamentReady.length, "img_tournament_ready_en.bar", IMG_TOURNAMENT_READY_EN.offset, ImgTournamentReady.length);
		}
		
		// 대회메뉴
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgTournamentTab, "img_tournament_tab.bar", IMG_TOURNAMENT_TAB.offset, ImgTournamentTab.length);
		}else{
			InitGl2dImage(activity, ImgTournamentTab, "img_tournament_tab.bar", IMG_TOURNAMENT_TAB.offset, ImgTournamentTab.length, "img_tournament_tab_en.bar", IMG_TOURNAMENT_TAB_EN.offset, ImgTournamentTab.length);
		}
		
		// 타이틀 로고 (0: 한국어, 2: 일본어, 그 외: 영어)
		switch( GlobalLanguage.getLanguageCode() )
		{
		// Same rule as the price icons. Code 0 uses the base title only, code 2 adds the _jp title
		// sheet, and any other code adds the _en title sheet.
		case 0 :
			InitGl2dImage( ImgTitle, "img_title.bar", IMG_TITLE.offset, ImgTitle.length);
			break;
		case 2 :
			InitGl2dImage(activity, ImgTitle, "img_title.bar", IMG_TITLE.offset, ImgTitle.length, "img_title_jp.bar", IMG_TITLE_JP.offset, ImgTitle.length);
			break;
		default :
			InitGl2dImage(activity, ImgTitle, "img_title.bar", IMG_TITLE.offset, ImgTitle.length, "img_title_en.bar", IMG_TITLE_EN.offset, ImgTitle.length);
			break;
		}

		//로딩
		for(int i = 0, k = 0; i < ImgLoadingBack.length; ++i, ++k){
			// The loading-screen background and pet come from fixed sheets. The text, name, kind,
			// type and skill groups that follow are localized through isKorean.
			ImgLoadingBack[i] = new Gl2dImage( "img_loading_back.bar", IMG_LOADING_BACK.offset[k]);
		}
		
		for(int i = 0, k = 0; i < ImgLoadingPet.length; ++i, ++k){
			ImgLoadingPet[i] = new Gl2dImage( "img_loading_pet.bar", IMG_LOADING_PET.offset[k]);
		}
		
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgLoadingText, "img_loading_text.bar", IMG_LOADING_TEXT.offset, ImgLoadingText.length);
		}else{
			InitGl2dImage(activity, ImgLoadingText, "img_loading_text.bar", IMG_LOADING_TEXT.offset, ImgLoadingText.length, "img_loading_text_en.bar", IMG_LOADING_TEXT_EN.offset, ImgLoadingText.length);
		}
		
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgLoadingName, "img_loading_name.bar", IMG_LOADING_NAME.offset, ImgLoadingName.length);
		}else{
			InitGl2dImage(activity, ImgLoadingName, "img_loading_name.bar", IMG_LOADING_NAME.offset, ImgLoadingName.length, "img_loading_name_en.bar", IMG_LOADING_NAME_EN.offset, ImgLoadingName.length);
		}				
		
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgLoadingKind, "img_loading_kind.bar", IMG_LOADING_KIND.offset, ImgLoadingKind.length);
		}else{
			InitGl2dImage(activity, ImgLoadingKind, "img_loading_kind.bar", IMG_LOADING_KIND.offset, ImgLoadingKind.length, "img_loading_kind_en.bar", IMG_LOADING_KIND_EN.offset, ImgLoadingKind.length);
		}			
		
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgLoadingType, "img_loading_type.bar", IMG_LOADING_TYPE.offset, ImgLoadingType.length);
		}else{
			InitGl2dImage(activity, ImgLoadingType, "img_loading_type.bar", IMG_LOADING_TYPE.offset, ImgLoadingType.length, "img_loading_type_en.bar", IMG_LOADING_TYPE_EN.offset, ImgLoadingType.length);
		}			
		
		for(int i = 0, k = 0; i < ImgLoading.length; ++i, ++k){
			// The plain loading array has no language variant, so it is built directly from one
			// sheet like the background and pet.
			ImgLoading[i] = new Gl2dImage( "img_loading.bar", IMG_LOADING.offset[k]);
		}
		
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgLoadingSkill, "img_loading_skill.bar", IMG_LOADING_SKILL.offset, ImgLoadingSkill.length);
		}else{
			InitGl2dImage(activity, ImgLoadingSkill, "img_loading_skill.bar", IMG_LOADING_SKILL.offset, ImgLoadingSkill.length, "img_loading_skill_en.bar", IMG_LOADING_SKILL_EN.offset, ImgLoadingSkill.length);
		}	
		
		for(int i = 0, k = 0; i < ImgTutorial.length; ++i, ++k){
			// The tutorial images come from one fixed sheet. Google, placed after multiplay, is
			// handled the same way.
			ImgTutorial[i] = new Gl2dImage( "img_tutorial.bar", IMG_TUTORIAL.offset[k]);
		}
		
		if(GlobalLanguage.isKorean()){
			// The multiplay, quest, more-games and present-box groups below all use the isKorean
			// split with an _en sheet.
			InitGl2dImage( ImgMultiPlay, "img_menu_multiplay.bar", IMG_MENU_MULTIPLAY.offset, ImgMultiPlay.length);
		}else{
			InitGl2dImage(activity, ImgMultiPlay, "img_menu_multiplay.bar", IMG_MENU_MULTIPLAY.offset, ImgMultiPlay.length, "img_menu_multiplay_en.bar", IMG_MENU_MULTIPLAY_EN.offset, ImgMultiPlay.length);
		}
		
		for(int i = 0, k = 0; i < ImgGoogle.length; ++i, ++k){
			ImgGoogle[i] = new Gl2dImage( "img_menu_google.bar", IMG_MENU_GOOGLE.offset[k]);
		}
	
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgQuest, "img_menu_quest.bar", IMG_MENU_QUEST.offset, ImgQuest.length);
		}else{
			InitGl2dImage(activity, ImgQuest, "img_menu_quest.bar", IMG_MENU_QUEST.offset, ImgQuest.length, "img_menu_quest_en.bar", IMG_MENU_QUEST_EN.offset, ImgQuest.length);
		}		
		
		for (int i = 0, k = 0; i < ImgLogo.length; ++i, ++k) {
			// The logo is built directly from one sheet, with no language check.
			ImgLogo[i] = new Gl2dImage("img_logo.bar", IMG_LOGO.offset[k]);
		}
		
		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgMoreGames, "img_moregames.bar", IMG_MOREGAMES.offset, ImgMoreGames.length);
		}else{
			InitGl2dImage(activity, ImgMoreGames, "img_moregames.bar", IMG_MOREGAMES.offset, ImgMoreGames.length, "img_moregames_en.bar", IMG_MOREGAMES_EN.offset, ImgMoreGames.length);
		}		

		if(GlobalLanguage.isKorean()){
			InitGl2dImage( ImgPresentBox, "img_presentbox.bar", IMG_PRESENTBOX.offset, ImgPresentBox.length);
		}else{
			InitGl2dImage(activity, ImgPresentBox, "img_presentbox.bar", IMG_PRESENTBOX.offset, ImgPresentBox.length, "img_presentbox_en.bar", IMG_PRESENTBOX_EN.offset, ImgPresentBox.length);
		}		
	}
	
	/**
	 * Calls ImageArrayClear on all 41 arrays, reaching the two-dimensional effect and stadium
	 * arrays through a Gl2dImage[][] overload, then requests a collection. bInit stays true and
	 * every field keeps its array. So after this, loadImage still runs on the same entries and
	 * Init still returns early; a full rebuild with freshly chosen sheets needs Release first.
	 */
	public static void Clear() {
		// Before Init or after Release the fields are null, and this guard means no array call is
		// made with them.
		if(bInit) {
			Gl2dImage.ImageArrayClear(ImgMainMenu);
			Gl2dImage.ImageArrayClear(ImgAsset);
			Gl2dImage.ImageArrayClear(ImgAssetWindow);
			Gl2dImage.ImageArrayClear(ImgBackButton);
			Gl2dImage.ImageArrayClear(ImgTag);
			Gl2dImage.ImageArrayClear(ImgTagBoard);
			Gl2dImage.ImageArrayClear(ImgPriceIcon);
			Gl2dImage.ImageArrayClear(ImgSocialIcon);
			Gl2dImage.ImageArrayClear(ImgMail);
			
			Gl2dImage.ImageArrayClear(ImgLotteryWindow);
			Gl2dImage.ImageArrayClear(ImgLotteryEffect);
			Gl2dImage.ImageArrayClear(ImgLotteryResult);
			Gl2dImage.ImageArrayClear(ImgOption);
			Gl2dImage.ImageArrayClear(ImgCharaBoard);
			Gl2dImage.ImageArrayClear(ImgProfileTryList);
			Gl2dImage.ImageArrayClear(ImgCharacterCostume);
			Gl2dImage.ImageArrayClear(ImgCharacterUpgrade);
			Gl2dImage.ImageArrayClear(ImgCharacterUpgradeResult);
			Gl2dImage.ImageArrayClear(ImgCharacterToken);
			Gl2dImage.ImageArrayClear(ImgBattleRanking);
			Gl2dImage.ImageArrayClear(ImgBattleReady);
			Gl2dImage.ImageArrayClear(ImgTournamentStadiumUnit);
			Gl2dImage.ImageArrayClear(ImgTournamentStadium);
			Gl2dImage.ImageArrayClear(ImgTournamentReady);
			Gl2dImage.ImageArrayClear(ImgTournamentTab);
			Gl2dImage.ImageArrayClear(ImgTitle);
			Gl2dImage.ImageArrayClear(ImgLoadingBack);
			Gl2dImage.ImageArrayClear(ImgLoadingPet);
			Gl2dImage.ImageArrayClear(ImgLoadingText);
			Gl2dImage.ImageArrayClear(ImgLoadingName);
			Gl2dImage.ImageArrayClear(ImgLoadingKind);
			Gl2dImage.ImageArrayClear(ImgLoadingType);
			Gl2dImage.ImageArrayClear(ImgLoading);
			Gl2dImage.ImageArrayClear(ImgLoadingSkill);
			Gl2dImage.ImageArrayClear(ImgTutorial);
			Gl2dImage.ImageArrayClear(ImgMultiPlay);
			Gl2dImage.ImageArrayClear(ImgGoogle);
			Gl2dImage.ImageArrayClear(ImgQuest);
			Gl2dImage.ImageArrayClear(ImgLogo);
			Gl2dImage.ImageArrayClear(ImgMoreGames);
			Gl2dImage.ImageArrayClear(ImgPresentBox);
			// Requested only when the guard passes. Release, by contrast, requests a collection in
			// every case.
			System.gc();
		}
	}
	
	/**
	 * Releases each array's images only while bInit is true, then always resets bInit and nulls
	 * every field. A call before Init, or a second call in a row, therefore releases nothing but
	 * still leaves the class ready for a fresh Init.
	 */
	public static void Release() {
		if(bInit) {
			Gl2dImage.ImageArrayRelease(ImgMainMenu);
			Gl2dImage.ImageArrayRelease(ImgAsset);
			Gl2dImage.ImageArrayRelease(ImgAssetWindow);
			Gl2dImage.ImageArrayRelease(ImgBackButton);
			Gl2dImage.ImageArrayRelease(ImgTag);			
			Gl2dImage.ImageArrayRelease(ImgTagBoard);
			Gl2dImage.ImageArrayRelease(ImgPriceIcon);
			Gl2dImage.ImageArrayRelease(ImgSocialIcon);
			Gl2dImage.ImageArrayRelease(ImgMail);
			
			Gl2dImage.ImageArrayRelease(ImgLotteryWindow);
			Gl2dImage.ImageArrayRelease(ImgLotteryEffect);
			Gl2dImage.ImageArrayRelease(ImgLotteryResult);
			Gl2dImage.ImageArrayRelease(ImgOption);
			Gl2dImage.ImageArrayRelease(ImgCharaBoard);
			Gl2dImage.ImageArrayRelease(ImgProfileTryList);
			Gl2dImage.ImageArrayRelease(ImgCharacterCostume);
			Gl2dImage.ImageArrayRelease(ImgCharacterUpgrade);
			Gl2dImage.ImageArrayRelease(ImgCharacterUpgradeResult);
			Gl2dImage.ImageArrayRelease(ImgCharacterToken);
			Gl2dImage.ImageArrayRelease(ImgBattleRanking);
			Gl2dImage.ImageArrayRelease(ImgBattleReady);
			Gl2dImage.ImageArrayRelease(ImgTournamentStadiumUnit);
			Gl2dImage.ImageArrayRelease(ImgTournamentStadium);
			Gl2dImage.ImageArrayRelease(ImgTournamentReady);
			Gl2dImage.ImageArrayRelease(ImgTournamentTab);
			Gl2dImage.ImageArrayRelease(ImgTitle);
			Gl2dImage.ImageArrayRelease(ImgLoadingBack);
			Gl2dImage.ImageArrayRelease(ImgLoadingPet);
			Gl2dImage.ImageArrayRelease(ImgLoadingText);
			Gl2dImage.ImageArrayRelease(ImgLoadingName);
			Gl2dImage.ImageArrayRelease(ImgLoadingKind);
			Gl2dImage.ImageArrayRelease(ImgLoadingType);
			Gl2dImage.ImageArrayRelease(ImgLoading);
			Gl2dImage.ImageArrayRelease(ImgLoadingSkill);
			Gl2dImage.ImageArrayRelease(ImgTutorial);
			Gl2dImage.ImageArrayRelease(ImgMultiPlay);
			Gl2dImage.ImageArrayRelease(ImgGoogle);
			Gl2dImage.ImageArrayRelease(ImgQuest);
			Gl2dImage.ImageArrayRelease(ImgLogo);
			Gl2dImage.ImageArrayRelease(ImgMoreGames);
			Gl2dImage.ImageArrayRelease(ImgPresentBox);
		}
		// Reset outside the guard, so the class ends uninitialized whatever state it was in. After
		// this, loadImage returns at once, and the next Init allocates new arrays and picks sheets
		// for the language in effect at that moment.
		bInit = false;
	
		// Dropping these references makes the arrays unreachable from this class. Any page that
		// still reads these fields after this point sees null until Init runs again.
		ImgMainMenu = null;
		ImgAsset = null;
		ImgAssetWindow = null;
		ImgBackButton = null;
		ImgTag = null;        		
		ImgTagBoard = null;
		ImgPriceIcon = null;
		ImgSocialIcon = null;
		ImgMail = null;
		
		ImgLotteryWindow = null;
		ImgLotteryEffect = null;
		ImgLotteryResult = null;
		ImgOption = null;
		ImgCharaBoard = null;
		ImgProfileTryList = null;
		ImgCharacterCostume = null;
		ImgCharacterUpgrade = null;
		ImgCharacterUpgradeResult = null;
		ImgCharacterToken = null;
		ImgBattleRanking = null;
		ImgBattleReady = null;
		ImgTournamentStadiumUnit = null;
		ImgTournamentStadium = null;
		ImgTournamentReady = null;
		ImgTournamentTab = null;
		ImgTitle = null;
		ImgLoadingBack = null;
		ImgLoadingPet = null;
		ImgLoadingText = null;
		ImgLoadingName = null;
		ImgLoadingKind = null;
		ImgLoadingType = null;
		ImgLoading = null;
		ImgLoadingSkill = null;
		ImgTutorial = null;
		ImgMultiPlay = null;
		ImgGoogle = null;
		ImgQuest = null;
		ImgLogo = null;
		ImgMoreGames = null;
		ImgPresentBox = null;
		// Requested after every field is nulled, so the dropped arrays are already unreachable
		// from this class when the request is made.
		System.gc();
	}
	
	/**
	 * Each case walks one array and calls Load on every non-null entry. A step outside 0 to 39
	 * matches no case and does nothing. The step order differs from Init's fill order: step 0 is
	 * the menu-top strip, step 2 is the main menu, steps 30 to 37 are the loading-screen arrays,
	 * and steps 38 and 39 are more-games and the present box.
	 */
	public static void loadImage(int step) {
		// Returns before Init and after Release, when the fields may be null. After Clear, bInit
		// is still true, so steps run again on the same entries.
		if(bInit == false)
			return;
		
		switch(step)
		{
			case 0 :
				for(int i = 0; i < ImgAsset.length; ++i)
				{ 
					// Null slots are skipped. The same guard appears in every case, so an entry
					// left unset by its init helper does not throw.
					if( ImgAsset[i] == null )
						continue;
					
					ImgAsset[i].Load();
				}
				break;
			// Step 1 loads the shared asset window, which Init may have built from the base sheet
			// plus the _en sheet, depending on language.
			case 1 :
				for(int i = 0; i < ImgAssetWindow.length; ++i)
				{ 
					if( ImgAssetWindow[i] == null )
						continue;
					
					ImgAssetWindow[i].Load();
				}			
				break;
			case 2 :
				for(int i = 0; i < ImgMainMenu.length; ++i)
				{ 
					if( ImgMainMenu[i] == null )
						continue;
					
					ImgMainMenu[i].Load();
				}				
				break;
			case 3 :
				for(int i = 0; i < ImgBackButton.length; ++i)
				{ 
					if( ImgBackButton[i] == null )
						continue;
					
					ImgBackButton[i].Load();
				}				
				break;
			case 4 :
				for(int i = 0; i < ImgTag.length; ++i)
				{ 
					if( ImgTag[i] == null )
						continue;
					
					ImgTag[i].Load();
				}					
				break;
			case 5 :	
				for(int i = 0; i < ImgTagBoard.length; ++i)
				{ 
					if( ImgTagBoard[i] == null )
						continue;
					
					ImgTagBoard[i].Load();
				}				
				break;
			case 6 :
				for(int i = 0; i < ImgPriceIcon.length; ++i)
				{ 
					if( ImgPriceIcon[i] == null )
						continue;
					
					ImgPriceIcon[i].Load();
				}				
				break;
			case 7 : 
				for(int i = 0; i < ImgSocialIcon.length; ++i)
				{ 
					if( ImgSocialIcon[i] == null )
						continue;
					
					ImgSocialIcon[i].Load();
				}				
				break;
			
			case 8 : 
				for(int i = 0; i < ImgMail.length; ++i)
				{ 
					if( ImgMail[i] == null )
						continue;
					
					ImgMail[i].Load();
				}				
				break;

			case 9 :
				for(int i = 0; i < ImgLotteryWindow.length; ++i)
				{ 
					if( ImgLotteryWindow[i] == null )
						continue;
					
					ImgLotteryWindow[i].Load();
				}			
				break;
				
			case 10 :
				// The effect array is walked as rows, then entries. Both a null row and a null
				// entry are skipped, and each row's own length bounds the inner loop.
				for(int i = 0; i < ImgLotteryEffect.length; ++i)
				{ 
					if( ImgLotteryEffect[i] == null )
						continue;
					
					for(int j = 0; j < ImgLotteryEffect[i].length; ++j)
					{
						if( ImgLotteryEffect[i][j] == null )
							continue;
						
						ImgLotteryEffect[i][j].Load();
					}
				}							
				break;	
			
			case 11 :		
				for(int i = 0; i < ImgLotteryResult.length; i++)
				{
					if( ImgLotteryResult[i] == null )
						continue;
					
					ImgLotteryResult[i].Load(); 
				}
				break;
				
			case 12 :		
				for(int i = 0; i < ImgOption.length; i++)
				{
					if( ImgOption[i] == null )
						continue;
					
					ImgOption[i].Load(); 
				}
				break;

			case 13 :		
				for(int i = 0; i < ImgCharaBoard.length; i++)
				{
					if( ImgCharaBoard[i] == null )
						continue;
					
					ImgCharaBoard[i].Load(); 
				}
				break;
				
			case 14 :		
				for(int i = 0; i < ImgProfileTryList.length; i++)
				{
					if( ImgProfileTryList[i] == null )
						continue;
					
					ImgProfileTryList[i].Load(); 
				}
				break;
				
			case 15 :
				for(int i = 0; i < ImgCharacterCostume.length; ++i )
				{
					if( ImgCharacterCostume[i] == null )
						continue;
					
					ImgCharacterCostume[i].Load();
				}
				break;
				
			case 16 :
				for(int i = 0; i < ImgCharacterUpgrade.length; ++i )
				{
					if( ImgCharacterUpgrade[i] == null )
						continue;
					
					ImgCharacterUpgrade[i].Load();
				}
				break;
				
			case 17 :
				for(int i = 0; i < ImgCharacterUpgradeResult.length; ++i )
				{
					if( ImgCharacterUpgradeResult[i] == null )
						continue;
					
					ImgCharacterUpgradeResult[i].Load();
				}
				break;				
				
			case 18 :
				for(int i = 0; i < ImgCharacterToken.length; ++i )
				{
					if( ImgCharacterToken[i] == null )
						continue;
					
					ImgCharacterToken[i].Load();
				}
				break;
				
			case 19 :		
				for(int i = 0; i < ImgBattleRanking.length; i++)
				{
					if( ImgBattleRanking[i] == null )
						continue;
					
					ImgBattleRanking[i].Load(); 
				}
				break;

			case 20 :		
				for(int i = 0; i < ImgBattleReady.length; i++)
				{
					if( ImgBattleReady[i] == null )
						continue;
					
					ImgBattleReady[i].Load(); 
				}
				break;
			case 21 :		
				for(int i = 0; i < ImgTournamentStadiumUnit.length; i++)
				{
					if( ImgTournamentStadiumUnit[i] == null )
						continue;
					
					ImgTournamentStadiumUnit[i].Load(); 
				}
				break;
			case 22 :		
				// Rows are not null-checked here because Init's [4][n] allocation always creates
				// all four rows, so only the entries need the test.
				for(int i = 0; i < ImgTournamentStadium.length; i++)
				{
					for( int j = 0; j < ImgTournamentStadium[i].length; j++ )
					{
						if( ImgTournamentStadium[i][j] == null )
							continue;
						
						ImgTournamentStadium[i][j].Load(); 						
					}

				}
				break;
			case 23 :		
				for(int i = 0; i < ImgTournamentReady.length; i++)
				{
					if( ImgTournamentReady[i] == null )
						continue;
					
					ImgTournamentReady[i].Load(); 
				}
				break;
			case 24 :		
				for(int i = 0; i < ImgTournamentTab.length; i++)
				{
					if( ImgTournamentTab[i] == null )
						continue;
					
					ImgTournamentTab[i].Load(); 
				}
				break;

			case 25 :		
				for(int i = 0; i < ImgTutorial.length; i++)
				{
					if( ImgTutorial[i] == null )
						continue;
					
					ImgTutorial[i].Load(); 
				}
				break;
				
			case 26 :		
				for(int i = 0; i < ImgMultiPlay.length; i++)
				{
					if( ImgMultiPlay[i] == null )
						continue;
					
					ImgMultiPlay[i].Load(); 
				}
				break;
				
			case 27 :		
				for(int i = 0; i < ImgGoogle.length; i++)
				{
					if( ImgGoogle[i] == null )
						continue;
					
					ImgGoogle[i].Load(); 
				}
				break;
				
			case 28 :		
				for(int i = 0; i < ImgQuest.length; i++)
				{
					if( ImgQuest[i] == null )
						continue;
					
					ImgQuest[i].Load(); 
				}
				break;

			case 29 :		
				for(int i = 0; i < ImgLogo.length; i++)
				{
					if( ImgLogo[i] == null )
						continue;
					
					ImgLogo[i].Load(); 
				}
				break;
				
			// Steps 30 to 37 load the loading-screen groups in field order: back, pet, text, name,
			// kind, type, the plain loading array, then skill.
			case 30 :		
				for(int i = 0; i < ImgLoadingBack.length; i++)
				{
					if( ImgLoadingBack[i] == null )
						continue;
					
					ImgLoadingBack[i].Load(); 
				}
				break;
			case 31 :		
				for(int i = 0; i < ImgLoadingPet.length; i++)
				{
					if( ImgLoadingPet[i] == null )
						continue;
					
					ImgLoadingPet[i].Load(); 
				}
				break;
			case 32 :		
				for(int i = 0; i < ImgLoadingText.length; i++)
				{
					if( ImgLoadingText[i] == null )
						continue;
					
					ImgLoadingText[i].Load(); 
				}
				break;
			case 33 :		
				for(int i = 0; i < ImgLoadingName.length; i++)
				{
					if( ImgLoadingName[i] == null )
						continue;
					
					ImgLoadingName[i].Load(); 
				}
				break;
			case 34 :		
				for(int i = 0; i < ImgLoadingKind.length; i++)
				{
					if( ImgLoadingKind[i] == null )
						continue;
					
					ImgLoadingKind[i].Load(); 
				}
				break;
			case 35 :		
				for(int i = 0; i < ImgLoadingType.length; i++)
				{
					if( ImgLoadingType[i] == null )
						continue;
					
					ImgLoadingType[i].Load(); 
				}
				break;
			case 36 :		
				for(int i = 0; i < ImgLoading.length; i++)
				{
					if( ImgLoading[i] == null )
						continue;
					
					ImgLoading[i].Load(); 
				}
				break;
			case 37 :		
				for(int i = 0; i < ImgLoadingSkill.length; i++)
				{
					if( ImgLoadingSkill[i] == null )
						continue;
					
					ImgLoadingSkill[i].Load(); 
				}
				break;
			case 38 :		
				for(int i = 0; i < ImgMoreGames.length; i++)
				{
					if( ImgMoreGames[i] == null )
						continue;
					
					ImgMoreGames[i].Load(); 
				}
				break;
			case 39 :		
				for(int i = 0; i < ImgPresentBox.length; i++)
				{
					if( ImgPresentBox[i] == null )
						continue;
					
					ImgPresentBox[i].Load(); 
				}
				break;

		}
	}
	/**
	 * Equals the number of cases in loadImage, steps 0 through 39. If a case is added past 39
	 * without raising this value, any loop bounded by it stops before reaching the new case.
	 */
	public static int getLoadMaxStep() { return 40; }
}
