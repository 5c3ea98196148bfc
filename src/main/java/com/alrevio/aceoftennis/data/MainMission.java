/*
 * Tracks player missions in four sets held by a lazily created singleton: daily, continuing, and
 * two leaderboard-reward sets, each a MissionUnitSet of MissionUnit progress records. Gameplay
 * hooks such as finishGamePlay, finishUpgrade or addCoin add to a unit's count only while its
 * check is 0. Most of them also send the new count as an achievement packet through PacketHandler,
 * then call controlCheck, which moves a unit to check 1 once its count reaches its total.
 * completeContinueMission then moves a continuing unit to its next threshold tier, or closes a
 * unit with check 3 or 2. The getMissionUnit lookups list check-1 units ahead of open ones, and
 * save, load and getSize must agree on the byte layout chosen by file_type.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiRand;
import com.alrevio.aceoftennis.data.quest.QuestData;
import com.alrevio.aceoftennis.net.PacketDefine;
import com.alrevio.aceoftennis.net.PacketHandler;
import com.alrevio.aceoftennis.net.PacketHandlerListener;
import com.alrevio.aceoftennis.page.define.StageDefine;

import data.mission.MissionDefine;
import data.mission.MissionUnit;
import data.mission.MissionUnitSet;

import google.GoogleData;

import tools.Debug;

public class MainMission implements PacketHandlerListener {
	// MISSION_DAILY 매일 퀘스트
	// MISSION_CONTINUE 계속 퀘스트
	//MISSION_MULTIPLAY 대전모드 리더보드 리워드
	//MISSION_CHAMPIONSHIP 챔피언쉽 모드 리더보드 리워드
	public static final int MISSION_DAILY = 0;
	public static final int MISSION_CONTINUE = 1;
	public static final int MISSION_CHAMPIONSHIP = 2;
	public static final int MISSION_MULTIPLAY = 3;
	/**
	 * Number of threshold tiers per continuing mission. getContinueTotal fills an array of this
	 * length and clamps the tier index to 17, and completeContinueMission stops advancing a unit
	 * once its achieve count reaches 17.
	 */
	public static final int MAX_ACHIEVECOUNT = 18;
	
	private MainData mMainData;
	
	/**
	 * Singleton slot, filled by getInstance and cleared by destroy.
	 */
	private static MainMission instatance;

	private final String LOG_TAG = "MainMission";

	private PacketHandler mPacketHandler;
	/**
	 * Indexed by the MISSION_* constants, so those values must stay 0 to 3 and distinct. The
	 * constructor and load are the only places that assign iMissionCount, and both set it to 4.
	 */
	private MissionUnitSet[] mMissionSet;
	
	private int iMissionCount;
	
	/**
	 * Set by completeContinueMission when a leaderboard reward is claimed. Only file types 3 to 5
	 * save and load these flags.
	 */
	private boolean bRecvChampionshipReward;
	private boolean bRecvMultiPlayReward;

	// CLASS CONTROL

	private MainMission() {
		super();
		
		if(mMissionSet == null) {
			// Set sizes are 9 daily, 15 continuing, 5 championship and 5 multiplay units.
			// setMission fills exactly those slots, so a size change here must match the unit list
			// there.
			iMissionCount = 4;
			mMissionSet = new MissionUnitSet[iMissionCount];
			
			int size = 0;
			for (int i = 0; i < iMissionCount; ++i) {
				size = 0;

				switch (i) {
				case MISSION_DAILY: size = 9; break;
				case MISSION_CONTINUE: size = 15; break;
				case MISSION_CHAMPIONSHIP: size = 5; break;
				case MISSION_MULTIPLAY: size = 5; break;
				default: break;
				}

				mMissionSet[i] = new MissionUnitSet(size);
				this.setMission(mMissionSet[i], i);
			}
			
			// Only the two leaderboard sets get totals here. Daily and continuing totals come from
			// controlTotalCount, which the constructor does not call.
			this.setTotalCount();
			
			mMainData = MainData.getInstance();
		}
		
		mPacketHandler = PacketHandler.getInstance();
	}

	private void release() {		
		// Each set is released before the array is dropped. Later calls see a null array, and most
		// update methods then skip their work through their null guards.
		if(mMissionSet != null) {
			for(int i = 0; i < iMissionCount; i++) {
				if(mMissionSet[i] != null) {
					mMissionSet[i].release();
					mMissionSet[i] = null;
				}
			}
			mMissionSet = null;
		}
		
		mMainData = null;
		mPacketHandler = null;
	}

	/**
	 * Not synchronized. The instance is created on the first call and reused until destroy.
	 */
	public static MainMission getInstance() {
		if (instatance == null) {
			instatance = new MainMission();
		}

		return instatance;
	}

	public void destroy() {
		// After destroy the next getInstance builds a new object with fresh sets, so callers
		// should not keep the old reference.
		release();
		instatance = null;
	}

	// FUNCTIONALITY

	public void setMission(MissionUnitSet missionSet, int mission_type) {
		// Fills slots 0 to size-1 of the given set for one type; an unknown type leaves the set
		// untouched. Daily units 6 to 8 use the longer MissionUnit constructor.
		switch (mission_type) {

		case MISSION_DAILY: {
			missionSet.set(0, new MissionUnit(MISSION_DAILY, 0, 0, 1, 17, 1));
			missionSet.set(1, new MissionUnit(MISSION_DAILY, 1, 2, 3, 17, 1));
			missionSet.set(2, new MissionUnit(MISSION_DAILY, 2, 4, 5, 17, 1));
			missionSet.set(3, new MissionUnit(MISSION_DAILY, 3, 0, 1, 17, 1));
			missionSet.set(4, new MissionUnit(MISSION_DAILY, 4, 2, 3, 17, 1));
			missionSet.set(5, new MissionUnit(MISSION_DAILY, 5, 4, 5, 17, 1));
			missionSet.set(6, new MissionUnit(MISSION_DAILY, 6, 0, 1, 3, 3000, 17, 1));
			missionSet.set(7, new MissionUnit(MISSION_DAILY, 7, 2, 3, 3, 3000, 17, 1));
			missionSet.set(8, new MissionUnit(MISSION_DAILY, 8, 4, 5, 3, 3000, 17, 1));
		} break;
		case MISSION_CONTINUE: {
			missionSet.set(0, new MissionUnit(MISSION_CONTINUE, 0, 6, 7, 3, 500));
			missionSet.set(1, new MissionUnit(MISSION_CONTINUE, 1, 8, 9, 3, 500));
			missionSet.set(2, new MissionUnit(MISSION_CONTINUE, 2, 10, 11, 3, 500));
			missionSet.set(3, new MissionUnit(MISSION_CONTINUE, 3, 12, 13, 3, 500));
			missionSet.set(4, new MissionUnit(MISSION_CONTINUE, 4, 14, 15, 3, 500));
			missionSet.set(5, new MissionUnit(MISSION_CONTINUE, 5, 16, 17, 3, 500));
			missionSet.set(6, new MissionUnit(MISSION_CONTINUE, 6, 18, 19, 3, 500));
			missionSet.set(7, new MissionUnit(MISSION_CONTINUE, 7, 20, 21, 3, 500));
			missionSet.set(8, new MissionUnit(MISSION_CONTINUE, 8, 22, 23, 3, 500));
			missionSet.set(9, new MissionUnit(MISSION_CONTINUE, 9, 24, 25, 3, 500));
			missionSet.set(10, new MissionUnit(MISSION_CONTINUE, 10, 26, 27, 3, 500));
			missionSet.set(11, new MissionUnit(MISSION_CONTINUE, 11, 28, 29, 3, 500));
			missionSet.set(12, new MissionUnit(MISSION_CONTINUE, 12, 30, 31, 3, 500));
			missionSet.set(13, new MissionUnit(MISSION_CONTINUE, 13, 32, 33, 3, 500));
			missionSet.set(14, new MissionUnit(MISSION_CONTINUE, 14, 34, 35, 3, 500));
		} break;
		case MISSION_CHAMPIONSHIP: {
			missionSet.set(0, new MissionUnit(MISSION_CHAMPIONSHIP, 0, 74, 75, 46, 1));
			missionSet.set(1, new MissionUnit(MISSION_CHAMPIONSHIP, 1, 76, 77, 47, 1));
			missionSet.set(2, new MissionUnit(MISSION_CHAMPIONSHIP, 2, 76, 77, 48, 1));
			missionSet.set(3, new MissionUnit(MISSION_CHAMPIONSHIP, 3, 76, 77, 49, 1));
			missionSet.set(4, new MissionUnit(MISSION_CHAMPIONSHIP, 4, 78, 79, 50, 1));
		} break;
		case MISSION_MULTIPLAY: {
			missionSet.set(0, new MissionUnit(MISSION_MULTIPLAY, 0, 74, 75, 46, 1));
			missionSet.set(1, new MissionUnit(MISSION_MULTIPLAY, 1, 76, 77, 47, 1));
			missionSet.set(2, new MissionUnit(MISSION_MULTIPLAY, 2, 76, 77, 48, 1));
			missionSet.set(3, new MissionUnit(MISSION_MULTIPLAY, 3, 76, 77, 49, 1));
			missionSet.set(4, new MissionUnit(MISSION_MULTIPLAY, 4, 78, 79, 50, 1));
		} break;
		default:
			break;
		}
	}

	public int getMissionCount(int mission_type) {
		int mission_count = 0;

		// Counts every unit whose check is not 3, the value that closes a unit for good; both
		// branches count the same way.
		if(mMissionSet != null && mMissionSet[mission_type] != null) {
    		int size = mMissionSet[mission_type].getUnitCount();
    
    		if (mission_type == MISSION_CHAMPIONSHIP || mission_type == MISSION_MULTIPLAY) {
    			for (int i = 0; i < size; i++) {
    				if(mMissionSet[mission_type].getMissionUnit(i).getCheck() != 3) 	mission_count++; 
    			}			
    		} else {
    			for (int i = 0; i < size; i++) {
    				if(mMissionSet[mission_type].getMissionUnit(i).getCheck() != 3) 	mission_count++; 
    			}			
    		}
		}
		return mission_count;
	}

	public MissionUnit getMissionUnit(int mission_type, int index) {
		// Treats the set as one list that holds every check-1 unit first, in slot order, followed
		// by the open units (checks other than 1 and 3); check-3 units are left out. With checks
		// [0, 1, 3, 1], index 0 returns slot 1, index 1 returns slot 3, index 2 returns slot 0,
		// and index 3 returns null.
		if(mMissionSet != null && mMissionSet[mission_type] != null) {
    		int size = mMissionSet[mission_type].getUnitCount();
    		int tmp = 0;
    
    		for (int i = 0; i < size; i++) {
    			if (mMissionSet[mission_type].getMissionUnit(i).getCheck() == 1) {
    				if (tmp++ == index) {
    					return mMissionSet[mission_type].getMissionUnit(i);
    				}
    			}
    		}
    		// tmp keeps its count from the first pass, so the index continues past the check-1
    		// units instead of restarting at 0.
    		for (int i = 0; i < size; i++) {
    			if (mMissionSet[mission_type].getMissionUnit(i).getCheck() != 3 && mMissionSet[mission_type].getMissionUnit(i).getCheck() != 1) {
    				if (tmp++ == index) {
    					return mMissionSet[mission_type].getMissionUnit(i);
    				}
    			}
    		}
		}
		
		return null;
	}
	/**
	 * Same ordering as the single-type lookup, but across the sets from return_index_start to
	 * return_index_end inclusive: check-1 units from all of those sets come before any open unit.
	 * Both bounds must be valid mission types.
	 */
	public MissionUnit getMissionUnit(int return_index_start, int return_index_end, int index) {
		
		int tmp = 0;

		for(int m = return_index_start; m <= return_index_end; m++) {
        	if(mMissionSet != null && mMissionSet[m] != null) {
        		int size = mMissionSet[m].getUnitCount();
    
        		for (int i = 0; i < size; i++) {
        			if (mMissionSet[m].getMissionUnit(i).getCheck() == 1) {
    
        				if (tmp++ == index) {
        					return mMissionSet[m].getMissionUnit(i);
        				}
        			}
        		}
        	}
		}
		// Second pass over the same range, continuing the shared tmp counter.
		for(int m = return_index_start; m <= return_index_end; m++) {
        	if(mMissionSet != null && mMissionSet[m] != null) {
        		int size = mMissionSet[m].getUnitCount();
    
        		for (int i = 0; i < size; i++) {
        			if (mMissionSet[m].getMissionUnit(i).getCheck() != 3 && mMissionSet[m].getMissionUnit(i).getCheck() != 1) {
    
        				if (tmp++ == index) {
        					return mMissionSet[m].getMissionUnit(i);
        				}
        			}
        		}
        	}
		}

		return null;
	}

	/**
	 * Returns the count a continuing mission must reach at its current tier. The unit's achieve
	 * count picks one entry of an 18-step table chosen by mission_id, and counts of 18 or more are
	 * clamped to the last entry. For example, mission 3 with achieve count 2 needs 10, while
	 * mission 5 at the same tier needs 5000. An id matching no case leaves the table zeroed and
	 * returns 0.
	 */
	private int getContinueTotal(int mission_type, int mission_id) {
		int mission_index = mMissionSet[mission_type].getMissionUnit(mission_id).getAchieveCount();
		if(mission_index >= MAX_ACHIEVECOUNT) mission_index = MAX_ACHIEVECOUNT-1;
		int[] iatemp = new int[MAX_ACHIEVECOUNT];

		// Each id from 0 to 14 of the continuing set falls into one of these cases.
		switch (mission_id) {
		case 0:
		case 1: // 챔피언쉽경기
		case 2: // 대전모드
		case 7: // 산토리니승리
		case 8:
		case 9:
		case 10: // 아시아타운 승리
		case 12:
		case 13:
		case 14:
			iatemp[0] = 1;
			iatemp[1] = 10;
			iatemp[2] = 30;
			iatemp[3] = 50;
			iatemp[4] = 70;
			iatemp[5] = 100;
			iatemp[6] = 150;
			iatemp[7] =  200;
			iatemp[8] =  300;
			iatemp[9] =  500;
			iatemp[10] =  700;
			iatemp[11] =  1000;
			iatemp[12] =  2000;
			iatemp[13] =  3000;
			iatemp[14] =  4000;
			iatemp[15] =  5000;
			iatemp[16] =  7000;
			iatemp[17] =  10000;
			break;
		case 3: // 접속
		case 4:
			iatemp[0] = 1;
			iatemp[1] = 5;
			iatemp[2] = 10;
			iatemp[3] = 20;
			iatemp[4] = 30;
			iatemp[5] = 50;
			iatemp[6] = 70;
			iatemp[7] = 100;
			iatemp[8] = 150;
			iatemp[9] = 200;
			iatemp[10] = 300;
			iatemp[11] = 500;
			iatemp[12] = 700;
			iatemp[13] = 1000;
			iatemp[14] = 2000;
			iatemp[15] = 4000;
			iatemp[16] = 5000;
			iatemp[17] = 10000;
			break;
		case 5: // 젯팟
			iatemp[0] = 1000;
			iatemp[1] = 3000;
			iatemp[2] = 5000;
			iatemp[3] = 7000;
			iatemp[4] = 10000;
			iatemp[5] = 15000;
			iatemp[6] = 20000;
			iatemp[7] = 30000;
			iatemp[8] = 40000;
			iatemp[9] = 50000;
			iatemp[10] = 70000;
			iatemp[11] = 100000;
			iatemp[12] = 300000;
			iatemp[13] = 600000;
			iatemp[14] = 1000000;
			iatemp[15] = 3000000;
			iatemp[16] = 6000000;
			iatemp[17] = 10000000;
			break;
		case 6: // 행운의 카드 모으기
			iatemp[0] = 1;
			iatemp[1] = 2;
			iatemp[2] = 3;
			iatemp[3] = 4;
			iatemp[4] = 5;
			iatemp[5] = 6;
			iatemp[6] = 7;
			iatemp[7] = 8;
			iatemp[8] = 9;
			iatemp[9] = 10;
			iatemp[10] = 20;
			iatemp[11] = 30;
			iatemp[12] = 50;
			iatemp[13] = 70;
			iatemp[14] = 100;
			iatemp[15] = 200;
			iatemp[16] = 500;
			iatemp[17] = 1000;
			break;
		case 11: // 우승
			iatemp[0] = 1;
			iatemp[1] = 3;
			iatemp[2] = 5;
			iatemp[3] = 7;
			iatemp[4] = 10;
			iatemp[5] = 11;
			iatemp[6] = 12;
			iatemp[7] = 13;
			iatemp[8] = 14;
			iatemp[9] = 15;
			iatemp[10] = 16;
			iatemp[11] = 17;
			iatemp[12] = 18;
			iatemp[13] = 19;
			iatemp[14] = 20;
			iatemp[15] = 25;
			iatemp[16] = 30;
			iatemp[17] = 50;
			break;
		default:
			break;
		}

		return iatemp[mission_index];
	}

	public void setDailyMission() {
		WipiRand.Rand(0, 3);
		
		// Reopens all nine daily units by clearing both check and count; their totals are left as
		// they are.
		for(int i = 0; i < 9; i++) {
			mMissionSet[MISSION_DAILY].getMissionUnit(i).setCheck((byte)0);
			mMissionSet[MISSION_DAILY].getMissionUnit(i).setCount(0);
		}
	}

	private void setDailyTotalCount() {
		// mission total setting
		mMissionSet[MISSION_DAILY].getMissionUnit(0).setTotal(1);
		mMissionSet[MISSION_DAILY].getMissionUnit(1).setTotal(1);
		mMissionSet[MISSION_DAILY].getMissionUnit(2).setTotal(1);

		mMissionSet[MISSION_DAILY].getMissionUnit(3).setTotal(5);
		mMissionSet[MISSION_DAILY].getMissionUnit(4).setTotal(5);
		mMissionSet[MISSION_DAILY].getMissionUnit(5).setTotal(5);

		mMissionSet[MISSION_DAILY].getMissionUnit(6).setTotal(10);
		mMissionSet[MISSION_DAILY].getMissionUnit(7).setTotal(10);
		mMissionSet[MISSION_DAILY].getMissionUnit(8).setTotal(10);
	}
	private void setContinueTotalCount() {
		// Reads each unit's current achieve count, so running this after those counts change (for
		// example after load) re-derives the matching totals.
		for(int i = 0; i < 15; i++) {
			int mission_total = getContinueTotal(MISSION_CONTINUE, i);
			mMissionSet[MISSION_CONTINUE].getMissionUnit(i).setTotal(mission_total);
		}
	}
	
	public void controlTotalCount() {
		// mission total setting
		this.setDailyTotalCount();
		this.setContinueTotalCount();
	}
	
	public void setTotalCount() {
		// mission total setting
		mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(0).setTotal(1);
		mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(1).setTotal(1);
		mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(2).setTotal(1);
		mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(3).setTotal(1);
		mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(4).setTotal(1);

		mMissionSet[MISSION_MULTIPLAY].getMissionUnit(0).setTotal(1);
		mMissionSet[MISSION_MULTIPLAY].getMissionUnit(1).setTotal(1);
		mMissionSet[MISSION_MULTIPLAY].getMissionUnit(2).setTotal(1);
		mMissionSet[MISSION_MULTIPLAY].getMissionUnit(3).setTotal(1);
		mMissionSet[MISSION_MULTIPLAY].getMissionUnit(4).setTotal(1);
	}

	private int getUpgradeCount(int level) {
	    int result = 0;
	    
	    if(level == 0)  result = 1;
	    else if(level == 1)  result = 5;
	    else  result = getUpgradeCount(level-1)*2;

	    return result;
	}
	
	public void finishGamePlay(int game_type, int stage_type, boolean bWin) {
		if(mMissionSet != null) {
    		// game_type 1 feeds daily units 0, 3 and 6; type 2 feeds 1, 4 and 7; types 3 or 4 feed
    		// 2, 5 and 8. Any other value changes no daily unit and matches no continuing branch
    		// below.
    		if(game_type == 1) {
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(0).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(0).addCount(1);
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(3).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(3).addCount(1);
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(6).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(6).addCount(1);
    		} else if(game_type == 2) { //챔피언쉽
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(1).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(1).addCount(1);
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(4).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(4).addCount(1);
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(7).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(7).addCount(1);
    			
    		} else if(game_type == 3 || game_type == 4) { //대전모드
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(2).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(2).addCount(1);
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(5).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(5).addCount(1);
    			if(mMissionSet[MISSION_DAILY].getMissionUnit(8).getCheck()== 0)
    				mMissionSet[MISSION_DAILY].getMissionUnit(8).addCount(1);
    		}
    		// Daily units are checked right after their counts change; continuing units get their
    		// own controlCheck at the end.
    		this.controlCheck(MISSION_DAILY);
    		
    		Debug.Log(LOG_TAG, "test game_type = "+game_type+", stage_type = "+stage_type);
    		if(game_type == 1) {
    			// changeStage maps stage_type to a stage slot. Slots 0 to 3 feed continuing units
    			// 7, 8, 10 and 9 in that order, and other slots count nothing.
    			switch(StageDefine.changeStage(stage_type)) {
    				case 0:
    					if(mMissionSet[MISSION_CONTINUE].getMissionUnit(7).getCheck()== 0) {
    						mMissionSet[MISSION_CONTINUE].getMissionUnit(7).addCount(1);
    						// Each achievement update is one packet: setPacket opens it, the
    						// achievement id and the already incremented count are appended, and
    						// send(this) dispatches it with this object as listener, whose
    						// callbacks do nothing.
    						mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    						mPacketHandler.addPacket(GoogleData.getAchieveSantoriniID());
    						mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(7).getCount());
    						mPacketHandler.send(this);
    					}
    					break;
    				case 1:
    					if(mMissionSet[MISSION_CONTINUE].getMissionUnit(8).getCheck()== 0) {
    						mMissionSet[MISSION_CONTINUE].getMissionUnit(8).addCount(1);
    						mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    						mPacketHandler.addPacket(GoogleData.getAchieveMushroomID());
    						mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(8).getCount());
    						mPacketHandler.send(this);
    					}
    					break;
    				case 2:
    					if(mMissionSet[MISSION_CONTINUE].getMissionUnit(10).getCheck()== 0) {
    						mMissionSet[MISSION_CONTINUE].getMissionUnit(10).addCount(1);
    						mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    						mPacketHandler.addPacket(GoogleData.getAchieveAsiatownID());
    						mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(10).getCount());
    						mPacketHandler.send(this);
    					}
    					break;
    				case 3:
    					if(mMissionSet[MISSION_CONTINUE].getMissionUnit(9).getCheck()== 0) {
    						mMissionSet[MISSION_CONTINUE].getMissionUnit(9).addCount(1);
    						mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    						mPacketHandler.addPacket(GoogleData.getAchieveCookieID());
    						mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(9).getCount());
    						mPacketHandler.send(this);
    					}
    					break;
    				default :
    					break;
    			}
    			// Only wins in game_type 1 count toward continuing unit 0; championship and
    			// multiplay wins go to units 1 and 2 below.
    			if(bWin) {
    				if(mMissionSet[MISSION_CONTINUE].getMissionUnit(0).getCheck()== 0) {
    					mMissionSet[MISSION_CONTINUE].getMissionUnit(0).addCount(1);
    					mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    					mPacketHandler.addPacket(GoogleData.getAchieveWorldTourID());
    					mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(0).getCount());
    					mPacketHandler.send(this);
    				}
    			}
    		} else if(game_type == 2) { //챔피언쉽
    			if(bWin) {
    				if(mMissionSet[MISSION_CONTINUE].getMissionUnit(1).getCheck()== 0) {
    					mMissionSet[MISSION_CONTINUE].getMissionUnit(1).addCount(1);
    					mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    					mPacketHandler.addPacket(GoogleData.getAchieveChampionshipID());
    					mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(1).getCount());
    					mPacketHandler.send(this);
    				}
    			}
    		} else if(game_type == 3 || game_type == 4) { //대전모드
    			if(bWin) {
    				if(mMissionSet[MISSION_CONTINUE].getMissionUnit(2).getCheck()== 0) {
    					mMissionSet[MISSION_CONTINUE].getMissionUnit(2).addCount(1);
    					mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    					mPacketHandler.addPacket(GoogleData.getAchieveMultiplayID());
    					mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(2).getCount());
    					mPacketHandler.send(this);
    				}
    			}
    		}
    		// Promotes any continuing unit whose count now reaches its total.
    		this.controlCheck(MISSION_CONTINUE);
		}
	}
	public void doLoseGame() {
		if(mMissionSet != null) {
			// A loss resets unit 11's count to 0, so the count only grows across uninterrupted
			// doWinGame calls. No achievement packet is sent for this unit.
			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(11).getCheck()== 0) {
				mMissionSet[MISSION_CONTINUE].getMissionUnit(11).setCount(0);
			}
		}
		// Runs outside the null guard, but controlCheck checks for a null array itself.
		this.controlCheck(MISSION_CONTINUE);
	}
	public void doWinGame() {
		if(mMissionSet != null) {
			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(11).getCheck()== 0)
				mMissionSet[MISSION_CONTINUE].getMissionUnit(11).addCount(1);
		}
		this.controlCheck(MISSION_CONTINUE);
	}
	public void finishUpgrade() {
		if(mMissionSet != null) {
    		// Adds one to continuing unit 4 per upgrade and reports the new count.
    		if(mMissionSet[MISSION_CONTINUE].getMissionUnit(4).getCheck()== 0) {
    			mMissionSet[MISSION_CONTINUE].getMissionUnit(4).addCount(1);
    			mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    			mPacketHandler.addPacket(GoogleData.getAchieveUpgradeID());
    			mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(4).getCount());
    			mPacketHandler.send(this);
    		}
		}
		this.controlCheck(MISSION_CONTINUE);
	}
	public void finishMakeCard(byte card) {
		if(mMissionSet != null) {
    		// Only card value 6 counts. Any other card still runs controlCheck but changes no
    		// count.
    		if(card == 6) {
    			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(6).getCheck() == 0) {
    				mMissionSet[MISSION_CONTINUE].getMissionUnit(6).addCount(1);
    				mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
    				mPacketHandler.addPacket(GoogleData.getAchieveCollectCardID());
    				mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(6).getCount());
    				mPacketHandler.send(this);
    			}
    		}
		}
		this.controlCheck(MISSION_CONTINUE);
	}
	
	public void finishConnect() {
		if(mMissionSet != null) {
			// Unit 3 counts connections, with tier thresholds 1, 5, 10, 20 and onward up to 10000.
			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(3).getCheck() == 0) {
				mMissionSet[MISSION_CONTINUE].getMissionUnit(3).addCount(1);
				mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
				mPacketHandler.addPacket(GoogleData.getAchieveConnectID());
				mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(3).getCount());
				mPacketHandler.send(this);
			}
		}
		this.controlCheck(MISSION_CONTINUE);
	}
	public void addCoin(int coin) {
		if(mMissionSet != null) {
			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(5).getCheck() == 0) {
				// Adds the whole coin amount at once to unit 5, whose thresholds run from 1000 to
				// 10000000. Unlike most hooks, this one sends no achievement packet.
				mMissionSet[MISSION_CONTINUE].getMissionUnit(5).addCount(coin);
			}
		}
		this.controlCheck(MISSION_CONTINUE);
	}
	public void addMaxServe() {
		if(mMissionSet != null) {
			// Unit 12 gains one per call and is reported under the max-serve achievement id.
			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(12).getCheck() == 0) {
				mMissionSet[MISSION_CONTINUE].getMissionUnit(12).addCount(1);
				mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
				mPacketHandler.addPacket(GoogleData.getAchieveMaxServeID());
				mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(12).getCount());
				mPacketHandler.send(this);
			}
		}
		this.controlCheck(MISSION_CONTINUE);
	}
	public void addUseSkill() {
		if(mMissionSet != null) {
			// Unit 13 gains one per skill use and is reported under the skill achievement id.
			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(13).getCheck() == 0) {
				
				mMissionSet[MISSION_CONTINUE].getMissionUnit(13).addCount(1);
				mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
				mPacketHandler.addPacket(GoogleData.getAchieveSkillID());
				mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(13).getCount());
				mPacketHandler.send(this);
				
			}
		}
		this.controlCheck(MISSION_CONTINUE);
	}
	public void addPointByBad() {
		if(mMissionSet != null) {
			// Unit 14 gains one per call and is reported under the lucky achievement id.
			if(mMissionSet[MISSION_CONTINUE].getMissionUnit(14).getCheck() == 0) {
				mMissionSet[MISSION_CONTINUE].getMissionUnit(14).addCount(1);
				mPacketHandler.setPacket(PacketDefine.PACKET_SET_ACHIEVEMENT);
				mPacketHandler.addPacket(GoogleData.getAchieveLuckyID());
				mPacketHandler.addPacket(mMissionSet[MISSION_CONTINUE].getMissionUnit(14).getCount());
				mPacketHandler.send(this);
			}
		}
		this.controlCheck(MISSION_CONTINUE);
	}

	public void completeContinueMission(int mission_type, int mission_id) {
		// Daily units get check 3 and stay closed until setDailyMission reopens them.
		if(mission_type == MISSION_DAILY) {
			mMissionSet[mission_type].getMissionUnit(mission_id).setCheck((byte)3);
		} else if(mission_type == MISSION_CONTINUE) {
			// Below the last tier the unit is reopened for the next tier, and its count restarts
			// at the old total so progress already made carries over. For example, connection unit
			// 3 at tier 0 with total 1 gets count 1, tier 1 and total 5.
			if(mMissionSet[mission_type].getMissionUnit(mission_id).getAchieveCount() < MAX_ACHIEVECOUNT-1) {
				mMissionSet[mission_type].getMissionUnit(mission_id).setCheck((byte)0);

				// Read before setTotal below replaces the total; swapping these steps would carry
				// the new total instead of the old one.
				int count = mMissionSet[mission_type].getMissionUnit(mission_id).getTotal();
				if(mission_id == 11) { //우승인 경우만 카운트는 챔피언쉽 우승 횟수로 교체
					count = MainPlayer.getInstance().getChampionshipWinCount();
				}
				mMissionSet[mission_type].getMissionUnit(mission_id).setCount(count);
				mMissionSet[mission_type].getMissionUnit(mission_id).addAchieveCount(1);
				mMissionSet[mission_type].getMissionUnit(mission_id).setTotal(getContinueTotal(mission_type, mission_id));
				// The carried-over count may already meet the new total, in which case the unit is
				// promoted straight back to check 1.
				this.controlCheck(mission_type);

				QuestData qd = QuestData.getInstance();
				if(qd != null) qd.doMissionSuccess();
			} else {
				// At tier 17 there is no further threshold, so the unit is closed with check 3.
				mMissionSet[mission_type].getMissionUnit(mission_id).setCheck((byte)3);
			}
		} else {
			// championship / multiplay reward received
			mMissionSet[mission_type].getMissionUnit(mission_id).setCheck((byte)2);
			// Check 2 takes the unit out of both getMissionUnit lists, though getMissionCount
			// still counts it; resetDoneMisson later returns it to 0.
			if(mission_type == MISSION_CHAMPIONSHIP) {
				bRecvChampionshipReward = true;
			} else if(mission_type == MISSION_MULTIPLAY) {
				bRecvMultiPlayReward = true;
			}
		}
	}

	public void resetDoneMisson() {
        // Reopens leaderboard units that are ready (1) or claimed (2) and clears their counts;
        // open and closed units are left as they are. The loop bound of 5 matches the set sizes
        // from the constructor.
        for(int i = 0; i < 5; i++) {
        	int index = 0+i;
        	byte check = mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(index).getCheck();
        	if(check == 2 || check == 1) {
        		mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(index).setCheck((byte)0);
        		mMissionSet[MISSION_CHAMPIONSHIP].getMissionUnit(index).setCount(0);
        	}
        }
        for(int i = 0; i < 5; i++) {
        	int index = 0+i;
        	byte check = mMissionSet[MISSION_MULTIPLAY].getMissionUnit(index).getCheck();
        	if(check == 2 || check == 1) {
        		mMissionSet[MISSION_MULTIPLAY].getMissionUnit(index).setCheck((byte)0);
        		mMissionSet[MISSION_MULTIPLAY].getMissionUnit(index).setCount(0);
        	}
        }
	}

	/**
	 * Maps a rank to a reward slot from 0 to 4. A score inside MissionDefine's first ranking range
	 * gives 0. Otherwise the rank becomes a percentage of total_match and is matched against the
	 * next three thresholds in turn. A score of 0 or less, or a percentage past every threshold,
	 * gives 4.
	 */
	public int getChampionshipLeaderboardIndex(long score, long total_match){
		long percent = 0;
		
		if(score > 0) {
			if(score >= MissionDefine.getRewardRanking(0, 0) && score <= MissionDefine.getRewardRanking(0, 1)) {
				return 0;
			} else {
	        	// Integer division truncates: rank 150 of 1000 gives 15, and rank 15 of 1000 gives
	        	// 1. total_match must be nonzero, since long division by zero throws
	        	// ArithmeticException.
	        	percent = (score*100)/(total_match);
	        	if(percent <= MissionDefine.getRewardRanking(1, 0)) {
	        		return 1;
	        	} else if(percent <= MissionDefine.getRewardRanking(2, 0)) {
	        		return 2;
	        	} else if(percent <= MissionDefine.getRewardRanking(3, 0)) {
					return 3;
				}
			}
		}

		return 4;
	}
	public int getMultiplayLeaderboardIndex(long score, long total_match){
		// Multiplay uses the same brackets as championship.
		return getChampionshipLeaderboardIndex(score, total_match);
	}


	public void controlCheck(int type) {
		if(mMissionSet != null) {
    		int size = 0;
    		size = mMissionSet[type].getUnitCount();
    		for(int i = 0; i < size; i++) {
    			MissionUnit rl = mMissionSet[type].getMissionUnit(i);
    			// Only promotes, never demotes: a check-0 unit whose count is at or above its
    			// total becomes 1, and units with any other check are left alone.
    			if(rl.getCheck() == 0) {
    				if(rl.getCount() >= rl.getTotal()) {
    					rl.setCheck((byte)1);
    				}
    			}
    		}
		}
	}

	public int countTypeDone(int type) {
		int size = 0;
		// Counts units waiting at check 1. Unlike controlCheck, this reads mMissionSet without a
		// null guard, so the sets must exist.
		size = mMissionSet[type].getUnitCount();
		int doneCount = 0;
		for(int i = 0; i < size; i++) {
			MissionUnit rl = mMissionSet[type].getMissionUnit(i);
			if(rl.getCheck() == 1) {
				doneCount++;
			}
		}
		return doneCount;
	}
	public int countTypeDone() {
		// Sum of ready units over all four types.
		return countTypeDone(MISSION_DAILY)+countTypeDone(MISSION_CONTINUE)+countTypeDone(MISSION_CHAMPIONSHIP)+countTypeDone(MISSION_MULTIPLAY);
	}

	public void setRecvChampionshipReward(boolean recv) {
		bRecvChampionshipReward = recv;
	}
	public boolean isRecvChampionshipReward() {
		return bRecvChampionshipReward;
	}
	public void setRecvMultiPlayReward(boolean recv) {
		bRecvMultiPlayReward = recv;
	}
	public boolean isRecvMultiPlayReward() {
		return bRecvMultiPlayReward;
	}

	//Save, Load
	public void init() {
		// Resets each set through its own init and clears both reward flags, keeping the array
		// itself.
		for(int i = 0; i < iMissionCount; i++) {
			if(mMissionSet[i] != null) {
				mMissionSet[i].init();
			}
		}
		bRecvChampionshipReward = false;
		bRecvMultiPlayReward = false;
	}
	public int getSize(byte file_type){
		// Must match what save writes for the same file_type. An unknown type counts only the type
		// byte, which is all that save writes for it.
		int size = 1;
		switch(file_type) {
			case 1 :
			case 2 :
			{
				// The base of 5 stands for the header save writes before the sets: the file-type
				// byte and the set count.
				size = 5;
				
				for(int i = 0; i < iMissionCount; i++) {
					if(mMissionSet[i] != null) {
						size += mMissionSet[i].getSize(file_type);
					}
				}
			}	break;
			case 3 :
			case 4 : 
			case 5 : 
			{
				size = 5;
				
				for(int i = 0; i < iMissionCount; i++) {
					if(mMissionSet[i] != null) {
						size += mMissionSet[i].getSize(file_type);
					}
				}
				// One each for the two reward flags that types 3 to 5 append after the sets.
				size += 1+1;
				
			}	break;
			
			default : break;
		}
		
		return size;
	}
	public ByteQueue save(ByteQueue q, byte file_type) {
		if(q != null) {

			// The type byte is written first so that load can pick the matching layout.
			q.Add(file_type);

			switch(file_type) {
				case 1 :
				case 2 :
				{
					// The count is written even if a slot is null; such a set is only logged, and
					// nothing is written for it.
					q.Add(iMissionCount);
					for(int i = 0; i < iMissionCount; i++) {
						if(mMissionSet[i] != null) {
							mMissionSet[i].save(q, file_type);
						} else {
							Debug.Log(LOG_TAG, "save() : count = "+iMissionCount+", mMissionSet[" + i + "] == null");
						}
					}
				}	break;
				case 3 :
				case 4 : 
				case 5 : 
				{
					q.Add(iMissionCount);
					for(int i = 0; i < iMissionCount; i++) {
						if(mMissionSet[i] != null) {
							mMissionSet[i].save(q, file_type);
						} else {
							Debug.Log(LOG_TAG, "save() : count = "+iMissionCount+", mMissionSet[" + i + "] == null");
						}
					}
					// The flags follow all sets, and load reads them back in this same order.
					q.Add(bRecvChampionshipReward);
					q.Add(bRecvMultiPlayReward);
				}	break;

				default : break;
			}
		}
		
		return q;	
	}
	public void load(ByteQueue q) {
		if(q != null) {
			// If the array was dropped by destroy, it is rebuilt with four null slots; those slots
			// are logged and skipped, not created.
			if(mMissionSet == null) {
				iMissionCount = 4;
				mMissionSet = new MissionUnitSet[4];
			}
			
    		byte file_type = q.GetByte();
    		
    		switch(file_type) {
    			case 1 :
    			case 2 :
    			{
    				// The stored count drives the loop and indexes mMissionSet directly.
    				int count = q.GetInt();

    				for(int i = 0; i < count; i++) {
    					if(mMissionSet[i] != null) {
    						mMissionSet[i].load(q, file_type);
    					} else {
							Debug.Log(LOG_TAG, "load() : count = "+count+", mMissionSet[" + i + "] == null");
						}
    				}
    			}	break;
    			case 3 :
    			case 4 : 
    			case 5 : 
    			{
    				int count = q.GetInt();
    				Debug.Log(LOG_TAG, "load() : file_type = "+file_type+", count = "+count);

    				for(int i = 0; i < count; i++) {
    					if(mMissionSet[i] != null) {
    						mMissionSet[i].load(q, file_type);
    					} else {
							Debug.Log(LOG_TAG, "load() : count = "+count+", mMissionSet[" + i + "] == null");
						}
    				}
    				// Only file types 3 to 5 carry the reward flags; for types 1 and 2 the current
    				// flags are kept.
    				bRecvChampionshipReward = q.GetBoolean();
    				bRecvMultiPlayReward = q.GetBoolean();
    			}	break;
    			
    			default : break;
    		}
		}
	}

	public int getChampionshipLeaderboardIndex(long score){
		// Fixed rank brackets: ranks 1 to 10 give 0, 11 to 100 give 1, and so on up to 2001 to
		// 5000, which gives 6. Rank 250 gives 2, while 0, a negative rank or anything above 5000
		// gives 7.
		if(score > 0) {
			if(score >= 1 && score <= 10) {
				return 0;
			} else if(score >= 11 && score <= 100) {
				return 1;
			} else if(score >= 101 && score <= 300) {
				return 2;
			} else if(score >= 301 && score <= 500) {
				return 3;
			} else if(score >= 501 && score <= 1000) {
				return 4;
			} else if(score >= 1001 && score <= 2000) {
				return 5;
			} else if(score >= 2001 && score <= 5000) {
				return 6;
			}
		}

		return 7;
	}
	public int getMultiplayLeaderboardIndex(long score){
		// Same brackets as the single-argument championship overload, written out separately.
		if(score > 0) {
			if(score >= 1 && score <= 10) {
				return 0;
			} else if(score >= 11 && score <= 100) {
				return 1;
			} else if(score >= 101 && score <= 300) {
				return 2;
			} else if(score >= 301 && score <= 500) {
				return 3;
			} else if(score >= 501 && score <= 1000) {
				return 4;
			} else if(score >= 1001 && score <= 2000) {
				return 5;
			} else if(score >= 2001 && score <= 5000) {
				return 6;
			}
		}

		return 7;
	}

	// ISSUE HANDLER

	@Override
	public void onPacket(int packet_define, ByteQueue q) {}
	
	/**
	 * Both callbacks ignore replies, so achievement packets sent by this class get no response
	 * handling.
	 */
	@Override
	public void onErrorPacket(int packet_define, ByteQueue q) {}
	
	
}
