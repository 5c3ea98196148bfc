/*
 * Base class for list entries: it keeps a current X/Y and a target MoveToX/MoveToY, and each Step
 * eases the current position toward the target and updates the base rectangle. Boards set the
 * targets, and subclasses place themselves in SetUnit.
 */
package tools;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWHi;

public abstract class ListUnit extends DynamicObject {

	private int X;
	private int Y;
	private int MoveToX;
    private int MoveToY;
    private int MoveSpeed;
	
	private final String LOG_TAG = "ListUnit";
	
	/**
	 * setX/setY set the current position and the target to the same value, so a newly set unit
	 * starts at rest.
	 */
	public void Set(int pX, int pY, int pW, int pH) {
		
		super.Set(pX, pY, pW, pH);
		
		setX(pX);
		setY(pY);
		
		setMoveSpeed(2);	// 0이면 이동하지 않음.
	}
	
	// 자식뷰에서 구현될 함수.
	public abstract void SetUnit(int pX, int pY, int pW, int pH);
	
	@Override
	public synchronized int Step() {
		// default : 위치 이동 처리 함수.
		move();
		
		return super.Step();
	}
	
	public boolean isMoveing() {
		if (X != MoveToX || Y != MoveToY) {
			return true;
		}
		return false;
	}

	public int getX() {
		return X;
	}
	
	public int getY() {
		return Y;
	}
	
	/**
	 * Jumps without animation and keeps the current screen width and height.
	 */
	public void setX(int pX) {
		XYWHi xywhi = GetScreenXYWHi();
		MoveToX = pX;
		X = pX;
		super.Set(pX, Y, xywhi.W, xywhi.H);
	}
	
	public void setY(int pY) {
		XYWHi xywhi = GetScreenXYWHi();
		MoveToY = pY;
		Y = pY;
		super.Set(X, pY, xywhi.W, xywhi.H);
	}
	
	/**
	 * The target changes only when it differs from X; draw depth 1 marks the unit as moving until
	 * move resets it to 0.
	 */
	public void setMoveToX(int pToX) {
		if (X != pToX) {
			MoveToX = pToX;
			if (X != pToX)
				SetDrawDepth(1.0f);
		}
	}
	
	public void setMoveToY(int pToY) {
		if (Y != pToY) {
			MoveToY = pToY;
			if (Y != pToY)
	    		SetDrawDepth(1.0f);
		}
	}
	
	/**
	 * Speeds below 2 are raised to 2.
	 */
	public void setMoveSpeed(int pSpeed) {
		MoveSpeed = pSpeed;
		
		// 최소 속도는 2.
		if(MoveSpeed < 2)
			MoveSpeed = 2;
	}
	
	/**
	 * Each step covers 1/MoveSpeed of the remaining distance with integer division, e.g. 0 to 100
	 * at speed 2: 50, 75, 87, 93, 96, 98, 99. At 99 the ±1 window snaps to 100, because a
	 * remaining 1 / 2 would add 0 and X would never arrive.
	 */
	public void move() {
        // move process.
		XYWHi xywhi = GetScreenXYWHi();
		// This is read before X/Y change, so the step that settles the unit still updates the
		// rectangle.
		boolean moving = isMoveing();
		// X이동.
		if(X != MoveToX) {
			if (MoveSpeed != 0)
				X += ((MoveToX - X) / MoveSpeed);
			
			if (X >= MoveToX - 1 && X <= MoveToX + 1) {
				// 이동 멈춤	
				X = MoveToX;
				SetDrawDepth(0.0f);
			}
		}
		
		// Y이동
	    if(Y != MoveToY) {
	    	if (MoveSpeed != 0)
	    		Y += ((MoveToY - Y) / MoveSpeed);
	    	
	    	if (Y >= MoveToY - 1 && Y <= MoveToY + 1) {
	    		Y = MoveToY;
	    		SetDrawDepth(0.0f);
	    	}
	    }
        
	    // The base rectangle is updated whenever this step moved the unit, including the final
	    // step that settles it on the target.
	    if (moving) {
	    	super.Set(X, Y, xywhi.W, xywhi.H);
	    }
    }
}
