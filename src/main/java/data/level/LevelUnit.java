/*
 * Stores one level and its points in two CInt holders and moves them to and from a ByteQueue as
 * two ints, level first. Each handler owns one instance and changes it through set, copy, save and
 * load. After release, the setters and copy skip the cleared holders and getSize reports 0, while
 * the getters and isEqual still require the holders.
 */
package data.level;

import android.util.Log;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.data.CInt;

import tools.Debug;

public class LevelUnit
{
	private final String LOG_TAG = "LevelUnit";
	
	private CInt mLevel;
	private CInt mLevelPoint;
	
	public LevelUnit()
	{
		mLevel		= new CInt();
		mLevelPoint	= new CInt();

		set(LevelDefine.FIRST_LEVEL, 0);
	}
	public LevelUnit(int level, int levelPoint)
	{
		mLevel		= new CInt();
		mLevelPoint	= new CInt();

		set(level, levelPoint);
	}
	/**
	 * Reads level then points from the queue; with a null queue, set is never called.
	 */
	public LevelUnit(ByteQueue queue)
	{
		mLevel		= new CInt();
		mLevelPoint	= new CInt();

		load(queue);
	}
	public void	release()
	{
		if (mLevel != null)
		{
			mLevel.release();
			mLevel = null;
		}

		if (mLevelPoint != null)
		{
			mLevelPoint.release();
			mLevelPoint = null;
		}
	}
	
	public void	copy(LevelUnit unit)
	{
		if (mLevel != null)
			mLevel.set(unit.getLevel());

		if (mLevelPoint != null)
			mLevelPoint.set(unit.getLevelPoint());
	}
	
	/**
	 * Sets the level before the points; each setter skips a holder that release has cleared.
	 */
	public void	set(int level, int levelPoint)
	{
		setLevel(level);
		setLevelPoint(levelPoint);
	}
	
	public void	setLevel(int level)
	{
		if (mLevel != null)
			mLevel.set(level);
	}
	public void setLevelPoint(int levelPoint)
	{
		if (mLevelPoint != null)
			mLevelPoint.set(levelPoint);
	}
	
	public int	getLevel()
	{
		return mLevel.get();
	}
	public int	getLevelPoint()
	{
		return mLevelPoint.get();
	}

	public boolean	isEqual(LevelUnit levelUnit)
	{
		return mLevel.compare(levelUnit.getLevel()) == 0
			&& mLevelPoint.compare(levelUnit.getLevelPoint()) == 0;
	}
	
	/**
	 * Sums the holders' own sizes, counting only holders that are still present.
	 */
	public int	getSize()
	{
		int size = 0;
		
		if (mLevel != null)			size += mLevel.getSize();
		if (mLevelPoint != null)	size += mLevelPoint.getSize();

		return size;	
	}
	
	public void	save(ByteQueue queue)
	{
		if (queue == null)
			return;
    	
		queue.Add(getLevel());
		queue.Add(getLevelPoint());
	}
	/**
	 * Java evaluates arguments left to right, so the first int read becomes the level, matching
	 * the order save writes.
	 */
	public void load(ByteQueue queue)
	{
		if (queue == null)
			return;
		
		set(queue.GetInt(), queue.GetInt());
	}
	
	public void log(String tag, ByteQueue queue)
	{
		if (queue == null)
			return;

		Log.e(tag, "mLevel = "			+ queue.GetInt());
		Log.e(tag, "mLevelPoint = "		+ queue.GetInt());
	}
	
	public void	log()
	{
		log(LOG_TAG);
	}
	public void	log(String tag)
	{
		if (mLevel != null)
			Debug.Log(tag, "Level = " + mLevel.get());
		
		if (mLevelPoint != null)
			Debug.Log(tag, "LevelPoint = " + mLevelPoint.get());
	}
}
