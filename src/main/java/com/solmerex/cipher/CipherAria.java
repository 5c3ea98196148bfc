/*
 * Encrypts and decrypts byte arrays with ARIA in CBC mode through the ARIACBC class, using the
 * static key and iv. Each call builds a fresh cipher object, so no state carries from one call to
 * the next.
 */
package com.solmerex.cipher;

import com.solmerex.wipi.WipiTools;

import org.kisa.ARIACBC;

public class CipherAria 
{
	// 256-bit key placeholder; supply the real key
	public static final byte[] key = new byte[]
	{
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
	};
	
	public static final byte[] iv = new byte[] 
	{
		0x28, 0x48, 0x2F, (byte)0xC2, (byte)0x91, (byte)0xCD, (byte)0xE5, 0x5A, 
		 (byte)0xAF, 0x4A, 0x69, 0x41, 0x45, 0x35, (byte)0xDD, (byte)0x85
	};
	
	static
	{
		// Loads the native library once, when the class is first used and before any cipher object
		// is built.
		System.loadLibrary("KISACrypto");
	}
	
	public static byte[] encryption(byte[] _text)
	{
		ARIACBC aria = new ARIACBC();
		// Mode 1 is used here for encryption and mode 0 below for decryption. Both use the same
		// key and iv.
		aria.init(1, 128, key, iv);
		
		byte[] _encText;
		_encText = new byte[aria.getOutputSize(1, _text.length)];
		
		int encText_len = aria.process(_text, 0, _text.length, _encText, 0);
		encText_len += aria.close(_encText, encText_len);
		
		return _encText;
	}
	public static byte[] decyption(byte[] _text)
	{
		ARIACBC aria = new ARIACBC();
		aria.init(0, 128, key, iv);
		
		byte[] _decText, _buf;
		_buf = new byte[aria.getOutputSize(0, _text.length)];
		
		int buf_len =aria.process(_text, 0, _text.length, _buf, 0);
		// process and close together report how many bytes were written. The result is copied out
		// at exactly that length, since getOutputSize only sizes the buffer.
		buf_len += aria.close(_buf, buf_len);
		
		_decText = new byte[buf_len];
		WipiTools.BytesCopy(_decText, 0, _buf, 0, buf_len);
		
		return _decText;
	
	}

}
