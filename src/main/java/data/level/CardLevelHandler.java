/*
 * Keeps a card's level and points in a LevelUnit and advances them by rarity-scaled card costs
 * from LevelTotalPoint, capping at level 30. calLevel updates the unit in place, and
 * getLevelPointPercent reads it back as progress. After release, the setters, copy, calLevel, save
 * and load skip the null unit, but getLevel, getLevelPoint and isEqual still dereference it.
 */
package data.level;

import com.solmerex.base.ByteQueue;

public class CardLevelHandler
{
	private final String LOG_TAG = "CardLevelHandler";
	
	private final int TYPE_LEVELUP		= 1;
	private final int TYPE_LEVEL		= 2;
	private final int TYPE_LEVELPOINT	= 3;

	private LevelUnit					mLevel;
	
	public CardLevelHandler()
	{
		mLevel = new LevelUnit();
	}
	public void	release()
	{
		if (mLevel != null)
		{
			mLevel.release();
			mLevel = null;
		}
	}
	
public void		init()
	{
		setLevel(LevelDefine.FIRST_LEVEL, 0);
	}
	
	public void	copy(CardLevelHandler castData)
	{
		if (mLevel != null)
        	mLevel.copy(castData.getLevelUnit());
	}
	
	public void setLevel(int level, int levelPoint)
	{
		if (mLevel != null)
			mLevel.set(level, levelPoint);
	}
	
	public void	setLevel(LevelUnit levelUnit)
	{
		if (mLevel != null)
			mLevel.set(levelUnit.getLevel(), levelUnit.getLevelPoint());
	}
	
	/**
	 * Example with an unscaled card type: level 1 with 50 points plus 200 is 250; subtracting 98
	 * leaves 152 at level 2, and subtracting 147 leaves 5, below the level-3 cost of 245, so the
	 * card ends at level 3 with 5 points.
	 */
	public void	calLevel(int addPoint, byte cardType)
	{
		if (mLevel == null)
			return;

		int nextlv	= 1;
		int addLv	= 0;
		int exp		= 0;
		int lv		= LevelDefine.CARD_MAX_LEVEL;
		
		int point = LevelTotalPoint.getCardExp(lv, cardType);
		
		// Returns unchanged at level 30, or when the points already equal this type's level-30
		// cost.
		if (mLevel.getLevel() == LevelDefine.CARD_MAX_LEVEL ||
			mLevel.getLevelPoint() == point)
			return;

		lv		= mLevel.getLevel();
		exp		= mLevel.getLevelPoint() + addPoint;
	
		int needExp = LevelTotalPoint.getCardExp(lv, cardType);
		while (true)
		{
			if (exp < needExp)
				break;

			addLv++;
			exp += -needExp;
			
			needExp = LevelTotalPoint.getCardExp(lv+addLv, cardType);
		}
		
		nextlv = lv + addLv;
		// Hitting level 30 pins the points to the full level-30 cost, so getLevelPointPercent
		// reports 100.
		if (nextlv >= LevelDefine.CARD_MAX_LEVEL)
		{
			nextlv	= LevelDefine.CARD_MAX_LEVEL;
			exp		= point;
		}
		
		mLevel.setLevel(nextlv);
		mLevel.setLevelPoint(exp);
	}
	
	public int getLevel()
	{
		return mLevel.getLevel();
	}
	public int getLevelPoint()
	{
		return mLevel.getLevelPoint();
	}
	/**
	 * Integer division truncates, so 5 of 245 points gives 2; points at or above the cost give
	 * 100.
	 */
	public int	getLevelPointPercent(byte cardType)
	{
		if (mLevel == null)
			return 0;
		
		int point = LevelTotalPoint.getCardExp(mLevel.getLevel(), cardType);
	
		if (mLevel.getLevelPoint() >= point)
			return 100;
		
		if (point > 0)
			return mLevel.getLevelPoint() * 100 / point;
    		
		return 0;
	}
	
	public LevelUnit getLevelUnit()
	{
		return mLevel;
	}
	
	public boolean	isEqual(CardLevelHandler castData)
	{
		return(mLevel.isEqual(castData.getLevelUnit()));
	}
	
	public int getSize()
	{
		if (mLevel != null)
			return mLevel.getSize();
    	
		return 0;	
	}
	
	public void	save(ByteQueue queue)
	{
		if (queue == null)
			return;
		
		if (mLevel != null)
			mLevel.save(queue);
	}
	public void load(ByteQueue queue)
	{
		if (queue == null)
			return;
		
		if (mLevel != null)
			mLevel.load (queue);
	}
	
	/**
	 * Logs the next two ints in the queue, in the order save writes them, not this handler's
	 * values.
	 */
	public void log(String tag, ByteQueue queue)
	{
		if (queue == null)
			return;
		
		if (mLevel != null)
			mLevel.log(tag, queue);
	}
	
	public void	log()
	{
		log(LOG_TAG);
	}
	public void	log(String tag)
	{
		if (mLevel != null)
			mLevel.log(tag);
	}
}
