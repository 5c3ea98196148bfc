/*
 * Keeps the last three positions, each with a depth and one spare value, in parallel arrays with
 * the newest at index 0. Clear zeroes every slot but index 0, and Release drops the arrays, so any
 * later call throws NullPointerException.
 */
package com.solmerex.base;

public class PrevPos {

	public final static int length = 3;

	/// 変数 ----------------------------------------------------------------------------------------
	public float X[] =		new float[length];	// 直前のX
	public float Y[] =		new float[length];	// 直前のY
	public float D[] =		new float[length];	// 直前のデプス
	public float Tmp[] =	new float[length];	// 直前の補助値

	/// 関数 ----------------------------------------------------------------------------------------
	
	// 直前の位置を先頭に追加
	public void AddPrevPos(float x, float y, float d) {
		AddPrevPos(x, y, d, 0);
	}
	public void AddPrevPos(float x, float y, float d, float tmp) {
		
		int n;
		
		// Shifting from the end down to 1 copies index 0 before it is overwritten; after adding a,
		// b, c, d, X holds d, c, b.
		for (n = (X.length-1); n > 0; n--) {
			X[n] = X[n-1];
		}
		
		for (n = (Y.length-1); n > 0; n--) {
			Y[n] = Y[n-1];
		}
		
		for (n = (D.length-1); n > 0; n--) {
			D[n] = D[n-1];
		}
		
		for (n = (Tmp.length-1); n > 0; n--) {
			Tmp[n] = Tmp[n-1];
		}
		
		X[0] = x;
		Y[0] = y;
		D[0] = d;
		Tmp[0] = tmp;
		
	}


	// 先頭以外の要素をクリア
	public void Clear() {
		
		int n;
		
		for (n = (X.length-1); n > 0; n--) {
			X[n] = 0;
		}
		
		for (n = (Y.length-1); n > 0; n--) {
			Y[n] = 0;
		}
		
		for (n = (D.length-1); n > 0; n--) {
			D[n] = 0;
		}
		
		for (n = (Tmp.length-1); n > 0; n--) {
			Tmp[n] = 0;
		}
		
	}

	// 後片付け
	public void Release() {
		X = null;
		Y = null;
		D = null;
		Tmp = null;
	}
	
}
