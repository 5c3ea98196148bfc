/*
 * Holds a character's level and points in a LevelUnit and previews level-ups against the character
 * cost table up to level 99. The three public previews run one private calculation on the stored
 * values plus a point amount, and each returns a different part of the result. None of them
 * changes the stored unit, so callers apply a result through setLevel.
 */
package data.level;

import com.solmerex.base.ByteQueue;

import tools.Debug;

public class CharaLevelHandler
{
	private final String LOG_TAG = "CharaLevelHandler";

	private final int TYPE_LEVELUP		= 1;
	private final int TYPE_LEVEL		= 2;
	private final int TYPE_LEVELPOINT	= 3;

	private LevelUnit					mLevel;
	
	public CharaLevelHandler()
	{
		mLevel = new LevelUnit();
	}
	public CharaLevelHandler(byte level, int levelPoint)
	{
		mLevel = new LevelUnit(level, levelPoint);
	}
	public void	release()
	{
		if (mLevel != null)
		{
			mLevel.release();
			mLevel = null;
		}
	}

	public void setLevel(byte level, int levelPoint)
	{
		if (mLevel != null)
			mLevel.set(level, levelPoint);
	}
	
	/**
	 * Returns the levels gained, the resulting level or the leftover points, depending on type, or
	 * -1 for a null unit or an unknown type. Example: level 98 with 400000 points plus 600000
	 * gives 1000000; subtracting the level-98 cost of 416500 reaches level 99 and stops at 583500,
	 * which the cap lowers to 490000.
	 */
	private int	calLevel(int type, int addPoint)
	{
		if (mLevel == null)
			return -1;
		
		int nextlv	= 1;
		int addLv	= 0;
		int exp		= 0;
		
		int lv		= mLevel.getLevel();
		exp			= mLevel.getLevelPoint() + addPoint;
		
		int needExp	= LevelTotalPoint.getChara(lv);
		
		while (true)
		{
			// stop at the max level, beyond it no more points are required
			if (exp < needExp || lv+addLv >= LevelDefine.CHARA_MAX_LEVEL)
				break;

			addLv++;
			exp += -needExp;
			
			needExp = LevelTotalPoint.getChara(lv+addLv);
		}
		
		// The points left over are capped at the level-99 cost once the levels are gained.
		int maxPoint = LevelTotalPoint.getChara(LevelDefine.CHARA_MAX_LEVEL);
		if (exp > maxPoint)
		{
			exp = maxPoint;
		}
		
		nextlv = lv + addLv;

		if (type == TYPE_LEVELUP)	// 몇레벨이 적용됬는가
			return addLv;
    	else
    	if (type == TYPE_LEVEL)
    		return nextlv;
    	else
    	if (type == TYPE_LEVELPOINT)
    		return exp;
    	
    	return -1;
	}
	
	/**
	 * False when no level is gained, and also when the unit is null, since -1 is not above 0.
	 */
	public boolean	isLevelUp(int addPoint)
	{
		return (calLevel(TYPE_LEVELUP, addPoint) > 0);
	}
	
	public int	getCalLevel(int addPoint)
	{
		return calLevel(TYPE_LEVEL, addPoint);
	}
	
	public int	getCalLevelPoint(int addPoint)
	{
		return calLevel(TYPE_LEVELPOINT, addPoint);
	}

	/**
	 * Not clamped at 100, unlike the card version; level 1 with 49 points gives 4900/98 = 50.
	 */
	public int	getLevelPointPercent()
	{
		if (mLevel == null)
			return 0;
		
		int point = LevelTotalPoint.getChara(mLevel.getLevel());
		
		int result = 0;
		if (point > 0)
			result = (mLevel.getLevelPoint()*100) / point;
		
		return result;
	}
	
	public void	save(ByteQueue queue)
	{
		if (queue == null)
			return;
    	
		if (mLevel != null)
			mLevel.save(queue);
	}
	public void	load(ByteQueue queue)
	{
		if (queue == null)
			return;
    	
		if (mLevel != null)
			mLevel.load(queue);
	}
	
	public void	log()
	{
		log(LOG_TAG);
	}
	public void	log(String tag)
	{
		if (mLevel != null)
			mLevel.log(tag);
		
		Debug.Log(LOG_TAG, "LevelTotalPoint = " + LevelTotalPoint.getChara(mLevel.getLevel()));
		Debug.Log(LOG_TAG, "LevelPointPercent = " + getLevelPointPercent() + "%");
	}
}
