/*
 * Scrambles a byte by rotate, XOR, rotate, XOR; decyption undoes the steps in reverse order,
 * restoring the input.
 */
package com.solmerex.cipher;

public class CipherByte {

	public static byte encryption(byte value) {
		return (byte)(CTools.rotateright((byte)(CTools.rotateleft(value, 2) ^ 0xBE), 5) ^ 0x9A);
	}

	public static byte decyption(byte value) {
		return CTools.rotateright((byte)(CTools.rotateleft((byte)(value ^ 0x9A), 5) ^ 0xBE), 2);
	}

}
