/*
 * Builds and holds, in static arrays, the game's sprite images, each a Gl2dImage made from a .bar
 * asset file name and a byte offset taken from the matching offset table. Init allocates the
 * arrays once and creates the image objects without loading them. The Load* methods then call Load
 * on the entries of chosen groups. Clear and Release hand the arrays to Gl2dImage's bulk helpers,
 * and Release also drops the references so a later Init rebuilds everything. When the language is
 * not 0, four interface rows come from an English file, with a per-entry fallback to the default
 * file.
 */
package com.solmerex.smashpangpang2.globaldata;

import android.app.Activity;

import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.resmanager.RmAssetsStatic;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.cyvarel.GAME_IMG_FACE_PET;
import com.solmerex.smashpangpang2.cyvarel.GAME_IMG_IMAGESET;
import com.solmerex.smashpangpang2.cyvarel.GAME_IMG_INTERFACE;
import com.solmerex.smashpangpang2.cyvarel.GAME_IMG_INTERFACE_ETC;
import com.solmerex.smashpangpang2.cyvarel.GAME_IMG_NUMBER_COIN;
import com.solmerex.smashpangpang2.cyvarel.GAME_IMG_OBJECT;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_BASE;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_BASEBALL;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_BEAR;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_FARM;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_HERO;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_PIG;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_ROCK;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_SANTA;
import com.solmerex.smashpangpang2.cyvarel.IMG_COSTUME_WATER;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_BALLGROUNDSPARK;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_BOMB;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_BOUNDPOINT;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_BUFF_ACC;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_BUFF_SPD;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_BUFF_STA;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_BUFF_STR;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_CHEER;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_EMOTICON;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_FALLGROUNDSPARK;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_FOCUS;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_ITEMREADY;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_MOLE;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_NORMALHIT;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_PARTICLE;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_POWER;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_RUNSMOG;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_SERVEHIT;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_SMASHHIT;
import com.solmerex.smashpangpang2.cyvarel.IMG_EFFECT_STUN;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_CHARA;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_COUNTRY;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_GAMERESULT_BOSS;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_GAMERESULT_BOSS_ENG;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_GAMERESULT_CHAMPION;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_GAMERESULT_CHAMPION_ENG;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_GAMERESULT_WORLDTOUR;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_GAMERESULT_WORLDTOUR_ENG;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_PAUSE;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_PAUSE_ENG;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_SKILL;
import com.solmerex.smashpangpang2.cyvarel.IMG_INTERFACE_TEXT;
import com.solmerex.smashpangpang2.cyvarel.IMG_NUMBER_POINT;
import com.solmerex.smashpangpang2.cyvarel.IMG_NUMBER_RANKING;
import com.solmerex.smashpangpang2.cyvarel.IMG_NUMBER_SCORE;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_BANANA;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_BOMB;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_MOLE;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_PIN;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_POWER;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_SKULL;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_SMASHPOINT;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_SPIDER;
import com.solmerex.smashpangpang2.cyvarel.IMG_OBJECT_TORNADO;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_BEAR;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_DOG;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_ELEPHANT;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_FOX;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_PENGUIN;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_RABBIT;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_SHEEP;
import com.solmerex.smashpangpang2.cyvarel.IMG_PET_SQUIRREL;
import com.solmerex.smashpangpang2.cyvarel.IMG_SERVICEGAUGE;
import com.solmerex.smashpangpang2.cyvarel.IMG_STAGE_ASIATOWN;
import com.solmerex.smashpangpang2.cyvarel.IMG_STAGE_COOKIE;
import com.solmerex.smashpangpang2.cyvarel.IMG_STAGE_MUSHROOM;
import com.solmerex.smashpangpang2.cyvarel.IMG_STAGE_SANTORINI;

public class GlobalImage {
	
	/**
	 * Base character images, six slots filled from the first six offsets of IMG_COSTUME_BASE.
	 */
	public static Gl2dImage[] CharaBase;
	/**
	 * Costume images indexed [costume][frame]: rows 0 to 7 are Baseball, Bear, Farm, Hero, Pig,
	 * Rock, Santa and Water, with six frames each.
	 */
	public static Gl2dImage[][] Costume;
	/**
	 * Pet images indexed [pet][frame], two frames each; row order is Dog, Elephant, Fox, Squirrel,
	 * Bear, Penguin, Rabbit, Sheep, which is not the import order.
	 */
	public static Gl2dImage[][] Pet;
	public static Gl2dImage[] Object;
	public static Gl2dImage[] Object_Banana;
	public static Gl2dImage[] Object_Spider;
	public static Gl2dImage[] Object_Bomb;
	public static Gl2dImage[] Object_Fire;
	public static Gl2dImage[] Object_Electric;
	public static Gl2dImage[] Object_Skull;
	public static Gl2dImage[] Object_Mole;
	public static Gl2dImage[] Object_Power;
	public static Gl2dImage[] Object_Pin;
	public static Gl2dImage[] Object_Tornado;
	public static Gl2dImage[] Object_SmashPoint;
	/**
	 * One slot, filled with as many entries as GAME_IMG_OBJECT has offsets, so that table must
	 * hold at most one offset.
	 */
	public static Gl2dImage[] Object_Game;
	/**
	 * Stage images indexed [stage][piece]: row 0 Santorini, 1 Mushroom, 2 AsiaTown, 3 Cookie, and
	 * the row number is the iType that LoadStageImage takes.
	 */
	public static Gl2dImage[][] Stage;
	public static Gl2dImage[] ImgServiceGauge;
	/**
	 * One row per effect file with up to 32 frames; how many slots a row gets is set by its offset
	 * table's length.
	 */
	public static Gl2dImage[][] Effect;
	/**
	 * Interface rows: 0 Interface, 1 Chara, 2 Champion result, 3 WorldTour result, 4 Pause, 5
	 * Text, 6 Skill, 7 Game interface, 8 pet faces, 9 Etc, 10 Boss result; rows 2, 3, 4 and 10
	 * depend on the language.
	 */
	public static Gl2dImage[][] Interface;	
	/**
	 * 249 slots filled from the country offset table, so that table may hold no more than 249
	 * offsets.
	 */
	public static Gl2dImage[] Country;
	/**
	 * Digit sheets: row 0 Point, 1 Ranking, 2 Score, 3 Coin, each with 11 slots.
	 */
	public static Gl2dImage[][] Number;
	/**
	 * Eleven slots, loaded by both LoadEffectImage and LoadObjectImage.
	 */
	public static Gl2dImage[] ImageSet;
	
	/**
	 * Guards Init against a second build; only Release sets it back to false.
	 */
	private static boolean bInit;
	
	/**
	 * Allocates every array and creates the Gl2dImage objects, but calls Load on none of them;
	 * pixels come in later through the Load* methods. activity is used only on the English paths,
	 * where an asset size lookup is needed.
	 */
	public static void Init(Activity activity)
	{
		if(bInit == false)
		{
			// Set before any array is built, so a repeat call returns at once and does not replace
			// arrays whose images already exist.
			bInit = true;
						
			CharaBase = new Gl2dImage[6];
			Costume = new Gl2dImage[8][6];	
			Pet = new Gl2dImage[8][2];
			Object = new Gl2dImage[6];
			Object_Banana = new Gl2dImage[2];
			Object_Spider = new Gl2dImage[2];
			Object_Bomb = new Gl2dImage[4];			
			Object_Fire = new Gl2dImage[16];
			Object_Electric = new Gl2dImage[12];
			Object_Skull = new Gl2dImage[10];
			Object_Mole = new Gl2dImage[2];
			Object_Power = new Gl2dImage[8];
			Object_Pin = new Gl2dImage[2];
			Object_Tornado = new Gl2dImage[4];
			Object_SmashPoint = new Gl2dImage[2];
			Object_Game = new Gl2dImage[1];
			Stage = new Gl2dImage[4][39];	
			Effect = new Gl2dImage[23][32];
			Interface = new Gl2dImage[11][46];
			Country = new Gl2dImage[249];
			Number = new Gl2dImage[4][11];
			ImgServiceGauge = new Gl2dImage[5];
			ImageSet = new Gl2dImage[11];
			
			// In every loop below j steps together with i, so slot i always takes offset i of its
			// table.
			int i, j;
			
			// Img_Costume_Base.bar
			for(i = 0, j = 0; i < CharaBase.length; ++i, ++j)
			{
				// Reads offsets 0 to 5, so IMG_COSTUME_BASE.offset must hold at least six entries,
				// or this throws ArrayIndexOutOfBoundsException.
				CharaBase[i] = new Gl2dImage("Img_Costume_Base.bar", IMG_COSTUME_BASE.offset[j]);
			}
			// Costume loops are bounded by the row's six slots, so only the first six offsets of
			// each costume table are read.
			for(i = 0, j = 0; i < Costume[0].length; ++i, ++j)
			{
				Costume[0][i] = new Gl2dImage("Img_Costume_Baseball.bar", IMG_COSTUME_BASEBALL.offset[j]);
			}
			for(i = 0, j = 0; i < Costume[1].length; ++i, ++j)
			{
				Costume[1][i] = new Gl2dImage("Img_Costume_Bear.bar", IMG_COSTUME_BEAR.offset[j]);
			}
			for(i = 0, j = 0; i < Costume[2].length; ++i, ++j)
			{
				Costume[2][i] = new Gl2dImage("Img_Costume_Farm.bar", IMG_COSTUME_FARM.offset[j]);
			}
			for(i = 0, j = 0; i < Costume[3].length; ++i, ++j)
			{
				Costume[3][i] = new Gl2dImage("Img_Costume_Hero.bar", IMG_COSTUME_HERO.offset[j]);
			}
			for(i = 0, j = 0; i < Costume[4].length; ++i, ++j)
			{
				Costume[4][i] = new Gl2dImage("Img_Costume_Pig.bar", IMG_COSTUME_PIG.offset[j]);
			}
			for(i = 0, j = 0; i < Costume[5].length; ++i, ++j)
			{
				Costume[5][i] = new Gl2dImage("Img_Costume_Rock.bar", IMG_COSTUME_ROCK.offset[j]);
			}
			for(i = 0, j = 0; i < Costume[6].length; ++i, ++j)
			{
				Costume[6][i] = new Gl2dImage("Img_Costume_Santa.bar", IMG_COSTUME_SANTA.offset[j]);
			}
			for(i = 0, j = 0; i < Costume[7].length; ++i, ++j)
			{
				Costume[7][i] = new Gl2dImage("Img_Costume_Water.bar", IMG_COSTUME_WATER.offset[j]);
			}
			
			// Img_Pet_*.bar
			for(i = 0, j = 0; i < Pet[0].length; ++i, ++j)
			{
				// Each pet row has two slots, so only offsets 0 and 1 of each pet table are used.
				Pet[0][i] = new Gl2dImage("Img_Pet_Dog.bar", IMG_PET_DOG.offset[j]);
			}
			for(i = 0, j = 0; i < Pet[1].length; ++i, ++j)
			{
				Pet[1][i] = new Gl2dImage("Img_Pet_Elephant.bar", IMG_PET_ELEPHANT.offset[j]);
			}
			for(i = 0, j = 0; i < Pet[2].length; ++i, ++j)
			{
				Pet[2][i] = new Gl2dImage("Img_Pet_Fox.bar", IMG_PET_FOX.offset[j]);
			}
			for(i = 0, j = 0; i < Pet[3].length; ++i, ++j)
			{
				Pet[3][i] = new Gl2dImage("Img_Pet_Squirrel.bar", IMG_PET_SQUIRREL.offset[j]);
			}
			for(i = 0, j = 0; i < Pet[4].length; ++i, ++j)
			{
				Pet[4][i] = new Gl2dImage("Img_Pet_Bear.bar", IMG_PET_BEAR.offset[j]);
			}
			for(i = 0, j = 0; i < Pet[5].length; ++i, ++j)
			{
				Pet[5][i] = new Gl2dImage("Img_Pet_Penguin.bar", IMG_PET_PENGUIN.offset[j]);
			}
			for(i = 0, j = 0; i < Pet[6].length; ++i, ++j)
			{
				Pet[6][i] = new Gl2dImage("Img_Pet_Rabbit.bar", IMG_PET_RABBIT.offset[j]);
			}
			for(i = 0, j = 0; i < Pet[7].length; ++i, ++j)
			{
				Pet[7][i] = new Gl2dImage("Img_Pet_Sheep.bar", IMG_PET_SHEEP.offset[j]);
			}
		
			// Img_Object
			for(i = 0, j = 0; i < Object.length; ++i, ++j)
			{
				// Object loops are bounded by the destination array, so each table needs at least
				// as many offsets as the array has slots: 6 here, then 2 for Banana, 4 for Bomb,
				// 10 for Skull and 8 for Power.
				Object[i] = new Gl2dImage("Img_Object.bar", IMG_OBJECT.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Banana.length; ++i, ++j)
			{
				Object_Banana[i] = new Gl2dImage("Img_Object_Banana.bar", IMG_OBJECT_BANANA.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Spider.length; ++i, ++j)
			{
				Object_Spider[i] = new Gl2dImage("Img_Object_Spider.bar", IMG_OBJECT_SPIDER.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Bomb.length; ++i, ++j)
			{
				Object_Bomb[i] = new Gl2dImage("Img_Object_Bomb.bar", IMG_OBJECT_BOMB.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Skull.length; ++i, ++j)
			{
			 Object_Skull[i] = new Gl2dImage("Img_Object_Skull.bar", IMG_OBJECT_SKULL.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Mole.length; ++i, ++j)
			{
			 Object_Mole[i] = new Gl2dImage("Img_Object_Mole.bar", IMG_OBJECT_MOLE.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Power.length; ++i, ++j)
			{
				Object_Power[i] = new Gl2dImage("Img_Object_Power.bar", IMG_OBJECT_POWER.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Pin.length; ++i, ++j)
			{
			 Object_Pin[i] = new Gl2dImage("Img_Object_Pin.bar", IMG_OBJECT_PIN.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_Tornado.length; ++i, ++j)
			{
			 Object_Tornado[i] = new Gl2dImage("Img_Object_Tornado.bar", IMG_OBJECT_TORNADO.offset[j]);
			}
			
			for(i = 0, j = 0; i < Object_SmashPoint.length; ++i, ++j)
			{
			 Object_SmashPoint[i] = new Gl2dImage("Img_Object_SmashPoint.bar", IMG_OBJECT_SMASHPOINT.offset[j]);
			}
			
			// Game_Img_Object.bar
			InitGl2dImage(Object_Game, "Game_Img_Object.bar", GAME_IMG_OBJECT.offset, GAME_IMG_OBJECT.offset.length);
				
			// Img_Stage_Santorini.bar
			for(i = 0, j = 0; i < Stage[0].length; ++i, ++j)
			{
				// Santorini is built by hand rather than through InitGl2dImage so mip-mapping can
				// be set per slot as each image is made. The loop covers all 39 slots, so its
				// table needs at least 39 offsets.
				Stage[0][i] = new Gl2dImage("Img_Stage_Santorini.bar", IMG_STAGE_SANTORINI.offset[j]);
				
				// Entries 1, 3, 14 and 29 keep their default mip-map setting; the other 35
				// Santorini entries get mip-maps.
				if (i != 1&&i != 3&&i != 14&&i != 29)
				{
					Stage[0][i].SetUseMipMap(true);
				}								
			}
						
			// Img_Stage_Mushroom.bar
			InitGl2dImage(Stage[1], "Img_Stage_Mushroom.bar", IMG_STAGE_MUSHROOM.offset, IMG_STAGE_MUSHROOM.offset.length);
				
			// Img_Stage_AsiaTown.bar
			InitGl2dImage(Stage[2], "Img_Stage_AsiaTown.bar", IMG_STAGE_ASIATOWN.offset, IMG_STAGE_ASIATOWN.offset.length);

			// Must come after the InitGl2dImage call above, because Stage[2][2] is null until that
			// call creates it; it also needs the AsiaTown table to hold at least three offsets.
			Stage[2][2].SetUseMipMap(true);

			// Img_Stage_Cookie.bar
			InitGl2dImage(Stage[3], "Img_Stage_Cookie.bar", IMG_STAGE_COOKIE.offset, IMG_STAGE_COOKIE.offset.length);
			
			// Img_ServiceGauge.bar
			for(i = 0, j = 0; i < ImgServiceGauge.length; ++i, ++j)
			{
				// Five service-gauge slots, read from offsets 0 to 4.
				ImgServiceGauge[i] = new Gl2dImage("Img_ServiceGauge.bar", IMG_SERVICEGAUGE.offset[j]);
			}
					
			// Img_Effect_BallGroundSpark.bar
			for(i = 0, j = 0; i < IMG_EFFECT_BALLGROUNDSPARK.offset.length; ++i, ++j)
			{
				// Effect loops are bounded by the source table, not the row, so slots past the
				// table's length stay null, and a table longer than 32 offsets would throw.
				Effect[0][i] = new Gl2dImage("Img_Effect_BallGroundSpark.bar", IMG_EFFECT_BALLGROUNDSPARK.offset[j]);
			}
			
			// Img_Effect_NormalHit.bar
			for(i = 0, j = 0; i < IMG_EFFECT_NORMALHIT.offset.length; ++i, ++j)
			{
				Effect[1][i] = new Gl2dImage("Img_Effect_NormalHit.bar", IMG_EFFECT_NORMALHIT.offset[j]);
			}
			
			// Img_Effect_SmashHit.bar
			for(i = 0, j = 0; i < IMG_EFFECT_SMASHHIT.offset.length; ++i, ++j)
			{
				Effect[2][i] = new Gl2dImage("Img_Effect_SmashHit.bar", IMG_EFFECT_SMASHHIT.offset[j]);
			}
			
			// Img_Effect_ServeHit.bar
			for(i = 0, j = 0; i < IMG_EFFECT_SERVEHIT.offset.length; ++i, ++j)
			{
				Effect[3][i] = new Gl2dImage("Img_Effect_ServeHit.bar", IMG_EFFECT_SERVEHIT.offset[j]);
			}
			
			// Img_Effect_FallGroundSpark.bar
			for(i = 0, j = 0; i < IMG_EFFECT_FALLGROUNDSPARK.offset.length; ++i, ++j)
			{
				Effect[4][i] = new Gl2dImage("Img_Effect_FallGroundSpark.bar", IMG_EFFECT_FALLGROUNDSPARK.offset[j]);
			}

			// Img_Effect_RunSmog.bar
			for(i = 0, j = 0; i < IMG_EFFECT_RUNSMOG.offset.length; ++i, ++j)
			{
				Effect[5][i] = new Gl2dImage("Img_Effect_RunSmog.bar", IMG_EFFECT_RUNSMOG.offset[j]);
			}

			// Img_Effect_BoundPoint.bar
			for(i = 0, j = 0; i < IMG_EFFECT_BOUNDPOINT.offset.length; ++i, ++j)
			{
				Effect[6][i] = new Gl2dImage("Img_Effect_BoundPoint.bar", IMG_EFFECT_BOUNDPOINT.offset[j]);
			}
			
			// Img_Effect_Buff_Str.bar
			for(i = 0, j = 0; i < IMG_EFFECT_BUFF_STR.offset.length; ++i, ++j)
			{
				Effect[7][i] = new Gl2dImage("Img_Effect_Buff_Str.bar", IMG_EFFECT_BUFF_STR.offset[j]);
			}
			
			// Img_Effect_Buff_Spd.bar
			for(i = 0, j = 0; i < IMG_EFFECT_BUFF_SPD.offset.length; ++i, ++j)
			{
				Effect[8][i] = new Gl2dImage("Img_Effect_Buff_Spd.bar", IMG_EFFECT_BUFF_SPD.offset[j]);
			}	
			
			// Img_Effect_Buff_Acc.bar
			for(i = 0, j = 0; i < IMG_EFFECT_BUFF_ACC.offset.length; ++i, ++j)
			{
				Effect[9][i] = new Gl2dImage("Img_Effect_Buff_Acc.bar", IMG_EFFECT_BUFF_ACC.offset[j]);
			}
			
			// Img_Effect_Buff_Sta.bar
			for(i = 0, j = 0; i < IMG_EFFECT_BUFF_STA.offset.length; ++i, ++j)
			{
				Effect[10][i] = new Gl2dImage("Img_Effect_Buff_Sta.bar", IMG_EFFECT_BUFF_STA.offset[j]);
			}
			
			// Img_Effect_Particle.bar
			for(i = 0, j = 0; i < IMG_EFFECT_PARTICLE.offset.length; ++i, ++j)
			{
				Effect[11][i] = new Gl2dImage("Img_Effect_Particle.bar", IMG_EFFECT_PARTICLE.offset[j]);
			}
			
			// Img_Effect_ItemReady.bar
			for(i = 0, j = 0; i < IMG_EFFECT_ITEMREADY.offset.length; ++i, ++j)
			{
				Effect[12][i] = new Gl2dImage("Img_Effect_ItemReady.bar", IMG_EFFECT_ITEMREADY.offset[j]);
			}
			
			// Img_Effect_Stun.bar
			for(i = 0, j = 0; i < IMG_EFFECT_STUN.offset.length; ++i, ++j)
			{
				Effect[13][i] = new Gl2dImage("Img_Effect_Stun.bar", IMG_EFFECT_STUN.offset[j]);
			}
			
			// Img_Effect_Bomb.bar
			for(i = 0, j = 0; i < IMG_EFFECT_BOMB.offset.length; ++i, ++j)
			{
				Effect[14][i] = new Gl2dImage("Img_Effect_Bomb.bar", IMG_EFFECT_BOMB.offset[j]);
			}
			
			// Img_Effect_Mole.bar
			for(i = 0, j = 0; i < IMG_EFFECT_MOLE.offset.length; ++i, ++j)
			{
				// Row 18 comes straight after row 14, and no row in between is assigned here, so
				// those rows stay null and LoadImage passes over them.
				Effect[18][i] = new Gl2dImage("Img_Effect_Mole.bar", IMG_EFFECT_MOLE.offset[j]);
			}
			
			// Img_Effect_Power.bar
			for(i = 0, j = 0; i < IMG_EFFECT_POWER.offset.length; ++i, ++j)
			{
				Effect[19][i] = new Gl2dImage("Img_Effect_Power.bar", IMG_EFFECT_POWER.offset[j]);
			}
			
			// Img_Effect_Emoticon
			for(i = 0, j = 0; i < IMG_EFFECT_EMOTICON.offset.length; ++i, ++j)
			{
				// The emoticon row fills as many slots as IMG_EFFECT_EMOTICON has offsets.
				Effect[20][i] = new Gl2dImage("Img_Effect_Emoticon.bar", IMG_EFFECT_EMOTICON.offset[j]);
			}
			
			// Img_Effect_Focus
			InitGl2dImage(Effect[21], "Img_Effect_Focus.bar", IMG_EFFECT_FOCUS.offset, IMG_EFFECT_FOCUS.offset.length);

			// Img_Effect_Cheer
			InitGl2dImage(Effect[22], "Img_Effect_Cheer.bar", IMG_EFFECT_CHEER.offset, IMG_EFFECT_CHEER.offset.length);

			// Img_Interface.bar
			InitGl2dImage(Interface[0], "Img_Interface.bar", IMG_INTERFACE.offset, IMG_INTERFACE.offset.length);

			// Img_Interface_Chara.bar
			InitGl2dImage(Interface[1], "Img_Interface_Chara.bar", IMG_INTERFACE_CHARA.offset, IMG_INTERFACE_CHARA.offset.length);
			
			// Img_Interface_GameResult_Champion.bar
			if(GameStage.GetLanguage() == 0)
			{
			// Language 0 takes the whole row from the default file at the default offsets.
			InitGl2dImage(Interface[2], "Img_Interface_GameResult_Champion.bar", IMG_INTERFACE_GAMERESULT_CHAMPION.offset, IMG_INTERFACE_GAMERESULT_CHAMPION.offset.length);
			}
			else//eng
			{
			// Any other language value builds the row from the English file with a per-entry
			// fallback to the default file; activity is passed only here because the overlay needs
			// the English file's byte size.
			InitGl2dImage(activity, Interface[2], "Img_Interface_GameResult_Champion.bar", IMG_INTERFACE_GAMERESULT_CHAMPION.offset, IMG_INTERFACE_GAMERESULT_CHAMPION.offset.length, 
							"Img_Interface_GameResult_Champion_ENG.bar", IMG_INTERFACE_GAMERESULT_CHAMPION_ENG.offset, IMG_INTERFACE_GAMERESULT_CHAMPION_ENG.offset.length);				
			}
			
			
			// Img_Interface_GameResult_WorldTour.bar
			if(GameStage.GetLanguage() == 0)
			{
			// Same language split as the Champion row: 0 reads the default file only.
			InitGl2dImage(Interface[3], "Img_Interface_GameResult_WorldTour.bar", IMG_INTERFACE_GAMERESULT_WORLDTOUR.offset, IMG_INTERFACE_GAMERESULT_WORLDTOUR.offset.length);
			}
			else//eng
			{
				// Non-zero language: English WorldTour entries first, then default entries in any
				// slot still null.
				InitGl2dImage(activity, Interface[3], "Img_Interface_GameResult_WorldTour.bar", IMG_INTERFACE_GAMERESULT_WORLDTOUR.offset, IMG_INTERFACE_GAMERESULT_WORLDTOUR.offset.length, 
							"Img_Interface_GameResult_WorldTour_ENG.bar", IMG_INTERFACE_GAMERESULT_WORLDTOUR_ENG.offset, IMG_INTERFACE_GAMERESULT_WORLDTOUR_ENG.offset.length);
			}
			
			// Img_Interface_Pause.bar
			if(GameStage.GetLanguage() == 0)
			{
			// Language 0 reads the default pause sheet only.
			InitGl2dImage(Interface[4], "Img_Interface_Pause.bar", IMG_INTERFACE_PAUSE.offset, IMG_INTERFACE_PAUSE.offset.length);
			}
			else//eng
			{
				// Non-zero language overlays the English pause sheet on the default one, slot by
				// slot.
				InitGl2dImage(activity, Interface[4], "Img_Interface_Pause.bar", IMG_INTERFACE_PAUSE.offset, IMG_INTERFACE_PAUSE.offset.length, 
										"Img_Interface_Pause_ENG.bar", IMG_INTERFACE_PAUSE_ENG.offset, IMG_INTERFACE_PAUSE_ENG.offset.length);
				
			}
			
			// Img_Interface_Text.bar
			InitGl2dImage(Interface[5], "Img_Interface_Text.bar", IMG_INTERFACE_TEXT.offset, IMG_INTERFACE_TEXT.offset.length);
			
			// Img_Interface_Skill.bar
			InitGl2dImage(Interface[6], "Img_Interface_Skill.bar", IMG_INTERFACE_SKILL.offset, IMG_INTERFACE_SKILL.offset.length);
			
			// Game_Img_Interface.bar
			InitGl2dImage(Interface[7], "Game_Img_Interface.bar", GAME_IMG_INTERFACE.offset, GAME_IMG_INTERFACE.offset.length);
			
			// Game_Img_Face_Pet.bar
			InitGl2dImage(Interface[8], "Game_Img_Face_Pet.bar", GAME_IMG_FACE_PET.offset, GAME_IMG_FACE_PET.offset.length);
			
			// Game_Img_Interface_Etc.bar
			InitGl2dImage(Interface[9], "Game_Img_Interface_Etc.bar", GAME_IMG_INTERFACE_ETC.offset, GAME_IMG_INTERFACE_ETC.offset.length);
			// The Boss result row follows the same language split as rows 2 to 4.
			if(GameStage.GetLanguage() == 0)
			{
			// Img_Interface_GameResult_Boss.bar
			InitGl2dImage(Interface[10], "Img_Interface_GameResult_Boss.bar", IMG_INTERFACE_GAMERESULT_BOSS.offset, IMG_INTERFACE_GAMERESULT_BOSS.offset.length);
			}
			else//eng
			{
				// Non-zero language: English Boss entries, with default entries filling any slot
				// left null.
				InitGl2dImage(activity, Interface[10], "Img_Interface_GameResult_Boss.bar", IMG_INTERFACE_GAMERESULT_BOSS.offset, IMG_INTERFACE_GAMERESULT_BOSS.offset.length, 
							"Img_Interface_GameResult_Boss_ENG.bar", IMG_INTERFACE_GAMERESULT_BOSS_ENG.offset, IMG_INTERFACE_GAMERESULT_BOSS_ENG.offset.length);
			}
			// Img_Interface_Country.bar
			InitGl2dImage(Country, "Img_Interface_Country.bar", IMG_INTERFACE_COUNTRY.offset, IMG_INTERFACE_COUNTRY.offset.length);
		
			// Img_Number_Point.bar
			InitGl2dImage(Number[0], "Img_Number_Point.bar", IMG_NUMBER_POINT.offset, IMG_NUMBER_POINT.offset.length);
			
			// Img_Number_Ranking.bar
			InitGl2dImage(Number[1], "Img_Number_Ranking.bar", IMG_NUMBER_RANKING.offset, IMG_NUMBER_RANKING.offset.length);
			
			// Img_Number_Score.bar	
			InitGl2dImage(Number[2], "Img_Number_Score.bar", IMG_NUMBER_SCORE.offset, IMG_NUMBER_SCORE.offset.length);
			
			// Game_Img_Number_Coin.bar
			InitGl2dImage(Number[3], "Game_Img_Number_Coin.bar", GAME_IMG_NUMBER_COIN.offset, GAME_IMG_NUMBER_COIN.offset.length);
			
			// Game_Img_ImageSet.bar
			InitGl2dImage(ImageSet, "Game_Img_ImageSet.bar", GAME_IMG_IMAGESET.offset, GAME_IMG_IMAGESET.offset.length);			
		}
	}

	/**
	 * Passes every array to Gl2dImage.ImageArrayClear. Unlike Release, it keeps the arrays and
	 * leaves bInit set, so the same image objects stay in place and a later Init still does
	 * nothing. Before the first Init it does nothing.
	 */
	public static void Clear()
	{
		if(bInit)
		{			
			Gl2dImage.ImageArrayClear(CharaBase);
			Gl2dImage.ImageArrayClear(Costume);
			Gl2dImage.ImageArrayClear(Pet);
			Gl2dImage.ImageArrayClear(Object);
			Gl2dImage.ImageArrayClear(Object_Banana);
			Gl2dImage.ImageArrayClear(Object_Spider);
			Gl2dImage.ImageArrayClear(Object_Bomb);
			Gl2dImage.ImageArrayClear(Object_Fire);
			Gl2dImage.ImageArrayClear(Object_Electric);
			Gl2dImage.ImageArrayClear(Object_Skull);
			Gl2dImage.ImageArrayClear(Object_Mole);
			Gl2dImage.ImageArrayClear(Object_Power);
			Gl2dImage.ImageArrayClear(Object_Pin);
			Gl2dImage.ImageArrayClear(Object_Tornado);
			Gl2dImage.ImageArrayClear(Object_SmashPoint);
			Gl2dImage.ImageArrayClear(Object_Game);
			Gl2dImage.ImageArrayClear(Stage);
			Gl2dImage.ImageArrayClear(ImgServiceGauge);		
			Gl2dImage.ImageArrayClear(Effect);	
			Gl2dImage.ImageArrayClear(Interface);	
			Gl2dImage.ImageArrayClear(Country);
			Gl2dImage.ImageArrayClear(Number);	
			Gl2dImage.ImageArrayClear(ImageSet);
		}
	}
	
	/**
	 * Releases every array through Gl2dImage.ImageArrayRelease, then clears the flag and the
	 * fields, so the next Init allocates fresh arrays and creates new image objects.
	 */
	public static void Release()
	{
		if(bInit)
		{		
			Gl2dImage.ImageArrayRelease(CharaBase);
			Gl2dImage.ImageArrayRelease(Costume);
			Gl2dImage.ImageArrayRelease(Pet);
			Gl2dImage.ImageArrayRelease(Object);
			Gl2dImage.ImageArrayRelease(Object_Banana);
			Gl2dImage.ImageArrayRelease(Object_Spider);
			Gl2dImage.ImageArrayRelease(Object_Bomb);
			Gl2dImage.ImageArrayRelease(Object_Fire);
			Gl2dImage.ImageArrayRelease(Object_Electric);
			Gl2dImage.ImageArrayRelease(Object_Skull);
			Gl2dImage.ImageArrayRelease(Object_Mole);
			Gl2dImage.ImageArrayRelease(Object_Power);
			Gl2dImage.ImageArrayRelease(Object_Pin);
			Gl2dImage.ImageArrayRelease(Object_Tornado);
			Gl2dImage.ImageArrayRelease(Object_SmashPoint);		
			Gl2dImage.ImageArrayRelease(Object_Game);
			Gl2dImage.ImageArrayRelease(Stage);
			Gl2dImage.ImageArrayRelease(ImgServiceGauge);	
			Gl2dImage.ImageArrayRelease(Effect);
			Gl2dImage.ImageArrayRelease(Interface);	
			Gl2dImage.ImageArrayRelease(Country);	
			Gl2dImage.ImageArrayRelease(Number);	
			Gl2dImage.ImageArrayRelease(ImageSet);			
		} 	
		
		// Reset even when Init never ran; a second Release therefore skips the release block and
		// only sets the fields to null again.
		bInit = false;
		
		// With these fields null, each Load* method finds null arrays and returns without work
		// until Init runs again.
		CharaBase = null;
		Costume = null;
		Pet = null;
		Object = null;
		Object_Banana = null;
		Object_Spider = null;
		Object_Bomb = null;
		Object_Fire = null;
		Object_Electric = null;
		Object_Skull = null;
		Object_Mole = null;
		Object_Power = null;
		Object_Pin = null;
		Object_Tornado = null;
		Object_SmashPoint = null;
		Object_Game = null;
		Stage= null;
		ImgServiceGauge = null;	
		Effect = null;	
		Interface = null;	
		Country = null;	
		Number = null;	
		ImageSet = null;	
	}
	
		
	/**
	 * Fills images from engFileName where it can and from fileName otherwise. Each English entry's
	 * byte size is the gap to the next offset, or, for the last entry, the gap to the end of the
	 * file. Example: engOffset {0, 500, 510} in an 800-byte file gives sizes 500, 10 and 290, so
	 * slots 0 and 2 come from the English file and slot 1 from fileName at offset[1].
	 */
	public static void InitGl2dImage( Activity activity, Gl2dImage[] images, String fileName, int[] offset, int length, 
										String engFileName, int[] engOffset, int engLength )
	{
		// Always equal to i, so engOffset[offsetCnt] is engOffset[i].
		int offsetCnt = 0;	
		// Given the activity before the size lookup below uses it.
		RmAssetsStatic.Init(activity);
	
		// Total byte size of the English file, needed only to size its last entry.
		int size = RmAssetsStatic.GetSize(engFileName);
		
		for (int i = 0; i < engLength; i++, offsetCnt++)
		{
			int value = 0;
			
			// The last entry has no following offset, so its size runs to the end of the file.
			if (i == engLength-1) 
			{
				value = size - engOffset[i];
			}
			else
			{
				value = engOffset[i+1] - engOffset[i];
			}
			
			// ENG entries of size 10 or 136 are taken from the default file below
			if (value == 10||value == 136)
			{
				images[i] = null;
			}
			else
			{	
				images[i] = new Gl2dImage(engFileName, engOffset[offsetCnt]);
			}			
		}
		// Slots that the English loop left null, and slots from engLength up to length, take the
		// default file's offset at the same index, while English entries already set are kept.
		// images must therefore hold at least as many slots as the larger of engLength and length.
		for(int k = 0; k < length; k++)
		{
			if(images[k] == null)			
			{
				images[k] = new Gl2dImage(fileName, offset[k]);
			}
		}
	} 
	
	/**
	 * Fills slots 0 to length-1 from one file, using offset[i] for slot i, so both arrays need at
	 * least length entries. Slots past length are left as they were, which is null in the arrays
	 * Init has just allocated.
	 */
	public static void InitGl2dImage(Gl2dImage[] images, String fileName, int[] offset, int length)
	{
		int offsetCnt = 0;
		
		for(int i=0; i< length; i++, offsetCnt++)
		{
			images[i] = new Gl2dImage(fileName, offset[offsetCnt]);			
		}	
	} 
		
	/**
	 * Calls Load on each non-null image. A null array or a null slot is skipped, so rows Init
	 * never filled, and arrays set to null by Release, cost nothing.
	 */
	public static void LoadImage(Gl2dImage[] images)
	{
		if(images != null)
		{		
			for(int i = 0; i < images.length; ++i)
			{
				if (images[i] != null)
				{
					images[i].Load();
				}
			}
		}
	}
	
	/**
	 * Loads every effect row, then ImageSet. LoadObjectImage also loads ImageSet, so calling both
	 * methods calls Load on those images twice.
	 */
	public static void LoadEffectImage()
	{
		if(Effect != null)
		{
			for (int i = 0; i < Effect.length; i++)
			{
				LoadImage(Effect[i]);
			}
		}		
		
		LoadImage(ImageSet);
	}
	/**
	 * Loads every object group plus Object_Game and ImageSet. It has no null check of its own and
	 * relies on LoadImage's, so after Release it returns without work.
	 */
	public static void LoadObjectImage()
	{
		LoadImage(Object);
		LoadImage(Object_Banana);
		LoadImage(Object_Spider);
		LoadImage(Object_Bomb);
		LoadImage(Object_Fire);
		LoadImage(Object_Electric);
		LoadImage(Object_Skull);
		LoadImage(Object_Mole);
		LoadImage(Object_Power);
		LoadImage(Object_Pin);
		LoadImage(Object_Tornado);
		LoadImage(Object_SmashPoint);		
		LoadImage(Object_Game);
		LoadImage(ImageSet);
	}
	
	/**
	 * iType picks the stage row: 0 Santorini, 1 Mushroom, 2 AsiaTown, 3 Cookie. Only the null
	 * array is checked; a value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	public static void LoadStageImage(int iType)
	{
		if(Stage == null)
			return;
		
		LoadImage(Stage[iType]);
	}
}
