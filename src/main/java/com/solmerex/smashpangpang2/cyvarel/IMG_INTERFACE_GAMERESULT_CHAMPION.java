package com.solmerex.smashpangpang2.cyvarel;

/**
 * offset[] lists these constants in its own order, not in declaration order. That order is shared
 * with IMG_INTERFACE_GAMERESULT_CHAMPION_ENG, so one index names the same image in both.
 */
public final class IMG_INTERFACE_GAMERESULT_CHAMPION {
//	---------------------------- CHAMPION ----------------------------
//	 	IMG_TITLE_CHAMPION	<챔피언 결과보드 : 언어 대응>
	final public static int IMG_TITLE_CHAMPION = 38203;
//	 	IMG_FRAME_CHAMPION	<챔피언 결과보드 : 프레임>
	final public static int IMG_FRAME_CHAMPION = 21556;
//	 	IMG_TEXTBAR_POINT_01	<챔피언 결과보드 : 판넬 1>
	final public static int IMG_TEXTBAR_POINT_01 = 100393;
//	 	IMG_FRAME_CHAMPION_POINT	<챔피언 결과보드 : 점수판>
	final public static int IMG_FRAME_CHAMPION_POINT = 23409;	
//	 	IMG_ICON_SUB_FIST	<챔피언 결과보드 : 아이콘 서브 주먹>
	final public static int IMG_ICON_SUB_FIST = 127873;
//	 	IMG_BTN_BOAST_NOR	<챔피언 결과보드 : 자랑하기 버튼_NOR>
	final public static int IMG_BTN_BOAST_NOR = 0;
//	 	IMG_BTN_BOAST_OVER	<챔피언 결과보드 : 자랑하기 버튼_OVER>
	final public static int IMG_BTN_BOAST_OVER = 5173;
//	 	IMG_TITLE_RANKING_EFF	<챔피언 결과보드 : 랭킹 판넬>
	final public static int IMG_TITLE_RANKING_EFF = 64779;
//	 	IMG_TEXT_ENTER_CHECK	<챔피언 결과보드 : 확인 텍스트>
	final public static int IMG_TEXT_ENTER_CHECK = 89629;
//	 	IMG_TEXT_ENTER_CONFIRM	<챔피언 결과보드 : 확인 텍스트_누름>
	final public static int IMG_TEXT_ENTER_CONFIRM = 91127;
//	 	IMG_FRAME_RANKING_EFF	<랭킹 점수판>
	final public static int IMG_FRAME_RANKING_EFF = 24382;
//	 	IMG_FRAME_RANKING_EFF_PIC	<랭킹 이미지 프레임>
	final public static int IMG_FRAME_RANKING_EFF_PIC = 25040;
//	 	IMG_FRAME_RANKING_POINT_TEXT	<랭킹 수치 프레임>
	final public static int IMG_FRAME_RANKING_POINT_TEXT = 25852;
//	 	IMG_ICON_RANKING_EFF_UP	<랭킹 순위 상승>
	final public static int IMG_ICON_RANKING_EFF_UP = 35634;
//	 	IMG_ICON_RANKING_EFF_DOWN	<랭킹 순위 하락>
	final public static int IMG_ICON_RANKING_EFF_DOWN = 32487;
//	 	IMG_TEXT_ENTER_SHOW	<챔피언 결과보드 : 확인 텍스트_보기>
	final public static int IMG_TEXT_ENTER_SHOW = 94533;
//	 	IMG_BTN_ENTER_NOR	<챔피언 결과보드 : 확인 버튼_NOR>
	final public static int IMG_BTN_ENTER_NOR = 10522;
//	 	IMG_BTN_ENTER_OVER	<챔피언 결과보드 : 확인 버튼_OVER>
	final public static int IMG_BTN_ENTER_OVER = 16027;
//	 	IMG_TEXTBAR_POINT_02	<챔피언 결과보드 : 판넬 2>
	final public static int IMG_TEXTBAR_POINT_02 = 100756;
//	 	IMG_TITLE_MULTIPLAY	<멀티 플레이 결과>
	final public static int IMG_TITLE_MULTIPLAY = 101064;
	
	/**
	 * The order is buttons, frames, ranking icons, titles, texts, text bars, then MULTIPLAY and
	 * SUB_FIST last. With these values it also rises strictly, from 0 to 127873. For example,
	 * BTN_BOAST_OVER at index 1 and BTN_ENTER_NOR at index 2 differ by 10522 - 5173 = 5349.
	 * IMG_INTERFACE_GAMERESULT_CHAMPION_ENG uses the same twenty names in the same order.
	 * Reordering, adding or removing an entry here without the same change there makes one index
	 * pick different images in the two classes.
	 */
	final public static int offset[] = {
		IMG_BTN_BOAST_NOR,
		IMG_BTN_BOAST_OVER,
		IMG_BTN_ENTER_NOR,
		IMG_BTN_ENTER_OVER,
		IMG_FRAME_CHAMPION,
		IMG_FRAME_CHAMPION_POINT,
		IMG_FRAME_RANKING_EFF,
		IMG_FRAME_RANKING_EFF_PIC,
		IMG_FRAME_RANKING_POINT_TEXT,
		IMG_ICON_RANKING_EFF_DOWN,
		IMG_ICON_RANKING_EFF_UP,
		IMG_TITLE_CHAMPION,
		IMG_TITLE_RANKING_EFF,
		IMG_TEXT_ENTER_CHECK,
		IMG_TEXT_ENTER_CONFIRM,
		IMG_TEXT_ENTER_SHOW,
		IMG_TEXTBAR_POINT_01,
		IMG_TEXTBAR_POINT_02,
		IMG_TITLE_MULTIPLAY,
		IMG_ICON_SUB_FIST,
	};
}
