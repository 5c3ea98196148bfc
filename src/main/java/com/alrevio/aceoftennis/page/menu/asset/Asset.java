/*
 * Tracks one asset's count and, for rechargeable types, a timer that credits one point per
 * MaxChargeTime milliseconds up to MaxCount. calCount changes the count and refuses to drop it
 * below zero. calChargeTime credits elapsed time, moves StartTime on by whole periods and leaves
 * ChargeTime as the time to the next point. calGameStart spends points through setGameStart, which
 * settles pending charge before deducting. save, getSize, load and log(TAG, data) share one
 * layout: a save-type byte, then for TYPE_ALL the type byte, the count and, for lightning and fist
 * only, four charge longs.
 */
package com.alrevio.aceoftennis.page.menu.asset;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.data.CLong;

import tools.Debug;

public class Asset
{
	public static final byte ASSETTYPE_GOLD = 1;
	public static final byte ASSETTYPE_COIN = 2;
	public static final byte ASSETTYPE_LIGHTNING = 3;
	public static final byte ASSETTYPE_FIST = 4;
	
	private final String LOG_TAG = "Asset";
	
	private long MaxCount;	//目前存储最大上限
	private long StartTime;//当前充能阶段的开始时间点
	private long MaxChargeTime;	//充能1点所需要的时长,60000ms 为 1分钟
	private long ChargeTime;//距下一点充能完成的剩余时长

	/**
	 * One of the ASSETTYPE_ values; it decides whether the four charge fields are saved, loaded
	 * and counted in getSize.
	 */
	private byte nType;
	
	private CLong myCount = new CLong(0);
	
	public void setType(byte nType)
	{
		this.nType = nType;
	}

	public byte getType()
	{
		return this.nType;
	}
	
	public void setCount(long nCount)
	{
		myCount.set(nCount);
	}
	
	/**
	 * Once myCount is null, save writes 0 for the count and load skips setting it.
	 */
	public void release()
	{
		if(myCount != null)
		{
			myCount.release();
			myCount = null;
		}
	}
	
	public void Set(
			long nCount,
			long MaxCount,
			long StartTime,
			long MaxChargeTime)
	{
		setCount(nCount);
		this.MaxCount = MaxCount;
		this.StartTime = StartTime;
		this.MaxChargeTime = MaxChargeTime;
		this.ChargeTime = 0;
	}
	
	/**
	 * MaxChargeTime and nType are kept, so a cleared asset still has its charge period.
	 */
	public void clear()
	{
		this.setCount(0);
		this.MaxCount = 0;
		this.StartTime = 0;
		this.ChargeTime = 0;
	}
	
	public long getCount()
	{
		return myCount.get();
	}
	
	/**
	 * A negative change that would end below zero returns false and changes nothing, e.g. count 3
	 * with nValue -5 gives -2; increases are not checked against MaxCount.
	 */
	public boolean calCount(long nValue)
	{
		if(nValue < 0 && myCount.get() + nValue < 0)
		{
			return false;
		}
		myCount.cal(nValue);
		return true;
	}
	
	public boolean calCount(Asset asset)
	{
		return calCount(asset.getCount());
	}
	
	public int compare(Asset asset)
	{
		return myCount.compare(asset.getCount());
	}
	
	public boolean isUnderZero()
	{
		return myCount.get() < 0;
	}
	
	public void setMaxCount(long value)
	{
		MaxCount = value;
	}
	
	private void setStartTime(long value)
	{
		StartTime = value;
	}
	
	public long getMaxCount()
	{
		return MaxCount;
	}
 
	public long getStartTime()
	{
		return StartTime;
	}
	
	public long getMaxChargeTime()
	{
		return MaxChargeTime;
	}
	
	public long getChargeTime()
	{
		return ChargeTime;
	}
	
	// 满了之后再消耗 需要记录时间点
	public long setGameStart(long nCurTime, int requiredEnergy)
	{
		// At exactly the cap no timer was running, so charging starts now; below the cap the
		// charge earned so far is credited first; above it neither branch runs.
		if(getCount() == MaxCount)
		{
			setStartTime(nCurTime);
		}
		// 未满时先结算已充入的能量
		else if(getCount() < MaxCount)
		{
			calChargeTime(nCurTime);
		}
		
		if(getCount() <= 0)
		{
			return -1;
		}
		
		// 最后减去需求
		this.calCount(requiredEnergy);
		
		return 1;
	}
	
	// 计算充能 和充能时间 	！！！
	public void calChargeTime(long nCurTime)
	{
		// A zero or negative period would divide by zero below, so nothing is credited.
		if(MaxChargeTime <= 0)
		{
			return;
		}
		// If the time is earlier than StartTime, the timer is reset to zero and nothing is
		// credited on this call.
		if(nCurTime < StartTime)
		{
			StartTime = 0;
			ChargeTime = 0;
			return;
		}
		
		// Whole periods elapsed; e.g. StartTime 0, period 60000 and time 150000 give 2.
		long nChargeTime = (int)((nCurTime - StartTime) / MaxChargeTime);
		long nCountCharge = getCount() + nChargeTime;
		
		if(nCountCharge > MaxCount)
		{
			nChargeTime = MaxCount - getCount();
		}
		
		if(nChargeTime >= 1)
		{
			// StartTime moves on only while the uncapped total stays under the cap; with count 50
			// the example sets StartTime to 120000 and the count to 52.
			if(nCountCharge < MaxCount)
			{
				setStartTime(StartTime + (MaxChargeTime * nChargeTime));
			}
			
			calCount(nChargeTime);
		}
		
		// In the example, 120000 + 60000 - 150000 leaves 30000 ms to the next point.
		ChargeTime = (StartTime + MaxChargeTime) - nCurTime;
	}
	
	// 能量足够时扣除 nCount 点并开始游戏
	public boolean calGameStart(long nCurTime, int nCount)
	{
		// The check uses the count before charge earned since the last calChargeTime; e.g. count 5
		// with nCount 3 leaves 2 and returns true.
		if((int)getCount() >= nCount)
		{
			// 最后减去需求
			this.setGameStart(nCurTime, -nCount);
			return true;
		}
		
		return false;
	}
	
	public int getSize(byte nSaveType)
	{
		// 10 is 1 + 1 + 8 for the save-type byte, type byte and count long; 32 is four 8-byte
		// longs.
		int size = 1;
		
		if(nSaveType == AssetHandler.TYPE_ALL)
		{
			size = 10;
			if(nType == ASSETTYPE_LIGHTNING || nType == ASSETTYPE_FIST)
			{
				size += 32;
			}
		}
		
		return size;
	}

	public ByteQueue save(ByteQueue data, byte nSaveType)
	{
		if(data == null)
			return null;
		
		data.Add(nSaveType);
		
		if(nSaveType == AssetHandler.TYPE_ALL)
		{
			data.Add(nType);
			data.Add(myCount != null ? myCount.get() : 0);
			
			if(nType == ASSETTYPE_LIGHTNING || nType == ASSETTYPE_FIST)
			{
				data.Add(MaxCount);
				data.Add(StartTime);
				data.Add(MaxChargeTime);
				data.Add(ChargeTime);
			}
		}
		
		return data;
	}
	
	public void load(ByteQueue data)
	{
		if(data == null)
			return;
		
		byte nSaveType = data.GetByte();
		
		if(nSaveType == AssetHandler.TYPE_ALL)
		{
			nType = data.GetByte();
			
			long var = data.GetLong();
			if(myCount != null)
				myCount.set(var);
			// Stored MaxCount and MaxChargeTime are read only to move past them, then replaced by
			// the AssetHandler constants; StartTime and ChargeTime are kept.
			if(nType == ASSETTYPE_LIGHTNING || nType == ASSETTYPE_FIST)
			{
				MaxCount = data.GetLong();
				StartTime = data.GetLong();
				MaxChargeTime = data.GetLong();
				ChargeTime = data.GetLong();
				
				if(nType == ASSETTYPE_LIGHTNING)
				{
					MaxCount = AssetHandler.LIGHTNIG_FULLCOUNT;
					MaxChargeTime = AssetHandler.LIGHTNING_CHARGE_TIME;
				}
				else if(nType == ASSETTYPE_FIST)
				{
					MaxCount = AssetHandler.FIST_FULLCOUNT;
					MaxChargeTime = AssetHandler.FIST_CHARGE_TIME;
				}
			}
		}
	}
	
	public void log(String TAG, ByteQueue data)
	{
		if(data == null)
			return;
		
		// Consumes the stream in load's order; whether the four charge longs are read depends on
		// this asset's own nType.
		byte nSaveType = data.GetByte();
		
		if(nSaveType == AssetHandler.TYPE_ALL)
		{
			Debug.Log(TAG, "nType = " + data.GetByte());
			Debug.Log(TAG, "myCount = " + data.GetLong());
			if(nType == ASSETTYPE_LIGHTNING || nType == ASSETTYPE_FIST)
			{
				Debug.Log(TAG, "MaxCount = " + data.GetLong());
				Debug.Log(TAG, "StartTime = " + data.GetLong());
				Debug.Log(TAG, "MaxChargeTime = " + data.GetLong());
				Debug.Log(TAG, "ChargeTime = " + data.GetLong());
			}
		}
	}
	
	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String TAG)
	{
		Debug.Log(TAG, "myCount = " + this.myCount);
		Debug.Log(TAG, "MaxCount = " + this.MaxCount);
		Debug.Log(TAG, "StartTime = " + this.StartTime);
		Debug.Log(TAG, "MaxChargeTime = " + this.MaxChargeTime);
		Debug.Log(TAG, "ChargeTime = " + this.ChargeTime);
	}
}
