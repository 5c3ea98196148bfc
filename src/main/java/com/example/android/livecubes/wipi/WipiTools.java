/*
 * Static helpers for zero-terminated byte strings read and written as EUC-KR, little-endian
 * packing of numbers into byte arrays, bounded array copies and clears, packed colours, and 2D
 * movement and collision math in which 0 degrees points up (negative y) and 90 points right
 * (positive x). The class holds no state. The string readers build on STRLEN, StringToByteArray on
 * MIN, MAX and BytesCopy, and the speed, collision and angle helpers on GetAngleX90, GetLen and
 * GetAngle360.
 */
package com.example.android.livecubes.wipi;

import java.io.UnsupportedEncodingException;

public class WipiTools {
	/**
	 * Counts the bytes before the first zero byte; a null array gives 0 and an array with no zero
	 * gives its full length.
	 */
	static public int STRLEN(byte[] src) {
		if(src == null) return 0;
		int len = src.length;
		for(int i=0; i<len; i++) {
			if(src[i] == 0) return i;
		}
		return len;
	}
	
	/**
	 * Same count, but starting at start, so the result is relative to start: zero at index 7 with
	 * start 3 gives 4.
	 */
	static public int STRLEN(byte[] src, int start) {
		if(src == null) return 0;
		int len = src.length;
		for(int i=start; i<len; i++) {
			if(src[i] == 0) return i-start;
		}
		return len - start;
	}
	
	static public int STRLEN(char[] src) {
		if(src == null) return 0;
		int len = src.length;
		for(int i=0; i<len; i++) {
			if(src[i] == 0) return i;
		}
		return len;
	}
	
	/**
	 * The pattern is a regular expression, so characters such as "*" or "." in it must be escaped.
	 */
	static public String Replace(String src, String pattern, String data) {
		String result=src;
		result = src.replaceAll(pattern, data);
		return result;
	}
	
	// Replaces the two-digit placeholder "*NN" with the given data
	static public String Replace(String src, int item, String data) {
		// Items below 10 get a leading zero, so item 5 matches "*05" and item 12 matches "*12";
		// the star is escaped because replaceAll takes a regex.
		String result=src;
		if (item < 10)
			result = src.replaceAll("\\*0"+item, data);
		else 
			result = src.replaceAll("\\*"+item, data);
		return result;
	}

	/**
	 * Same placeholder rule as the String overload, with the int written in decimal.
	 */
	static public String Replace(String src, int item, int data) {
		String result=src;
		if (item < 10)
			result = src.replaceAll("\\*0"+item, "" + data);
		else
			result = src.replaceAll("\\*"+item, "" + data);
		return result;
	}

	/**
	 * Same placeholder rule, with the float in Java's default text form, so 2 becomes "2.0".
	 */
	static public String Replace(String src, int item, float data) {
		String result=src;
		if (item < 10)
			result = src.replaceAll("\\*0"+item, "" + data);
		else
			result = src.replaceAll("\\*"+item, "" + data);
		return result;
	}
	
	/**
	 * Reads four bytes little-endian: bytes 78 56 34 12 give 0x12345678. Masking each byte with
	 * 0xff stops sign extension from filling the upper bits.
	 */
	static public int GetIntFromByteArray(byte src[], int start) {
		int dst = 0;
		dst |= (src[start] & 0xff);
		dst |= ((src[start+1] & 0xff)<<8);
		dst |= ((src[start+2] & 0xff)<<16);
		dst |= ((src[start+3] & 0xff)<<24);
		return dst;
	}

	/**
	 * Writes the low byte first, the inverse of GetIntFromByteArray.
	 */
	static public void IntToByteArray(byte dst[], int data, int start) {
		for(int i=0; i<4; i++) {
			dst[start+i] = (byte)((data >> (8*i)) & 0xff);
		}
	}
	
	static public long GetLongFromByteArray(byte src[], int start) {
		long dst = 0;
		dst |= (src[start] & 0xff);
		dst |= ((src[start+1] & 0xff)<<8);
		dst |= ((src[start+2] & 0xff)<<16);
		// From here each byte is widened to long before shifting: an int shift by 24 can turn
		// negative and sign-extend when ORed into the long, and int shifts of 32 or more wrap
		// modulo 32.
		dst |= ((long)(src[start+3] & 0xff)<<24);
		dst |= ((long)(src[start+4] & 0xff)<<32);
		dst |= ((long)(src[start+5] & 0xff)<<40);
		dst |= ((long)(src[start+6] & 0xff)<<48);
		dst |= ((long)(src[start+7] & 0xff)<<56);
		return dst;
	}
	
	static public void LongToByteArray(byte dst[], long data, int start) {
		for(int i=0; i<8; i++) {
			dst[start+i] = (byte)((data >> (8*i)) & 0xff);
		}
	}
	
	/**
	 * Rebuilds the IEEE 754 bit pattern little-endian, matching FloatToByteArray.
	 */
	static public float GetFloatFromByteArray(byte src[], int start) {
		int dst = 0;
		dst |= (src[start] & 0xff);
		dst |= ((src[start+1] & 0xff)<<8);
		dst |= ((src[start+2] & 0xff)<<16);
		dst |= ((src[start+3] & 0xff)<<24);
		return Float.intBitsToFloat(dst);
	}

	static public void FloatToByteArray(byte dst[], float data, int start) {
		int idata = Float.floatToIntBits(data);
		for(int i=0; i<4; i++) {
			dst[start+i] = (byte)((idata >> (8*i)) & 0xff);
		}
	}
	
	static public short GetShortFromByteArray(byte src[], int start) {
		short dst = 0;
		// The compound OR narrows back to short, so 0xff 0xff reads as -1.
		dst |= (src[start] & 0xff);
		dst |= ((src[start+1] & 0xff)<<8);
		return dst;
	}
	
	static public String GetStringFromByteArray(byte src[], int start) {
		try {
			// Decodes up to the first zero byte from start; if EUC-KR is unavailable the platform
			// default charset is used instead.
			return new String(src, start, STRLEN(src, start), "EUC-KR");
		} catch(UnsupportedEncodingException e) {}
		return new String(src, start, STRLEN(src, start));
	}
	
	static public String GetStringFromByteArray(byte src[], int start, int maxLen) {
		// Stops at the first zero within maxLen bytes; without a zero, exactly maxLen bytes are
		// decoded.
		for(int i=0; i<maxLen; ++i)
		{
			if(src[start+i] == 0)
			{
				maxLen = i;
				break;
			}
		}
		try {
			return new String(src, start, maxLen, "EUC-KR");
		} catch(UnsupportedEncodingException e) {}
		return new String(src, start, maxLen);
	}
	
	static public int BytesCopy(byte[] dst, int start, byte[] src) {
		// Returns src.length even when the copy was clipped to fit dst.
		BytesCopy(dst, start, src, 0, src.length);
		return src.length;
	}
	
	static public void BytesCopy(byte[] dst, int start, byte[] src, int srcStart, int length) {
		// Clips length to the room left in dst and then to what remains in src, so dst length 10,
		// start 8, length 5 copies 2 bytes.
		if(dst.length - start < length) length = dst.length - start; 
		if(src.length - srcStart < length) length = src.length - srcStart; 
		for(int i=0; i<length; i++) {
			dst[start+i] = src[srcStart+i];
		}
	}
	
	/**
	 * No clipping here: start + length must not exceed the array length. Only the low 8 bits of
	 * data are stored.
	 */
	static public void ArraySet(byte[] array, int data, int start, int length) {
		int end = start+length;
		byte bdataType = (byte)data;
		for(int i=start; i<end; i++) {
			array[i] = bdataType;
		}
	}
	static public void ArraySet(int[] array, int data, int start, int length) {
		int end = start+length;
		for(int i=start; i<end; i++) {
			array[i] = data;
		}
	}

	static public void ArrayZero(byte[] array) {
		int end = array.length;
		for(int i=0; i<end; i++) {
			array[i] = 0;
		}
	}

	static public void ArrayZero(short[] array) {
		int end = array.length;
		for(int i=0; i<end; i++) {
			array[i] = 0;
		}
	}
	
	static public void ArrayZero(int[] array) {
		int end = array.length;
		for(int i=0; i<end; i++) {
			array[i] = 0;
		}
	}
	
	static public void ArrayZero(String[] array) {
		int end = array.length;
		for(int i=0; i<end; i++) {
			array[i] = null;
		}
	}

	/**
	 * Each row is cleared by its own length, so ragged arrays work; every row must be non-null.
	 */
	static public void ArrayZero(byte[][] array) {
		int end = array.length;
		for(int i = 0; i < end; ++i)
		{
			int sub = array[i].length;
			for(int j = 0; j < sub; ++j)
			{
				array[i][j] = 0;
			}
		}
	}

	static public void ArrayZero(short[][] array) {
		int end = array.length;
		for(int i = 0; i < end; ++i)
		{
			int sub = array[i].length;
			for(int j = 0; j < sub; ++j)
			{
				array[i][j] = 0;
			}
		}
	}
	
	static public void ArrayZero(int[][] array) {
		int end = array.length;
		for(int i = 0; i < end; ++i)
		{
			int sub = array[i].length;
			for(int j = 0; j < sub; ++j)
			{
				array[i][j] = 0;
			}
		}
	}
	
	static public void ArrayZero(String[][] array) {
		int end = array.length;
		for(int i = 0; i < end; ++i)
		{
			int sub = array[i].length;
			for(int j = 0; j < sub; ++j)
			{
				array[i][j] = null;
			}
		}
	}

	static public void ArrayZero(byte[][][] array) {
		int end = array.length;
		for(int i = 0; i < end; ++i)
		{
			int sub1 = array[i].length;
			for(int j = 0; j < sub1; ++j)
			{
				int sub2 = array[i][j].length;
				for(int k = 0; k < sub2; ++k)
				{
					array[i][j][k] = 0;
				}
			}
		}
	}

	static public void ArrayZero(short[][][] array) {
		int end = array.length;
		for(int i = 0; i < end; ++i)
		{
			int sub1 = array[i].length;
			for(int j = 0; j < sub1; ++j)
			{
				int sub2 = array[i][j].length;
				for(int k = 0; k < sub2; ++k)
				{
					array[i][j][k] = 0;
				}
			}
		}
	}
	
	static public void ArrayZero(int[][][] array) {
		int end = array.length;
		for(int i = 0; i < end; ++i)
		{
			int sub1 = array[i].length;
			for(int j = 0; j < sub1; ++j)
			{
				int sub2 = array[i][j].length;
				for(int k = 0; k < sub2; ++k)
				{
					array[i][j][k] = 0;
				}
			}
		}
	}
	
	/**
	 * Copies the overlapping prefix and returns its length.
	 */
	static public int ArrayCopy(byte[] dst, byte[] src) {
		int end = dst.length;
		if(end > src.length) end = src.length;
		for(int i=0; i<end; i++) {
			dst[i] = src[i];
		}
		return end;
	}
	
	/**
	 * Each row copies only as many elements as the shorter of the two rows; extra rows in either
	 * array are left untouched.
	 */
	static public void ArrayCopy(byte[][] dst, byte[][] src) {
		int end = dst.length;
		if(end > src.length) end = src.length;
		for(int i = 0; i < end; ++i)
		{
			int sub = dst[i].length;
			if(sub > src[i].length) sub = src[i].length;
			for(int j = 0; j < sub; ++j)
			{
				dst[i][j] = src[i][j];
			}
		}
	}
	static public int ArrayCopy(int[] dst, int[] src) {
		int end = dst.length;
		if(end > src.length) end = src.length;
		for(int i=0; i<end; i++) {
			dst[i] = src[i];
		}
		return end;
	}
	
	static public void ArrayCopy(int[][] dst, int[][] src) {
		int end = dst.length;
		if(end > src.length) end = src.length;
		for(int i = 0; i < end; ++i)
		{
			int sub = dst[i].length;
			if(sub > src[i].length) sub = src[i].length;
			for(int j = 0; j < sub; ++j)
			{
				dst[i][j] = src[i][j];
			}
		}
	}
	
	static public void ArrayCopy(int[][][] dst, int[][][] src) {
		int end = dst.length;
		if(end > src.length) end = src.length;
		for(int i = 0; i < end; ++i)
		{
			int sub1 = dst[i].length;
			if(sub1 > src[i].length) sub1 = src[i].length;
			for(int j = 0; j < sub1; ++j)
			{
				int sub2 = dst[i][j].length;
				if(sub2 > src[i][j].length) sub2 = src[i][j].length;
				for(int k = 0; k < sub2; ++k)
				{
					dst[i][j][k] = src[i][j][k];
				}
			}
		}
	}
	
	/**
	 * References are copied, so both arrays share the same String objects.
	 */
	static public int ArrayCopy(String[] dst, String[] src) {
		int end = dst.length;
		if(end > src.length) end = src.length;
		for(int i=0; i<end; i++) {
			dst[i] = src[i];
		}
		return end;
	}
	static public void ArrayCopy(String[][] dst, String[][] src) {
		int end = dst.length;
		if(end > src.length) end = src.length;
		for(int i = 0; i < end; ++i)
		{
			int sub = dst[i].length;
			if(sub > src[i].length) sub = src[i].length;
			for(int j = 0; j < sub; ++j)
			{
				dst[i][j] = src[i][j];
			}
		}
	}
	
	static public int StringToByteArray(String data, byte[] dst, int start) {
		// A null string still writes a terminator at start and counts as length 0.
		if(data == null) {
			dst[start] = 0;
			return 0;
		}
		byte[] src = null;
		try {
			src = data.getBytes("EUC-KR");
		} catch(UnsupportedEncodingException e) {
			src = data.getBytes();
		}
		// Example: dst length 10, start 2 and 20 encoded bytes give len 7, with the terminator at
		// index 9. MAX keeps len at 0 when start is the last index.
		int len = MAX(0, MIN(src.length, dst.length - start - 1));
		BytesCopy(dst, start, src, 0, len);
		// The terminator needs one byte after the text, so the text is clipped to leave room for
		// it.
		dst[start+len] = 0;
		return len;
	}
	
	/**
	 * Maps a signed byte value to 0..255: -1 becomes 255.
	 */
	static public int GetUByte(int data) { return (data < 0)? data+256 : data; }
	static public int GetUByte(byte data) { return (data < 0)? data+256 : data; }
	/**
	 * Maps a signed short value to 0..65535: -1 becomes 65535.
	 */
	static public int GetUShort(short data) { return (data < 0)? data+65536 : data; }
	static public int GetUShort(int data) { return (data < 0)? data+65536 : data; }
	static public int MAX(int a, int b) { return (a<=b)? b : a; }
	static public float MAX(float a, float b) { return (a>b)? a : b; }
	static public int MIN(int a, int b) { return (a>=b)? b : a; }
	static public float MIN(float a, float b) { return (a<b)? a : b; }
	static public int ABS(int a) { return (a<=0)? ~a+1 : a; }
	static public float ABS(float a) { return (a>0)? a : -a; }
	/**
	 * Colours are packed as 0xRRGGBB, with the alpha in the top byte when ARGB is used.
	 */
	static public int GetR(int INT) { return (INT >> 16) & 0xff; }
	static public int GetG(int INT) { return (INT >> 8) & 0xff; }
	static public int GetB(int INT) { return (INT >> 0) & 0xff; }
	/**
	 * Components are not masked, so values outside 0..255 spill into the neighbouring channel.
	 */
	static public int RGB(int r, int g, int b) { return (r << 16)|(g << 8)|b; }
	static public int ARGB(int a, int r, int g, int b) { return (a << 24)|(r << 16)|(g << 8)|b; }
	static public int[] NewArray(int[] src, int start, int length) {
		int[] dst = new int[length];
		for(int i=0; i<length; i++) {
			dst[i] = src[start+i];
		}
		return dst;
	}
	
	/**
	 * X share of speed, scaled by the folded angle: speed 10 at 45 degrees gives 5, and at 315
	 * gives -5.
	 */
	static public float GetSpeedX(float speed, float angle) { return (speed*GetAngleX90(angle)/90.0f); }
	static public float GetSpeedY(float speed, float angle) {
		// Y takes the speed not used by X, so the two components' magnitudes always sum to speed.
		// It is negative (upward) for angles within 90 degrees of straight up: 10 at 45 gives -5,
		// and at 180 gives 10.
		float speedY = speed-ABS(GetSpeedX(speed, angle));
		return (angle < 90 || angle > 270)? -speedY : speedY;
	}
	static public float GetSpeedX(float speed, int angle) { return (speed*GetAngleX90(angle)/90.0f); }
	static public float GetSpeedY(float speed, int angle) {
		float speedY = speed-ABS(GetSpeedX(speed, angle));
		return (angle < 90 || angle > 270)? -speedY : speedY;
	}
	
	/**
	 * Folds an angle into -90..90 by its horizontal direction: 120 becomes 60, 200 becomes
	 * 180-200=-20, then 340, then -20, and 300 becomes -60.
	 */
	static public int GetAngleX90(int angle) {
		if(angle > 90 && angle < 270) {
			angle = 180 - angle;
			if(angle < 0) angle += 360;
			if(angle > 360) angle -= 360;
		}
		return (angle > 90)? angle-360 : angle;
	}
	static public float GetAngleX90(float angle) {
		if(angle > 90 && angle < 270) {
			angle = 180 - angle;
			if(angle < 0) angle += 360;
			if(angle > 360) angle -= 360;
		}
		return (angle > 90)? angle-360 : angle;
	}
	
	/**
	 * Reflects a heading off a surface: the reversed heading is mirrored about the surface normal.
	 * Example: heading 45 on surface 0 gives reversed 225 and normal 90, so 90+(90-225)=-45,
	 * wrapped to 315.
	 */
	static public float GetOutAngle(float IN_angle, float surface) {
		float result, angle;
		angle = IN_angle + 180.0f;
		angle = (angle > 360.0f)? angle - 360.0f : angle;
		surface = ((surface > 180.0f)? surface - 180.0f : surface) + 90.0f;
		
		result = surface+(surface-angle);
		if(result < 0)
			result += 360.0f;
		result = (result > 360.0f)? result - 360.0f : result;
		return result;
	}
	
	static public boolean HitCheck(int A_X, int A_Y, int A_Z, int A_W, int A_H, int A_D, int B_X, int B_Y, int B_Z, int B_W, int B_H, int B_D) {
		// Axis-aligned box overlap on all three axes; boxes that only touch at an edge count as a
		// hit because the tests use <=.
		return ((A_X <= B_X + B_W) && (B_X <= A_X + A_W) && 
		        (A_Y <= B_Y + B_H) && (B_Y <= A_Y + A_H) &&
		        (A_Z <= B_Z + B_D) && (B_Z <= A_Z + A_D));
	}
	static public boolean HitCheck(float A_X, float A_Y, float A_Z, float A_W, float A_H, float A_D, float B_X, float B_Y, float B_Z, float B_W, float B_H, float B_D) {
		return ((A_X <= B_X + B_W) && (B_X <= A_X + A_W) && 
		        (A_Y <= B_Y + B_H) && (B_Y <= A_Y + A_H) &&
		        (A_Z <= B_Z + B_D) && (B_Z <= A_Z + A_D));
	}
	
	static public float GetLen(float X1, float Y1, float X2, float Y2) {
		float x = X2 - X1;
		float y = Y2 - Y1;
		x = (x < 0)? -x : x;
		y = (y < 0)? -y : y;
		// The absolute values do not change the result, since each difference is squared.
		return (float)Math.sqrt(x*x+y*y);
	}
	
	static public boolean HitCheckCircle(int A_X, int A_Y, int A_D, int B_X, int B_Y, int B_D) {
		// The distance is truncated to int and the diameters are halved with integer division; the
		// strict > means touching circles do not hit.
		int dis = (int)WipiTools.GetLen(A_X, A_Y, B_X, B_Y);
		return A_D/2 + B_D/2 > dis;
	}
	static public boolean HitCheckCircle(float A_X, float A_Y, float A_D, float B_X, float B_Y, float B_D) {
		float dis = WipiTools.GetLen(A_X, A_Y, B_X, B_Y);
		return A_D/2 + B_D/2 > dis;
	}
	
	// Returns the line's angle if the circle touches the line, otherwise -1
	static public float HitCheckCircleLine(float A_X, float A_Y, float A_D, float B_X1, float B_Y1, float B_X2, float B_Y2) {
		float Angle = GetAngle360(B_X1, B_Y1, B_X2, B_Y2), Base, Height, Distance;
		
		Height = B_Y2 - B_Y1;
		Base = B_X1 - B_X2;
		Distance = (float)Math.sqrt((Base * Base)+(Height * Height));
		// Perpendicular distance from the centre to the infinite line through both points, so the
		// segment's ends do not limit the hit. If both points are equal the division gives NaN,
		// the test fails, and -1 is returned.
		Distance = Math.abs((Height * A_X) + (Base * A_Y) + ((B_X2 * B_Y1) - (B_X1 * B_Y2))) / Distance;
		
		if(Distance >= 0 && Distance <= A_D/2.0f) return Angle;
		return -1;
	}
	
	static public float GetAngle360(float sx, float sy, float ex, float ey) {
		// The arctangent of the slope gives -90..90, and adding 90 or 270 by the x direction
		// yields 0..360 with 0 pointing up. Examples: (0,0) to (1,0) gives 90, and to (0,-1) gives
		// atan(-Infinity) = -90, plus 90, which is 0.
		return (float)(Math.atan((ey-sy)/(ex-sx))* 180.0 / Math.PI) + ((ex >= sx)? 90.0f : 270.0f);
	}
	
	static public float GetArcX(float arc, float radius) {
		// Negative arcs are wrapped into 0..360 first: -90 becomes 270.
		float angle = arc % 360.0f;
		if(angle < 0) angle += 360.0f;
		// Uses sine for x so that 0 degrees points up: arc 90 and radius 5 give 5.
		return (float)(radius * Math.sin(angle * Math.PI / 180.0));
    }
	
	static public float GetArcY(float arc, float radius) {
		float angle = arc % 360.0f;
		if(angle < 0) angle += 360.0f;
		// Negated cosine, because y grows downward: arc 0 and radius 5 give -5, which is up.
		return -(float)(radius * Math.cos(angle * Math.PI / 180.0));
    }
}
