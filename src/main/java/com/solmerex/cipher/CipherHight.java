/*
 * Encrypts and decrypts byte arrays with the HIGHT block cipher in CBC mode through HIGHTCBC,
 * using the static key and the 8-byte iv. A new cipher object is made on each call, so calls share
 * nothing but the key and iv.
 */
package com.solmerex.cipher;

import com.solmerex.wipi.WipiTools;

import org.kisa.HIGHTCBC;

public class CipherHight 
{
	// 128-bit key placeholder; supply the real key
	public static final byte[] key = new byte[]
    {
	    (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, 
	    (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, 
	    (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, 
	    (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0
    };
	
	public static final byte[] iv = new byte[]
    {
        (byte)0x1, (byte)0x1, (byte)0x1, (byte)0x1,
        (byte)0x1, (byte)0x1, (byte)0x1, (byte)0x1
    };
	
	static
	{
		// Loads the native library once, on first use of the class, before any HIGHTCBC is
		// created.
		System.loadLibrary("KISACrypto");
	}
	
	public static byte[] encryption(byte[] _text)
	{
	    HIGHTCBC hight = new HIGHTCBC();
	    // Mode 1 encrypts; decryption below passes 0 with the same key and iv.
	    hight.init(1, key, iv);
	    
		byte[] _encText;
		_encText = new byte[hight.getOutputSize(1, _text.length)];
		
		int encText_len = hight.process(_text, 0, _text.length, _encText, 0);
		encText_len += hight.close(_encText, encText_len);
		
		return _encText;
	}
	public static byte[] decyption(byte[] _text)
	{
	    HIGHTCBC hight = new HIGHTCBC();
	    hight.init(0, key, iv);
	    
		byte[] _decText, _buf;
		_buf = new byte[hight.getOutputSize(0, _text.length)];
		
		int buf_len = hight.process(_text, 0, _text.length, _buf, 0);
		// The written length is the sum of what process and close return. Only that many bytes are
		// copied into the returned array; the buffer sized by getOutputSize can be longer.
		buf_len += hight.close(_buf, buf_len);
		
		_decText = new byte[buf_len];
		WipiTools.BytesCopy(_decText, 0, _buf, 0, buf_len);
		
		return _decText;
	
	}

}
