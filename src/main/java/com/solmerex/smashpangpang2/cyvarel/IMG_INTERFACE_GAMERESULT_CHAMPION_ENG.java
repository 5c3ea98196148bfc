package com.solmerex.smashpangpang2.cyvarel;

/**
 * The names and offset[] order are the same as in IMG_INTERFACE_GAMERESULT_CHAMPION, but the
 * values differ.
 */
public final class IMG_INTERFACE_GAMERESULT_CHAMPION_ENG {
//	---------------------------- CHAMPION ----------------------------
//	 	IMG_TITLE_CHAMPION	<챔피언 결과보드 : 언어 대응>
	final public static int IMG_TITLE_CHAMPION = 110;
//	 	IMG_FRAME_CHAMPION	<챔피언 결과보드 : 프레임>
	final public static int IMG_FRAME_CHAMPION = 40;
//	 	IMG_TEXTBAR_POINT_01	<챔피언 결과보드 : 판넬 1>
	final public static int IMG_TEXTBAR_POINT_01 = 40144;
//	 	IMG_FRAME_CHAMPION_POINT	<챔피언 결과보드 : 점수판>
	final public static int IMG_FRAME_CHAMPION_POINT = 50;	
//	 	IMG_ICON_SUB_FIST	<챔피언 결과보드 : 아이콘 서브 주먹>
	final public static int IMG_ICON_SUB_FIST = 78472;
//	 	IMG_BTN_BOAST_NOR	<챔피언 결과보드 : 자랑하기 버튼_NOR>
	final public static int IMG_BTN_BOAST_NOR = 0;
//	 	IMG_BTN_BOAST_OVER	<챔피언 결과보드 : 자랑하기 버튼_OVER>
	final public static int IMG_BTN_BOAST_OVER = 10;
//	 	IMG_TITLE_RANKING_EFF	<챔피언 결과보드 : 랭킹 판넬>
	final public static int IMG_TITLE_RANKING_EFF = 38747;
//	 	IMG_TEXT_ENTER_CHECK	<챔피언 결과보드 : 확인 텍스트>
	final public static int IMG_TEXT_ENTER_CHECK = 38757;
//	 	IMG_TEXT_ENTER_CONFIRM	<챔피언 결과보드 : 확인 텍스트_누름>
	final public static int IMG_TEXT_ENTER_CONFIRM = 38767;
//	 	IMG_FRAME_RANKING_EFF	<랭킹 점수판>
	final public static int IMG_FRAME_RANKING_EFF = 60;
//	 	IMG_FRAME_RANKING_EFF_PIC	<랭킹 이미지 프레임>
	final public static int IMG_FRAME_RANKING_EFF_PIC = 70;
//	 	IMG_FRAME_RANKING_POINT_TEXT	<랭킹 수치 프레임>
	final public static int IMG_FRAME_RANKING_POINT_TEXT = 80;
//	 	IMG_ICON_RANKING_EFF_UP	<랭킹 순위 상승>
	final public static int IMG_ICON_RANKING_EFF_UP = 100;
//	 	IMG_ICON_RANKING_EFF_DOWN	<랭킹 순위 하락>
	final public static int IMG_ICON_RANKING_EFF_DOWN = 90;
//	 	IMG_TEXT_ENTER_SHOW	<챔피언 결과보드 : 확인 텍스트_보기>
	final public static int IMG_TEXT_ENTER_SHOW = 40134;
//	 	IMG_BTN_ENTER_NOR	<챔피언 결과보드 : 확인 버튼_NOR>
	final public static int IMG_BTN_ENTER_NOR = 20;
//	 	IMG_BTN_ENTER_OVER	<챔피언 결과보드 : 확인 버튼_OVER>
	final public static int IMG_BTN_ENTER_OVER = 30;
//	 	IMG_TEXTBAR_POINT_02	<챔피언 결과보드 : 판넬 2>
	final public static int IMG_TEXTBAR_POINT_02 = 40154;
//	 	IMG_TITLE_MULTIPLAY	<멀티 플레이 결과>
	final public static int IMG_TITLE_MULTIPLAY = 40164;
	
	/**
	 * The order must match IMG_INTERFACE_GAMERESULT_CHAMPION, so that index 0 is BOAST_NOR and
	 * index 19 is SUB_FIST in both classes. The values here also rise. The first twelve entries
	 * step by 10, from 0 to 110. TITLE_RANKING_EFF then jumps to 38747, so the gap after
	 * TITLE_CHAMPION is 38747 - 110 = 38637. The values of a given index differ between the two
	 * classes, so an offset taken from one class does not carry over to the other.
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
