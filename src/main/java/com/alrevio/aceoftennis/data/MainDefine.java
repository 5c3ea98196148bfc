/*
 * Fixed upper limits: 30 costume sockets and 10 pet sockets.
 */
package com.alrevio.aceoftennis.data;

public class MainDefine {

	public static final int MAX_COSTUME_SOCKET = 30;
	
	public static final int MAX_PET_SOCKET = 10;
	
}
