/*
 * Stacks ListUnit children in a vertically scrolling BaseScroll board, where each unit's Y comes
 * from summing the actual screen heights of the children before it rather than a fixed pitch.
 * Adding, deleting, renumbering and animating follow the same path as the horizontal board, with
 * targets set through setMoveToY. Step eases the scroll position onto the nearer unit top, using
 * getUnitY boundaries so units of different heights snap correctly. A MaxRowCount of 0 counts as
 * one column.
 */
package tools;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;

public class ListVBoard extends BaseScroll {
	
	public static final int FIRST_USERDATA = 1;
	
	private int UnitWidth;
	private int UnitHeight;
	private int UnitGapX;
	private int UnitGapY;
	private int UnitGapW;
	private int UnitGapH;
	private int MaxRowCount;
	private int UnitUserData;
	private boolean bAutoArrange;
	private boolean bPress;
	
	private final String LOG_TAG = "ListVBoard";
	
	public ListVBoard(int px, int py, int pw, int ph) {
		Clear();
		super.Set(px, py, pw, ph);
		
		/* BaseScroll */
		SetType(1);				// 세로 방향으로 스크롤 해라.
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
	
	/**
	 * The limit is the sum of child heights minus the board height plus 1, with no gaps counted;
	 * e.g. 5 units of 80 in 300 gives 101.
	 */
	public void setScrollMax() {
		XYWHi xywhi = GetScreenXYWHi();
		
		int maxScrollPos = 0;
		int totUnitHeight;
		
		totUnitHeight = getTotalUnitHeight();
		if (totUnitHeight > xywhi.H) {
			maxScrollPos = totUnitHeight - xywhi.H + 1;
		}
		super.SetScrollMax(maxScrollPos);
	}
	
	public void setScrollPosByIndex(int pElementIndex) {
		int scrollPos = getUnitY(pElementIndex);
		// Subtracting UnitGapY puts unit 0 at scroll 0 and unit k at the summed height of the
		// units before it.
		scrollPos -= UnitGapY;
		if (scrollPos > this.GetScrollMax()) {
			super.SetScrollPos((int)GetScrollMax());
		} else {
			super.SetScrollPos(scrollPos);
		}
	}
	
	public int GetScrollPosByIndex() {
		return getUnitYIndex(super.GetScrollPos());
	}
	
	public int getUnitCount() {
		return GetChildCount();
	}
	
	public void setMaxRowCount(int pMaxRowCount) {
		MaxRowCount = pMaxRowCount;
	}
	
	public int getRowCount() {
		if (MaxRowCount == 0) {
			return 1;
		}
		return MaxRowCount;
	}
	
	/**
	 * Rounds up: 7 units at 3 per row gives 2 + 1 = 3.
	 */
	public int getLineCount() {
		if (getRowCount() <= 0)
			return -1;	// error.
		
		int remainNum = 0;
		remainNum = (getUnitCount() % getRowCount() == 0) ? 0 : 1;
		
		return getUnitCount() / getRowCount() + remainNum;
	}
	
	
	public int getUnitX(int index) {
		int rowCount = getRowCount();
		if (rowCount == 0)
			return UnitGapX;
		return (UnitGapX + (index % rowCount) * (UnitWidth + UnitGapW));
	}
	
	/**
	 * Sums the heights of child slots 1..index, ignoring columns and UnitGapH, so every slot below
	 * index must be non-null; e.g. gap 10, heights 80 and 60, index 2 gives 150.
	 */
	public int getUnitY(int index) {
		int rowCount = getRowCount();
		if (rowCount == 0)
			return UnitGapY;
			
		int calHeight = UnitGapY;

		for (int idx = 0; idx < index; idx++) {
			calHeight += GetChild(idx + 1).GetScreenH();
		}
		return calHeight;
	}
	
	/**
	 * Returns the first unit whose bottom is below pos, and 0 when pos is past the end; e.g. gap
	 * 10, heights 80 and 60, pos 100 gives 1.
	 */
	public int getUnitYIndex(float pos) {
		if (pos <= UnitGapY)
			return 0;
		
		int calHeight = UnitGapY;
		int maxCount = GetChildCount();
		for (int idx = 0; idx < maxCount; idx++) {
			calHeight += GetChild(idx+1).GetScreenH();
			
			if (pos < calHeight) {
				return idx;
			}
		}
		return 0;
	}
	
	public int getTotalUnitHeight() {
		/*
		 * 유닛의 총 높이를 토탈 시킴.
		 */
		int calHeight = 0;
		int maxCount = GetChildCount();
		
		for (int idx = 0; idx < maxCount; idx++) {
			calHeight += GetChild(idx + 1).GetScreenH();
		}
		return calHeight;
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
			add(pUnit, getUnitX(index), getUnitY(index), UnitWidth, UnitHeight);
		}
	}
	
	public void AddUnit(ListUnit pUnit, int pX, int pY, int pW, int pH) {
		if (pUnit != null) {
			add(pUnit, pX, pY, pW, pH);
		}
	}
	
	/**
	 * After renumbering, the counter equals the count, so the next added unit receives count+1.
	 */
	public void delUnit(int pUserData) {		
		if (GetChild(pUserData) != null) {
			GetChild(pUserData).Release();
		}
		resetUserData();
		UnitUserData = getUnitCount();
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
	 * Targets come from getUnitY, so they reflect the current heights of the children that remain.
	 */
	private void movePos() {
		int toY = 0;
		int maxCount = getUnitCount();
		
		ListUnit unit;
		for (int idx = 0; idx < maxCount; idx++) {
			unit = (ListUnit)GetChild(idx+1);
			if (unit == null)
				continue;
			// Relative to the Y coordinate.
			toY = getUnitY(idx); 
            unit.setMoveToY(toY);
		}
	}
	
	@Override
	public int Touch(TouchEvent pEvent) {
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
		
		// Cell boundaries come from getUnitY and include UnitGapY, while maxCount is only
		// estimated from the fixed UnitHeight + UnitGapH.
		if (bAutoArrange == true && bPress == false) {
			float currPos = GetScrollPos();
			
			float unitIndex1, unitIndex2;
			float tempPos;				// 위치 보간 용
			
			int maxCount = 0;
			if ( (UnitHeight + UnitGapH) > 0 ){
				// E.g. 10 units, H 300, pitch 100: 10 - 3 = 7 cells are checked.
				maxCount = getUnitCount() - ( (int)GetXYWH().H / (UnitHeight + UnitGapH));
			}
			
			float maxPos = GetScrollMax();
			
			// 끝 처리>
			if (currPos > maxPos) {
				// Moves a quarter of the overshoot per step, and snaps once the overshoot is under
				// 4.
				tempPos = (maxPos - currPos) / 4.0f;
				if (tempPos > -1.0f) {
					SetScrollPos(maxPos);
				} else {
					MoveScrollPos(tempPos);
				}
				if (GetScrollPos() < maxPos) {
					SetScrollPos(maxPos);
					SetScrollSpeed(0);
				}
			}
			// 끝 처리<
			else if (currPos < maxPos) {
				for (int idx = 0; idx < maxCount; idx++) {
					// 인덱스 위치, 넓이 구함.>
					unitIndex1 = getUnitY(idx);		// idx 이전
					unitIndex2 = getUnitY(idx+1);	// idx 이후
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
							
							// 이동 속도 시간 및 위치 재설. gap값 대.
				            tempPos = (unitIndex1 - currPos) / 4.0f;	// 대입될 값
				            if (tempPos > -1.0f) {
				            	SetScrollPos(unitIndex1);
				            } else {
				            	MoveScrollPos(tempPos);
				            }
				            
				            // 스트링 포지션값 오차 고려. >
				            if (GetScrollPos() <= unitIndex1) {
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
							
							// 이동 속도 시간 및 위치 재설. gap값 대.
				            tempPos = (unitIndex2 - currPos) / 4.0f;	// 대입될 값					            
				            if (tempPos < 1.0f) {
				            	SetScrollPos(unitIndex2);
				            } else {
				            	MoveScrollPos(tempPos);
				            }
				            
				            // 스트링 포지션값 오차 고려. >
				            if (GetScrollPos() >= unitIndex2) {		            	
				            	SetScrollPos(unitIndex2);
				            	SetScrollSpeed(0);
				            }
				            // 스트링 포지션값 오차 고려. <
						}
						
					}
				} // End for()
			} // End else if (<max)
		} // End if (bAutoArrange)
		return super.Step();
	}
}
