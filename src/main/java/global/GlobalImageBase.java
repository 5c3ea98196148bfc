/*
 * Holds the program's shared card, number, effect, window and profile sprite images as public
 * static arrays. Init builds them from sprite-sheet files and offset tables, loadImage fills them
 * one group per step, and Clear or Release tears them down. Init sizes each array from its offset
 * table and binds every slot to a file and an offset. For card art and message windows,
 * GlobalLanguage picks between a single source and a paired source that adds an "_en" file. A
 * loader calls loadImage once for each step from 0 to getLoadMaxStep() - 1, and the bInit flag
 * ties the whole lifecycle together.
 */
package global;

import android.app.Activity;

import com.solmerex.gl2d.Gl2dImage;

import cyvarel.IMG_CARD;
import cyvarel.IMG_CARD_A;
import cyvarel.IMG_CARD_B;
import cyvarel.IMG_CARD_C;
import cyvarel.IMG_CARD_COSTUME_BASEBALL;
import cyvarel.IMG_CARD_COSTUME_BASEBALL_EN;
import cyvarel.IMG_CARD_COSTUME_BEARMAN;
import cyvarel.IMG_CARD_COSTUME_BEARMAN_EN;
import cyvarel.IMG_CARD_COSTUME_FARMBOY;
import cyvarel.IMG_CARD_COSTUME_FARMBOY_EN;
import cyvarel.IMG_CARD_COSTUME_HERO;
import cyvarel.IMG_CARD_COSTUME_HERO_EN;
import cyvarel.IMG_CARD_COSTUME_PIGMAN;
import cyvarel.IMG_CARD_COSTUME_PIGMAN_EN;
import cyvarel.IMG_CARD_COSTUME_ROCKSTAR;
import cyvarel.IMG_CARD_COSTUME_ROCKSTAR_EN;
import cyvarel.IMG_CARD_COSTUME_SANTA;
import cyvarel.IMG_CARD_COSTUME_SANTA_EN;
import cyvarel.IMG_CARD_COSTUME_WATERBOY;
import cyvarel.IMG_CARD_COSTUME_WATERBOY_EN;
import cyvarel.IMG_CARD_D;
import cyvarel.IMG_CARD_E;
import cyvarel.IMG_CARD_EN;
import cyvarel.IMG_CARD_ICON;
import cyvarel.IMG_CARD_NAME;
import cyvarel.IMG_CARD_PET;
import cyvarel.IMG_CARD_PET_EN;
import cyvarel.IMG_CARD_S;
import cyvarel.IMG_CARD_TOKEN;
import cyvarel.IMG_CARD_TOKEN_EN;
import cyvarel.IMG_LOTTERY_EFFECT_BOOM;
import cyvarel.IMG_MENU_NUMBER_RANKING;
import cyvarel.IMG_MESSAGEWINDOW;
import cyvarel.IMG_MESSAGEWINDOW_EN;
import cyvarel.IMG_NUMBER_35PT;
import cyvarel.IMG_NUMBER_ASSET_BIG;
import cyvarel.IMG_NUMBER_ASSET_SMALL;
import cyvarel.IMG_NUMBER_CARD;
import cyvarel.IMG_NUMBER_CARDLEVEL;
import cyvarel.IMG_NUMBER_CARDUPGRADE;
import cyvarel.IMG_NUMBER_LOTTERY;
import cyvarel.IMG_NUMBER_QUEST;
import cyvarel.IMG_NUMBER_TIME;
import cyvarel.IMG_NUMBER_WINCOUNT;
import cyvarel.IMG_PROFILE_PLAYER;
import cyvarel.IMG_WINDOW;

import tools.LoadImage;

/**
 * The unqualified InitGl2dImage calls below resolve to overloads inherited through LoadImage,
 * since this class declares none and has no static imports. Every field and method here is static,
 * so there is a single image set for the whole process.
 */
public class GlobalImageBase extends LoadImage {
	private static final String LOG_TAG = "GlobalImageBase";
	/**
	 * Guards the lifecycle. Init does its work only while this is false. Clear, the release calls
	 * in Release, and loadImage do nothing while it is false. Release sets it back to false, which
	 * lets a later Init build fresh arrays.
	 */
	private static boolean bInit = false;
		
	/**
	 * Allocates and binds every image array but draws nothing; pixel data arrives later through
	 * loadImage. A second call does nothing until Release runs, so calling it again after a
	 * language change keeps the images from the first call.
	 */
	public static void Init(Activity context) {
		if (!bInit) {
			bInit = true;
			
			// Every array is sized here, before any filling, because the fill loops and
			// InitGl2dImage calls below take their counts from these lengths rather than from the
			// offset tables they read.
			ImgCard = new Gl2dImage[IMG_CARD.offset.length];
			// Six rows share one width taken from IMG_CARD_A. The loops below fill row 0 from the
			// E sheet, then D, C, B and A, with row 5 from the S sheet. Each of those offset
			// tables must therefore have at least IMG_CARD_A.offset.length entries, or the fill
			// loop for that row throws ArrayIndexOutOfBoundsException. For example,
			// ImgCardSet[5][3] is bound to img_card_s.bar at IMG_CARD_S.offset[3].
			ImgCardSet = new Gl2dImage[6][IMG_CARD_A.offset.length];
			ImgCardPet = new Gl2dImage[IMG_CARD_PET.offset.length];
			// Eight costume rows all take the baseball table's length. The row order set below is
			// baseball 0, bearman 1, farmboy 2, hero 3, pigman 4, rockstar 5, santa 6 and waterboy
			// 7. Callers index by that position, so the order and the literal 8 must change
			// together.
			ImgCardCostume = new Gl2dImage[8][IMG_CARD_COSTUME_BASEBALL.offset.length];
			ImgCardToken = new Gl2dImage[IMG_CARD_TOKEN.offset.length];
			ImgCardName = new Gl2dImage[IMG_CARD_NAME.offset.length];
			ImgCardIcon = new Gl2dImage[IMG_CARD_ICON.offset.length];
			
			ImgNumberCard = new Gl2dImage[IMG_NUMBER_CARD.offset.length];
			ImgNumberCardLevel = new Gl2dImage[IMG_NUMBER_CARDLEVEL.offset.length];
			ImgNumberCardUpgrade = new Gl2dImage[IMG_NUMBER_CARDUPGRADE.offset.length];

			ImgNumber35pt = new Gl2dImage[IMG_NUMBER_35PT.offset.length];
			ImgNumberTime = new Gl2dImage[IMG_NUMBER_TIME.offset.length];
			ImgMenuNumberRanking = new Gl2dImage[IMG_MENU_NUMBER_RANKING.offset.length];
			ImgNumberLottery = new Gl2dImage[IMG_NUMBER_LOTTERY.offset.length];
			ImgNumberAssetBig = new Gl2dImage[IMG_NUMBER_ASSET_BIG.offset.length];
			ImgNumberAssetSmall = new Gl2dImage[IMG_NUMBER_ASSET_SMALL.offset.length];
			ImgNumberQuest = new Gl2dImage[IMG_NUMBER_QUEST.offset.length];
			ImgNumberWinCount = new Gl2dImage[IMG_NUMBER_WINCOUNT.offset.length];
			ImgLotteryEffectBoom = new Gl2dImage[IMG_LOTTERY_EFFECT_BOOM.offset.length];

			ImgWindow = new Gl2dImage[IMG_WINDOW.offset.length];
			ImgMessageWindow = new Gl2dImage[IMG_MESSAGEWINDOW.offset.length];
			ImgProfilePlayer = new Gl2dImage[IMG_PROFILE_PLAYER.offset.length];
			
			// The Korean branch binds each language-dependent group from one file through the
			// four-argument overload. The other branch passes the Activity plus a second "_en"
			// file and offset table, using the same slot count for both sources.
			if ( GlobalLanguage.isKorean() ) {
				InitGl2dImage(ImgCard, "img_card.bar", IMG_CARD.offset, ImgCard.length);
				// i and j always advance together, so slot i takes offset entry i. The same
				// pattern appears in every fill loop in this method.
				for ( int i=0, j = 0; i<ImgCardSet[0].length; i++,j++ ) {
					ImgCardSet[0][i] = new Gl2dImage("img_card_e.bar", IMG_CARD_E.offset[j]);
				}
				for ( int i=0, j=0; i<ImgCardSet[1].length; i++,j++ ) {
					ImgCardSet[1][i] = new Gl2dImage("img_card_d.bar", IMG_CARD_D.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[2].length; i++,j++ ) {
					ImgCardSet[2][i] = new Gl2dImage("img_card_c.bar", IMG_CARD_C.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[3].length; i++,j++ ) {
					ImgCardSet[3][i] = new Gl2dImage("img_card_b.bar", IMG_CARD_B.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[4].length; i++,j++ ) {
					ImgCardSet[4][i] = new Gl2dImage("img_card_a.bar", IMG_CARD_A.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[5].length; i++,j++ ) {
					ImgCardSet[5][i] = new Gl2dImage("img_card_s.bar", IMG_CARD_S.offset[j]);
				}
				InitGl2dImage(ImgCardPet, "img_card_pet.bar", IMG_CARD_PET.offset, ImgCardPet.length);
				InitGl2dImage(ImgCardCostume[0], "img_card_costume_baseball.bar", IMG_CARD_COSTUME_BASEBALL.offset, ImgCardCostume[0].length);
				InitGl2dImage(ImgCardCostume[1], "img_card_costume_bearman.bar", IMG_CARD_COSTUME_BEARMAN.offset, ImgCardCostume[1].length);
				InitGl2dImage(ImgCardCostume[2], "img_card_costume_farmboy.bar", IMG_CARD_COSTUME_FARMBOY.offset, ImgCardCostume[2].length);
				InitGl2dImage(ImgCardCostume[3], "img_card_costume_hero.bar", IMG_CARD_COSTUME_HERO.offset, ImgCardCostume[3].length);
				InitGl2dImage(ImgCardCostume[4], "img_card_costume_pigman.bar", IMG_CARD_COSTUME_PIGMAN.offset, ImgCardCostume[4].length);
				InitGl2dImage(ImgCardCostume[5], "img_card_costume_rockstar.bar", IMG_CARD_COSTUME_ROCKSTAR.offset, ImgCardCostume[5].length);
				InitGl2dImage(ImgCardCostume[6], "img_card_costume_santa.bar", IMG_CARD_COSTUME_SANTA.offset, ImgCardCostume[6].length);
				InitGl2dImage(ImgCardCostume[7], "img_card_costume_waterboy.bar", IMG_CARD_COSTUME_WATERBOY.offset, ImgCardCostume[7].length);
				InitGl2dImage(ImgCardToken, "img_card_token.bar", IMG_CARD_TOKEN.offset, ImgCardToken.length);
				// Card names and icons come from a single file in both language branches. These
				// two loops appear identically in the else branch.
				for ( int i=0, j=0; i<ImgCardName.length; i++,j++ ) {
					ImgCardName[i] = new Gl2dImage("img_card_name.bar", IMG_CARD_NAME.offset[j]);
				}
				for ( int i=0, j=0; i<ImgCardIcon.length; i++,j++ ) {
					ImgCardIcon[i] = new Gl2dImage("img_card_icon.bar", IMG_CARD_ICON.offset[j]);
				}
			} else {
				// The rank-set loops that follow repeat the Korean branch line for line. An edit
				// to either copy has to be made in both, or the two languages will bind different
				// sheets.
				InitGl2dImage(context, ImgCard, "img_card.bar", IMG_CARD.offset, ImgCard.length,
														"img_card_en.bar", IMG_CARD_EN.offset, ImgCard.length);
				// Same E, D, C, B, A, S row order as in the Korean branch.
				for ( int i=0, j = 0; i<ImgCardSet[0].length; i++,j++ ) {
					ImgCardSet[0][i] = new Gl2dImage("img_card_e.bar", IMG_CARD_E.offset[j]);
				}
				for ( int i=0, j=0; i<ImgCardSet[1].length; i++,j++ ) {
					ImgCardSet[1][i] = new Gl2dImage("img_card_d.bar", IMG_CARD_D.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[2].length; i++,j++ ) {
					ImgCardSet[2][i] = new Gl2dImage("img_card_c.bar", IMG_CARD_C.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[3].length; i++,j++ ) {
					ImgCardSet[3][i] = new Gl2dImage("img_card_b.bar", IMG_CARD_B.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[4].length; i++,j++ ) {
					ImgCardSet[4][i] = new Gl2dImage("img_card_a.bar", IMG_CARD_A.offset[j]);
				}
				for ( int i=0,j=0; i<ImgCardSet[5].length; i++,j++ ) {
					ImgCardSet[5][i] = new Gl2dImage("img_card_s.bar", IMG_CARD_S.offset[j]);
				}
				// Pet, the eight costumes and tokens each pair their base sheet with its "_en"
				// sheet. The costume rows keep the same index order as in the Korean branch.
				InitGl2dImage(context, ImgCardPet, "img_card_pet.bar", IMG_CARD_PET.offset, ImgCardPet.length,
																"img_card_pet_en.bar", IMG_CARD_PET_EN.offset, ImgCardPet.length);
				InitGl2dImage(context, ImgCardCostume[0], "img_card_costume_baseball.bar", IMG_CARD_COSTUME_BASEBALL.offset, ImgCardCostume[0].length,
																		"img_card_costume_baseball_en.bar", IMG_CARD_COSTUME_BASEBALL_EN.offset, ImgCardCostume[0].length);
				InitGl2dImage(context, ImgCardCostume[1], "img_card_costume_bearman.bar", IMG_CARD_COSTUME_BEARMAN.offset, ImgCardCostume[1].length,
																		"img_card_costume_bearman_en.bar", IMG_CARD_COSTUME_BEARMAN_EN.offset, ImgCardCostume[1].length);
				InitGl2dImage(context, ImgCardCostume[2], "img_card_costume_farmboy.bar", IMG_CARD_COSTUME_FARMBOY.offset, ImgCardCostume[2].length,
																		"img_card_costume_farmboy_en.bar", IMG_CARD_COSTUME_FARMBOY_EN.offset, ImgCardCostume[2].length);
				InitGl2dImage(context, ImgCardCostume[3], "img_card_costume_hero.bar", IMG_CARD_COSTUME_HERO.offset, ImgCardCostume[3].length,
																		"img_card_costume_hero_en.bar", IMG_CARD_COSTUME_HERO_EN.offset, ImgCardCostume[3].length);
				InitGl2dImage(context, ImgCardCostume[4], "img_card_costume_pigman.bar", IMG_CARD_COSTUME_PIGMAN.offset, ImgCardCostume[4].length,
																		"img_card_costume_pigman_en.bar", IMG_CARD_COSTUME_PIGMAN_EN.offset, ImgCardCostume[4].length);
				InitGl2dImage(context, ImgCardCostume[5], "img_card_costume_rockstar.bar", IMG_CARD_COSTUME_ROCKSTAR.offset, ImgCardCostume[5].length,
																		"img_card_costume_rockstar_en.bar", IMG_CARD_COSTUME_ROCKSTAR_EN.offset, ImgCardCostume[5].length);
				InitGl2dImage(context, ImgCardCostume[6], "img_card_costume_santa.bar", IMG_CARD_COSTUME_SANTA.offset, ImgCardCostume[6].length,
																		"img_card_costume_santa_en.bar", IMG_CARD_COSTUME_SANTA_EN.offset, ImgCardCostume[6].length);
				InitGl2dImage(context, ImgCardCostume[7], "img_card_costume_waterboy.bar", IMG_CARD_COSTUME_WATERBOY.offset, ImgCardCostume[7].length,
																		"img_card_costume_waterboy_en.bar", IMG_CARD_COSTUME_WATERBOY_EN.offset, ImgCardCostume[7].length);
				InitGl2dImage(context, ImgCardToken, "img_card_token.bar", IMG_CARD_TOKEN.offset, ImgCardToken.length,
																"img_card_token_en.bar", IMG_CARD_TOKEN_EN.offset, ImgCardToken.length);
				for ( int i=0, j=0; i<ImgCardName.length; i++,j++ ) {
					ImgCardName[i] = new Gl2dImage("img_card_name.bar", IMG_CARD_NAME.offset[j]);
				}
				for ( int i=0, j=0; i<ImgCardIcon.length; i++,j++ ) {
					ImgCardIcon[i] = new Gl2dImage("img_card_icon.bar", IMG_CARD_ICON.offset[j]);
				}
			}
			
			// From here to the message window, every group uses one file whatever the language is,
			// so these loops run once for both branches.
			for ( int i=0, j=0; i<ImgNumberCard.length; i++,j++ ) {
				ImgNumberCard[i] = new Gl2dImage("img_number_card.bar", IMG_NUMBER_CARD.offset[j]);
			}
			for ( int i=0, j=0; i<ImgNumberCardLevel.length; i++,j++ ) {
				ImgNumberCardLevel[i] = new Gl2dImage("img_number_cardlevel.bar", IMG_NUMBER_CARDLEVEL.offset[j]);
			}
			for ( int i=0, j=0; i<ImgNumberCardUpgrade.length; i++,j++ ) {
				ImgNumberCardUpgrade[i] = new Gl2dImage("img_number_cardupgrade.bar", IMG_NUMBER_CARDUPGRADE.offset[j]);
			}
			for ( int i=0, j=0; i<ImgNumber35pt.length; i++,j++ ) {
				ImgNumber35pt[i] = new Gl2dImage("img_number_35pt.bar", IMG_NUMBER_35PT.offset[j]);
			}
			for ( int i=0, j=0; i<ImgNumberTime.length; i++,j++ ) {
				ImgNumberTime[i] = new Gl2dImage("img_number_time.bar", IMG_NUMBER_TIME.offset[j]);
			}
			for ( int i=0, j=0; i<ImgMenuNumberRanking.length; i++,j++ ) {
				ImgMenuNumberRanking[i] = new Gl2dImage("img_menu_number_ranking.bar", IMG_MENU_NUMBER_RANKING.offset[j]);
			}
			for ( int i=0, j=0; i<ImgNumberLottery.length; i++,j++ ) {
				ImgNumberLottery[i] = new Gl2dImage("img_number_lottery.bar", IMG_NUMBER_LOTTERY.offset[j]);
			}			
			for ( int i=0, j=0; i<ImgNumberAssetBig.length; i++,j++ ) {
				ImgNumberAssetBig[i] = new Gl2dImage("img_number_asset_big.bar", IMG_NUMBER_ASSET_BIG.offset[j]);
			}
			for ( int i=0, j=0; i<ImgNumberAssetSmall.length; i++,j++ ) {
				ImgNumberAssetSmall[i] = new Gl2dImage("img_number_asset_small.bar", IMG_NUMBER_ASSET_SMALL.offset[j]);
			}	
			for ( int i=0, j=0; i<ImgNumberQuest.length; i++,j++ ) {
				ImgNumberQuest[i] = new Gl2dImage("img_number_quest.bar", IMG_NUMBER_QUEST.offset[j]);
			}
			for ( int i=0, j=0; i<ImgNumberWinCount.length; i++,j++ ) {
				ImgNumberWinCount[i] = new Gl2dImage("img_number_wincount.bar", IMG_NUMBER_WINCOUNT.offset[j]);
			}
			for ( int i=0, j=0; i<ImgLotteryEffectBoom.length; i++,j++ ) {
				ImgLotteryEffectBoom[i] = new Gl2dImage("img_lottery_effect_boom.bar", IMG_LOTTERY_EFFECT_BOOM.offset[j]);
			}
			
			for ( int i=0, j=0; i<ImgWindow.length; i++,j++ ) {
				ImgWindow[i] = new Gl2dImage("img_window.bar", IMG_WINDOW.offset[j]);
			}
			// The message window is the only group outside the card art that depends on language,
			// so isKorean is checked a second time here.
			if ( GlobalLanguage.isKorean() ) {
				InitGl2dImage(ImgMessageWindow, "img_messagewindow.bar", IMG_MESSAGEWINDOW.offset, ImgMessageWindow.length);
			} else {
				// As with the card sheets, both sources are given ImgMessageWindow.length as their
				// count, and the Activity is passed only in this paired form.
				InitGl2dImage(context, ImgMessageWindow, "img_messagewindow.bar", IMG_MESSAGEWINDOW.offset, ImgMessageWindow.length,
																					"img_messagewindow_en.bar", IMG_MESSAGEWINDOW_EN.offset, ImgMessageWindow.length);
			}
			
			for ( int i=0, j=0; i<ImgProfilePlayer.length; i++,j++ ) {
				ImgProfilePlayer[i] = new Gl2dImage("img_profile_player.bar", IMG_PROFILE_PLAYER.offset[j]);
			}
		}
	}
	
	/**
	 * Hands every array to ImageArrayClear, including the two 2D arrays through its Gl2dImage[][]
	 * form, and then asks for a collection. It does not touch bInit or the fields, so the arrays
	 * stay in place and loadImage can run its steps again afterward. Nothing happens before Init.
	 */
	public static void Clear() {
		if (bInit) {
			Gl2dImage.ImageArrayClear(ImgCard);
			Gl2dImage.ImageArrayClear(ImgCardSet);
			Gl2dImage.ImageArrayClear(ImgCardPet);
			Gl2dImage.ImageArrayClear(ImgCardCostume);
			Gl2dImage.ImageArrayClear(ImgCardToken);
			Gl2dImage.ImageArrayClear(ImgCardName);
			Gl2dImage.ImageArrayClear(ImgCardIcon);
			
			Gl2dImage.ImageArrayClear(ImgNumberCard);
			Gl2dImage.ImageArrayClear(ImgNumberCardLevel);
			Gl2dImage.ImageArrayClear(ImgNumberCardUpgrade);
			
			Gl2dImage.ImageArrayClear(ImgNumber35pt);
			Gl2dImage.ImageArrayClear(ImgNumberTime);
			Gl2dImage.ImageArrayClear(ImgMenuNumberRanking);
			Gl2dImage.ImageArrayClear(ImgNumberLottery);
			Gl2dImage.ImageArrayClear(ImgNumberAssetBig);
			Gl2dImage.ImageArrayClear(ImgNumberAssetSmall);
			Gl2dImage.ImageArrayClear(ImgNumberQuest);
			Gl2dImage.ImageArrayClear(ImgNumberWinCount);
			Gl2dImage.ImageArrayClear(ImgLotteryEffectBoom);
			
			Gl2dImage.ImageArrayClear(ImgWindow);
			Gl2dImage.ImageArrayClear(ImgMessageWindow);
			Gl2dImage.ImageArrayClear(ImgProfilePlayer);
			// System.gc() is only a request to the JVM; the call does not wait for memory to be
			// reclaimed.
			System.gc();
		}
	}
	
	/**
	 * Frees every array when initialized. Then, whether or not Init has run, it clears bInit and
	 * nulls every field. A repeat call skips the release step because bInit is already false.
	 * Afterward loadImage returns at once, and direct reads of these fields see null until Init
	 * runs again.
	 */
	public static void Release() {
		if (bInit) {
			Gl2dImage.ImageArrayRelease(ImgCard);
			Gl2dImage.ImageArrayRelease(ImgCardSet);
			Gl2dImage.ImageArrayRelease(ImgCardPet);
			Gl2dImage.ImageArrayRelease(ImgCardCostume);
			Gl2dImage.ImageArrayRelease(ImgCardToken);
			Gl2dImage.ImageArrayRelease(ImgCardName);
			Gl2dImage.ImageArrayRelease(ImgCardIcon);
			
			Gl2dImage.ImageArrayRelease(ImgNumberCard);
			Gl2dImage.ImageArrayRelease(ImgNumberCardLevel);
			Gl2dImage.ImageArrayRelease(ImgNumberCardUpgrade);
			
			Gl2dImage.ImageArrayRelease(ImgNumber35pt);
			Gl2dImage.ImageArrayRelease(ImgNumberTime);
			Gl2dImage.ImageArrayRelease(ImgMenuNumberRanking);
			Gl2dImage.ImageArrayRelease(ImgNumberLottery);
			Gl2dImage.ImageArrayRelease(ImgNumberAssetBig);
			Gl2dImage.ImageArrayRelease(ImgNumberAssetSmall);
			Gl2dImage.ImageArrayRelease(ImgNumberQuest);
			Gl2dImage.ImageArrayRelease(ImgNumberWinCount);
			Gl2dImage.ImageArrayRelease(ImgLotteryEffectBoom);
			
			Gl2dImage.ImageArrayRelease(ImgWindow);
			Gl2dImage.ImageArrayRelease(ImgMessageWindow);
			Gl2dImage.ImageArrayRelease(ImgProfilePlayer);
		}
		// This reset sits outside the if, so the flag and fields end up cleared on every path.
		// That is what allows the next Init to allocate again.
		bInit = false;
		
		// Nulling the fields drops this class's references to the released images, leaving the
		// later collection request free to reclaim any memory not still referenced elsewhere.
		ImgCard = null;
		ImgCardSet = null;
		ImgCardPet = null;
		ImgCardCostume = null;
		ImgCardToken = null;
		ImgCardName = null;
		ImgCardIcon = null;
		
		ImgNumberCard = null;
		ImgNumberCardLevel = null;
		ImgNumberCardUpgrade = null;
		
		ImgNumber35pt = null;
		ImgNumberTime = null;
		ImgMenuNumberRanking = null;
		ImgNumberLottery = null;
		ImgNumberAssetBig = null;
		ImgNumberAssetSmall = null;
		ImgNumberQuest = null;
		ImgNumberWinCount = null;	
		ImgLotteryEffectBoom = null;
		
		ImgWindow = null;
		ImgMessageWindow = null;
		ImgProfilePlayer = null;
		
		System.gc();
	}
	
	/**
	 * Shared across the program and read directly by drawing code. Each field is null before Init
	 * and after Release, and Init fills every slot of each array.
	 */
	public static Gl2dImage[] ImgCard;
	/**
	 * Indexed as [rank row][frame], with rows in the E, D, C, B, A, S order set by Init.
	 */
	public static Gl2dImage[][] ImgCardSet;
	public static Gl2dImage[] ImgCardPet;
	/**
	 * Indexed as [costume row][frame], with rows from baseball at 0 to waterboy at 7.
	 */
	public static Gl2dImage[][] ImgCardCostume;
	public static Gl2dImage[] ImgCardToken;
	public static Gl2dImage[] ImgCardName;
	public static Gl2dImage[] ImgCardIcon;
	
	public static Gl2dImage[] ImgNumberCard;
	public static Gl2dImage[] ImgNumberCardLevel;
	public static Gl2dImage[] ImgNumberCardUpgrade;
	
	public static Gl2dImage[] ImgNumber35pt;
	public static Gl2dImage[] ImgNumberTime;
	public static Gl2dImage[] ImgMenuNumberRanking;
	public static Gl2dImage[] ImgNumberLottery;
	public static Gl2dImage[] ImgNumberAssetBig;
	public static Gl2dImage[] ImgNumberAssetSmall;
	public static Gl2dImage[] ImgNumberQuest;
	public static Gl2dImage[] ImgNumberWinCount;
	public static Gl2dImage[] ImgLotteryEffectBoom;
	
	public static Gl2dImage[] ImgWindow;
	public static Gl2dImage[] ImgMessageWindow;
	public static Gl2dImage[] ImgProfilePlayer;
	
	/**
	 * Performs one unit of the staged load, so a loader can spread the work across frames or
	 * update a progress bar. Steps 0 to 23 each cover one group, and any other value matches no
	 * case and does nothing. Null slots and null rows are skipped. Steps 20 and 22 call
	 * SetLowQuality on the window and message-window images right after steps 19 and 21 load them.
	 * A loader running steps in ascending order therefore always loads a group before changing its
	 * quality.
	 */
	public static void loadImage(int step) {
		// The early return keeps calls made before Init, or after Release, from dereferencing the
		// null array fields.
		if (!bInit)
			return;
		switch (step) {
		case 0:
			for ( int i=0; i<ImgCard.length; i++) {
				if (ImgCard[i] != null) {
					ImgCard[i].Load();
				}
			}
			break;
		case 1:
			// 2D groups are walked row by row, and each row is checked for null before its frames
			// are loaded.
			for ( int i=0; i<ImgCardSet.length; i++ ) {
				if ( ImgCardSet[i] != null ) {
					for ( int j=0; j<ImgCardSet[i].length; j++ ) {
						if (ImgCardSet[i][j] != null) {
							ImgCardSet[i][j].Load();
						}
					}
				}
			}
			break;
		case 2:
			for ( int i=0; i<ImgCardPet.length; i++) {
				if (ImgCardPet[i] != null) {
					ImgCardPet[i].Load();
				}
			}
			break;
		case 3:
			// Covers all eight costume rows in one step, so this step loads the most images.
			for ( int i=0; i<ImgCardCostume.length; i++ ) {
				if ( ImgCardCostume[i] != null ) {
					for ( int j=0; j<ImgCardCostume[i].length; j++ ) {
						if (ImgCardCostume[i][j] != null) {
							ImgCardCostume[i][j].Load();
						}
					}
				}
			}
			break;
		case 4:
			for (int i=0; i<ImgCardToken.length; i++) {
				if (ImgCardToken[i] != null) {
					ImgCardToken[i].Load();
				}
			}
			break;
		case 5:
			for (int i=0; i<ImgCardName.length; i++) {
				if (ImgCardName[i] != null) {
					ImgCardName[i].Load();
				}
			}
			break;
		case 6:
			for (int i=0; i<ImgCardIcon.length; i++) {
				if (ImgCardIcon[i] != null) {
					ImgCardIcon[i].Load();
				}
			}
			break;
		case 7:
			for (int i=0; i<ImgNumberCard.length; i++) {
				if (ImgNumberCard[i] != null){
					ImgNumberCard[i].Load();
				}
			}
			break;
		case 8:
			for (int i=0; i<ImgNumberCardLevel.length; i++) {
				if (ImgNumberCardLevel[i] != null){
					ImgNumberCardLevel[i].Load();
				}
			}
			break;
		case 9:
			for (int i=0; i<ImgNumberCardUpgrade.length; i++) {
				if (ImgNumberCardUpgrade[i] != null){
					ImgNumberCardUpgrade[i].Load();
				}
			}
			break;
		case 10:
			for (int i=0; i<ImgNumber35pt.length; i++) {
				if (ImgNumber35pt[i] != null){
					ImgNumber35pt[i].Load();
				}
			}
			break;
		case 11:
			for (int i=0; i<ImgNumberTime.length; i++) {
				if (ImgNumberTime[i] != null){
					ImgNumberTime[i].Load();
				}
			}
			break;
		case 12:
			for (int i=0; i<ImgMenuNumberRanking.length; i++) {
				if (ImgMenuNumberRanking[i] != null){
					ImgMenuNumberRanking[i].Load();
				}
			}
			break;
		case 13:
			for (int i=0; i<ImgNumberLottery.length; i++) {
				if (ImgNumberLottery[i] != null){
					ImgNumberLottery[i].Load();
				}
			}
			break;
		case 14:
			for (int i=0; i<ImgNumberAssetBig.length; i++) {
				if (ImgNumberAssetBig[i] != null){
					ImgNumberAssetBig[i].Load();
				}
			}
			break;
		case 15:
			for (int i=0; i<ImgNumberAssetSmall.length; i++) {
				if (ImgNumberAssetSmall[i] != null){
					ImgNumberAssetSmall[i].Load();
				}
			}
			break;
		case 16:
			for (int i=0; i<ImgNumberQuest.length; i++) {
				if (ImgNumberQuest[i] != null){
					ImgNumberQuest[i].Load();
				}
			}
			break;
		case 17:
			for (int i=0; i<ImgNumberWinCount.length; i++) {
				if (ImgNumberWinCount[i] != null){
					ImgNumberWinCount[i].Load();
				}
			}
			break;
		case 18:
			for (int i=0; i<ImgLotteryEffectBoom.length; i++) {
				if (ImgLotteryEffectBoom[i] != null){
					ImgLotteryEffectBoom[i].Load();
				}
			}
			break;
		case 19:
			for (int i=0; i<ImgWindow.length; i++) {
				if (ImgWindow[i] != null){
					ImgWindow[i].Load();
				}
			}
			break;
		case 20:
			// Goes over the same ImgWindow images loaded in step 19; only the call made on each
			// one differs.
			for (int i=0; i<ImgWindow.length; i++) {
				if (ImgWindow[i] != null){
					ImgWindow[i].SetLowQuality();
				}
			}
			break;
		case 21:
			for (int i=0; i<ImgMessageWindow.length; i++) {
				if (ImgMessageWindow[i] != null) {
					ImgMessageWindow[i].Load();
				}
			}
			break;
		case 22:
			// Same pairing as steps 19 and 20: step 21 loads the message-window images and this
			// step adjusts them.
			for (int i=0; i<ImgMessageWindow.length; i++) {
				if (ImgMessageWindow[i] != null) {
					ImgMessageWindow[i].SetLowQuality();
				}
			}
			break;
		case 23:
			for (int i=0; i<ImgProfilePlayer.length; i++) {
				if (ImgProfilePlayer[i] != null) {
					ImgProfilePlayer[i].Load();
				}
			}
			break;
		}
	}
	
	/**
	 * Returns the number of switch cases in loadImage, 0 through 23, which makes 24. For example,
	 * a loop that runs step from 0 while step < getLoadMaxStep() ends after step 23, which loads
	 * ImgProfilePlayer. A new case needs this value raised to match, or the loop will never reach
	 * it.
	 */
	public static int getLoadMaxStep() {
		return 24;
	}
}
