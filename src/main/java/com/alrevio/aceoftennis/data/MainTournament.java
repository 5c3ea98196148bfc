/*
 * Keeps one shared object holding tournament progress for four stages: a fixed table of per-game
 * definitions (TournamentUnitSet) and a parallel table of per-game saved records (SaveDataSet),
 * both built by the constructor. Progress is tracked as an opened frontier (stage, game), a
 * furthest-played pair and a last-played pair. controlOpenTournament and checkOpenTournament move
 * the opened frontier forward, and setPlayedStage records plays. save, getSize and load must agree
 * on one byte layout, and load finishes by calling resetRewardType. destroy releases both tables
 * and clears the instance, so the next getInstance builds fresh tables with progress back at zero.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.data.quest.QuestData;

import data.tournament.SaveDataSet;
import data.tournament.TournamentUnit;
import data.tournament.TournamentUnitSet;

import tools.Debug;

public class MainTournament 
{
	/**
	 * Created lazily by getInstance and set back to null by destroy.
	 */
	private static MainTournament instatance;

	private final String LOG_TAG = "MainTournament";

	/**
	 * Only read and written through isAutoPlayAlarm and setAutoPlayAlarm; it is not saved.
	 */
	private boolean bAutoPlayAlarm;
	/**
	 * Set to true by controlOpenTournament when it moves to a new stage, and cleared only through
	 * setNextStageOpen.
	 */
	private boolean bNextStageOpen;

	/**
	 * Set to 4 in the constructor and used as the bound for every per-stage loop; load does not
	 * change it.
	 */
	private int nStageCount;
	/**
	 * Opened frontier: every game of an earlier stage is open, and in this stage games 0 to
	 * nOpenedGame inclusive are open.
	 */
	private int nOpenedStage;
	private int nOpenedGame;
	/**
	 * Furthest pair ever passed to setPlayedStage, compared stage first and then game; it is what
	 * checkOpenTournament tests.
	 */
	private int nPlayedStage;
	private int nPlayedGame;
	/**
	 * Overwritten on every setPlayedStage call, even when that pair is behind the furthest one; it
	 * is neither saved nor loaded.
	 */
	private int iLastPlayedStage;
	private int iLastPlayedGame;

	/**
	 * Definition tables indexed by stage, with unit counts 12, 16, 20 and 16.
	 */
	private TournamentUnitSet mTournamentSet[];
	/**
	 * Save records parallel to mTournamentSet, with the same count per stage so game indexes line
	 * up.
	 */
	private SaveDataSet mSaveData[];


	/**
	 * Each entry is released and then set to null before the array itself is dropped; the loops
	 * run to nStageCount rather than the array length.
	 */
	private void release()
	{		
		if( mTournamentSet != null )
		{
			for( int i = 0 ; i < nStageCount ; i++ )
			{
				if( mTournamentSet[i] != null )
				{
					mTournamentSet[i].release();
					mTournamentSet[i] = null;
				}
			}

			mTournamentSet = null;
		}

		if( mSaveData != null )
		{
			for( int i = 0 ; i < nStageCount ; i++ )
			{
				if( mSaveData[i] != null )
				{
					mSaveData[i].release();
					mSaveData[i] = null;
				}
			}

			mSaveData = null;
		}		
	}

	private MainTournament()
	{
		int nCount = 0;

		if( mTournamentSet == null )
		{
			nStageCount = 4;
			mTournamentSet = new TournamentUnitSet[4];
			mSaveData = new SaveDataSet[4];

			for(int i = 0 ; i < nStageCount ; i++ )
			{
				// Chooses each stage's game count; it must match the highest index that
				// setTournament fills for that stage.
				switch(i)
				{
				case 0:
					nCount = 12;
					break;

				case 1:
					nCount = 16;
					break;

				case 2:
					nCount = 20;
					break;

				case 3:
					nCount = 16;
					break;
				}

				// The definitions are filled right after allocation, and the save record is
				// created with the same count so the game indexes match.
				mTournamentSet[i] = new TournamentUnitSet(nCount);
				setTournament(mTournamentSet[i], i);
				mSaveData[i] = new SaveDataSet(nCount);
			}
		}
	}

	public static MainTournament getInstance()
	{
		if( instatance == null )
			instatance = new MainTournament();

		return instatance;
	}

	public void destroy()
	{
		release();
		instatance = null;		
	}

	/**
	 * The slot index runs from 0 and each unit's first argument from 1, so slot k holds ID k+1.
	 * Each stage's list is two identical halves; for example stage 0 repeats its six units at
	 * slots 6 to 11. Every unit of stage 3 gets false and all-zero trailing values.
	 */
	private void setTournament(TournamentUnitSet TUSet, int nstage)
	{
		switch(nstage)
		{
		case 0: // 1스테이지
			TUSet.set(0, new TournamentUnit( 1, 1, 1, 1, true, 100 ));
			TUSet.set(1, new TournamentUnit( 2, 1, 2, 1, true, 100 ));
			TUSet.set(2, new TournamentUnit( 3, 2, 1, 2, true, 100, 150 ));
			TUSet.set(3, new TournamentUnit( 4, 2, 2, 2, true, 100, 150 ));
			TUSet.set(4, new TournamentUnit( 5, 3, 1, 3, true, 100, 150, 200 ));
			TUSet.set(5, new TournamentUnit( 6, 3, 2, 3, true, 100, 150, 200 ));

			TUSet.set(6, new TournamentUnit( 7, 1, 1, 1, true, 100 ));
			TUSet.set(7, new TournamentUnit( 8, 1, 2, 1, true, 100 ));
			TUSet.set(8, new TournamentUnit( 9, 2, 1, 2, true, 100, 150 ));
			TUSet.set(9, new TournamentUnit( 10, 2, 2, 2, true, 100, 150 ));
			TUSet.set(10, new TournamentUnit( 11, 3, 1, 3, true, 100, 150, 200 ));
			TUSet.set(11, new TournamentUnit( 12, 3, 2, 3, true, 100, 150, 200 ));
			break;

		case 1: // 2스테이지
			TUSet.set(0, new TournamentUnit( 1, 1, 1, 1, true, 500 ));
			TUSet.set(1, new TournamentUnit( 2, 1, 2, 1, true, 500 ));
			TUSet.set(2, new TournamentUnit( 3, 2, 1, 2, true, 500, 800 ));
			TUSet.set(3, new TournamentUnit( 4, 2, 2, 2, true, 500, 800 ));
			TUSet.set(4, new TournamentUnit( 5, 3, 1, 3, true, 500, 800, 1200 ));
			TUSet.set(5, new TournamentUnit( 6, 3, 2, 3, true, 500, 800, 1200 ));
			TUSet.set(6, new TournamentUnit( 7, 4, 1, 4, true, 500, 800, 1200, 1700 ));
			TUSet.set(7, new TournamentUnit( 8, 4, 2, 4, true, 500, 800, 1200, 1700 ));

			TUSet.set(8, new TournamentUnit( 9, 1, 1, 1, true, 500 ));
			TUSet.set(9, new TournamentUnit( 10, 1, 2, 1, true, 500 ));
			TUSet.set(10, new TournamentUnit( 11, 2, 1, 2, true, 500, 800 ));
			TUSet.set(11, new TournamentUnit( 12, 2, 2, 2, true, 500, 800 ));
			TUSet.set(12, new TournamentUnit( 13, 3, 1, 3, true, 500, 800, 1200 ));
			TUSet.set(13, new TournamentUnit( 14, 3, 2, 3, true, 500, 800, 1200 ));
			TUSet.set(14, new TournamentUnit( 15, 4, 1, 4, true, 500, 800, 1200, 1700 ));
			TUSet.set(15, new TournamentUnit( 16, 4, 2, 4, true, 500, 800, 1200, 1700 ));
			break;

		case 2: // 3스테이지
			TUSet.set(0, new TournamentUnit( 1, 1, 1, 1, true, 1000 ));
			TUSet.set(1, new TournamentUnit( 2, 1, 2, 1, true, 1000 ));
			TUSet.set(2, new TournamentUnit( 3, 2, 1, 2, true, 1000, 1500 ));
			TUSet.set(3, new TournamentUnit( 4, 2, 2, 2, true, 1000, 1500 ));
			TUSet.set(4, new TournamentUnit( 5, 3, 1, 3, true, 1000, 1500, 2500 ));
			TUSet.set(5, new TournamentUnit( 6, 3, 2, 3, true, 1000, 1500, 2500 ));
			TUSet.set(6, new TournamentUnit( 7, 4, 1, 4, true, 1000, 1500, 2500, 4000 ));
			TUSet.set(7, new TournamentUnit( 8, 4, 2, 4, true, 1000, 1500, 2500, 4000 ));
			TUSet.set(8, new TournamentUnit( 9, 5, 1, 5, true, 1000, 1500, 2500, 4000, 6000 ));
			TUSet.set(9, new TournamentUnit( 10, 5, 2, 5, true, 1000, 1500, 2500, 4000, 6000 ));

			TUSet.set(10, new TournamentUnit( 11, 1, 1, 1, true, 1000 ));
			TUSet.set(11, new TournamentUnit( 12, 1, 2, 1, true, 1000 ));
			TUSet.set(12, new TournamentUnit( 13, 2, 1, 2, true, 1000, 1500 ));
			TUSet.set(13, new TournamentUnit( 14, 2, 2, 2, true, 1000, 1500 ));
			TUSet.set(14, new TournamentUnit( 15, 3, 1, 3, true, 1000, 1500, 2500 ));
			TUSet.set(15, new TournamentUnit( 16, 3, 2, 3, true, 1000, 1500, 2500 ));
			TUSet.set(16, new TournamentUnit( 17, 4, 1, 4, true, 1000, 1500, 2500, 4000 ));
			TUSet.set(17, new TournamentUnit( 18, 4, 2, 4, true, 1000, 1500, 2500, 4000 ));
			TUSet.set(18, new TournamentUnit( 19, 5, 1, 5, true, 1000, 1500, 2500, 4000, 6000 ));
			TUSet.set(19, new TournamentUnit( 20, 5, 2, 5, true, 1000, 1500, 2500, 4000, 6000 ));
			break;


		case 3: // 4스테이지
			TUSet.set(0, new TournamentUnit( 1, 3, 1, 4, false, 0,0,0 ));
			TUSet.set(1, new TournamentUnit( 2, 3, 2, 4, false, 0,0,0 ));
			TUSet.set(2, new TournamentUnit( 3, 4, 1, 5, false, 0,0,0, 0 ));
			TUSet.set(3, new TournamentUnit( 4, 4, 2, 5, false, 0,0,0, 0  )); 
			TUSet.set(4, new TournamentUnit( 5, 5, 1, 5, false, 0,0,0, 0, 0 ));
			TUSet.set(5, new TournamentUnit( 6, 5, 2, 5, false, 0,0,0, 0, 0 ));
																  	 
			TUSet.set(6, new TournamentUnit( 7, 6, 1, 6, false, 0,0,0, 0, 0, 0 ));
			TUSet.set(7, new TournamentUnit( 8, 6, 2, 6, false, 0,0,0, 0, 0, 0 ));
																			
			TUSet.set(8, new TournamentUnit( 9, 3, 1, 4, false, 0,0,0 ));
			TUSet.set(9, new TournamentUnit( 10, 3, 2, 4, false, 0,0,0 ));
			TUSet.set(10, new TournamentUnit( 11, 4, 1, 5, false, 0,0,0, 0 ));
			TUSet.set(11, new TournamentUnit( 12, 4, 2, 5, false, 0,0,0, 0  )); 
			TUSet.set(12, new TournamentUnit( 13, 5, 1, 5, false, 0,0,0, 0, 0 ));
			TUSet.set(13, new TournamentUnit( 14, 5, 2, 5, false, 0,0,0, 0, 0 ));
																  	 
			TUSet.set(14, new TournamentUnit( 15, 6, 1, 6, false, 0,0,0, 0, 0, 0 ));
			TUSet.set(15, new TournamentUnit( 16, 6, 2, 6, false, 0,0,0, 0, 0, 0 ));		
			break;
		} 
	}

	/**
	 * Only progress counters and save records are reset; the definition tables and both flags are
	 * left as they are.
	 */
	public void init()
	{
		nOpenedStage = 0;
		nOpenedGame = 0;

		nPlayedStage = 0;
		nPlayedGame = 0;
		iLastPlayedStage = 0;
		iLastPlayedGame = 0;

		if( mSaveData != null )
		{
			for( int i = 0 ; i < nStageCount ; i++ )
			{
				if( mSaveData[i] != null )
				{
					mSaveData[i].init();
				}
			}
		}		
	}

	/**
	 * For each game whose stored reward type is 0, copies the definition's reward kind into the
	 * record; a nonzero stored type is kept.
	 */
	public void setting()
	{
		if( mSaveData != null )
		{
			for( int i = 0 ; i < nStageCount ; i++ )
			{
				if( mTournamentSet[i] != null && mSaveData[i] != null )
				{
					for( int j = 0 ; j < mTournamentSet[i].getUnitCount() ; j++ )
					{
						if( mSaveData[i].getRewardType(j) == 0 )
							mSaveData[i].setRewardType(j, (byte)mTournamentSet[i].getGameUnit(j).getRewardKind() );
					}
				}
			}
		}		
	}

	public void setOpenedStage(int i)
	{
		nOpenedStage = i;
	}

	public int getOpenedStage()
	{
		return nOpenedStage;
	}

	public void setOpenedGame(int i)
	{
		nOpenedGame = i;
	}

	public int getOpenedGame()
	{
		return nOpenedGame;
	}

	/**
	 * Walks stages from the opened one downward and returns the first stage that holds a unit with
	 * player count 2. In the opened stage the search starts at nOpenedGame, and in earlier stages
	 * at the last unit. For example, with the frontier at (1,0) it checks stage 1 game 0, then
	 * stage 0 games 11 down to 0. If no such unit is found it returns 0.
	 */
	public int getLastDoubleStageIndex()
	{
		for(int i = nOpenedStage ; i >= 0 ; i--)
		{
			int curGameUnitCount = nOpenedStage == i ? nOpenedGame : i <  nOpenedStage ? mTournamentSet[i].getUnitCount() - 1 : 0;

			for(int j = curGameUnitCount ; j >= 0 ; j--)
			{
				if(mTournamentSet[i].getGameUnit(j).getPlayerCount() == 2)
				{					
					return i;
				}
			}
		}

		return 0;
	}

	/**
	 * Returns the highest game index, up to the opened limit, whose unit has player count 2. A
	 * stage past the frontier, or a stage with no such unit, also yields 0, so 0 cannot tell those
	 * cases apart from a match at game 0.
	 */
	public int getLastDoubleGameIndex(int stageIndex)
	{		
		if( stageIndex > nOpenedStage )
			return 0;

		int curGameUnitCount = stageIndex == nOpenedStage ? nOpenedGame : mTournamentSet[stageIndex].getUnitCount() - 1;

		for(int i = curGameUnitCount ; i >= 0 ; i--)
		{
			if(mTournamentSet[stageIndex].getGameUnit(i).getPlayerCount() == 2)
			{
				return i;
			}
		}

		return 0;		
	}

	public int getPlayerCount(int Stage, int Game)
	{
		return mTournamentSet[Stage].getGameUnit(Game).getPlayerCount();
	}


	public int getPlayedStage()
	{
		return nPlayedStage;
	}

	public int getPlayedGame()
	{
		return nPlayedGame;
	}

	public int getLastPlayedStage()
	{
		return iLastPlayedStage;
	}

	public int getLastPlayedGame()
	{
		return iLastPlayedGame;
	}

	/**
	 * The furthest pair moves only when the new pair is later in stage-then-game order. For
	 * example, after (1,5) a call with (1,3) keeps the furthest at (1,5) but sets last-played to
	 * (1,3), and a call with (2,0) moves the furthest to (2,0).
	 */
	public void setPlayedStage(int nStage, int nGame)
	{
		if( nStage > nPlayedStage || ( nStage == nPlayedStage && nGame > nPlayedGame ) )
		{
			nPlayedStage = nStage;
			nPlayedGame = nGame;
		}

		iLastPlayedStage = nStage;
		iLastPlayedGame = nGame;
	}

	/**
	 * With the frontier at (1,3): (0,11) is open, (1,3) is open, and (1,4) and (2,0) are closed.
	 */
	public boolean isOpenTournament(int nstage, int ngame)
	{
		if( nstage < nOpenedStage )
		{
			return true;
		}
		else if( nstage == nOpenedStage && ngame <= nOpenedGame )
		{
			return true;
		}
		else
		{
			return false;
		}		
	}

	/**
	 * True for the last game of the stage, or for the second-to-last when the last unit's ID is
	 * 99; the tables built here use IDs 1 to count.
	 */
	public boolean isNextStage(int nstage, int ngame)
	{
		if( ngame == mTournamentSet[nstage].getUnitCount() - 1 )
		{
			return true;
		}
		else if( ngame == mTournamentSet[nstage].getUnitCount() - 2 )
		{
			if( mTournamentSet[nstage].getGameUnit(ngame+1).getID() == 99  )
				return true;
		}

		return false;
	}

	/**
	 * Acts only for games in the currently opened stage. Finishing the last game of stages 0 to 2
	 * opens game 0 of the next stage and raises bNextStageOpen, so stage 0 game 11 leads to (1,0).
	 * In stage 3 finishing the last game changes nothing. Any other game in the opened stage
	 * advances nOpenedGame by one, whichever game index it is.
	 */
	public void controlOpenTournament(int nstage, int ngame)
	{
		if( nstage == nOpenedStage )
		{
			if( isNextStage(nstage, ngame) )
			{
				if( nstage < nStageCount-1 ) 
				{
					bNextStageOpen = true;

					nOpenedStage++;
					nOpenedGame = 0;
				}
			}
			else
			{
				nOpenedGame++;				
			}
		}
	}

	/**
	 * Opens the game right after the furthest played one only when that pair is one of the listed
	 * checkpoints and the tutorial step or quest number matches. For example, furthest (1,9) with
	 * quest 22 sets nOpenedGame to 10. nOpenedStage is never changed here.
	 */
	public void checkOpenTournament(MainTutorial MT, QuestData QD)
	{
		if( nPlayedStage == 0 && nPlayedGame == 0 )
		{
			if( MT.getTutorialStep() >= MainTutorialDefine.TUTORIALSTEP_600 )
				nOpenedGame = 1;				
		}
		else if( nPlayedStage == 0 && nPlayedGame == 1 )
		{
			if( MT.getTutorialStep() == MainTutorialDefine.TUTORIALSTEP_END )
				nOpenedGame = 2;	
		}

		else if( nPlayedStage == 0 && nPlayedGame == 4 )
		{
			if( QD.getQuestNum() == 4 )
				nOpenedGame = 5;	
		}
		else if( nPlayedStage == 0 && nPlayedGame == 7 )
		{
			if( QD.getQuestNum() == 7 )
				nOpenedGame = 8;	
		}
		else if( nPlayedStage == 0 && nPlayedGame == 10 )
		{
			if( QD.getQuestNum() == 10 )
				nOpenedGame = 11;	
		}

		else if( nPlayedStage == 1 && nPlayedGame == 2 )
		{
			if( QD.getQuestNum() == 13 )
				nOpenedGame = 3;	
		}
		else if( nPlayedStage == 1 && nPlayedGame == 5 )
		{
			if( QD.getQuestNum() == 16 )
				nOpenedGame = 6;	
		}
		else if( nPlayedStage == 1 && nPlayedGame == 9 )
		{
			if( QD.getQuestNum() == 22 )
				nOpenedGame = 10;	
		}
		else if( nPlayedStage == 1 && nPlayedGame == 14 )
		{
			if( QD.getQuestNum() == 26 )
				nOpenedGame = 15;	
		}
		else if( nPlayedStage == 2 && nPlayedGame == 5 )
		{
			if( QD.getQuestNum() == 29 )
				nOpenedGame = 6;	
		}
		else if( nPlayedStage == 2 && nPlayedGame == 11 )
		{
			if( QD.getQuestNum() == 36 )
				nOpenedGame = 12;	
		}
		else if( nPlayedStage == 2 && nPlayedGame == 18 )
		{
			if( QD.getQuestNum() == 42 )
				nOpenedGame = 19;	
		}
	}

	/**
	 * Reads the flag from the definition table, not from the save record.
	 */
	public boolean isSave(int nstage, int ngame)
	{
		return mTournamentSet[nstage].getGameUnit(ngame).getSave();
	}

	public boolean isNextStageOpen()
	{
		return bNextStageOpen;
	}
	public void setNextStageOpen(boolean b)
	{
		bNextStageOpen = b;
	}

	public boolean isAutoPlayAlarm()
	{
		return bAutoPlayAlarm;
	}
	public void setAutoPlayAlarm(boolean b)
	{
		bAutoPlayAlarm = b;
	}


	public int getStageCount()
	{
		return nStageCount;
	}

	public int getGameCount(int nstage)
	{
		return mTournamentSet[nstage].getUnitCount();
	}

	public TournamentUnitSet getTournamentUnit(int nstage)
	{
		return mTournamentSet[nstage];
	}

	public TournamentUnit getGameUnit(int i, int j)
	{
		return mTournamentSet[i].getGameUnit(j);		
	}

	/**
	 * The stage selects an exp range, and any other stage gives 0. nGameCount must be at least 2,
	 * because the integer divisor is nGameCount-1.
	 */
	public int getExp(int nStage, int nGame, int nGameCount, int nResult1, int nResult2)
	{
		int nMinExp, nMaxExp;
		float fExp;

		switch(nStage)
		{
		case 0:
			nMinExp = 100;
			nMaxExp = 500;
			break;

		case 1:
			nMinExp = 500;
			nMaxExp = 1000;            		
			break;

		case 2:
			nMinExp = 1000;
			nMaxExp = 1500;            		
			break;  
			
		case 3:
			nMinExp = 1300;
			nMaxExp = 1800;            		
			break;   

		default:
			nMinExp = 0;
			nMaxExp = 0;
			break; 
		}

		// integer interpolation between the stage's min and max exp
		fExp =  (nMinExp + ( (nMaxExp-nMinExp)*nGame/(nGameCount-1)));

		// bonus multiplier by result difference
		switch(nResult2-nResult1)
		{
		case 0:
			break;

		case 1:
			fExp = fExp*1.5f;  
			break;

		case 2:
			fExp = fExp*2.5f;  
			break;

		case 4:
			fExp = fExp*4.0f;
			break;

		case 5:
			fExp = fExp*6.0f;
			break;

		case 3:
		default:
			fExp = fExp*8;  
			break;
		}

		return (int)fExp;
	}
	/**
	 * Game, round, title and reward are narrowed to byte, so values outside -128 to 127 wrap. A
	 * missing record makes the call do nothing.
	 */
	public void saveData(int nstage, int ngame, long nregentime, int nround, int ntitle, int nreward, int nFinalPlayCount)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			mSaveData[nstage].updateSaveData(
					(byte)ngame, nregentime, (byte)nround, (byte)ntitle, (byte)nreward , nFinalPlayCount);		
		}
	}


	public void setRegenTime(int nstage, int ngame, long nregentime)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			mSaveData[nstage].setRegenTime(ngame,nregentime );
		}		
	}
	/**
	 * Returns 0 when there is no table or no record for the stage.
	 */
	public long getRegenTime(int nstage, int ngame)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			return mSaveData[nstage].getRegenTime(ngame);
		}
		else
		{
			return 0;
		}
	}

	public void setRound(int nstage, int ngame, byte nround)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			mSaveData[nstage].setRound(ngame, nround);
		}		
	}
	public int getRound(int nstage, int ngame)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			return (int) mSaveData[nstage].getRound(ngame);
		}
		else
		{
			return 0;
		}
	}

	public void setTitleIndex(int nstage, int ngame, byte ntitle)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			mSaveData[nstage].setTitleIndex(ngame,ntitle );
		}		
	}
	public byte getTitleIndex(int nstage, int ngame)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			return mSaveData[nstage].getTitleIndex(ngame);
		}
		else
		{
			return 0;
		}
	}

	public byte getRewardType(int nstage, int ngame)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			return mSaveData[nstage].getRewardType(ngame);
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns -1 rather than 0 when there is no record, so callers can tell that no table exists.
	 */
	public byte getRandomTitle(int nstage)
	{
		if( mSaveData != null && mSaveData[nstage] != null )
		{
			return mSaveData[nstage].getRandomTitle();
		}
		else
		{
			return -1;
		}		
	}

	public int getFinalPlayCount(int nStage, int ngame)
	{
		if( mSaveData != null && mSaveData[nStage] != null )
		{
			return mSaveData[nStage].getFinalPlayCount(ngame);
		}
		else
		{
			return 0;
		}
	}

	/**
	 * The size must match what save writes for the same kind. Kind 1 is 21 bytes of header plus
	 * each stage's record size, and any other kind is the single kind byte only.
	 */
	public int getSize(byte kind)
	{
		int size = 1;

		switch(kind)
		{
		case 1:
			// kind byte + five ints
			size = 21;

			if( mSaveData != null )
			{				
				for( int i = 0 ; i < nStageCount ; i++ )
				{
					size += mSaveData[i].getSize();
				}
			}
			break;
		}

		return size;		
	}

	/**
	 * Layout for kind 1: the kind byte, then opened stage, opened game, played stage, played game
	 * and stage count, then each stage's record in order. Last-played values and both flags are
	 * not written. Any other kind writes only its byte.
	 */
	public ByteQueue save(ByteQueue buffer, byte kind)
	{
		if( buffer != null )
		{
			buffer.Add(kind);	

			if( kind == 1 )
			{
				buffer.Add(nOpenedStage);
				buffer.Add(nOpenedGame);
				buffer.Add(nPlayedStage);
				buffer.Add(nPlayedGame);
				buffer.Add(nStageCount);

				if( mSaveData != null )
				{
					for( int i = 0 ; i < nStageCount ; i++ )
					{
						mSaveData[i].save(buffer);
					}
				}
				else
				{
					Debug.Log(
							LOG_TAG,
							"save() : count = " + nStageCount + ", mSaveData == null");
				}
			}			
		}

		return buffer;		
	}

	/**
	 * Only a leading kind byte of 1 restores anything; any other byte is consumed and ignored. The
	 * stage count read from the buffer bounds the record loop, but nStageCount itself is left
	 * unchanged. Last-played values are not restored.
	 */
	public void load(ByteQueue buffer)
	{
		if( buffer != null )
		{
			int count = 0;

			if( buffer.GetByte() == 1 )
			{
				nOpenedStage = buffer.GetInt();
				nOpenedGame = buffer.GetInt();
				nPlayedStage = buffer.GetInt();
				nPlayedGame = buffer.GetInt();

				if( mSaveData == null )
					mSaveData = new SaveDataSet[nStageCount];

				count  = buffer.GetInt();

				if( mSaveData != null )
				{
					for( int i = 0 ; i < count ; i++ )
					{
						mSaveData[i].load(buffer);
					}

					// Runs after every record is loaded, so stage 3 reward types are corrected
					// even in older saved data.
					resetRewardType();				
				}
				else
				{
					Debug.Log(
							LOG_TAG,
							"load() : count = " + count + ", mSaveData == null");
				}
			}
		}		
	}


	// Forces the fourth stage's reward kinds (4, 5 or 6 by game) unless the kind is already that one or 1
	public void resetRewardType()
	{
		int i;

		// The bound of 16 matches stage 3's unit count. Games 0, 1, 8 and 9 map to 4; games 2 to 5
		// and 10 to 13 map to 5; games 6, 7, 14 and 15 map to 6. For example, game 3 stored as 2
		// becomes 5, while a stored 1 is kept.
		for( i = 0 ; i < 16 ; i++ )
		{
			if( i == 0 || i == 1 || i == 8 || i == 9 )
			{
				if(         mSaveData[3].get(i).getRewardType() == 4 || 
						mSaveData[3].get(i).getRewardType() ==  1 )
				{

				}
				else
				{
					mSaveData[3].get(i).setRewardType((byte)4);
				}
			}
			else if( i == 2 || i == 3 || i == 4 || i == 5 || i == 10 || i == 11 || i == 12 || i == 13 )
			{
				if(         mSaveData[3].get(i).getRewardType() == 5 || 
						mSaveData[3].get(i).getRewardType() ==  1 )
				{

				}
				else
				{
					mSaveData[3].get(i).setRewardType((byte)5);
				}
			}
			else if( i == 6 || i == 7 || i == 14 || i == 15 )
			{
				if(         mSaveData[3].get(i).getRewardType() == 6 || 
						mSaveData[3].get(i).getRewardType() ==  1 )
				{

				}
				else
				{
					mSaveData[3].get(i).setRewardType((byte)6);
				}
			}
		}

	}

	public void log()
	{
		log("MainTournament");		
	}

	/**
	 * Prints the four progress counters and then each stage's save record under the given tag.
	 */
	public void log(String tag)
	{
		Debug.Log(tag, "nOpenedStage = " + nOpenedStage);
		Debug.Log(tag, "nOpenedGame = " + nOpenedGame);
		Debug.Log(tag, "nPlayedStage = " + nPlayedStage);
		Debug.Log(tag, "nPlayedGame = " + nPlayedGame);

		if( mSaveData != null )
		{
			for( int i = 0 ; i < nStageCount ; i++ )
			{
				mSaveData[i].log(tag);
			}
		}
	}
}
