/*
 * Arranges ListUnit children in a horizontally scrolling BaseScroll board and eases the scroll
 * position so it settles on a unit boundary. AddUnit numbers each unit with a running user-data
 * counter, places it with getUnitX/getUnitY and then recomputes the scroll limit. The delete paths
 * release children, renumber the remaining ones from 1 and give each unit a new target X through
 * setMoveToX, which ListUnit animates in its own Step. Touch records whether the board is pressed,
 * and Step only snaps while no press is active and auto-arrange is on.
 */
package tools;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;

public class ListHBoard extends BaseScroll {
	
	/**
	 * User data numbering starts at 1, which matches the 1-based child slots read through
	 * GetChild(idx+1).
	 */
	public static final int FIRST_USERDATA = 1;
	
	private int UnitWidth;
	private int UnitHeight;
	/**
	 * UnitGapX and UnitGapY offset the first unit; UnitGapW and UnitGapH are added after each
	 * unit, so the horizontal pitch is UnitWidth + UnitGapW.
	 */
	private int UnitGapX;
	private int UnitGapY;
	private int UnitGapW;
	private int UnitGapH;
	/**
	 * Units per line; 0 makes getRowCount use the unit count, so all units share one line.
	 */
	private int MaxRowCount;
	/**
	 * Running counter that is incremented before each add, so the first unit receives 1.
	 */
	private int UnitUserData;
	private boolean bAutoArrange;
	/**
	 * True while an unconsumed touch is on the board; Step skips snapping while it is set.
	 */
	private boolean bPress;
	
	private final String LOG_TAG = "ListVBoard";
	
	public ListHBoard(int px, int py, int pw, int ph) {
		// Clear zeroes all geometry, so until SetUnit is called every unit is placed at 0 with
		// zero size.
		Clear();
		super.Set(px, py, pw, ph);
		
		/* BaseScroll */
		SetType(2);				// 가로 방향으로 스크롤 해라.
		SetLimitArea(true);		// 범위 체크 해라.
		
		setAutoArrange(true);
	}
	
	public void SetUnit(int pUnitWidth, int pUnitHeight, int pUnitGapX, int pUnitGapY, int pUnitGapW, int pUnitGapH) {
		UnitWidth = pUnitWidth;
		UnitHeight = pUnitHeight;
		UnitGapX = pUnitGapX;
		UnitGapY = pUnitGapY;
		UnitGapW = pUnitGapW;
		UnitGapH = pUnitGapH;
	}
	
	public void Clear() {
		UnitUserData = 0;
		UnitWidth = 0;
		UnitHeight = 0;
		UnitGapX = 0;
		UnitGapY = 0;
		UnitGapW = 0;
		UnitGapH = 0;
		MaxRowCount = 0;
		bPress  = false;
	}
	
	public void setScrollMax() {
		XYWHi xywhi = GetScreenXYWHi();
		
		int maxScrollPos = 0;
		// The content width counts UnitGapX twice and drops the trailing UnitGapW; e.g. gap 10,
		// width 100, gapW 20, 3 units: 10+10+3*120-20 = 360, so a 300-wide board gets max 60 and a
		// 400-wide board gets 0.
		maxScrollPos = UnitGapX + (UnitGapX + (getRowCount() * (UnitWidth + UnitGapW))) - UnitGapW;
		if (maxScrollPos > xywhi.W) {
			maxScrollPos -= xywhi.W;
		} else {
			maxScrollPos = 0;
		}
		super.SetScrollMax(maxScrollPos);
	}
	
	/**
	 * Scrolls so that the unit's X, including UnitGapX, is at the left edge, clamped to the scroll
	 * max.
	 */
	public void setScrollPosByIndex(int pElementIndex) {
		int scrollPos = getUnitX(pElementIndex);
		if (scrollPos > this.GetScrollMax()) {
			super.SetScrollPos((int)GetScrollMax());
		} else {
			super.SetScrollPos(scrollPos);
		}
	}
	
	public int GetScrollPosByIndex() {
		return getUnitXIndex(super.GetScrollPos());
	}
	
	public int getUnitCount() {
		return GetChildCount();
	}
	
	public void setMaxRowCount(int pMaxRowCount) {
		MaxRowCount = pMaxRowCount;
	}
	
	public int getRowCount() {
		if (MaxRowCount == 0) {
			return getUnitCount();
		}
		return MaxRowCount;
	}
	
	/**
	 * Returns -1 when there are no rows. Integer division drops a partial line, e.g. 7 units at 3
	 * per row gives 2.
	 */
	public int getLineCount() {
		if (getRowCount() <= 0)
			return -1;	// error.
		
		return getUnitCount() / getRowCount();
	}
	
	
	public int getUnitX(int index) {
		int rowCount = getRowCount();
		if (rowCount == 0)
			return UnitGapX;
		
		// With MaxRowCount 0 the divisor becomes count+1, so the index being appended (equal to
		// count) does not wrap; e.g. 3 units, index 3: 3 % 4 = 3, giving the fourth column, where
		// 3 % 3 would give 0.
		if(MaxRowCount == 0)
			rowCount = rowCount+1;
		
		return (UnitGapX + (index % rowCount) * (UnitWidth + UnitGapW));
	}
	
	/**
	 * Inverse of getUnitX for one line, floored: gap 10, pitch 120, pos 250 gives 240/120 = 2.
	 */
	public int getUnitXIndex(float pos) {
		if (pos <= UnitGapX)
			return 0;
		return (int)((pos - UnitGapX) / (UnitWidth + UnitGapW));
	}
	
	
	public int getUnitY(int index) {
		int rowCount = getRowCount();
		if (rowCount == 0)
			return UnitGapY;
		
		if(MaxRowCount == 0)
			rowCount = rowCount+1;
				
		
		return (UnitGapY + (index / rowCount) * (UnitHeight + UnitGapH));
	}
	
	public int getUnitW() {
		return UnitWidth;
	}
	
	public int getUnitH() {
		return UnitHeight;
	}
	
	private void initUnitUserData() {
		UnitUserData = 0;
	}
	
	private int getUnitUserData() {
		return UnitUserData;
	}
	
	private void addUnitUserData() {
		UnitUserData++;
	}
	
	/**
	 * The child count is read once before the loop, and slots that return null are skipped;
	 * afterwards the counter restarts and the remaining units are given new targets.
	 */
	public void releaseChild() {
		int maxCount = GetChildCount();
		for (int idx = 0; idx < maxCount; idx++) {
			if (GetChild(idx+1) != null) {
				GetChild(idx+1).Release();
			}
		}
		UnitUserData = 0;
		setScrollMax();
		movePos();
	}
	
	/**
	 * The counter is incremented before AddChild so the new unit's user data equals its 1-based
	 * position; setScrollMax runs last so that the new unit is included in the limit.
	 */
	private void add(ListUnit pUnit, int pX, int pY, int pW, int pH) {
		addUnitUserData();
		AddChild(pUnit);
		pUnit.SetUserData(getUnitUserData());
		pUnit.SetUnit(pX, pY, pW, pH);	// 위치 지정
		setScrollMax();
	}
	
	public void AddUnit(ListUnit pUnit) {
		if (pUnit != null) {
			int index = getUnitCount();
			// The current count is the new unit's index, so the unit takes the next free cell.
			add(pUnit, getUnitX(index), getUnitY(index), UnitWidth, UnitHeight);
		}
	}
	
	public void AddUnit(ListUnit pUnit, int pX, int pY, int pW, int pH) {
		if (pUnit != null) {
			add(pUnit, pX, pY, pW, pH);
		}
	}
	
	/**
	 * pUserData is used directly as the child slot index; the survivors are then renumbered 1..n.
	 */
	public void delUnit(int pUserData) {		
		if (GetChild(pUserData) != null) {
			GetChild(pUserData).Release();
		}
		resetUserData();
		setScrollMax();
		movePos();
	}
	
	public void deleteAllUnit() {
		int maxCount = GetChildCount();
		for (int idx = 0; idx < maxCount; idx++) {
			if (GetChild(idx+1) != null) {
				GetChild(idx+1).Release();			
			}
		}
		
		initUnitUserData();
		resetUserData();
		setScrollMax();
		movePos();
	}
	
	/**
	 * Walks child slots from 1, numbers each non-null unit in turn, and stops once the number
	 * renumbered equals GetChildCount.
	 */
	private void resetUserData() {
		if (getUnitCount() <= 0)
			return;
		
		int childIndex = 0;
		int pIndex = 0;
		ListUnit unit;
		while (true) {
			childIndex++;
			unit = (ListUnit)GetChild(childIndex);
			if (unit != null) {
				pIndex++;
				unit.SetUserData(pIndex);
				if (pIndex == GetChildCount()) {
					return;
				}
			}
		}
	}
	
	/**
	 * The target is computed from the slot position, so a null slot still uses up an index; the
	 * units ease there in ListUnit.move.
	 */
	private void movePos() {
		int index = 0;
		int toX = 0;
		int maxCount = getUnitCount();
		
		ListUnit unit;
		for (int idx = 0; idx < maxCount; idx++) {
			unit = (ListUnit)GetChild(idx+1);
			if (unit == null)
				continue;
			index = idx;
			toX = getUnitX(index);
            unit.setMoveToX(toX);
		}
	}
	
	private void movePos(int movePivotX) {
		ListUnit unit;
		int maxCount = getUnitCount();
		for (int idx = 0; idx < maxCount; idx++) {
			unit = (ListUnit)GetChild(idx+1);
			if (unit == null)
				continue;
			// Pitch here is UnitWidth + UnitGapX; e.g. width 100, gapX 10, pivot 5: idx 2 gives
			// 225.
			unit.setMoveToX(((UnitWidth + UnitGapX) * idx) + movePivotX);
		}
	}
	
	@Override
	public int Touch(TouchEvent pEvent) {
		// Children get the event first; any result other than -1 means a child handled it.
		int result = super.Touch(pEvent);
		if (result != -1)
			return result;		// Child에서 처리 되었으면...

		// UpDown / Flaking touch action end....
		if (pEvent.mAction == 1)
			bPress = false;
		else if (TouchCheck(pEvent)) {
			bPress = true;
		}

		return -1;
	}
	
	public void setAutoArrange(boolean pFlag) {
		bAutoArrange = pFlag;
	}
	
	public boolean getAutoArrange() {
		return bAutoArrange;
	}
	
	@Override
	public synchronized int Step() {
		
		// Snaps only when idle: past the end it eases back to maxPos, and otherwise it eases to
		// the nearer edge of the pitch-sized cell that holds currPos. A position exactly on a
		// boundary matches no cell and stays put.
		if (bAutoArrange == true && bPress == false) {
			float currPos = GetScrollPos();
			
			float unitIndex1, unitIndex2;
			float tempPos;		// 위치 보간 용
			
			/*
			 * 한 화면에 보이는 유닛 수를 제외한 유닛 수.
			 */
			int maxCount = 0;
			if ( (UnitWidth + UnitGapW) > 0 ){
				// Only cells beyond one screenful are considered; e.g. 10 units, width 300, pitch
				// 120: 10 - 2 = 8.
				maxCount = getUnitCount() - ( (int)GetXYWH().W / (UnitWidth + UnitGapW));
			}
			
			float maxPos = GetScrollMax();
			
			// 끝 처리>
			if (currPos > maxPos) {
				// Moves a quarter of the overshoot per step; e.g. max 60, pos 100 gives -10. Once
				// the overshoot is under 4 it snaps straight to max.
				tempPos = (maxPos - currPos) / 4.0f;
				if (tempPos > -1.0f) {
					SetScrollPos(maxPos);
				} else {
					MoveScrollPos(tempPos);
				}
				// If the move went below the limit, it is clamped and the speed is stopped.
				if (GetScrollPos() < maxPos) {
					SetScrollPos(maxPos);
					SetScrollSpeed(0);
				}
			}
			// 끝 처리<
			else if (currPos < maxPos) {
				for (int idx = 0; idx < maxCount; idx++) {
					// 인덱스 위치, 넓이 구함.>
					unitIndex1 = (UnitWidth + UnitGapW) * idx;			// idx 이전
					unitIndex2 = (UnitWidth + UnitGapW) * (idx + 1);	// idx 이후
					float UnitPivot = unitIndex1 + ((unitIndex2 - unitIndex1) / 2.0f);	// 중간 위치
					// 인덱스 위치, 넓이 구함.<
					
					if (currPos > unitIndex1 && currPos < unitIndex2) {
						// 클릭한 유닛의 중간 위치를 기준으로 움직일 방향 결정.
						if (currPos < UnitPivot) {
							// 이전 인덱스의 위치로 설정.
							if (unitIndex1 < 0) {
								unitIndex1 = 0;
							}
							if (unitIndex2 > GetScrollMax()) {
								unitIndex2 = GetScrollMax();
							}
							
							// 이동 속도 시간 및 위치 재설정. gap값 대입.
				            tempPos = (unitIndex1 - currPos) / 4.0f;	// 대입될 값
				            // Less than 4 away from the cell start, so it jumps there instead of
				            // easing.
				            if (tempPos > -1.0f) {
				            	SetScrollPos(unitIndex1);
				            } else {
				            	MoveScrollPos(tempPos);
				            }
				            
				            // 스트링 포지션값 오차 고려. >
				            if (GetScrollPos() < unitIndex1) {
				            	SetScrollPos(unitIndex1);
				            	SetScrollSpeed(0);
				            }
				            // 스트링 포지션값 오차 고려. <
						}
						else if (currPos >= UnitPivot && currPos < maxPos) {
							// 다음 인덱스의 위치로 설정.
							if (unitIndex2 > GetScrollMax()) {
								unitIndex2 = GetScrollMax();
							}
							
							// 이동 속도 시간 및 위치 재설정. gap값 대입.
				            tempPos = (unitIndex2 - currPos) / 4.0f;	// 대입될 값
				            // Less than 4 away from the next boundary, so it jumps there.
				            if (tempPos < 1.0f) {
				            	SetScrollPos(unitIndex2);
				            } else {
				            	MoveScrollPos(tempPos);
				            }
				            
				            // 스트링 포지션값 오차 고려. >
				            if (GetScrollPos() > unitIndex2) {
				            	SetScrollPos(unitIndex2);
				            	SetScrollSpeed(0);
				            }
				            // 스트링 포지션값 오차 고려. <
						}
						
					}
				} // End for()
			} // End else if (<max)
		} // End if (bAutoArrange)
		// BaseScroll's own Step runs after the adjustment, so the adjusted position is used in the
		// same frame.
		return super.Step();
	}
}
