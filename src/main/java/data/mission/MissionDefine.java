/*
 * Holds constant slot indices for the rank, daily and continuing mission tables, each group with a
 * MAX_ value equal to its slot count, plus mission progress state values and getRewardRanking,
 * which turns a rank slot into the ranking number placed in mission text.
 */
package data.mission;

public class MissionDefine {
	
	//////////////////////////////////////////////////////////////////////
	// 반환 데이터 타입
	public static final int MAX_MULTIRANK = 5; 
	/**
	 * Slots run from 0 to MAX_MULTIRANK-1. The WORLDRANK group uses the same numbers, so
	 * getRewardRanking gives the same result for both.
	 */
	public static final int INDEX_MULTIRANK_1_30 = 0;
	public static final int INDEX_MULTIRANK_20P = 1;
	public static final int INDEX_MULTIRANK_40P = 2;
	public static final int INDEX_MULTIRANK_60P = 3;
	public static final int INDEX_MULTIRANK_61P = 4;
	
	public static final int MAX_WORLDRANK = 5; 
	public static final int INDEX_WORLDRANK_1_30 = 0;
	public static final int INDEX_WORLDRANK_20P = 1;
	public static final int INDEX_WORLDRANK_40P = 2;
	public static final int INDEX_WORLDRANK_60P = 3;
	public static final int INDEX_WORLDRANK_61P = 4;
	
	public static final int MAX_DAILY = 9;
	public static final int INDEX_DAILY_WORLDTOUR = 0;
	public static final int INDEX_DAILY_CHAMPIONSHIP = 1;
	public static final int INDEX_DAILY_MULTIPLAY = 2;
	public static final int INDEX_DAILY_WORLDTOUR_5 = 3;
	public static final int INDEX_DAILY_CHAMPIONSHIP_5 = 4;
	public static final int INDEX_DAILY_MULTIPLAY_5 = 5;
	public static final int INDEX_DAILY_WORLDTOUR_10 = 6;
	public static final int INDEX_DAILY_CHAMPIONSHIP_10 = 7;
	public static final int INDEX_DAILY_MULTIPLAY_10 = 8;
	
	/**
	 * Aliases that let the first tier of each daily mission be named with a _1 suffix; they share
	 * slots 0 to 2.
	 */
	public static final int INDEX_DAILY_WORLDTOUR_1 = INDEX_DAILY_WORLDTOUR;
	public static final int INDEX_DAILY_CHAMPIONSHIP_1 = INDEX_DAILY_CHAMPIONSHIP;
	public static final int INDEX_DAILY_MULTIPLAY_1 = INDEX_DAILY_MULTIPLAY;
	
	public static final int MAX_CONTINUE = 15;
	public static final int INDEX_CONTINUE_WORLDTOUR = 0;
	public static final int INDEX_CONTINUE_CHAMPIONSHIP = 1;
	public static final int INDEX_CONTINUE_MULTIPLAY = 2;
	public static final int INDEX_CONTINUE_CONNECT = 3;
	public static final int INDEX_CONTINUE_UPGRADE = 4;
	public static final int INDEX_CONTINUE_COIN = 5;
	public static final int INDEX_CONTINUE_COLLECT_CLASS_S = 6;
	public static final int INDEX_CONTINUE_SANTORINI = 7;
	public static final int INDEX_CONTINUE_MUSHROOM = 8;
	public static final int INDEX_CONTINUE_COOKIE = 9;
	public static final int INDEX_CONTINUE_ASIA = 10;
	public static final int INDEX_CONTINUE_CONTINUE_WIN = 11;
	public static final int INDEX_CONTINUE_MAX_SERVE = 12;	
	public static final int INDEX_CONTINUE_SKILL = 13;	
	public static final int INDEX_CONTINUE_LUCKY = 14;
	
	//////////////////////////////////////////////////////////////////////
	// 미션 신청 및 수령 상태
	public static final byte TYPE_READY = 0;
	public static final byte TYPE_DONE = 1;
	public static final byte TYPE_RECV = 2;
	public static final byte TYPE_FINISH = 3;
	
	// 기준 보상순위
	// rank : 0 => 1위(또는 30위), 1 => 20위, 2 => 40위, 3, 4 => 60위
	public static final int REWARD_LAST_RANK = 30;
	
	/**
	 * Slot 0 gives 1 when isLastTime is 0 and 30 otherwise. Slot 1 gives 20, slot 2 gives 40, and
	 * slots 3 and 4 both give 60. Any other value, including a negative one, gives 0. Example:
	 * getRewardRanking(0, 1) returns 30 and getRewardRanking(4, 0) returns 60.
	 */
	public static int getRewardRanking(int nRank, int isLastTime){
		// The starting value of 30 is always replaced by one of the branches below.
		int rewardRanking = MissionDefine.REWARD_LAST_RANK;
		if(nRank != 0){
			switch(nRank){
			case MissionDefine.INDEX_MULTIRANK_20P :
				rewardRanking = 20;
				break;
			case MissionDefine.INDEX_MULTIRANK_40P :
				rewardRanking = 40;
				break;
			case MissionDefine.INDEX_MULTIRANK_60P :
			case MissionDefine.INDEX_MULTIRANK_61P :
				rewardRanking = 60;
				break;
			default :
				rewardRanking = 0;
				break;
			}
		}else{ //30위권
			if(isLastTime == 0){
				rewardRanking = 1;
			}else{
				rewardRanking = 30;
			}
		}
		return rewardRanking;
	}
}
