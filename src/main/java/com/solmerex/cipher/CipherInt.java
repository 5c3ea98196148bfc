/*
 * Same rotate, XOR, rotate, XOR scramble for int values; decyption runs the inverse steps
 * backwards, restoring the input.
 */
package com.solmerex.cipher;

public class CipherInt {

	public static int encryption(int value) {
		return CTools.rotateright(CTools.rotateleft(value, 6) ^ 0x15FA90BE, 9) ^ 0x478C019A;
	}

	public static int decyption(int value) {
		return CTools.rotateright(CTools.rotateleft(value ^ 0x478C019A, 9) ^ 0x15FA90BE, 6);
	}
}
