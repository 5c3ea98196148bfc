/*
 * Bit rotation helpers for int, byte and long values, used by the cipher classes. The two-argument
 * forms rotate across the full width of the type, and bytes are widened unsigned and then
 * truncated back.
 */
package com.solmerex.cipher;

public class CTools {
	public static int rotateleft(int value, int n) { return rotateleft(value, n, 32); }
	public static int rotateright(int value, int n) { return rotateright(value, n, 32); }
	/**
	 * Masking with 0xFF keeps sign bits out. For example, rotating 0x81 left by 1 gives 0x102 |
	 * 0x01 = 0x103, and the cast keeps 0x03.
	 */
	public static byte rotateleft(byte value, int n) { return (byte)rotateleft(value & 0xFF, n, 8);	}
	public static byte rotateright(byte value, int n) { return (byte)rotateright(value & 0xFF, n, 8); }

	public static long rotateleft(long value, int n) { return rotateleft(value, n, 64); }
	public static long rotateright(long value, int n) { return rotateright(value, n, 64); }
	
	// rotates within the low alignmentbit bits of value
	public static int rotateleft(int value, int n, int alignmentbit) {
		return ((value << n) | (value >>> (alignmentbit - n)));		
	}

	public static long rotateleft(long value, int n, int alignmentbit) {
		return ((value << n) | (value >>> (alignmentbit - n)));		
	}

	public static int rotateright(int value, int n, int alignmentbit) {
		return ((value >>> n) | (value << (alignmentbit - n)));		
	}
	public static long rotateright(long value, int n, int alignmentbit) {
		return ((value >>> n) | (value << (alignmentbit - n)));		
	}
}
