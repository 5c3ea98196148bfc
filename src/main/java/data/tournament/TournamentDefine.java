package data.tournament;

import global.GlobalLoadText;

public class TournamentDefine
{
	public static final int MAX_STAGE 			= 4;		// 한스테이지의 최대 개수
	public static final int MAX_STAGE_GAME 		= 12;		// 한 스테이지의 최대 게임 개수
	
	// 플레이어 인원 랜덤 값
	public static final int ID_RANDOM_PLAYERCOUNT = 101;	// 1인 또는 2인 게임

	// 보스 게임
	public static final int ID_BOSS_TOURNAMENT	= 99;
	
	// 리젠 타임
	public static final long REGEN_TIME 		= 1000 * 60 * 5; // 리젠 시간 5분

	// 타이틀
	public static final int MAX_TITLE 			= 43;		// 보스전 빼고 스트링 테이블에 등록된 최대 타이틀의 개수
	/**
	 * Sits one past the last regular title (0..42), so it can never collide with a random pick.
	 */
	public static final byte BOSS_TITLE_INDEX	= (byte)43; // 보스전 타이틀의 인덱스 (0 ~ BOSS_TITLE_INDEX - 1 까지 총 43개)
	
	// 현재 플레이 중인 라운드 정보 입니다.
	// @ 인자 : 1~6 간의 값을 인자로 전달합니다.
	// @ 리턴값 : 문자열을 리턴합니다.
	// "1라운드 1/2 진행중" 에서 "1라운드" 부분입니다.
	public static String getStringRound(int _nRound)
	{
		final int TITLE_NUM = 20;
		
		String strRound = null;

		// Rounds outside 1..6 return null.
		switch(_nRound)
		{
		// 1라운드
		case 1: 
			strRound = GlobalLoadText.LoadText(TITLE_NUM, 0); // 1라운드
			break;
		// 2라운드
		case 2: 
			strRound = GlobalLoadText.LoadText(TITLE_NUM, 1); // 2라운드
			break;
		// 3라운드			
		case 3: 
			strRound = GlobalLoadText.LoadText(TITLE_NUM, 2); // 3라운드
			break;
		// 4라운드			
		case 4:
			strRound = GlobalLoadText.LoadText(TITLE_NUM, 3); // 4라운드
			break;
		// 결승라운드			
		case 5: 
			strRound = GlobalLoadText.LoadText(TITLE_NUM, 4); // 결승라운드
			break;	
		// 챔피언			
		case 6: 
			strRound = GlobalLoadText.LoadText(TITLE_NUM, 5); // 챔피언
			break;
		}

		return strRound;
		
	}
	
	public static String getStringPlayingRound(int _nRound)
	{
		// If the round is outside 1..6, the null result concatenates as the text "null".
		return getStringRound(_nRound) + GlobalLoadText.LoadText(20, 6);
	}

	
	// 현재 플레이어 인원을 표시합니다.
	// @ 인자 : 1~2 간의 값을 인자로 전달합니다.
	// @ 리턴값 : 문자열을 리턴합니다.
	// "1라운드 1/2 진행중" 에서 "1/2" 부분입니다.
	public static String getStringPlayerCount(int _nPlayerCount)
	{
		final int TITLE_NUM = 20;
		
		switch(_nPlayerCount)
		{
		// 혼자서
		case 1: 
			return GlobalLoadText.LoadText(TITLE_NUM, 7);
		// 둘이서
		case 2: 
			return GlobalLoadText.LoadText(TITLE_NUM, 8);
		}
		
		// Any player count other than 1 or 2 returns null.
		return null;
	}	

	public static String getTitleString(int _nIndex, int _nKind, int _nKindOfGame)
	{
		// 스테이지
		final int TITLE_NUM = 20;
		
		String strStage = new String();
				
		// Displayed numbers are 1-based, for example _nIndex 0 and _nKind 2 produce "1-3. "
		// followed by the stage name.
		int iStage = (_nIndex + 1);
		int iRound = (_nKind + 1);
		
		strStage += iStage;
		strStage += "-";
		strStage += iRound;
		strStage += ". ";
		
		// Only indices 0..3 (MAX_STAGE) get a stage name. Other values leave just the numeric
		// prefix.
		switch(_nIndex)
		{
		case 0: strStage += GlobalLoadText.LoadText(TITLE_NUM, 9); break;
		case 1: strStage += GlobalLoadText.LoadText(TITLE_NUM, 10); break; 
		case 2: strStage += GlobalLoadText.LoadText(TITLE_NUM, 11); break;
		case 3: strStage += GlobalLoadText.LoadText(TITLE_NUM, 12); break;
		}
		
		return strStage;
	}
}
