/*
 * Holds the player's coin, gold, lightning and fist assets in one lazily created instance. After
 * getInstance, either init sets starting values or load fills the holders from a stream. step is
 * then called with the current time so lightning and fist keep charging. save, load, getSize and
 * log(TAG, data) walk the holders in the fixed order coin, gold, lightning, fist, and that order
 * is the stream layout. destroy drops the instance and releases the holders, so the next
 * getInstance builds new ones.
 */
package com.alrevio.aceoftennis.page.menu.asset;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.data.MainTime;

import tools.Debug;

public class AssetHandler
{
	// 闪电与拳头的充能上限和每点充能时长(ms)
	public static final int LIGHTNIG_FULLCOUNT = 100;
	/**
	 * Asset.load replaces the saved cap and period with these values, so changing them also
	 * affects existing saves.
	 */
	public static final int LIGHTNING_CHARGE_TIME = 60000;
	
	public static final int FIST_FULLCOUNT = 100;
	public static final int FIST_CHARGE_TIME = 60000;
	
	/**
	 * Save types are written as each asset's first byte: TYPE_ALL writes the full record and
	 * TYPE_NO_BACK writes only that byte, 4 bytes in all.
	 */
	public static final int TYPE_ALL = 1;
	public static final int TYPE_NO_BACK = 2;
	
	private final String LOG_TAG = "AssetHandler";
	private final String SAVE_FILE = "asset.sav";
	
	private static AssetHandler instatance;
	
	private MainTime mMainTime = MainTime.getInstance();
	
	private Coin mCoin;
	private Gold mGold;
	private Lightning mLightning;
	private Fist mFist;
	
	/**
	 * The holders hold no values until init or load runs.
	 */
	private AssetHandler()
	{
		mCoin = new Coin();
		mGold = new Gold();
		
		// 闪电与拳头满了之后不涨了
		mLightning = new Lightning();
		mFist = new Fist();
	}
	
	private void release()
	{
		if(mCoin != null)
		{
			mCoin.release();
			mCoin = null;
		}
		if(mGold != null)
		{
			mGold.release();
			mGold = null;
		}
		if(mLightning != null)
		{
			mLightning.release();
			mLightning = null;
		}
		if(mFist != null)
		{
			mFist.release();
			mFist = null;
		}
		mMainTime = null;
	}
	
	public static AssetHandler getInstance()
	{
		if (instatance == null)
		{
			instatance = new AssetHandler();
		}

		return instatance;
	}
	
	public void destroy()
	{
		// The static reference is cleared first, so getInstance never hands out the released
		// object.
		instatance = null;
		release();
	}
	
	public void init()
	{
		if(mCoin != null)
		{
			// Starting values are 1000 coin and 100 gold, with lightning and fist full at 100 and
			// StartTime 0.
			mCoin.setCount(1000);
		}
		if(mGold != null)
		{
			mGold.setCount(100);
		}
		if(mLightning != null)
		{
			mLightning.Set(
					100,
					LIGHTNIG_FULLCOUNT,
					0,
					LIGHTNING_CHARGE_TIME);
		}
		if(mFist != null)
		{
			mFist.Set(
					100,
					FIST_FULLCOUNT,
					0,
					FIST_CHARGE_TIME);
		}
	}
	
	/**
	 * Only lightning and fist are charged; both holders must exist, as they do after init or load.
	 */
	public void step(long nCurTime)
	{
		mLightning.calChargeTime(nCurTime);
		mFist.calChargeTime(nCurTime);
	}
	
	public int getSize(byte nSaveType)
	{
		int size = 0;
		
		if(mCoin != null)
		{
			size += mCoin.getSize(nSaveType);
		}
		
		if(mGold != null)
		{
			size += mGold.getSize(nSaveType);
		}
		
		if(mLightning != null)
		{
			size += mLightning.getSize(nSaveType);
		}
		
		if(mFist != null)
		{
			size += mFist.getSize(nSaveType);
		}
		
		return size;
	}
	
	public ByteQueue save(ByteQueue data, byte nSaveType)
	{
		// A missing holder writes nothing and is only logged.
		if(data != null)
		{
			if(mCoin != null)
			{
				mCoin.save(data, nSaveType);
			}
			else
			{
				Debug.Log(LOG_TAG, "save() mCoin == null");
			}
			
			if(mGold != null)
			{
				mGold.save(data, nSaveType);
			}
			else
			{
				Debug.Log(LOG_TAG, "save() mGold == null");
			}
			
			if(mLightning != null)
			{
				mLightning.save(data, nSaveType);
			}
			else
			{
				Debug.Log(LOG_TAG, "save() mLightning == null");
			}
			
			if(mFist != null)
			{
				mFist.save(data, nSaveType);
			}
			else
			{
				Debug.Log(LOG_TAG, "save() mFist == null");
			}
		}
		
		return data;
	}
	
	public boolean load(ByteQueue data)
	{
		// Missing holders are recreated first so that all four records are read in save's order.
		// Returns false only for a null stream.
		if(data != null)
		{
			// 处理元宝存储
			if(mCoin == null)
				mCoin = new Coin();
			if(mCoin != null)
			{
				mCoin.load(data);
			}
			
			// 处理金币存储
			if(mGold == null)
				mGold = new Gold();
			if(mGold != null)
			{
				mGold.load(data);
			}
			
			// 处理闪电存储
			if(mLightning == null)
				mLightning = new Lightning();
			if(mLightning != null)
			{
				mLightning.load(data);
			}
			
			// 处理拳头存储
			if(mFist == null)
				mFist = new Fist();
			if(mFist != null)
			{
				mFist.load(data);
			}
			
			return true;
		}
		
		return false;
	}
	
	public boolean log(String TAG, ByteQueue data)
	{
		// Consumes the stream in load's order but only logs the values; a missing holder's record
		// is not read.
		if(data != null)
		{
			// 输出元宝存储数据
			if(mCoin != null)
			{
				mCoin.log(TAG, data);
			}
			else
			{
				Debug.Log(LOG_TAG, "load() mCoin == null");
			}
			
			// 输出金币存储数据
			if(mGold != null)
			{
				mGold.log(TAG, data);
			}
			else
			{
				Debug.Log(LOG_TAG, "load() mGold == null");
			}
			
			// 输出闪电存储数据
			if(mLightning != null)
			{
				mLightning.log(TAG, data);
			}
			else
			{
				Debug.Log(LOG_TAG, "load() mLightning == null");
			}
			
			// 输出拳头存储数据
			if(mFist != null)
			{
				mFist.log(TAG, data);
			}
			else
			{
				Debug.Log(LOG_TAG, "load() mFist == null");
			}
			
			return true;
		}
		
		return false;
	}
	
	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String TAG)
	{
		// Needs all four holders to exist, as after init or load.
		Debug.Log(TAG, "mCoin.mData.getCount() = " + mCoin.getCount());
		Debug.Log(TAG, "mGold.mData.getCount() = " + mGold.getCount());
		Debug.Log(TAG, "mLightning.mData.getCount() = " + mLightning.getCount());
		Debug.Log(TAG, "mLightning.mData.getMaxCount() = " + mLightning.getMaxCount());
		Debug.Log(TAG, "mLightning.mData.getStartTime() = " + mLightning.getStartTime());
		Debug.Log(TAG, "mLightning.mData.getMaxChargeTime() = " + mLightning.getMaxChargeTime());
		Debug.Log(TAG, "mFist.mData.getCount() = " + mFist.getCount());
		Debug.Log(TAG, "mFist.mData.getMaxCount() = " + mFist.getMaxCount());
		Debug.Log(TAG, "mFist.mData.getStartTime() = " + mFist.getStartTime());
		Debug.Log(TAG, "mFist.mData.getMaxChargeTime() = " + mFist.getMaxChargeTime());
	}
	
	/*********************************************
	 * Gold
	 *********************************************/
	
	public Gold getGold()
	{
		return mGold;
	}
	
	/*********************************************
	 * Coin
	 *********************************************/
	
	public Coin getCoin()
	{
		return mCoin;
	}
	
	/*********************************************
	 * Lightning
	 *********************************************/
	
	public Lightning getLightning()
	{
		return mLightning;
	}
	
	/*********************************************
	 * Fist
	 *********************************************/
	
	public Fist getFist()
	{
		return mFist;
	}
	
	// 按资产编号增减对应资产: 2 金币, 3 元宝, 4 闪电, 5 拳头
	public boolean calAsset(int nAssetID, int nCount)
	{
		// These IDs are not the ASSETTYPE_ constants, where gold is 1 and coin 2. An unknown ID
		// returns false, as does a withdrawal larger than the balance, e.g. gold 10 with nCount
		// -20.
		switch(nAssetID)
		{
			case 2:
				return mGold.calCount(nCount);
			case 3:
				return mCoin.calCount(nCount);
			case 4:
				return mLightning.calCount(nCount);
			case 5:
				return mFist.calCount(nCount);
		}
		
		return false;
	}
}
