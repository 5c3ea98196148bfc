/*
 * Scrambles longs with 64-bit rotations and XOR constants; decyption inverts encryption by undoing
 * each step in reverse order.
 */
package com.solmerex.cipher;

public class CipherLong {

	public static long encryption(long value) {
		return CTools.rotateright(CTools.rotateleft(value, 6) ^ 0x15FA90BEL, 9) ^ 0x478C019AL;
	}
	public static long decyption(long value) {
		return CTools.rotateright(CTools.rotateleft(value ^ 0x478C019AL, 9) ^ 0x15FA90BEL, 6);
	}
}
