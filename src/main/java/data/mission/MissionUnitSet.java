/*
 * Keeps a fixed number of MissionUnit slots and passes init, release, sizing, serialization and
 * logging on to the units in them. For file type 1, the occupied units are written back to back
 * with no count. Types 2, 4 and 5 write an int count first and then one unit per slot. getSize
 * must match what save writes for the same type, and any other file type sizes to zero and reads
 * or writes nothing.
 */
package data.mission;

import com.solmerex.base.ByteQueue;

import tools.Debug;

/**
 * Holds a fixed number of mission units by slot. Slots may be null; loops here skip null slots,
 * except that file types 2, 4 and 5 save an empty unit in place of each null slot.
 */
public class MissionUnitSet 
{
	private final String LOG_TAG	= "MissionUnitSet";
	
	private int nUnitCount;
	private MissionUnit[] mUnit;
	
	public MissionUnitSet(int nCount)
	{
		nUnitCount	= nCount;
		
		mUnit		= new MissionUnit[nUnitCount];
	}
	
	public void release()
	{
		// Nulling mUnit afterwards turns init, getSize, save and load into no-ops.
		if(mUnit != null) {
			for(int i = 0; i < nUnitCount; i++) {
				if(mUnit[i] != null) {
					mUnit[i].release();
					mUnit[i] = null;
				}
			}
			
			mUnit = null;
		}
	}
	
	public void set(int nIndex, MissionUnit mAddUnit)
	{
		// There is no bounds check, so nIndex must lie in 0..getUnitCount()-1 or the array access
		// throws.
		mUnit[nIndex] = mAddUnit;
	}
	
	public int getUnitCount()
	{
		return nUnitCount;
	}
	
	public MissionUnit getMissionUnit(int nIndex)
	{
		if(nIndex >= 0 && nIndex <= nUnitCount-1)	return mUnit[nIndex];
		
		return null;
	}
	
	public void init()
	{
		if(mUnit != null)	{
			for(int i = 0; i < nUnitCount; i++) {
				if(mUnit[i] != null)	mUnit[i].init();
			}
		}
	}
	
	
	public int getSize(byte nFileType)
	{
		int nSize = 0;

		if(mUnit != null) {
			if(nFileType == 1)	{
				for(int i = 0; i < nUnitCount; i++) {
					if(mUnit[i] != null)	nSize += mUnit[i].getSize(nFileType);
				}
			}
			else if(nFileType == 2
					|| nFileType == 4
					|| nFileType == 5
			)	{
				// Matches the count int that save writes and load reads back.
				nSize	+= 4;	// for nUnitCount
				
				for(int i = 0; i < nUnitCount; i++) {
					if(mUnit[i] != null)	nSize += mUnit[i].getSize(nFileType);
					else					nSize += new MissionUnit().getSize(nFileType);
				}
			}
		}
		
		return nSize;
	}
	
	public void save(ByteQueue queue, byte nFileType)
	{
		if(mUnit != null) {
			if(nFileType == 1) {
				for(int i = 0 ; i < nUnitCount; i++) {
					if(mUnit[i] != null)	mUnit[i].save(queue, nFileType);
				}
			}
			else if(nFileType == 2
					|| nFileType == 4
					|| nFileType == 5
			)	{
				queue.Add(nUnitCount);	//	for nUnitCount
				
				for(int i = 0; i < nUnitCount; i++) {
					if(mUnit[i] != null)	mUnit[i].save(queue, nFileType);
					else					new MissionUnit().save(queue, nFileType);
				}
			}
		}
	}
	
	public void load(ByteQueue queue, byte nFileType)
	{
		if(mUnit != null) {
			if(nFileType == 1) {
				for(int i = 0; i < nUnitCount; i++) {
					if(mUnit[i] != null)	mUnit[i].load(queue, nFileType);
				}
			}
			else if(nFileType == 2
					|| nFileType == 4
					|| nFileType == 5
			)	{
				int nCount = queue.GetInt();	// for nUnitCount
				
				Debug.Log(LOG_TAG, "file_type = " + nFileType + ", count = " + nCount);
				
				for(int i = 0; i < nCount; i++) {
					// The stored count can differ from nUnitCount, so entries past the last slot,
					// or for empty slots, are read into a scratch unit to keep the queue aligned.
					// With 3 slots and a stored count of 5, entries 3 and 4 are read and dropped.
					if(i < nUnitCount && mUnit[i] != null)	mUnit[i].load(queue, nFileType);
					else {
						MissionUnit mTmp = new MissionUnit();
						mTmp.load(queue, nFileType);
					}
				}
			}
		}
	}
	
	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String LOG_TAG)
	{
		for(int i = 0; i < nUnitCount; i++) {
			if(mUnit[i] != null)	mUnit[i].log(LOG_TAG);
		}
	}

}
