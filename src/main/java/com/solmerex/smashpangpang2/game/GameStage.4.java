package com.solmerex.smashpangpang2.game;

import card.NewCardProc;
import com.solmerex.base.ByteQueue;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl3dObject;
import com.solmerex.gl2d.VertexPackage;
import com.solmerex.smashpangpang2.gamemenu.GameMenuBoardListener;
import com.solmerex.smashpangpang2.gamemenu.GameSetupBoardListener;
import com.solmerex.smashpangpang2.gameresult.BossResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.CardExpUpBoardListener;
import com.solmerex.smashpangpang2.gameresult.ChampionshipResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.PrizeLayerListener;
import com.solmerex.smashpangpang2.gameresult.RankingResultBoardListener;
import com.solmerex.smashpangpang2.gameresult.WorldTourResultBoardListener;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayer;
import com.solmerex.smashpangpang2.googlerealtimemultiplayer.GoogleRealtimeMultiplayerListener;
import com.solmerex.smashpangpang2.tutorial.TutorialSceneListener;
import com.solmerex.wipi.WipiRand;
import com.solmerex.wipi.WipiTools;

import data.card.CardData;
import data.card.CardSocketSet;
import data.level.LevelTotalPoint;
import data.player.PlayerUnit;

import define.GameStageDefine;
import global.GlobalTextWindowListener;
import tools.BaseButtonListener;

public class GameStage extends PhysicsWorld implements GameStageDefine, BallListener,GameMessageListener, TimerListener, SkillButtonListener, GameStageRecvListener,PrizeLayerListener, WorldTourResultBoardListener, ChampionshipResultBoardListener, BossResultBoardListener,RankingResultBoardListener,GameMenuBoardListener,GameSetupBoardListener,GlobalTextWindowListener, CardExpUpBoardListener, TutorialSceneListener, BaseButtonListener,GoogleRealtimeMultiplayerListener, MoveCoinListener,VSLayerListener
{
	public Gl3dObject m3dtest,m3dtest2,m3dtest3,m3dtest4;
	public Gl3dObject[] m3dtestlist;
	
       
    public int mLeague;
    public int mDifficulty;
	public int mTutorial;

	private static boolean mMovieScreen;
	private static float mMovieScreenX;
	private static float mMovieScreenY;
	private static float mMovieScreenW;
	private static float mMovieScreenH;
	public boolean mPVP;

	private GoogleRealtimeMultiplayer mGRM;

	public String mNetworkMyID;
	public int mNetworkMyNumber;
	public String mNetworkVsUserID;
	public int mNetworkVsUserNumber;

    private ByteQueue mNetworkData;

	public int mGamePlayerCount;
	public int mGameBGMID;
	public int[] mGamePoint;
	public int[] mGameScore;
	public int[] mGameBasePoint;

	private PlayerUnit mUserPlayerUnit;
	private PlayerUnit mVsUserPlayerUnit;
	private PlayerUnit mLoserPlayerUnit;

	private GameStageSendListener mGameStageSendListener;
    
	private VertexPackage[] mVertexPackage;
	private float[] mVector;
	private static XYWH sXYWH = new XYWH();
	

	
	private CardSocketSet mCardSocketSet,mCardSocketSet2;
	
    public Character mReceiveCharacer, mServiceCharacer;
    public Ball mLastHitBall;
  //--------------------------------------------------//
    public void AddUserChara(Character chara)
    {
    	Character c;

    	c = AddCharacter(1, 208, 0, 903, chara.CHARA_Costume_Head, chara.CHARA_Costume_Body, chara.CHARA_Costume_Racket, chara.CHARA_Costume_Hand, chara.CHARA_Costume_Foot);
    	if(true==mPVP)
    	{
    		c.SetParticipantData(mGRM.getMyParticipantID(), mGRM.getMyParticipantNumber(), mGRM.getMyParticipantIconUri(),chara.mParticipantCountry);
    	}
        c.SetUser(true);
        
        
    	// In PVP, player number 1 plays on court 1. The opponent check in AddComChara uses the
    	// mirror rule, so the two sides never share a court.
    	if(true==mPVP && 1==mNetworkMyNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	c.SetAILV(100, 100, 100, 100);
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}
    	
        int i;
        CharacterSkill skill;
        
        // i is incremented inside the condition, so i is 1 for the first skill and 2 for the
        // second. Only those two get on-screen buttons, on the right and left. Further skills are
        // not added to the character.
        for(i = 0; (skill = chara.GetSkill(i++)) != null; )
        {
            
            if(i == 1)
            {
                AddSkillButton(1050, 350, 200, 200, c, c.AddSkill(skill), this);
            }
            else if(i == 2)
            {
                AddSkillButton(30, 350, 200, 200, c, c.AddSkill(skill), this);
            }
            
        }
        
        // Every skill added above starts on full cooldown.
        for(i = 0; (skill = c.GetSkill(i++)) != null; )
        {
        	skill.FullCooldown();
        }
        
    }
    
    public void AddComChara(Character chara)
    {
    	Character c;

    	byte nstarlevel=0;
    	if(-1==chara.CHARA_PetIdx)
    	{
    		c = AddCharacter(1, 208, 0, 0, chara.CHARA_Costume_Head, chara.CHARA_Costume_Body, chara.CHARA_Costume_Racket, chara.CHARA_Costume_Hand, chara.CHARA_Costume_Foot);
    	}
    	else
    	{
        	c = AddCharacter(1, 208, 0, 0, chara.CHARA_PetIdx);
        	c.SetBoss(chara.IsBoss(),chara.CHARA_MaxHP);//보스여부 지정
    	}

    	if(true==mPVP)
    	{
    		c.SetParticipantData(chara.mParticipantID, chara.mParticipantNumber, chara.mIconUri, chara.mParticipantCountry);
    	}
    	
    	// Outside PVP the computer side always takes court 1.
    	if(false==mPVP || 1==mNetworkVsUserNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	if(true==mPVP)
    	{
        	c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	}
    	else
    	{
    		if(true==c.IsBoss())
    		{
    			// Boss speed is at least 200, whatever the data and difficulty give.
    			c.SetAvility(chara.CHARA_Avility_Str+50*mDifficulty, WipiTools.MAX(200,chara.CHARA_Avility_Spd+50*mDifficulty), chara.CHARA_Avility_Acc+50*mDifficulty, chara.CHARA_Avility_Sta+50*mDifficulty, chara.CHARA_Avility_Luk+50*mDifficulty);
    			//추가로 카드 장착
    			if(mCardSocketSet2==null){
    				mCardSocketSet2 = new CardSocketSet(); 
    				byte pidx =(byte)(c.CHARA_PetIdx);//펫 인덱스
    				// Boss card rank comes from one random roll in [startlev-50, startlev+50]: the
    				// hundreds digit is the star level and the remainder the level. Example with
    				// mDifficulty 2: startlev 210, a roll of 237 gives star 2 and raw level 37.
    				int startlev = 150 + 30*mDifficulty; 
    				int rn=  WipiRand.Rand(startlev-50, startlev+50);
    				int lev= rn%100;//레벨
    				nstarlevel= (byte)(rn/100);//스타레벨
    				if(nstarlevel>6){nstarlevel=6;}
    				if(nstarlevel<1){nstarlevel=1;}//스타레벨은 최소1,최고6레벨 입니다. 

    				// Scales the 0..99 remainder into 1..30. Example: 37*30/100+1 = 12, and 99
    				// gives 30. The MIN that follows keeps the level at 30 or below.
    				lev=lev*30/100+1;			//레벨을 1~30 레벨로 조절
    				lev=WipiTools.MIN(30,lev);//최고30레벨을 넘지 않게한다
    				int cardexp = WipiRand.Rand(0,LevelTotalPoint.getCardExp(lev, nstarlevel));
    				// A level 30 card always gets the full experience for its star level, never a
    				// partial random amount.
    				if(lev==30){cardexp= LevelTotalPoint.getCardExp(lev, nstarlevel);}
    				
    				CardData c2=NewCardProc.makeAdCard((byte)1, pidx, nstarlevel);
    				c2.setLevel(lev, cardexp);
    				c2.setID(2);
    				mCardSocketSet2.setCardData((byte)1,c2);			
    			}
    		}
    		else
    		{
    	    	if(1==mLeague)
    	    	{
        			int b=50*mDifficulty;
        			// In league 1 the ability values ignore the character data. Each one is b plus
        			// a random offset within a quarter of b. Example with mDifficulty 4: b is 200
        			// and each value falls in 150..250. With difficulty 0 every value is 0.
        			c.SetAvility(b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4));
        			
        			CardData c2;
        			//카드시스템 업데이트
        			if(null!=mCardSocketSet2)
        			{
        				for(int i=0; i<6;i++)
        				{
        					c2=mCardSocketSet2.getCardData(i);
        					if(null!=c2)
        					{
            					int startlev= 150 + 30*mDifficulty;
        						int rn=  WipiRand.Rand(startlev-50, startlev+50);
        						int lev= rn%100;//레벨
        						nstarlevel= (byte)(rn/100);//스타레벨
        	    				if(nstarlevel>6){nstarlevel=6;}
        	    				if(nstarlevel<1){nstarlevel=1;}//스타레벨은 최소1,최고6레벨 입니다. 

        	    				lev=lev*30/100+1;			//레벨을 1~30 레벨로 조절
        	    				lev=WipiTools.MIN(30,lev);//최고30레벨을 넘지 않게한다
        						int cardexp = WipiRand.Rand(0, LevelTotalPoint.getCardExp(lev, nstarlevel));
        						if(lev==30){cardexp= LevelTotalPoint.getCardExp(lev, nstarlevel);}

        						c2.setStartLevel(nstarlevel);
        						c2.setLevel(lev, cardexp);
        					}
        				}
        			}

    	    	}
    	    	else
    	    	{
            	    c.SetAvility(chara.CHARA_Avility_Str+50*mDifficulty, chara.CHARA_Avility_Spd+50*mDifficulty, chara.CHARA_Avility_Acc+50*mDifficulty, chara.CHARA_Avility_Sta+50*mDifficulty, chara.CHARA_Avility_Luk+50*mDifficulty);

                    //카드경험치 업데이트
                    CardData c2;
                    if(null!=mCardSocketSet2){
                    	int cardexp=0;
                        for(int i=0; i<6;i++){
                            c2=mCardSocketSet2.getCardData(i);
                            // Keeps each card's current level and only draws new experience for
                            // it, so the card stays at its level.
                            if(null!=c2 && null!=c2.getLevelHandler()){//펫이 아닌 카드 또는 정보가 없는 펫의 카드인경우 경험치 설정 패스

            					int rn= c2.getLevelHandler().getLevel();				//레벨
            					cardexp = WipiRand.Rand(0, LevelTotalPoint.getCardExp(rn, c2.getStarLevel()));
            					if(rn==30){cardexp= LevelTotalPoint.getCardExp(rn, c2.getStarLevel());}
            					c2.setLevel(rn, cardexp);
                            }
                    	}            
                    }
    	    	}
    		}
        }
    	
    	if(false==mPVP  && false==c.IsBoss())//보스가 아니면
    	{
    		// AI level grows with the ability total. Five abilities summing to 4995 give 5+300 =
    		// 305, and all zeros give 5. Integer division truncates, so small totals stay near 5.
    		int lv = 5+300*(c.GetAvility_Acc()+c.GetAvility_Luk()+c.GetAvility_Spd()+c.GetAvility_Sta()+c.GetAvility_Str())/4995;
    		Log("@#$$","@@@@@@@@@@@@@@@@@@@@@@ "+lv);
    		c.SetAILV(lv, lv, lv, lv);
    	}
    	else
    	{
    		c.SetAILV(100, 100, 100, 100);
    	}
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}
    	
        int i;
        CharacterSkill skill;
        
        // In tutorial mode 1 the computer side gets no skills.
        if(1!=mTutorial)
        {
            for(i = 0; (skill = chara.GetSkill(i++)) != null; )
            {
                c.AddSkill(skill);
            }
        }
        
    }
    
    public void AddUserPet(Character chara)
    {
    	Character c;

    	c = AddCharacter(2, 208, 0, 903, chara.CHARA_PetIdx);
    	
    	if(true==mPVP && 1==mNetworkMyNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	c.SetAILV(100, 100, 100, 100);
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}
    	
    	// With a single player, the pet is drawn at 70% scale and set to ignore objects.
    	if(1==mGamePlayerCount)
    	{
    		c.SetScale(0.7f);
    		c.SetIgnoreObject();
    	}
    	
        int i;
        CharacterSkill skill;
        
        for(i = 0; (skill = chara.GetSkill(i++)) != null; )
        {
            c.AddSkill(skill);
        }
    }
    
    public void AddComPet(Character chara)
    {
    	Character c;
    	
    	c = AddCharacter(2, 208, 0, 0, chara.CHARA_PetIdx);
    	
    	if(false==mPVP || 1==mNetworkVsUserNumber)
    	{
    		c.SetCourt(1);
    	}
    	
    	if(true==mPVP)
    	{
    		c.SetAvility(chara.CHARA_Avility_Str, chara.CHARA_Avility_Spd, chara.CHARA_Avility_Acc, chara.CHARA_Avility_Sta, chara.CHARA_Avility_Luk);
    	}
    	else
    	{
        	if(1==mLeague)
        	{
    			int b=50*mDifficulty;
    			c.SetAvility(b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4), b+WipiRand.Rand(-b/4, b/4));
        	}
        	else
        	{
        		c.SetAvility(chara.CHARA_Avility_Str+50*mDifficulty, chara.CHARA_Avility_Spd+50*mDifficulty, chara.CHARA_Avility_Acc+50*mDifficulty, chara.CHARA_Avility_Sta+50*mDifficulty, chara.CHARA_Avility_Luk+50*mDifficulty);
        	}
        }
    	// Pet AI level uses a higher base and a flatter slope than the non-boss character. A total
    	// of 4995 gives 33+200 = 233.
    	int lv = 33+200*(c.GetAvility_Acc()+c.GetAvility_Luk()+c.GetAvility_Spd()+c.GetAvility_Sta()+c.GetAvility_Str())/4995;
    	c.SetAILV(lv, lv, lv, lv);
    	
    	if(1==chara.CHARA_Attribute[6])		{ c.SetAttribute(6);	}
    	if(1==chara.CHARA_Attribute[7])		{ c.SetAttribute(7);	}
    	if(1==chara.CHARA_Attribute[8])		{ c.SetAttribute(8);	}
    	if(1==chara.CHARA_Attribute[9])		{ c.SetAttribute(9);	}

    	if(1==mGamePlayerCount)
    	{
    		c.SetScale(0.7f);
    		c.SetIgnoreObject();
    	}
    	
    	if(1!=mTutorial)
    	{
            int i;
            CharacterSkill skill;
            for(i = 0; (skill = chara.GetSkill(i++)) != null; )
            {
                c.AddSkill(skill);
            }
    	}
    }
    
    /**
     * Returns null before the packages exist. idx is not range-checked.
     */
    public VertexPackage GetVertexPackage(int idx)
    {
    	if(null==mVertexPackage)
		{
    		return null;
		}
    	
    	return mVertexPackage[idx];
    }
    
    /**
     * UI packages are drawn in the letterboxed menu viewport. The screen is then switched back to
     * the game viewport for the KO effect, so later drawing keeps the full game screen.
     */
    public void DrawVertexPackage_UI(Gl2dDraw draw)
    {
		if(null==mVertexPackage)
		{
    		return;
		}
		
    	SetMenuScreen(draw);
    	mVertexPackage[6].Draw(draw);			//게임판넬
    	
    	
    	draw.SetColorEffect(8);
    	mVertexPackage[3].Draw(draw);			//top frame
    	draw.ResetColorEffect();
    	
		SetGameScreen(draw);
    	mVertexPackage[16].Draw(draw);			//KO효과
	}
    
    public void DrawVertexPackage_Object(Gl2dDraw draw)
    {
		if(null==mVertexPackage)
		{
    		return;
		}
		
		// Background scenery is depth-tested but does not write depth, so later geometry is never
		// hidden by it. The depth mask and test are restored at the end, and the call order sets
		// the back-to-front layering.
		draw.EnableDepthTest(true);
		draw.SetDepthMask(false);
		
		mVertexPackage[15].Draw(draw);		//하늘
		mVertexPackage[1].Draw(draw);			//태양
		mVertexPackage[8].Draw(draw);			//구름
		
    	// Culling is off only for the background and is turned back on right after.
    	draw.EnableCullFace(false);
    	draw.SetColorEffect(8);
		mVertexPackage[0].Draw(draw);			//배경
    	draw.ResetColorEffect();
    	draw.EnableCullFace(true);
    	
		mVertexPackage[7].Draw(draw);			//그라운드
		mVertexPackage[13].Draw(draw);		//그라운드(두꺼운면)
		mVertexPackage[14].Draw(draw);		//네트 위치 표시선
		
    	draw.SetColorEffect(8);
		mVertexPackage[12].Draw(draw);		//네트 그림자
    	draw.ResetColorEffect();
		
		mVertexPackage[10].Draw(draw);		//네트
		mVertexPackage[11].Draw(draw);		//네트 기둥
		
    	draw.SetColorEffect(8);
		mVertexPackage[9].Draw(draw);			//전광판
    	draw.ResetColorEffect();
		
    	draw.SetColorEffect(8);
		mVertexPackage[5].Draw(draw);			//관중
    	draw.ResetColorEffect();
		
		draw.SetDepthMask(true);
		draw.EnableDepthTest(false);
    }
    
	/**
	 * Computes the menu viewport by fitting the base size into the screen, or into the movie
	 * screen when that is on. Does nothing for a null target.
	 */
	public static void GetMenuScreenXYWH(Gl2dDraw draw, XYWH xywh)
	{
		if(xywh==null)
		{
			return;
		}
		
		float fxx, fyy, fww, fhh;
		float sx,sy,sar;
		float sx2,sar2;
		
		// scale ratios of the screen (or movie screen) to the base size
		sar=(float)draw.mWidth/draw.mWidthBase;
		sar2=(float)draw.mHeight/draw.mHeightBase;
		
		if(true==mMovieScreen)
		{
			sar=mMovieScreenW/draw.mWidthBase;
			sar2=mMovieScreenH/draw.mHeightBase;
		}
		// When the screen is relatively wider than the base, height limits the scale. Width is
		// then widened to at least 94% of the screen, which can stretch the aspect ratio. Example:
		// base 1280x720 on a 2560x1080 screen scales by 1.5 to 1920 wide, which is raised to 2406.
		if(sar>sar2)
		{
			sx=draw.mWidthBase*sar2;
			sy=draw.mHeightBase*sar2;
			
			sx2=draw.mWidth*0.94f;
			if(true==mMovieScreen){sx2 = mMovieScreenW*0.94f;}
			
			
			if(sx<sx2)
			{
				sx=sx2;
			}
		}
		else
		{
			sx=draw.mWidthBase*sar;
			sy=draw.mHeightBase*sar;
		}
			
		// The rectangle is centered on the real screen, even in movie-screen mode.
		fxx=draw.mWidth/2-sx/2;
		fww=sx;
		
		fyy=draw.mHeight/2-sy/2;
		fhh=sy;
		
		xywh.Set(fxx, fyy, fww, fhh);
	}
    
	/**
	 * Uses the shared static sXYWH, so it is not reentrant across threads.
	 */
	public static void SetMenuScreen(Gl2dDraw draw)
	{
		GetMenuScreenXYWH(draw, sXYWH);
		draw.SetScreen(sXYWH.X, sXYWH.Y, sXYWH.W, sXYWH.H);
		
		// Grows the clip in base units so that it covers the whole real screen outside the
		// viewport. Example: a viewport 1920 wide on a 2560 screen gives w = 1280*(2560/1920) ≈
		// 1707.
		float w = draw.mWidthBase+draw.mWidthBase*((float)draw.mWidth/(float)sXYWH.W-1);
		float h = draw.mHeightBase+draw.mHeightBase*((float)draw.mHeight/(float)sXYWH.H-1);
		draw.SetClip((draw.mWidthBase-w)/2, (draw.mHeightBase-h)/2, w, h);
	}
	
	public static void SetGameScreen(Gl2dDraw draw)
	{
		if(true==mMovieScreen)
		{
			draw.ResetClip();
			draw.SetScreen(mMovieScreenX, mMovieScreenY, mMovieScreenW, mMovieScreenH);
		}
		else
		{
			draw.ResetClip();
			draw.SetScreen(0, 0, draw.mWidth, draw.mHeight);
		}
	}
	
	@Override
	public void Release()
	{
		// Network objects are released and nulled first. The player numbers go back to -1, so the
		// court checks that compare them with 1 no longer match.
		if(null!=mGRM){	mGRM.Release();	mGRM=null;  }
		if(null!=mNetworkData){	mNetworkData.Release();	mNetworkData=null;  }
		
		mNetworkMyID = null;
		mNetworkMyNumber = -1;
		
		mNetworkVsUserID = null;
		mNetworkVsUserNumber = -1;
	
		mGamePoint = null;
		mGameScore = null;
		mGameBasePoint = null;
		
		mServiceCharacer = null;
		mReceiveCharacer = null;
		
		if(null != mLastHitBall)
		{
			mLastHitBall.Release();	mLastHitBall=null;
		}
		// The test models are released but their references are kept.
		if(null != m3dtest){ m3dtest.Release();					}
		if(null != m3dtest2){ m3dtest2.Release();				}
		if(null != m3dtest3){ m3dtest3.Release();				}
		if(null != m3dtest4){ m3dtest4.Release();				}
		if(null != m3dtestlist)
		{
			for(int i=0;i<m3dtestlist.length;i++)
			{
				if(null!=m3dtestlist[i])
				{
					m3dtestlist[i].Release();
				}
			}
		}
		
		// Clears the global model and image caches. Any other user of those caches loses them too.
		Global3dModel.Clear();
		GlobalImage.Clear();
		
		StopSound();
		
		mGameBGMID = 0;
		mGameStageSendListener = null;
		
		mCardSocketSet = null;
		mCardSocketSet2 = null;
		
		mUserPlayerUnit = null;
		mVsUserPlayerUnit = null;
		mLoserPlayerUnit = null;
		mVector = null;
		
		if(null!=mVertexPackage)
		{
			for( int i=0; i<mVertexPackage.length; i++)
			{
				if(null!=mVertexPackage[i])
				{
					mVertexPackage[i].Release();	mVertexPackage[i]=null;
				}
			}
			
			mVertexPackage = null;
		}
		
		System.gc();
		
		// The base class is released last, after every object this class owns.
		super.Release();
	}

}
