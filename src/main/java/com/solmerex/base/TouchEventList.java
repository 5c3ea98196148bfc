/*
 * Queues touch events in a fixed ring of TouchEvent objects that are allocated once, so events
 * pass from producer to consumer without a new allocation per event. Add writes into the slot
 * after Head, and Get copies the slot after Tail into the caller's object. Head == Tail means the
 * queue is empty.
 */
package com.solmerex.base;

public class TouchEventList {
    public TouchEventList(int maxcount){
        ListMaxCount = maxcount;
        // Capacity is clamped to 2..100. One slot always stays unused so that full can be told
        // apart from empty, which means at most ListMaxCount-1 events are queued.
        if(ListMaxCount <= 1) ListMaxCount = 2;
        if(ListMaxCount >= 100) ListMaxCount = 100;
        mTouchEvent = new TouchEvent[ListMaxCount];

        for(int i = 0; i < mTouchEvent.length; i++){
            mTouchEvent[i] = new TouchEvent();
        }
        Head = 0;
        Tail = 0;
    }

    public void Add(TouchEvent te){
        Add(te.mAction, te.mKey, te.mX, te.mY, te.mRawX, te.mRawY, te.mScreenWidth, te.mScreenHeight);
    }

    public void Add(int action, int key, int x, int y, int rawx, int rawy, int sw, int sh){
        // ring buffer is full: drop the event
        if((Head+1)%ListMaxCount == Tail)
    	{
    		return;
    	}
        // Head moves forward before the write, so Head indexes the newest event and slot 0 is
        // first used only after wrapping. With ListMaxCount 3, two Adds set Head to 1 and then 2.
        // A third Add sees (2+1)%3 == Tail 0 and is dropped.
        Head++; Head = (Head)%ListMaxCount;

        mTouchEvent[Head].mAction = action;
        mTouchEvent[Head].mKey = key;
        mTouchEvent[Head].mX = x;
        mTouchEvent[Head].mY = y;
        mTouchEvent[Head].mOriginalX = x;
        mTouchEvent[Head].mOriginalY = y;
        mTouchEvent[Head].mRawX = rawx;
        mTouchEvent[Head].mRawY = rawy;
        mTouchEvent[Head].mScreenWidth = sw;
        mTouchEvent[Head].mScreenHeight = sh;
        // For action 2, the previous point comes from the last accepted Add. Any other action
        // starts with prev equal to its own point.
        if(action == 2){
            mTouchEvent[Head].mPrevX = PrevX;
            mTouchEvent[Head].mPrevY = PrevY;
        }
        else{
            mTouchEvent[Head].mPrevX = x;
            mTouchEvent[Head].mPrevY = y;
        }
        // This is updated only for accepted events, and Clear leaves it as it is.
        PrevX = x;
        PrevY = y;
    }

    public boolean Get(TouchEvent te){
        // When the queue is empty this returns false and leaves te untouched. Otherwise it
        // advances Tail first, mirroring Add, and copies every field so the slot can be reused.
        if(Head == Tail) return false;
        Tail++; Tail = Tail % ListMaxCount;

        te.mAction = mTouchEvent[Tail].mAction;
        te.mKey = mTouchEvent[Tail].mKey;
        te.mX = mTouchEvent[Tail].mX;
        te.mY = mTouchEvent[Tail].mY;
        te.mOriginalX = mTouchEvent[Tail].mOriginalX;
        te.mOriginalY = mTouchEvent[Tail].mOriginalY;
        te.mRawX = mTouchEvent[Tail].mRawX;
        te.mRawY = mTouchEvent[Tail].mRawY;
        te.mScreenWidth = mTouchEvent[Tail].mScreenWidth;
        te.mScreenHeight = mTouchEvent[Tail].mScreenHeight;
        te.mPrevX = mTouchEvent[Tail].mPrevX;
        te.mPrevY = mTouchEvent[Tail].mPrevY;
        return true;
    }

    /**
     * Only the indexes are reset; the slot objects and PrevX/PrevY are kept.
     */
    public void Clear(){
        Head = 0;
        Tail = 0;
    }
    
    public void Release(){
        if(mTouchEvent != null){
        	for(int i = 0; i < mTouchEvent.length; i++){
        		mTouchEvent[i] = null;
        	}
        }
    	mTouchEvent = null;
    }

    private TouchEvent mTouchEvent[];
    private int Head;
    private int Tail;
    private int PrevX, PrevY;
    private int ListMaxCount;
}
