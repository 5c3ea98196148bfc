/*
 * Encrypts or decrypts a byte range by passing the fixed key and iv arrays below to KISA_SEED_CBC.
 * The one-argument forms cover the whole array.
 */
package com.solmerex.cipher;

public class CipherSeed {
	public static final byte[] key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; 
	public static final byte[] iv = {(byte)38, (byte)66, (byte)102, (byte)34, (byte)53, (byte)88, (byte)26, (byte)55, (byte)111, (byte)47, (byte)89, (byte)81, (byte)54, (byte)22, (byte)37, (byte)1}; 
	
	/**
	 * The offset s and the count lenght select the slice handed to KISA_SEED_CBC, together with
	 * the shared key and iv.
	 */
	public static byte[] encryption(byte[] data, int s, int lenght) {
		return KISA_SEED_CBC.SEED_CBC_Encrypt(key, iv, data, s, lenght);
	}
	public static byte[] encryption(byte[] data) {
		return encryption(data, 0, data.length);
	}

	public static byte[] decyption(byte[] data, int s, int lenght) {
		return KISA_SEED_CBC.SEED_CBC_Decrypt(key, iv, data, s, lenght);
	}
	
	public static byte[] decyption(byte[] data) {
		return decyption(data, 0, data.length);
	}
	
}
