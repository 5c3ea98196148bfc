/*
 * Keeps the player's per-mode play counters, boss-pet progress, load/save/attendance tallies and
 * an event-alarm bit mask in one lazily created shared instance, and serializes them into a
 * ByteQueue. Each play is counted twice, in a daily counter and a "once" counter, and the two
 * groups are cleared independently. save writes a version byte followed by the fields that version
 * carries, and load reads that byte back to decide which fields follow. Fields an older version
 * lacks are left untouched by load, so init should run first if they must start at zero.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiRand;

import tools.Debug;
import tools.SysTime;

public class MainSubData
{
	private final String LOG_TAG = "MainSubData";

	// instance
	private static MainSubData			instatance;

	public static final int BOSS_FULL_COUNT	= 5;

	/**
	 * The daily and once counters below are always incremented together by the add methods; they
	 * differ only in which reset method clears them.
	 */
	private int							iDailyPlayCountWorldTour;
    private int                         iDailyPlayCountChampionship;
	private int							iDailyPlayCountMultiplay;
	private int							iOncePlayCountWorldTour;
    private int                         iOncePlayCountChampionship;
	private int							iOncePlayCountMultiplay;
	private long						lFirstPlayTime;
	private int							iBossPetID;
	private int							iBossPetPlayCount;
	private int							iBossPetWinCount;
	private long						lLoadSuccessCount;
	private long						lSaveSuccessCount;
	private long						lAttendanceCount;
	/**
	 * Bit mask in which event-alarm option i occupies bit i (values 1 through 0x80), as mapped by
	 * getOption.
	 */
	private int							iEventAlarmRecv;
	private boolean						bEventAlarmReward;
	private int							iDailyPlayCountBoss;
	private int							iOncePlayCountBoss;

	// For Local Variable
	private boolean						bOnceCheck;

	private MainSubData()
	{
	}

	/**
	 * Creates the instance on first call; later calls return that same object until destroy clears
	 * it.
	 */
	public static MainSubData getInstance()
	{
		if(instatance == null)
		{
			instatance = new MainSubData();
		}

		return instatance;
	}

	/**
	 * After this, the next getInstance builds a fresh object whose fields hold Java defaults until
	 * init or load runs.
	 */
	public void destroy()
	{
		release();
		instatance = null;
	}

	/**
	 * Zeroes every field, including bOnceCheck, which save never writes and load never reads.
	 */
	public void init()
	{
		iDailyPlayCountWorldTour = 0;
        iDailyPlayCountChampionship = 0;
        iDailyPlayCountMultiplay = 0;

		iOncePlayCountWorldTour = 0;
        iOncePlayCountChampionship = 0;
        iOncePlayCountMultiplay = 0;

		lFirstPlayTime = 0;

		iBossPetID = 0;
		iBossPetPlayCount = 0;
		iBossPetWinCount = 0;

		lLoadSuccessCount = 0;
		lSaveSuccessCount = 0;

		lAttendanceCount = 0;

		iEventAlarmRecv = 0;
		bEventAlarmReward = false;

		iDailyPlayCountBoss = 0;
		iOncePlayCountBoss = 0;

		bOnceCheck = false;
	}

	/**
	 * Each mode's add method bumps its daily and its once counter by one, so both totals grow in
	 * step until one group is reset.
	 */
	public void addPlayCountWorldTour()
	{
		iDailyPlayCountWorldTour++;
		iOncePlayCountWorldTour++;
	}
    public void addPlayCountChampionship()
    {
        iDailyPlayCountChampionship++;
        iOncePlayCountChampionship++;
    }
	public void addPlayCountMultiplay()
	{
		iDailyPlayCountMultiplay++;
		iOncePlayCountMultiplay++;
	}

	public void addPlayCountBoss()
	{
		iDailyPlayCountBoss++;
		iOncePlayCountBoss++;
	}

	public int getDailyPlayCountWorldTour()
	{
		return iDailyPlayCountWorldTour;
	}
    public int getDailyPlayCountChampionship()
    {
        return iDailyPlayCountChampionship;
    }
	public int getDailyPlayCountMultiplay()
	{
		return iDailyPlayCountMultiplay;
	}

	public int getDailyPlayCountBoss()
	{
		return iDailyPlayCountBoss;
	}

	/**
	 * Only the four daily counters are cleared; the once counters keep their values.
	 */
	public void resetDailyPlayCount()
	{
		iDailyPlayCountWorldTour = 0;
        iDailyPlayCountChampionship = 0;
        iDailyPlayCountMultiplay = 0;
		iDailyPlayCountBoss = 0;
	}

	/**
	 * Sums the four modes' daily counters; for example 2 world tour, 1 championship, 0 multiplay
	 * and 3 boss plays give 6.
	 */
	public int getDailyPlayCount()
	{
		return iDailyPlayCountWorldTour + iDailyPlayCountChampionship + iDailyPlayCountMultiplay + iDailyPlayCountBoss;
	}


	public int getOncePlayCountWorldTour()
	{
		return iOncePlayCountWorldTour;
	}
    public int getOncePlayCountChampionship()
    {
        return iOncePlayCountChampionship;
    }

	public int getOncePlayCountMultiplay()
	{
		return iOncePlayCountMultiplay;
	}


	public int getOncePlayCountBoss()
	{
		return iOncePlayCountBoss;
	}

	/**
	 * Clears the four once counters and leaves the daily counters as they are.
	 */
	public void resetOncePlayCount()
	{
		iOncePlayCountWorldTour = 0;
        iOncePlayCountChampionship = 0;
		iOncePlayCountMultiplay = 0;
		iOncePlayCountBoss = 0;
	}

	public int getOncePlayCount()
	{
		return iOncePlayCountWorldTour + iOncePlayCountChampionship + iOncePlayCountMultiplay + iOncePlayCountBoss;
	}

	public void setFirstPlayTime(long playTime)
	{
		lFirstPlayTime = playTime;
	}

	public long getFirstPlayTime()
	{
		return lFirstPlayTime;
	}

	/**
	 * Measures from the stored first-play time to the given time through SysTime, so after init
	 * the start point is 0.
	 */
	public long getDiffDays(long curTimeMillis)
	{
		return SysTime.getDiffDays(lFirstPlayTime, curTimeMillis);
	}
	
	public void setBossPetID(int bossPetID) 
	{
		iBossPetID = bossPetID;
	}

	public int getBossPetID()
	{
		return iBossPetID;
	}
	
	/**
	 * Draws the id from WipiRand.Rand with bounds 0 and 8, logs it and stores it through
	 * setBossPetID.
	 */
	public void chooseBossPetID() 
	{
		int bossPetId = WipiRand.Rand(0, 8);
		
		Debug.Log("BOSS", "boss_id = " + bossPetId);
		setBossPetID(bossPetId);
	}

	public void setBossPetPlayCount(int playCount)
	{
		iBossPetPlayCount = playCount;
	}

	/**
	 * Adds cnt as given; unlike calBossPetWinCount, no lower bound is applied.
	 */
	public void addBossPetPlayCount(int cnt)
	{
		iBossPetPlayCount += cnt;
	}

	public int getBossPetPlayCount()
	{
		return iBossPetPlayCount;
	}
	
	public void setBossPetWinCount(int winCount)
	{
		iBossPetWinCount = winCount;
	}

	public int getBossPetWinCount()
	{
		return iBossPetWinCount;
	}

	/**
	 * Adds a possibly negative delta and clamps at zero; for example a count of 2 with cnt -5
	 * gives -3, which becomes 0.
	 */
	public void calBossPetWinCount(int cnt)
	{
		iBossPetWinCount += cnt;
		
		if(iBossPetWinCount < 0)
		{
			iBossPetWinCount = 0;
		}
	}
	
	public void setLoadSuccessCount(long successCount)
	{
		lLoadSuccessCount = successCount;
	}

	public void addLoadSuccessCount(long cnt)
	{
		lLoadSuccessCount += cnt;
	}

	public long getLoadSuccessCount()
	{
		return lLoadSuccessCount;
	}
	
	public void setSaveSuccessCount(long successCount)
	{
		lSaveSuccessCount = successCount;
	}

	public void addSaveSuccessCount(long cnt)
	{
		lSaveSuccessCount += cnt;
	}

	public long getSaveSuccessCount()
	{
		return lSaveSuccessCount;
	}
	
	public void setAttendanceCount(long count)
	{
		lAttendanceCount = count;
	}

	public void addAttendanceCount(long cnt)
	{
		lAttendanceCount += cnt;
	}

	public long getAttendanceCount()
	{
		return lAttendanceCount;
	}
	
	public void initEventAlarmRecv()
	{
		iEventAlarmRecv = 0;
	}

	/**
	 * The index is first turned into a single-bit mask; an index outside 0 to 7 maps to 0, so
	 * neither branch changes the stored mask.
	 */
	public void setEventAlarmRecv(int option, boolean check)
	{
		option = getOption(option);
		
		if(check == true)
		{
			iEventAlarmRecv = optionEnable(iEventAlarmRecv, option);
		}
		else
		{
			iEventAlarmRecv = optionDisable(iEventAlarmRecv, option);
		}
	}

	/**
	 * Returns false for any index outside 0 to 7, since its mask is 0.
	 */
	public boolean getEventAlarmRecv(int option)
	{
		option = getOption(option);
		return isOptionEnabled(iEventAlarmRecv, option);
	}
	
	public void setEventAlarmReward(boolean isEventAlarmReward)
	{
		bEventAlarmReward = isEventAlarmReward;
	}

	public boolean getEventAlarmReward()
	{
		return bEventAlarmReward;
	}
	
	/**
	 * This flag is never saved, so it lasts only as long as the current instance.
	 */
	public void setOnce(boolean check)
	{
		bOnceCheck = check;
	}

	public boolean isOnce()
	{
		return bOnceCheck;
	}
	
	/**
	 * Maps index i in 0 to 7 to the mask 1 << i, for example 3 to 0x08; any other value returns 0.
	 */
	private int getOption(int i)
	{
		int option = 0x00000000;
		switch(i)
		{
			case 0:
				option = 0x00000001;
				break;
			case 1:
				option = 0x00000002;
				break;
			case 2:
				option = 0x00000004;
				break;
			case 3:
				option = 0x00000008;
				break;
			case 4:
				option = 0x00000010;
				break;
			case 5:
				option = 0x00000020;
				break;
			case 6:
				option = 0x00000040;
				break;
			case 7:
				option = 0x00000080;
				break;
		}
		
		return option;
	}
	
	private boolean isOptionEnabled(int status, int option)
	{
		return (status & option) != 0;
	}
    
    /**
     * status is a copy, so the cleared mask only takes effect when the caller stores the return
     * value.
     */
    private int optionDisable(int status, int option)
    {
        return status &= ~option;
    }
    
    /**
     * Like optionDisable, returns the new mask instead of changing the caller's field.
     */
    private int optionEnable(int status, int option)
    {
        return status |= option;
    }

	private void release()
	{
	}

	/**
	 * Counts 4 bytes per int and 8 per long plus the leading version byte; version 1 is 25 bytes,
	 * 3 is 41, 5 is 61, 6 is 73 and 7 is 81. Versions other than 1 to 4 take the default branch,
	 * so they start at 61 before the additions below.
	 */
	public int getSize(byte ver)
	{
		int size = 0;

		// leading 1 byte is the version written by save()
		switch(ver)
		{
			case 1:
				size = 1+(4+4+4+4+4+4);
				break;
			case 2:
				size = 1+(4+4+4+4+4+4)+8;
				break;
			case 3:
				size = 1+(4+4+4+4+4+4)+8+(4+4);
				break;
			case 4:
				size = 1+(4+4+4+4+4+4)+8+(4+4+4);
				break;
			default:
				size = 1+(4+4+4+4+4+4)+8+(4+4+4)+(8+8);
				break;
		}

		// Versions 6 and up add the attendance count (long) and the alarm mask (int), matching
		// what save writes.
		if(ver >= 6)
		{
			size += (8+4);
		}

		// Versions 7 and up add the two boss play counters, 4 bytes each.
		if(ver >= 7)
		{
			size += (4+4);
		}

		return size;
	}

	/**
	 * Writes fields in the exact order load reads them for the same version; reordering or
	 * inserting a field here without the same change in load and getSize shifts every later read.
	 * A null queue writes nothing and returns null.
	 */
	public ByteQueue save(ByteQueue queue, byte ver)
	{
		if(queue != null)
		{
			// The version byte goes first so load can choose the matching layout without being
			// told the version.
			queue.Add(ver);

			switch(ver)
			{
				case 1:
					queue.Add(iDailyPlayCountWorldTour);
                    queue.Add(iDailyPlayCountChampionship);
					queue.Add(iDailyPlayCountMultiplay);
					queue.Add(iOncePlayCountWorldTour);
                    queue.Add(iOncePlayCountChampionship);
					queue.Add(iOncePlayCountMultiplay);
					break;
				case 2:
					queue.Add(iDailyPlayCountWorldTour);
                    queue.Add(iDailyPlayCountChampionship);
					queue.Add(iDailyPlayCountMultiplay);
					queue.Add(iOncePlayCountWorldTour);
                    queue.Add(iOncePlayCountChampionship);
					queue.Add(iOncePlayCountMultiplay);
					queue.Add(lFirstPlayTime);
					break;
				case 3:
					queue.Add(iDailyPlayCountWorldTour);
                    queue.Add(iDailyPlayCountChampionship);
					queue.Add(iDailyPlayCountMultiplay);
					queue.Add(iOncePlayCountWorldTour);
                    queue.Add(iOncePlayCountChampionship);
                    queue.Add(iOncePlayCountMultiplay);
					queue.Add(lFirstPlayTime);
					queue.Add(iBossPetID);
					queue.Add(iBossPetPlayCount);
					break;
				case 4:
					queue.Add(iDailyPlayCountWorldTour);
                    queue.Add(iDailyPlayCountChampionship);
					queue.Add(iDailyPlayCountMultiplay);
					queue.Add(iOncePlayCountWorldTour);
                    queue.Add(iOncePlayCountChampionship);
                    queue.Add(iOncePlayCountMultiplay);
					queue.Add(lFirstPlayTime);
					queue.Add(iBossPetID);
					queue.Add(iBossPetPlayCount);
					queue.Add(iBossPetWinCount);
					break;
				// Covers version 5 and every version not listed above; the ver checks inside add
				// the fields that later versions introduced.
				default:
					queue.Add(iDailyPlayCountWorldTour);
                    queue.Add(iDailyPlayCountChampionship);
					queue.Add(iDailyPlayCountMultiplay);
					queue.Add(iOncePlayCountWorldTour);
                    queue.Add(iOncePlayCountChampionship);
					queue.Add(iOncePlayCountMultiplay);
					queue.Add(lFirstPlayTime);
					queue.Add(iBossPetID);
					queue.Add(iBossPetPlayCount);
					queue.Add(iBossPetWinCount);
					queue.Add(lLoadSuccessCount);
					queue.Add(lSaveSuccessCount);
					
					if(ver >= 6)
					{
						queue.Add(lAttendanceCount);
						queue.Add(iEventAlarmRecv);
					}
				
					if(ver >= 7)
					{
						queue.Add(iDailyPlayCountBoss);
						queue.Add(iOncePlayCountBoss);
					}
					break;
			}
		}

		return queue;
	}

	/**
	 * The layout is chosen from the version byte stored in the data, not from the caller. A null
	 * queue leaves every field unchanged.
	 */
	public void load(ByteQueue queue)
	{
		if(queue != null)
		{
			byte ver = queue.GetByte();

			switch(ver)
			{
				case 1:
					iDailyPlayCountWorldTour = queue.GetInt();
                    iDailyPlayCountChampionship = queue.GetInt();
					iDailyPlayCountMultiplay = queue.GetInt();
					iOncePlayCountWorldTour = queue.GetInt();
                    iOncePlayCountChampionship = queue.GetInt();
					iOncePlayCountMultiplay = queue.GetInt();
					break;
				case 2:
					iDailyPlayCountWorldTour = queue.GetInt();
                    iDailyPlayCountChampionship = queue.GetInt();
					iDailyPlayCountMultiplay = queue.GetInt();
					iOncePlayCountWorldTour = queue.GetInt();
                    iOncePlayCountChampionship = queue.GetInt();
					iOncePlayCountMultiplay = queue.GetInt();
					lFirstPlayTime = queue.GetLong();
					break;
				case 3:
					iDailyPlayCountWorldTour = queue.GetInt();
                    iDailyPlayCountChampionship = queue.GetInt();
					iDailyPlayCountMultiplay = queue.GetInt();
					iOncePlayCountWorldTour = queue.GetInt();
                    iOncePlayCountChampionship = queue.GetInt();
					iOncePlayCountMultiplay = queue.GetInt();
					lFirstPlayTime = queue.GetLong();
					iBossPetID = queue.GetInt();
					iBossPetPlayCount = queue.GetInt();
					break;
				case 4:
					iDailyPlayCountWorldTour = queue.GetInt();
                    iDailyPlayCountChampionship = queue.GetInt();
					iDailyPlayCountMultiplay = queue.GetInt();
					iOncePlayCountWorldTour = queue.GetInt();
                    iOncePlayCountChampionship = queue.GetInt();
					iOncePlayCountMultiplay = queue.GetInt();
					lFirstPlayTime = queue.GetLong();
					iBossPetID = queue.GetInt();
					iBossPetPlayCount = queue.GetInt();
					iBossPetWinCount = queue.GetInt();
					break;
				// Version 5 and later share this branch, reading only the optional blocks their
				// version number reaches.
				default:
					iDailyPlayCountWorldTour = queue.GetInt();
                    iDailyPlayCountChampionship = queue.GetInt();
					iDailyPlayCountMultiplay = queue.GetInt();
					iOncePlayCountWorldTour = queue.GetInt();
                    iOncePlayCountChampionship = queue.GetInt();
					iOncePlayCountMultiplay = queue.GetInt();
					lFirstPlayTime = queue.GetLong();
					iBossPetID = queue.GetInt();
					iBossPetPlayCount = queue.GetInt();
					iBossPetWinCount = queue.GetInt();
					lLoadSuccessCount = queue.GetLong();
					lSaveSuccessCount = queue.GetLong();
					
					if(ver >= 6)
					{
						lAttendanceCount = queue.GetLong();
						iEventAlarmRecv = queue.GetInt();
					}
				
					if(ver >= 7)
					{
						iDailyPlayCountBoss = queue.GetInt();
						iOncePlayCountBoss = queue.GetInt();
					}
					break;
			}
		}
	}

	/**
	 * Logs the current field values under this class's tag.
	 */
	public void log()
	{
		log(LOG_TAG);
	}

	public void log(String tag)
	{
		Debug.Log(LOG_TAG, "iDailyPlayCountWorldTour = "+iDailyPlayCountWorldTour);
        Debug.Log(LOG_TAG, "iDailyPlayCountChampionship = "+iDailyPlayCountChampionship);
		Debug.Log(LOG_TAG, "iDailyPlayCountMultiplay = "+iDailyPlayCountMultiplay);
		Debug.Log(LOG_TAG, "iOncePlayCountWorldTour = "+iOncePlayCountWorldTour);
        Debug.Log(LOG_TAG, "iOncePlayCountChampionship = "+iOncePlayCountChampionship);
		Debug.Log(LOG_TAG, "iOncePlaCountyMultiplay = "+iOncePlayCountMultiplay);
		Debug.Log(LOG_TAG, "lFirstPlayTime = "+lFirstPlayTime);

		Debug.Log(LOG_TAG, "iBossPetID = "+iBossPetID);
		Debug.Log(LOG_TAG, "iBossPetPlayCount = "+iBossPetPlayCount);
		Debug.Log(LOG_TAG, "iBossPetWinCount = "+iBossPetWinCount);

		Debug.Log(LOG_TAG, "lLoadSuccessCount = "+lLoadSuccessCount);
		Debug.Log(LOG_TAG, "lSaveSuccessCount = "+lSaveSuccessCount);

		Debug.Log(LOG_TAG, "iDailyPlayCountBoss = "+iDailyPlayCountBoss);
		Debug.Log(LOG_TAG, "iOncePlayCountBoss = "+iOncePlayCountBoss);
	}
}
