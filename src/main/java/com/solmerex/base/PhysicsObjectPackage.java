/*
 * Keeps PhysicsObjects in a doubly linked list threaded through their own mPrevObject and
 * mNextObject fields. New objects go to the front, so GetObject(0) returns the one added last.
 * CheckReleasedObject unlinks and releases every object flagged mIsReleased.
 */
package com.solmerex.base;

public class PhysicsObjectPackage
{
	private int				mObjectCount;
	private PhysicsObject	mFirstObject;
	
	public PhysicsObjectPackage()
	{
		mObjectCount = 0;
		mFirstObject = null;
	}

	public void Release()
	{
		while(mFirstObject != null)
		{
			// Next is saved before each Release, so the walk does not depend on the released
			// object's links.
			PhysicsObject next = mFirstObject.mNextObject;
			mFirstObject.Release();
			mFirstObject = next;
		}
		mObjectCount = 0;
	}
	
	public void Clear()
	{
		// Drops the list without releasing its objects or clearing their links.
		mFirstObject = null;
		mObjectCount = 0;
	}
	
	public void AddObject(PhysicsObject pobj)
	{
		if(pobj == null)
			return;
		PhysicsObject last = mFirstObject;
		mFirstObject = pobj;
		pobj.mPrevObject = null;
		pobj.mNextObject = last;
		if(last != null)
			last.mPrevObject = pobj;
		mObjectCount++;
	}
	
	public void ReleaseObject(PhysicsObject pobj)
	{
		if(pobj == null)
			return;
		PhysicsObject pobjPrev = pobj.mPrevObject;
		PhysicsObject pobjNext = pobj.mNextObject;
		if(pobjPrev != null)
			pobjPrev.mNextObject = pobjNext;
		if(pobjNext != null)
			pobjNext.mPrevObject = pobjPrev;
		if(mFirstObject == pobj)
			mFirstObject = pobjNext;
		pobj.Release();
		mObjectCount--;
	}
	
	public void CheckReleasedObject()
	{
		PhysicsObject pobj = mFirstObject;
		while(pobj != null)
		{
			// Next is saved before ReleaseObject unlinks and releases this object.
			PhysicsObject next = pobj.mNextObject;
			if(pobj.mIsReleased)
				ReleaseObject(pobj);
			pobj = next;
		}
	}
	
	public PhysicsObject GetFirstObject()
	{
		return mFirstObject;
	}
	
	public PhysicsObject GetObject(int n)
	{
		PhysicsObject pobj = mFirstObject;
		while(pobj != null)
		{
			if(n == 0)
				return pobj;
			n--;
			pobj = pobj.mNextObject;
		}
		return null;
	}
	
	public int GetObjectCount()
	{
		return mObjectCount;
	}
}
