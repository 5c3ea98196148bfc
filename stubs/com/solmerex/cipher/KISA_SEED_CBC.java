// Stand-in for KISA's SEED CBC code (outside code, not in the tree): hands on to BouncyCastle's SEED engine in
// CBC mode with PKCS#7 padding. Only the members CipherSeed calls.
package com.solmerex.cipher;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class KISA_SEED_CBC {
	public static byte[] SEED_CBC_Encrypt(byte[] key, byte[] iv, byte[] data, int off, int len) {
		return process(true, key, iv, data, off, len);
	}

	/** Returns null when the data is no whole number of blocks or its padding is broken. */
	public static byte[] SEED_CBC_Decrypt(byte[] key, byte[] iv, byte[] data, int off, int len) {
		return process(false, key, iv, data, off, len);
	}

	static byte[] process(boolean encrypt, byte[] key, byte[] iv, byte[] data, int off, int len) {
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()), new PKCS7Padding());
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
		byte[] out = new byte[cipher.getOutputSize(len)];
		try {
			int n = cipher.processBytes(data, off, len, out, 0);
			n += cipher.doFinal(out, n);
			byte[] result = new byte[n];
			System.arraycopy(out, 0, result, 0, n);
			return result;
		} catch (InvalidCipherTextException | DataLengthException e) {
			return null;
		}
	}
}
