/*
 * Keeps a tree of rectangular display nodes, each holding a position relative to its parent, and
 * drives that tree once per frame through Step, Draw, Touch and BackPress, each of which walks the
 * child array recursively. Screen coordinates are derived on demand by adding up parent positions
 * and offsets, and size changes flow down through Set into onParentSizeChange so children can
 * rescale and re-anchor. Children marked as must-touch act as modal popups: the parent counts them
 * in a touch lock count, and while a subtree holds any lock, touch and back-press input goes only
 * to the branches that hold popups. Releasing a node only flags it and cuts its parent link, and
 * the parent's next Step compacts it out of the child array. Once released, most methods return
 * early with zero, false or null.
 */
package com.solmerex.base;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

public class BaseObject extends Object {
	/**
	 * Shared counter that hands each new instance the next id, starting at 1.
	 */
	private static int		SYSTEMID		=1;
	private static final int	SYSTEMDATA_TIMER =1;

	public	boolean			mIsBaseObjectReleased;
	private int				mSystemId;

	private XYWH			mXYWH;
	private BaseObject		mParent;
	protected int			mSystemData;
	private int				mUserData;
	/**
	 * A value of -1 means no background fill in Draw; New sets it as the default.
	 */
	private int				mBackColor;
	private int				mBackColorAlpha;
	private int				mParentSizeSyncAnchor;
	private float			mLimitAreaPadding;
	/**
	 * Draw sorts children by this value in ascending order, so a higher depth is drawn later and
	 * appears on top.
	 */
	private float			mDrawDepth;
	private boolean			mParentSizeSyncX, mParentSizeSyncY, mParentSizeSyncW, mParentSizeSyncH;
	private boolean			mParentSizeSyncTopParent;//부모의 사이즈가 다른 부모의 사이즈에 영향을 받는 경우. newParentW, oldParentW같이
	/**
	 * Offsets are added to the screen position of every child unless the child calls
	 * IgnoreParentOffset(true).
	 */
	private int				mOffsetX;
	private int				mOffsetY;
	private boolean			bVisible, bTouchable, bMustTouch, bLimitArea, bIgnoreParentLimitArea, mIgnoreParentPosition, mIgnoreParentOffset;
	private int				mFrame;
	/**
	 * Number of must-touch children currently registered on this node. It is raised by
	 * AddPopupChild and lowered by SetParent and NullChild, never going below zero.
	 */
	private int				mTouchLockCount;
	private int 			mReleaseCountdown;

	/**
	 * Live entries are kept packed at the front, in the range 0 to mChildCount-1, with null slots
	 * after them; the array only grows.
	 */
	protected BaseObject[]	mChildList;
	protected int			mChildCount;

	protected boolean		mSetScreenEnable;
	/**
	 * When enabled, ChildTouch maps the raw touch position through this rectangle before handing
	 * the event to this node.
	 */
	protected float			mSetScreenX, mSetScreenY, mSetScreenW, mSetScreenH;

	public BaseObject(){
		New();
	}
	public BaseObject(float fX, float fY, float fW, float fH){
		New();
		Set(fX, fY, fW, fH);
	}
	private void New(){
		if(mIsBaseObjectReleased) return;
		mSystemId	=SYSTEMID++;
		mXYWH		=new XYWH();
		mBackColor	=-1;
		bVisible	=true;
		bTouchable	=true;
		mDrawDepth	=0;
		mSystemData   =0;
	}
	public int GetSystemId(){
		return mSystemId;
	}
	/**
	 * 현재 위치를 기억한다.
	 * @param fX
	 * @param fY
	 * @param fW
	 * @param fH
	 */
	public void Set(float fX, float fY, float fW, float fH){
		if(mIsBaseObjectReleased) return;
		// GetXYWH returns the stored object itself, so the old width and height must be read
		// before mXYWH.Set overwrites them.
		final XYWH xywh = GetXYWH();
		float fOldParentW = xywh.W;
		float fOldParentH = xywh.H;
		mXYWH.Set(fX, fY, fW, fH);
		if(mChildList!=null){
			for(int i=0;i<mChildList.length;i++){
				// Passing both the new and the old size lets each child scale itself by the ratio
				// between them in SyncParentSize.
				if(mChildList[i]!=null)mChildList[i].onParentSizeChange(fW, fH, fOldParentW, fOldParentH);
			}
		}
	}
	/**
	 * 부모오브젝트를 기준으로 정렬오브젝트 사이즈를 기억한다.
	 * @param fW
	 * @param fH
	 */
	public void Set(float fW, float fH, int align){
		if(mIsBaseObjectReleased) return;
		// Without a parent the node is simply placed at the origin with the given size.
		if(mParent==null){
			mXYWH.Set(0, 0, fW, fH);
			return;
		}else{
			// Only the parent's size and half-size are used here; the result is still a position
			// relative to the parent. Alignment bits add up: 8 aligns to the right edge, 0x10
			// centres horizontally, 2 aligns to the bottom and 0x20 centres vertically. For
			// example, with parent W 200 and fW 50, align 8 gives x 150.
			final XYWH p = mParent.GetScreenXYWH();
			float x = 0;
			float y = 0;
			if((align&8)==8){
				x += p.W - fW;
			}
			if((align&0x10)==0x10){
				x += p.HalfW-fW/2f;
			}
			if((align&2)==2){
				y += p.H - fH;
			}
			if((align&0x20)==0x20){
				y += p.HalfH-fH/2f;
			}
			Set(x, y, fW, fH);
		}
	}
	public void SetOffsetX(int offsetX){
		if(mIsBaseObjectReleased) return;
		mOffsetX	=offsetX;
	}
	protected int GetOffsetX(){
		if(mIsBaseObjectReleased) return 0;
		return mOffsetX;
	}
	public void SetOffsetY(int offsetY){
		if(mIsBaseObjectReleased) return;
		mOffsetY	=offsetY;
	}
	protected int GetOffsetY(){
		if(mIsBaseObjectReleased) return 0;
		return mOffsetY;
	}
	public void IgnoreParentOffset(boolean bIgnore){
		mIgnoreParentOffset	=bIgnore;
	}
	public void IgnoreParentPosition(boolean bIgnore){
		mIgnoreParentPosition	=bIgnore;
	}
	/**
	 * 부모 오브젝트 좌표 기준의 좌표를 반환한다.
	 * 자신이 기억하고 있는 x, y, w, h를 반환
	 */
	public XYWH GetXYWH(){
		if(mIsBaseObjectReleased) return null;
		return mXYWH;
	}
	/**
	 * 스크린 좌표를 반환한다.
	 * @return
 	 */
	public XYWH GetScreenXYWH(){
		if(mIsBaseObjectReleased) return null;
		final XYWH result = new XYWH();
		// A new object is built on each call, so callers can change it without affecting this
		// node.
		result.Set(GetScreenX(), GetScreenY(), mXYWH.W, mXYWH.H);
		return result;
	}
	/**
	 * 스크린 좌표를 반환한다.
	 * @return
	 */
	public XYWHi GetScreenXYWHi(){
		if(mIsBaseObjectReleased) return null;
		final XYWHi result = new XYWHi();
		// Width and height are truncated toward zero, so a width of 10.9 becomes 10.
		result.Set(GetScreenX(), GetScreenY(), (int)mXYWH.W, (int)mXYWH.H);
		return result;
	}
	/**
	 * x축 스크린 좌표를 반환한다.
	 * @return
	 */
	public int GetScreenX(){
		if(mIsBaseObjectReleased) return 0;
		// Recursive: the parent's own screen X already includes all of its ancestors. Example:
		// parent screen X 40, parent offset -10 and own X 5 give 35.
		float fParentX =0;
		if(mParent!=null){
			if(mIgnoreParentPosition==false)fParentX =mParent.GetScreenX();
			if(mIgnoreParentOffset==false)fParentX +=mParent.GetOffsetX();
		}
		return (int)(mXYWH.X+fParentX );

	}
	/**
	 * y축 스크린 좌표를 반환한다.
	 * @return
	 */
	public int GetScreenY(){
		if(mIsBaseObjectReleased) return 0;
		float fParentY =0;
		if(mParent!=null){
			if(mIgnoreParentPosition==false) fParentY =mParent.GetScreenY();
			if(mIgnoreParentOffset==false)fParentY +=mParent.GetOffsetY();
		}
		return (int)(mXYWH.Y+fParentY );
	}
	/**
	 * 스크린 w 반환
	 * @return
	 */
	public int GetScreenW(){
		if(mIsBaseObjectReleased) return 0;
		return (int) mXYWH.W ;
	}
	/**
	 * 스크린 h 반환
	 * @return
	 */
	public int GetScreenH(){
		if(mIsBaseObjectReleased) return 0;
		return (int) mXYWH.H ;
	}
	/**
	 * 스크린 중심선 w반환
	 * @return
	 */
	public int GetScreenHalfW(){
		if(mIsBaseObjectReleased) return 0;
		return (int) mXYWH.HalfW ;
	}
	/**
	 * 스크린 중심선 h반환
	 * @return
	 */
	public int GetScreenHalfH(){
		if(mIsBaseObjectReleased) return 0;
		return (int) mXYWH.HalfH ;
	}

	/**
	 * parent x 반환
	 * @return
	 */
	public int GetParentX(){
		if(mIsBaseObjectReleased) return 0;
		if(mParent!=null) return mParent.GetScreenX();
		return 0;
	}
	/**
	 * parent y 반환
	 * @return
	 */
	public int GetParentY(){
		if(mIsBaseObjectReleased) return 0;
		if(mParent!=null) return mParent.GetScreenY();
		return 0;
	}
	public int GetFrame(){
		if(mIsBaseObjectReleased) return 0;
		return mFrame;
	}
	/**
 	 * 오브젝트를 화면에서 감춘다.
 	*/
	public void SetVisible(boolean bv){
		if(mIsBaseObjectReleased) return;
		bVisible=bv;
	}
	/**
	 * 오브젝트가 화면에 보이는지 반환한다.
	 * @return
	 */
	public boolean GetVisible(){
		if(mIsBaseObjectReleased) return false;
		// Visibility is inherited: any hidden ancestor hides this node, whatever its own flag
		// says.
		if(mParent!=null && mParent.GetVisible()==false) return false;
		return bVisible;
	}
	/**
	 *	오브젝트에 터치가 가능한지 설정
	 */
	public void SetTouchable(boolean bv){
		if(mIsBaseObjectReleased) return;
		bTouchable=bv;
	}
	/**
	 *	오브젝트에 터치가 가능한지 반환
	 * @return
	 */
	public boolean GetTouchable(){
		if(mIsBaseObjectReleased) return false;
		// A hidden node, or a node with a hidden ancestor, is reported as untouchable even when
		// bTouchable is true.
		if(bVisible==false) return false;
		if(mParent!=null && mParent.GetVisible()==false) return false;
		return bTouchable;
	}
	/**
	 *	팝업창 등의 속성으로 오브젝트 용도 설정
	 */
	public void SetMustTouch(boolean bMustTouch){
		if(mIsBaseObjectReleased) return;
		this.bMustTouch	=bMustTouch;
	}
	/**
	 *	오브젝트의 용도 반환
	 * @return
	 */
	public boolean GetMustTouch(){
		if(mIsBaseObjectReleased) return false;
		return bMustTouch;
	}
	/**
	 * parent오브젝트 설정
	 * @param pParent
	 */
	public void SetParent(BaseObject pParent){
		// A must-touch node leaving its parent hands back the lock it holds on that parent. This
		// runs before the released check so that Release, which calls SetParent(null), still
		// clears the lock.
		if(mParent!=null && bMustTouch==true)mParent.MinusTouchLockCount();
		mParent	=pParent;
		if(mIsBaseObjectReleased) return;
		onSetParentComplete(pParent);
	}
	public void onSetParentComplete(BaseObject pParent){

	}
	/**
	 * parent오브젝트 반환
	 * @return
	 */
	public BaseObject GetParent(){
		if(mIsBaseObjectReleased) return null;
		return mParent;
	}
	/**
	 * top parent오브젝트 반환
	 * @return
	 */
	public BaseObject GetTopParent(){
		if(mIsBaseObjectReleased) return null;
		// Walks up the parent links to the root. Returns null when this node has no parent, rather
		// than returning itself.
		BaseObject result = this;
		BaseObject pPrev;
		do{
			pPrev = result.GetParent();
			if(pPrev != null) result = pPrev;
		}while(pPrev != null);
		if(result == this) result = null;
		return result;
	}
	/**
	 * UserData 설정
	 * @param userData
	 */
	public void SetUserData(int userData){
		if(mIsBaseObjectReleased) return;
		mUserData=userData;
	}
	/**
	 * UserData 반환
	 * @return
	 */
	public int GetUserData(){
		if(mIsBaseObjectReleased) return 0;
		return mUserData;
	}
	public void SetBackColor(int backColor, int alpha){
		if(mIsBaseObjectReleased) return;
		mBackColor = backColor;
		mBackColorAlpha = alpha;
	}
	public void SetDrawDepth(float drawDepth){
		if(mIsBaseObjectReleased) return;
		mDrawDepth	=drawDepth;
	}
	public float GetDrawDepth(){
		if(mIsBaseObjectReleased) return 0;
		return mDrawDepth;
	}
	/**
	 * 터치 체크
	 * @param pEvent
	 * @return
	 */
	public boolean TouchCheck(TouchEvent pEvent){
		if(mIsBaseObjectReleased) return false;
		final XYWH xywh = GetScreenXYWH();
		// The object's screen rectangle and the touch point, treated as a 1 by 1 box at depth 0,
		// are passed to WipiTools.HitCheck.
		if(	WipiTools.HitCheck(	xywh.X, xywh.Y, 0, xywh.W, xywh.H, 1,
				pEvent.mX, pEvent.mY, 0, 1, 1, 1) == true) return true;
		return false;
	}
	public boolean TouchCheck(TouchEvent pEvent, int padding){
		if(mIsBaseObjectReleased) return false;
		final XYWH xywh = GetScreenXYWH();
		// The box grows by padding on each axis and shifts by half of it using integer division,
		// so a padding of 5 shifts it by 2 and widens it by 5.
		if(	WipiTools.HitCheck(	xywh.X - padding/2, xywh.Y - padding/2, 0, xywh.W + padding, xywh.H + padding, 1,
				pEvent.mX, pEvent.mY, 0, 1, 1, 1) == true) return true;
		return false;
	}

	private int PlusTouchLockCount(){
		if(mIsBaseObjectReleased) return 0;
		++ mTouchLockCount;
		return mTouchLockCount;
	}
	private int MinusTouchLockCount(){
		if(mIsBaseObjectReleased) return 0;
		-- mTouchLockCount;
		// Clamped so that an extra release of a lock cannot leave a negative count, which would
		// disable popup routing.
		if(mTouchLockCount < 0) {
			mTouchLockCount = 0;
		}
		return mTouchLockCount;
	}
	public void AddPopupChild(BaseObject child){
		if(mIsBaseObjectReleased) return;
		if(child == null) return;
		// The child is attached before it is marked must-touch, so any lock it held on an earlier
		// parent is dropped inside SetParent first.
		AddChild(child);
		child.SetMustTouch(true);
		PlusTouchLockCount();
	}
	public void DeletePopupChild(){
		if(mIsBaseObjectReleased) return;
		if(mChildList == null) return;
		for(int i = 0; i < mChildList.length; ++ i){
			if(mChildList[i] == null) continue;
			if(mChildList[i].bMustTouch == false) continue;
			// Only the first must-touch child in array order is released. Its lock on this node is
			// handed back through Release calling SetParent(null), and the next Step removes it
			// from the array.
			mChildList[i].Release();
			break;
		}
	}
	/**
	 * 자식오브젝트 추가
	 * @param pChild
	 */
	public void AddChild(BaseObject pChild){
		if(mIsBaseObjectReleased) return;
		if(pChild == null) return;
		int len 				= mChildCount;
		BaseObject[] oldList	=mChildList;
		// The array grows by exactly one slot only when it is full. With three children in a
		// length-3 array, a new array of length 4 is made and the new child goes at index 3; slots
		// freed by NullChild are reused first.
		if(oldList==null){
			mChildList = new BaseObject[1];
		}else if(oldList.length==len){
			mChildList = new BaseObject[len+1];
			for(int i=0;i<oldList.length;i++){
				mChildList[i] = oldList[i];
				oldList[i] = null;
			}
		}
		mChildCount++;
		mChildList[len] = pChild;
		mChildList[len].SetParent(this);
	}
	private void DeleteChild(BaseObject pChild){
		if(mIsBaseObjectReleased) return;
		NullChild(pChild);
	}

	public void NullChild(BaseObject pChild){
		if(mIsBaseObjectReleased) return;
		if(pChild == null) return;
		if(mChildList == null) return;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i] != pChild) continue;
			// Removing a must-touch child also gives back the lock it held on this node. A
			// released child reports false from GetMustTouch, so its lock is not released a second
			// time here.
			if(mChildList[i].GetMustTouch()){
				mChildList[i].SetMustTouch(false);
				MinusTouchLockCount();
			}
			mChildList[i] = null;
			--mChildCount;
			// Later entries shift down one slot to keep the live children packed. Removing A from
			// [A, B, C] leaves [B, C, null] with a count of 2.
			for(;i<mChildCount;++i){
				mChildList[i] = mChildList[i+1];
			}
			mChildList[mChildCount] = null;
			return;
		}
	}
	/**
	 * 지정한 userData값을 가진 자식오브젝트 반환
	 * @param userData
	 * @return
	 */
	public BaseObject GetChild(int userData){
		if(mIsBaseObjectReleased) return null;
		if(mChildList==null) 		return null;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i]==null) continue;
			// Returns the first match in array order. Released children that have not yet been
			// compacted are not skipped.
			if(mChildList[i].mUserData==userData) return mChildList[i];
		}
		return null;
	}
	/**
	 * 지정한 userData값을 가진 자식오브젝트 반환
	 * @param userData, no userdata를 가진 오브젝트를 순차적으로 반환
	 * @return
	 */
	public BaseObject GetChild(int userData, int no){
		if(mIsBaseObjectReleased) return null;
		if(mChildList==null) 		return null;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i]==null) continue;
			if(mChildList[i].mUserData==userData){
				// The parameter no is a zero-based index among matching children only; no 1
				// returns the second child with that userData.
				if(no == 0) return mChildList[i];
				--no;
			}
		}
		return null;
	}
	/**
	 * 지정한 idx번째 자식오브젝트 반환
	 * @param no
	 * @return
	 */
	public BaseObject GetChildByIdx(int no){
		if(mIsBaseObjectReleased) return null;
		if(mChildList==null) 		return null;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i]==null) continue;
			// Counts non-null slots only, so index 0 is the first child that is present.
			if(no == 0) return mChildList[i];
			--no;
		}
		return null;
	}
	/**
	 * Works like GetChild(userData, no) but matches on mSystemData, which AddTimer uses to tag
	 * timer children.
	 */
	private BaseObject GetSystemChild(int systemData, int no){
		if(mIsBaseObjectReleased) return null;
		if(mChildList==null) 		return null;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i]==null) continue;
			if(mChildList[i].mSystemData==systemData){
				if(no == 0) return mChildList[i];
				--no;
			}
		}
		return null;
	}
	/**
	 * 모든 자식오브젝트 삭제
	 */
	public void DeleteChild(){
		if(mChildList==null) return;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i]==null) continue;
			// Each child is only released, not removed. The array keeps its entries until a Step
			// on this node compacts them, or until Release drops the array.
			mChildList[i].Release();
		}
	}
	/**
	 * 자식오브젝트 개수 반환
	 * @return
	 */
	public int GetChildCount(){
		if(mIsBaseObjectReleased) return 0;
		if(mChildList==null) return 0;
		int result	=0;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i] == null) continue;
			// Released children still in the array are excluded, so the result can be smaller than
			// mChildCount until Step compacts the array.
			if(mChildList[i].mIsBaseObjectReleased) continue;
			result++;
		}
		return result;
	}
	public int GetPopupChildCount(){
		if(mIsBaseObjectReleased) return 0;
		return mTouchLockCount;
	}
	public int GetPopupChildCountNode(){
		if(mIsBaseObjectReleased) return 0;
		// Totals the lock counts of this node and of every live descendant. ChildTouch and
		// ChildBackPress use a non-zero total to switch into popup routing.
		int result	=mTouchLockCount;
		if(mChildList==null) return result;
		for(int i=0;i<mChildList.length;i++){
			if(mChildList[i] == null) continue;
			if(mChildList[i].mIsBaseObjectReleased) continue;
			result += mChildList[i].GetPopupChildCountNode();
		}
		return result;
	}

	/**
	 * LimitArea 설정
	 * @param bLimitArea
	 */
	public void SetLimitArea(boolean bLimitArea){
		SetLimitArea(bLimitArea, 0f);
	}
	public void SetLimitArea(boolean bLimitArea, float padding){
		if(mIsBaseObjectReleased) return;
		this.bLimitArea		=bLimitArea;
		mLimitAreaPadding	= padding;
	}
	public void SetIgnoreParentLimitArea(boolean ign){
		bIgnoreParentLimitArea = ign;
	}

	public void SetReleaseCountdown(int count) {
		mReleaseCountdown = count;
	}
	public int GetReleaseCountdown() {
		return mReleaseCountdown;
	}
	/**
	 * 모든 자식 삭제 및 자신도 삭제
	 */
	public void Release(){
		if(mIsBaseObjectReleased) return;
		// The parent is told first, while this node still reports itself as live.
		if(mParent != null) mParent.onChildReleaseStart(this);
		// The flag is set before SetParent(null), so onSetParentComplete is not called for a node
		// that is being released.
		mIsBaseObjectReleased = true;
		SetParent(null);
		bVisible	=false;
		bTouchable	=true;
		bMustTouch	=false;
		mFrame		=0;
		mTouchLockCount = 0;
		// DeleteChild() has no released guard, so it still releases the whole subtree after the
		// flag has been set.
		DeleteChild();
		mUserData	=0;
		mSystemData =0;
		mXYWH		=null;
		mChildList	=null;
	}
	public void onChildReleaseStart(BaseObject child){

	}

	/**
	 * Step
	 * @return
	 */
	public int Step(){
		if(mIsBaseObjectReleased) return 0;
		// A countdown of n releases the node on the n-th Step call; a countdown of zero or less
		// has no effect.
		if(mReleaseCountdown > 0) {
			if(--mReleaseCountdown == 0) {
				Release();
				return 0;
			}
		}
		if(GetVisible()==false) return 0;
		if(mChildList!=null){
			for(int i=0;i<mChildList.length;i++){
				if(mChildList[i] == null) continue;
				if(mChildList[i].mIsBaseObjectReleased) continue;
				if(mChildList[i].GetVisible()==false) continue;
				mChildList[i].Step();
				// A child's Step may release this node or its children, so the loop stops once
				// that has happened instead of reading a cleared array.
				if(mIsBaseObjectReleased || mChildList==null) return 0;
			}
			for(int i=0;i<mChildList.length;i++){
				if(mChildList[i] == null) continue;
				if(mChildList[i].mIsBaseObjectReleased) {
					// DeleteChild shifts later entries into slot i, so i is stepped back to
					// examine that slot again.
					DeleteChild(mChildList[i]);
					--i;
				}
				if(mIsBaseObjectReleased || mChildList==null) return 0;
			}
		}
		mFrame++;
		return 0;
	}
	/**
	 * 오브젝트를 그린다.
	 */
	public void Draw(Gl2dDraw g){
		if(mIsBaseObjectReleased) return;
		if(GetVisible()==false) 	return;
		final float clipX = g.mClipX, clipY=g.mClipY, clipW = g.mClipW, clipH = g.mClipH;
		final XYWHi s = GetScreenXYWHi();
		if(mBackColor != -1){
			g.SetColor(mBackColor);
			g.SetAlpha(mBackColorAlpha);
			g.FillRect(s.X, s.Y, s.W, s.H);
			g.ResetAlpha();
		}
		if(mChildList!=null){
			/*DrawDepth Sorting*/
			for(int i=mChildCount-1;i>0;--i){
				for(int j=0;j<i;++j){
					boolean bSwap = mChildList[j] == null;
					if(bSwap == false && mChildList[j] != null){
						if(mChildList[j+1] != null && (mChildList[j].mDrawDepth>mChildList[j+1].mDrawDepth)){
							bSwap = true;
						}
					}
					if(bSwap){
						BaseObject tmp = mChildList[j];
						mChildList[j] = mChildList[j+1];
						mChildList[j+1] = tmp;
					}
				}
			}
			for(int i=0;i<mChildList.length;i++){
				if(mChildList[i] == null) continue;
				if(mChildList[i].mIsBaseObjectReleased) continue;
				if(mChildList[i].GetVisible()==false) 	continue;
				// With a limit area, children lying wholly outside this node's rectangle shrunk by
				// the padding on every side are skipped. For s = (10, 20, 100, 50) and padding 5
				// the area is (15, 25, 90, 40).
				if(bLimitArea && mChildList[i].bIgnoreParentLimitArea == false){
					XYWHi child = mChildList[i].GetScreenXYWHi();
					if(WipiTools.HitCheck(s.X+mLimitAreaPadding, s.Y+mLimitAreaPadding, 0, s.W-mLimitAreaPadding*2, s.H-mLimitAreaPadding*2, 1,
							child.X, child.Y, 0, child.W, child.H, 1) == false) continue;
				}
				if(bLimitArea && mChildList[i].bIgnoreParentLimitArea == false) {
					g.IntersectClip(s.X+mLimitAreaPadding, s.Y+mLimitAreaPadding, s.W-mLimitAreaPadding*2, s.H-mLimitAreaPadding*2);
				}
				mChildList[i].Draw(g);
				if(bLimitArea && mChildList[i].bIgnoreParentLimitArea == false) {
					// Restores the clip that was saved on entry, so the clip narrowed for one
					// child does not carry over to its siblings.
					g.SetClip(clipX, clipY, clipW, clipH);
				}
				if(mChildList==null) return;
			}
		}
	}
	public void SendTouchEvent(int action, float x, float y){
		// Builds a synthetic event whose current, previous, raw and original positions are all the
		// truncated (x, y), with the screen size left at zero.
		TouchEvent pEvent = new TouchEvent();
		pEvent.mAction = action;
		pEvent.mKey = 0;
		pEvent.mPrevX = (int)x;
		pEvent.mPrevY = (int)y;
		pEvent.mRawX = (int)x;
		pEvent.mRawY = (int)y;
		pEvent.mX = (int)x;
		pEvent.mY = (int)y;
		pEvent.mOriginalX = (int)x;
		pEvent.mOriginalY = (int)y;
		pEvent.mScreenWidth = 0;
		pEvent.mScreenHeight = 0;
		Touch(pEvent);
	}
	/**
	 * Touch
	 * @param pEvent
	 * @return 0: 처리됨, -1: 처리 안 됨, -2: 보이지 않거나 터치 불가
	 */
	public int Touch(TouchEvent pEvent){
		if(mIsBaseObjectReleased) return -1;
		if(GetVisible()==false) 	return -2;
		// Only a child handling the event gives 0 here; this node itself returns -1 when it is
		// touchable and -2 otherwise.
		if(ChildTouch(pEvent)==0) return 0;
		if(GetTouchable()==false)return -2;
		return -1;
	}
	public int ChildTouch(TouchEvent pEvent){
		if(mIsBaseObjectReleased) return -1;
		// 1: touch up
		if(bLimitArea && pEvent.mAction != 1 && TouchCheck(pEvent) == false) return -1;
		if(mChildList!=null){
			int nPopupCount	 =GetPopupChildCountNode();
			// Children are visited from last to first, so the child drawn last after Draw's sort
			// gets the event first.
			for(int i=mChildList.length-1;i>=0;i--){
				if(mChildList[i] == null) continue;
				if(mChildList[i].mIsBaseObjectReleased) continue;
				int nX = pEvent.mX, nY = pEvent.mY;
				if(mChildList[i].mSetScreenEnable){
					// Maps the original position into the child's base coordinate space. With
					// mOriginalX 300, mSetScreenX 100, mWidthBase 720 and mSetScreenW 360, setX is
					// (300-100)*720/360 = 400.
					int setX = (int)((pEvent.mOriginalX - mChildList[i].mSetScreenX)*BaseGame.sGl2dDraw.mWidthBase/mChildList[i].mSetScreenW);
					int setY = (int)((pEvent.mOriginalY - mChildList[i].mSetScreenY)*BaseGame.sGl2dDraw.mHeightBase/mChildList[i].mSetScreenH);
					pEvent.mX	=setX;
					pEvent.mY	=setY;
				}
				if(mChildList[i].GetMustTouch()){
					if(mChildList[i].GetTouchable()){
						mChildList[i].Touch(pEvent);
					}
					// A must-touch child consumes the event even when it is not touchable, so
					// nodes behind a popup never receive it.
					return 0;
				}
				if(nPopupCount > 0){
					// While popups exist in this subtree, only a visible child whose own subtree
					// holds a popup is given the event; it is consumed whether or not that child
					// handles it, and every other child is passed over.
					if(mChildList[i].GetVisible() && mChildList[i].GetPopupChildCountNode() > 0){
						mChildList[i].ChildTouch(pEvent);
						return 0;
					}
				}else if(mChildList[i].GetTouchable() && mChildList[i].Touch(pEvent)==0){
					return 0;
				}
				// The coordinates are restored before the next sibling is tried, so a remapping
				// done for one child does not leak to the others.
				pEvent.mX = nX;
				pEvent.mY = nY;
				if(mChildList==null) return -1;
			}
		}
		return -1;
	}


	public int BackPress(){
		if(mIsBaseObjectReleased) return -1;
		if(ChildBackPress()==0) return 0;

		return -1;
	}

	public int ChildBackPress(){
		if(mIsBaseObjectReleased) return -1;

		if(mChildList!=null){
			int nPopupCount	 =GetPopupChildCountNode();
			for(int i=mChildList.length-1;i>=0;i--){
				if(mChildList[i] == null) continue;
				if(mChildList[i].mIsBaseObjectReleased) continue;
				// A must-touch child is asked first, but unlike ChildTouch an unhandled back press
				// goes on to the remaining children.
				if(mChildList[i].GetMustTouch() && mChildList[i].GetTouchable()){
					if(mChildList[i].BackPress()==0){
						return 0;
					}
				}

				if(nPopupCount > 0 && mChildList[i].GetVisible() && mChildList[i].GetPopupChildCountNode() > 0) {
					if(mChildList[i].ChildBackPress() == 0) {
						return 0;
					}
				}
				if(mChildList[i].GetMustTouch() == false && mChildList[i].GetTouchable()){
					if(mChildList[i].BackPress()==0){
						return 0;
					}
				}

				if(mChildList==null) return -1;
			}
		}
		return -1;
	}
	//pause, resume
	public void onPause(){
		if(mIsBaseObjectReleased) return;
		if(mChildList!=null){
			for(int i=0;i<mChildList.length;i++){
				if(mChildList[i] == null) continue;
				mChildList[i].onPause();
			}
		}
	}
	public void onResume(){
		if(mIsBaseObjectReleased) return;
		if(mChildList!=null){
			for(int i=0;i<mChildList.length;i++){
				if(mChildList[i] == null) continue;
				mChildList[i].onResume();
			}
		}
	}

	public void SetSyncParentSize(boolean syncX, boolean syncY, boolean syncW, boolean syncH, int anchor){
		SetSyncParentSize(syncX, syncY, syncW, syncH, anchor, false);
	}
	public void SetSyncTopParentSize(boolean syncX, boolean syncY, boolean syncW, boolean syncH, int anchor){
		SetSyncParentSize(syncX, syncY, syncW, syncH, anchor, true);
	}
	private void SetSyncParentSize(boolean syncX, boolean syncY, boolean syncW, boolean syncH, int anchor, boolean topParent){
		mParentSizeSyncX = syncX;
		mParentSizeSyncY = syncY;
		mParentSizeSyncW = syncW;
		mParentSizeSyncH = syncH;
		mParentSizeSyncAnchor = anchor;
		mParentSizeSyncTopParent = topParent;
	}
	protected void SyncParentSize(float newParentW, float newParentH, float oldParentW, float oldParentH, boolean syncX, boolean syncY, boolean syncW, boolean syncH, int anchor){
		if(mIsBaseObjectReleased) return;
		final XYWH xywh = GetXYWH();
		if(xywh == null) return;
		// Width and height scale with the parent's size ratio: width 100 in a parent going from
		// 400 to 800 becomes 200. The old parent sizes are divisors, so they must be non-zero when
		// width or height sync is on.
		float newW = syncW ? (xywh.W * newParentW / oldParentW) : xywh.W;
		float newH = syncH ? (xywh.H * newParentH / oldParentH) : xywh.H;

		float newX = xywh.X;{
			if(syncX){
				if((anchor&0x10) == 0x10){
					// The node keeps its offset from the parent's centre line and stays centred on
					// its own old centre as its width changes.
					newX = newParentW/2f + (newX - oldParentW/2f) + (xywh.W - newW)/2f;
				}else if((anchor&8) == 8){
					// The gap to the parent's right edge is kept. For x 250, width 100, parent 400
					// to 800 and new width 200, newX is 800 - 150 - 100 = 550, so the gap stays
					// 50.
					newX = newParentW + (newX - oldParentW) + (xywh.W - newW);
				}
			}
		}
		float newY = xywh.Y;{
			if(syncY){
				if((anchor&0x20) == 0x20){
					newY = newParentH/2f + (newY - oldParentH/2f) + (xywh.H - newH)/2f;
				}else if((anchor&2) == 2){
					newY = newParentH + (newY - oldParentH) + (xywh.H - newH);
				}
			}
		}
		// Going through Set passes the change on to this node's own children as well.
		Set(newX, newY, newW, newH);
	}
	public void onParentSizeChange(float newParentW, float newParentH, float oldParentW, float oldParentH){
		if(mIsBaseObjectReleased) return;
		// Nodes set with SetSyncTopParentSize ignore changes to their direct parent and react only
		// to onTopParentSizeChange.
		if(mParentSizeSyncTopParent == false && 
			(mParentSizeSyncX || mParentSizeSyncY || mParentSizeSyncW || mParentSizeSyncH)){
			SyncParentSize(newParentW, newParentH, oldParentW, oldParentH, mParentSizeSyncX, mParentSizeSyncY, mParentSizeSyncW, mParentSizeSyncH, mParentSizeSyncAnchor);
		}
	}		
	public void onTopParentSizeChange(float newParentW, float newParentH, float oldParentW, float oldParentH){
		if(mParentSizeSyncTopParent && 
			(mParentSizeSyncX || mParentSizeSyncY || mParentSizeSyncW || mParentSizeSyncH)){
			SyncParentSize(newParentW, newParentH, oldParentW, oldParentH, mParentSizeSyncX, mParentSizeSyncY, mParentSizeSyncW, mParentSizeSyncH, mParentSizeSyncAnchor);
		}

		// The call is passed on to every child, whatever this node's own sync mode is, so the
		// whole subtree sees the same new and old sizes.
		if(mChildList != null){
			for(int i = 0; i < mChildList.length; ++ i){
				if(mChildList[i] == null) continue;
				mChildList[i].onTopParentSizeChange(newParentW, newParentH, oldParentW, oldParentH);
			}
		}		
	}		
	public void ClearGl2dImage(){
		if(mIsBaseObjectReleased) return;
		if(mChildList!=null){
			for(int i=0;i<mChildList.length;i++){
				if(mChildList[i] == null) continue;
				mChildList[i].ClearGl2dImage();
			}
		}
	}
	public Timer AddTimer(long interval, int timerID, TimerListener listener){
		Timer child = new Timer(interval, timerID, listener);
		// The tag lets GetTimer find this child through GetSystemChild without touching userData.
		child.mSystemData = SYSTEMDATA_TIMER;
		AddChild(child);
		return child;
	}
	public Timer GetTimer(int timerID) {
		int i = 0;
		while(true) {
			// Goes through the timer-tagged children in array order and stops at the first one
			// whose id matches, returning null once no more are found.
			Timer child = (Timer)GetSystemChild(SYSTEMDATA_TIMER, i++);
			if(child == null) {
				return null;
			}
			if(child.GetTimerID() == timerID){
				return child;
			}
		}
	}
}
