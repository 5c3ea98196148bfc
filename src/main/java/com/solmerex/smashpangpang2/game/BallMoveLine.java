/*
 * Records a ball's flight as a fixed-capacity list of Ball snapshots and answers queries on it:
 * drawing the path, the point nearest an x/z spot, a smash point, and the frame count between two
 * recorded positions. AddPoint appends until the array is full. Clear releases the stored points,
 * and Release also drops the array, after which adds are ignored.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class BallMoveLine {
	public Ball mPoint[];
	public int mCount;
	
	
	public BallMoveLine(int size) {
		mPoint = new Ball[size];
		Clear();
	}
	
	public void Clear() {
		if (mPoint != null) {
			for (int i = 0; i < mPoint.length; i++) {
				if (mPoint[i] != null) {
					mPoint[i].Release();
					mPoint[i] = null;
				}
			}
		}
		
		mCount = 0;
	}
	
	public void Release() {
		Clear();
		mPoint = null;
	}
	
	public void AddPoint(Ball ball) {
		if (mPoint == null)
			return;
		if (mCount >= mPoint.length)
			return;
		
		// Stores a new Ball built from the argument; points past capacity are dropped without
		// notice.
		mPoint[mCount] = new Ball(ball);
		mCount++;
	}
	
	public void Draw(Gl2dDraw gl_draw) {
		
		if (mPoint == null)
			return;
		
		// Draws mCount-1 segments, each coloured by whether its start point has bounced yet.
		for (int i = 0; i < mCount-1; i++) {
			if (mPoint[i].BALL_Bound == 0)
				gl_draw.SetColor(0xFF0000);	// 빨간색
			else
				gl_draw.SetColor(0xFF);
			
			gl_draw.DrawLine(mPoint[i].mPosition.x, mPoint[i].mPosition.y, mPoint[i].mPosition.z, mPoint[i+1].mPosition.x, mPoint[i+1].mPosition.y, mPoint[i+1].mPosition.z);
		}
	}
	
	/**
	 * The first point with the smallest x/z distance wins. With mCount 0 it returns mPoint[0],
	 * which is null after Clear.
	 */
	public Ball GetNearPoint(float x, float z) {
		int saveI = 0;
		
		float min = 9999999.F;
		for (int i = 0; i < mCount; i++) {
			float len = WipiTools.ABS(WipiTools.GetLen(x, z, mPoint[i].mPosition.x, mPoint[i].mPosition.z));
			if (len < min) {
				min = len;
				saveI = i;
			}
		}
		
		return mPoint[saveI];
	}
	
	public Ball GetSmashPoint() {
		if (mPoint == null)
			return null;
		
		// Scans from the end of the whole array, so the latest qualifying point wins. Slots past
		// mCount are null after Clear and are skipped.
		for (int i = mPoint.length-1; i >= 0; i--) {
			if (mPoint[i] != null
					&& mPoint[i].BALL_Bound == 0
					&& mPoint[i].BALL_PosY == 2	// 머리 위
					&& mPoint[i].mPosition.y > -90.F && mPoint[i].mPosition.y < -75.F
					&& ((mPoint[i].BALL_Court == 0 && mPoint[i].mPosition.z > 466.F) || (mPoint[i].BALL_Court == 1 && mPoint[i].mPosition.z < 436.F))
					)
				return mPoint[i];
		}
		
		return null;
	}
	
	public int GetFrame(Ball ball, float targetX, float targetY, float targetZ) {
		if (ball == null)
			return -1;
		
		if (ball.mBML == null)
			return -1;
		
		return GetFrame(ball.mPosition.x, ball.mPosition.y, ball.mPosition.z, targetX, targetY, targetZ);
	}
	
	public int GetFrame(float x1, float y1, float z1, float x2, float y2, float z2) {	// (x1,y1,z1)지점에서 (x2,y2,z2)지점까지 가는데 몇 프레임?
		int frame = 0;
		
		if (mPoint != null) {
			int i = 0;
			while (i < mCount) {
				if (mPoint[i].mPosition.x == x1 && mPoint[i].mPosition.y == y1 && mPoint[i].mPosition.z == z1)
					break;
				i++;
			}
			// Returns -1 when either the start or the target position is never matched exactly.
			// For example, a start at index 3 and a target at index 7 give 4. If mPoint is null,
			// the result is 0.
			while (i < mCount) {
				if (mPoint[i].mPosition.x == x2 && mPoint[i].mPosition.y == y2 && mPoint[i].mPosition.z == z2)
					break;
				frame++;
				i++;
			}
			if (i >= mCount)
				return -1;
		}
		
		return frame;
	}

}
