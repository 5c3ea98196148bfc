package com.alrevio.aceoftennis.moregames;

/**
* More Games 내부에서 사용된다.
*
*/
class DLInfo {
	/**
	 * Plain holder for a file name and URL, used inside More Games.
	 */
	public String strFile = null;
	public String szUrl = null;
	
	/**
	  * 생성자
	  */
	public DLInfo() {
		
	}
}
