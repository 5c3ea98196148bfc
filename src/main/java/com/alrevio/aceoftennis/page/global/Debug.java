package com.alrevio.aceoftennis.page.global;

/**
 * 디버깅 클래스
 * */
public class Debug {
	/**
	 * 디버깅 여부 변수들
	 * */
	private static final int DEBUG = 0;
	/**
	 * Neither constant is read here, and Log discards everything it is given.
	 */
	private static final int RELEASE = 1;
	
	/**
	 * 로그 출력 (비활성화됨)
	 * */
	public static void Log( String title , String contents ){
	}
	
}
