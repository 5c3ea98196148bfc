/*
 * Keeps one shared, lazily created store of player session and progress state. It holds connect
 * times and the day gap between them, the current game selection, sale and purchase flags and
 * counters, an experience-boost countdown, a reward-box countdown, and two boss ticket counts kept
 * in CInt wrappers. Countdown checks read the current game time from MainTime. save writes a
 * version byte followed by a field sequence that depends on the version, and load reads that byte
 * and restores the same sequence, so both switches must keep identical field order. destroy
 * releases the held objects and clears the singleton, so the next getInstance builds a fresh one.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.data.CInt;

import tools.CountDown;
import tools.Debug;
import tools.SysTime;

public class MainData {
	
	//보상 박스 기본 시간
	public static final long REWARDTIME = 60 * 60 * 1000L;

	private final String LOG_TAG = "MainData";
	
	/**
	 * The setters narrow ints with a byte cast, so values outside -128..127 wrap:
	 * setStageIndex(200) stores -56, and getStageIndex then returns -56.
	 */
	private byte byGameType;
	private byte byStageIndex;
	private byte byGameIndex;
	private byte byPlayerCount;
	private boolean bStartPlay;
	private boolean bBuyGoldBar;
	private byte byStarPoint;
	private boolean b90Sale;
	/**
	 * Only grows through addWorldTourLoseCount and goes back to zero only through init or load.
	 */
	private int iWorldTourLoseCount;
	private int iBuyCount;

	/** 접속 정보 */
	private long nConnectTime;
	/**
	 * Zero means no earlier connection is known; setDiffDays then uses a gap of 1 day instead of
	 * asking SysTime.
	 */
	private long nPrevConnectTime;
	/**
	 * Set only by setDiffDays and never written by save, so it must be recomputed after every
	 * load.
	 */
	private int nDiffDays;
	/**
	 * Not written by save or cleared by init, so it lasts only for the life of this instance.
	 */
	private boolean bAutoPlay;
	
	/** 경험치 상승 제한시간 */
	private CountDown mExpupLimitTime = new CountDown(0L);
	
	/** 업데이트 보상 받음 */
	private boolean bUpdateReward;

	/** 보상 박스 카운트 다운 */
	private CountDown mRewardBoxTime = new CountDown(REWARDTIME);
	/**
	 * Cached result of the last calRewardBoxTime call; it starts true, so no arrival is reported
	 * before the first countdown runs.
	 */
	private boolean bRewardBoxFinish = true;
	
	/** 보상 박스 도착하면 처리 이전 보상박스 다운 종료 값 */
	private boolean bPrevRewardBoxFinish = true;
	
	/** 보상박스받은 카운트 */
	private int iRewardBoxRecvCount;

	/**
	 * Supplies the game time that every countdown check compares against.
	 */
	private MainTime mMainTime = MainTime.getInstance();
	
	/** 업데이트 버전 */
	private int iUpdateVersion;
	
	/** 보스 티켓 수 */
	private CInt iBossTicketCount = new CInt();
	
	/**
	 * Handled like iBossTicketCount, and stored only by save formats of version 9 and later.
	 */
	private CInt iBossContinueTicketCount = new CInt();
	
	/**
	 * Stored only by save format version 10.
	 */
	private int iBuy50SaleCount;
	
	/**
	 * Created on the first getInstance call and cleared by destroy.
	 */
	private static MainData instatance;
	
	/**
	 * Field initializers run here: the experience countdown starts at 0 and the reward-box
	 * countdown at REWARDTIME, which is 60 * 60 * 1000 = 3,600,000 ms, one hour.
	 */
	private MainData() {}
	
	/**
	 * Releases each countdown and ticket wrapper and nulls it; the null checks make a repeated
	 * call do nothing, and afterwards the guarded methods become no-ops or return 0 or true.
	 */
	private void release() {
		if (mExpupLimitTime != null) {
			mExpupLimitTime.release();
			mExpupLimitTime = null;
		}
		
		if (mRewardBoxTime != null) {
			mRewardBoxTime.release();
			mRewardBoxTime = null;
		}
		
		mMainTime = null;
		
		if (iBossTicketCount != null) {
			iBossTicketCount.release();
			iBossTicketCount = null;
		}
		
		if (iBossContinueTicketCount != null) {
			iBossContinueTicketCount.release();
			iBossContinueTicketCount = null;
		}
	}
	
	public static MainData getInstance() {
		if (instatance == null) {
			instatance = new MainData();
		}
		return instatance;
	}
	
	/**
	 * Release has to run before the static is cleared, because once it is null this object can no
	 * longer be reached to free its countdowns and wrappers.
	 */
	public void destroy() {
		release();
		instatance = null;
	}
	
	/**
	 * Resets connect data, flags, counters and both countdowns to zero or false, and recreates the
	 * ticket wrappers if release dropped them. Game type, stage, game and player indexes, auto
	 * play and the two reward-box finish flags keep their values.
	 */
	public void init() {
		nConnectTime = 0;
		nPrevConnectTime = 0;
		nDiffDays = 0;
		bStartPlay = false;
		bBuyGoldBar = false;
		byStarPoint = 0;
		b90Sale = false;
		iWorldTourLoseCount = 0;
		iBuyCount = 0;
		iBuy50SaleCount = 0;
		
		if (mExpupLimitTime != null) {
			mExpupLimitTime.set(0);
		}
		
		if (mRewardBoxTime != null) {
			mRewardBoxTime.set(0);
		}
		
		iRewardBoxRecvCount = 0;
		
		bUpdateReward = false;
		
		iUpdateVersion = 0;
		
		if (iBossTicketCount == null) {
			iBossTicketCount = new CInt();
		} else {
			iBossTicketCount.set(0);
		}
		
		if (iBossContinueTicketCount == null) {
			iBossContinueTicketCount = new CInt();
		} else {
			iBossContinueTicketCount.set(0);
		}
	}
	
	public void setConnectTime(long time) {
		nConnectTime = time;
	}
	
	public void setPreConnectTime(long time) {
		nPrevConnectTime = time;
	}
	
	/**
	 * Call setConnectTime and setPreConnectTime first. A previous time of zero gives a gap of 1,
	 * so the first connection ever counts as a new day.
	 */
	public void setDiffDays() {
		if (nPrevConnectTime == 0) {
			nDiffDays = 1;
		} else {
			nDiffDays = SysTime.getDiffDays(nPrevConnectTime, nConnectTime);
		}
		
		Debug.Log(LOG_TAG, "nPrevConnectTime = " + nPrevConnectTime + ", nDiffDays = " + nDiffDays);
	}
	
	/**
	 * Same rule as setDiffDays, applied to the given times without changing any field.
	 */
	public int getDiffDays(long prevTime, long currentTime) {
		int nDiffDay = 0;
		if (prevTime == 0) {
			nDiffDay = 1;
		} else {
			nDiffDay = SysTime.getDiffDays(prevTime, currentTime);
		}
		
		return nDiffDay;
	}
	
	public long getConnectTime() {
		return nConnectTime;
	}
	
	public long getPrevConnectTime() {
		return nPrevConnectTime;
	}
	
	public int getDiffDays() {
		return nDiffDays;
	}
	
	/**
	 * True when SysTime.getDate of the stored connect time returns 7; the overload below applies
	 * the same test to any time.
	 */
	public boolean isResetDay() {
		return (SysTime.getDate(nConnectTime) == 7);
	}
	
	public boolean isResetDay(long nTime) {
		return (SysTime.getDate(nTime) == 7);
	}
	
	public void setAutoPlay(boolean bAutoPlay) {
		this.bAutoPlay = bAutoPlay;
	}
	
	public boolean isAutoPlay() {
		return bAutoPlay;
	}
	
	public void setGameType(int gameType) {
		byGameType = (byte)gameType;
	}
	
	public int getGameType() {
		return byGameType;
	}
	
	public void setStageIndex(int stageIndex) {
		byStageIndex = (byte)stageIndex;
	}
	
	public int getStageIndex() {
		return byStageIndex;
	}
	
	public void setGameIndex(int gameIndex) {
		byGameIndex = (byte)gameIndex;
	}
	
	public int getGameIndex() {
		return byGameIndex;
	}
	
	public void setPlayerCount(int playerCount) {
		byPlayerCount = (byte)playerCount;
	}
	
	public int getPlayerCount() {
		return byPlayerCount;
	}
	
	public void setStartPlay(boolean bStartPlay) {
		this.bStartPlay = bStartPlay;
	}
	
	public boolean isStartPlay() {
		return bStartPlay;
	}
	
	public void setBuyGoldBar(boolean bBuyGoldBar) {
		this.bBuyGoldBar = bBuyGoldBar;
	}
	
	public boolean isBuyGoldBar() {
		return bBuyGoldBar;
	}
	
	public void setStarPoint(byte starPoint) {
		byStarPoint = starPoint;
	}
	
	public byte getStarPoint() {
		return byStarPoint;
	}
	
	public void set90Sale(boolean b90Sale) {
		this.b90Sale = b90Sale;
	}
	
	public boolean is90Sale() {
		return b90Sale;
	}
	
	public void addWorldTourLoseCount() {
		iWorldTourLoseCount++;
	}
	
	public int getWorldTourLoseCount() {
		return iWorldTourLoseCount;
	}
	
	public void addBuyCount() {
		iBuyCount++;
	}
	
	public int getBuyCount() {
		return iBuyCount;
	}
	
	public void addBuy50SaleCount() {
		iBuy50SaleCount++;
	}
	
	public int getBuy50SaleCount() {
		return iBuy50SaleCount;
	}
	
	/** 경험치 제한시간 설정 */
	public void setExpUpLimitTime(long limitTime) {
		// Takes an absolute end time; addExpUpLimitTime passes the current game time plus a
		// duration.
		if (mExpupLimitTime != null) {
			mExpupLimitTime.setTime(limitTime);
		}
	}
	
	/** 경험치 제한시간 더하기 */
	public void addExpUpLimitTime(long addTime) {
		if (mExpupLimitTime != null) {
			
			// Game time is read once so that the finish check and the new end time use the same
			// instant.
			long currTime = mMainTime.getGameTime().getTime();
			
			// An expired boost restarts from now: at game time 1,000,000 with addTime 600,000 the
			// end becomes 1,600,000. A running boost is extended instead, so purchases stack.
			if (mExpupLimitTime.isFinishTime(currTime)) {
				setExpUpLimitTime(currTime + addTime);
			} else {
				mExpupLimitTime.addTime(addTime);
			}
		}
	}
	
	/** 경험치 제한시간 종료 여부 */
	public boolean isFinishLimitTime() {
		// With no countdown object the boost counts as finished.
		if (mExpupLimitTime != null) {
			long gameTime = mMainTime.getGameTime().getTime();
			return mExpupLimitTime.isFinishTime(gameTime);
		} else {
			return true;
		}
	}
	
	public void calExpUpLimitTime() {
		long gameTime = mMainTime.getGameTime().getTime();
		
		// Only a running countdown gets the current game time passed to CountDown.set; a finished
		// one is left untouched.
		if (mExpupLimitTime != null && !mExpupLimitTime.isFinishTime(gameTime)) {
			mExpupLimitTime.set(gameTime);
		}
	}
	
	public CountDown getExpupLimitTime() {
		return mExpupLimitTime;
	}
	
	public void setUpdateReward(boolean bReward) {
		bUpdateReward = bReward;
	}
	
	public boolean getUpdateReward() {
		return bUpdateReward;
	}
	
	public void setRewardBoxTime(long rewardTime) {
		if (mRewardBoxTime != null) {
			// The end is placed relative to now: passing REWARDTIME puts the box one hour after
			// the current game time.
			long gameTime = mMainTime.getGameTime().getTime();
			mRewardBoxTime.setTime(gameTime + rewardTime);
		}
	}
	
	public long getRewardBoxArriveTime() {
		long returnTime = 0;
		
		if (mRewardBoxTime != null) {
			// Gives CountDown.getTime's answer for the current game time, or 0 when the countdown
			// was released.
			long gameTime = mMainTime.getGameTime().getTime();
			returnTime = mRewardBoxTime.getTime(gameTime);
		}
		
		return returnTime;
	}
	
	public boolean isFinishRewardBoxTime() {
		// Does not check the clock; the value is only as fresh as the last calRewardBoxTime call.
		return bRewardBoxFinish;
	}
	
	public void calRewardBoxTime() {
		long gameTime = mMainTime.getGameTime().getTime();
		
		if (mRewardBoxTime != null) {
			// The old flag is saved before recomputing so isJustArrivedRewardBox can spot the
			// change from running to finished.
			bPrevRewardBoxFinish = bRewardBoxFinish;
			
			bRewardBoxFinish = mRewardBoxTime.isFinishTime(gameTime);
			// Only a running countdown gets the current game time passed to CountDown.set.
			if (!bRewardBoxFinish) {
				mRewardBoxTime.set(gameTime);
			}
		}
	}
	
	public CountDown getRewardBoxTime() {
		return mRewardBoxTime;
	}
	
	public boolean isJustArrivedRewardBox() {
		// True only for one calRewardBoxTime cycle. While running both flags are false; the first
		// call after expiry gives previous false and current true, so this returns true; the next
		// call copies true into the previous flag and this returns false.
		return (!bPrevRewardBoxFinish && bRewardBoxFinish);
	}
	
	public void addRewardBoxRecvCount() {
		iRewardBoxRecvCount++;
	}
	
	public int getRewardBoxRecvCount() {
		return iRewardBoxRecvCount;
	}
	
	public void setUpdateVersion(int version) {
		iUpdateVersion = version;
	}
	
	public int getUpdateVersion() {
		return iUpdateVersion;
	}
	
	public void setBossTicketCount(int count) {
		if (iBossTicketCount != null) {
			iBossTicketCount.set(count);
		}
	}
	
	public void addBossTicketCount(int count) {
		if (iBossTicketCount != null) {
			// Applies count through CInt.cal, then clamps any negative result to 0, so the stored
			// count never stays below zero.
			iBossTicketCount.cal(count);
			if (getBossTicketCount() < 0) {
				setBossTicketCount(0);
			}
		}
	}
	
	/**
	 * Returns 0 when the wrapper was released.
	 */
	public int getBossTicketCount() {
		int count = 0;
		
		if (iBossTicketCount != null) {
			count = iBossTicketCount.get();
		}
		
		return count;
	}
	
	public void setBossContinueTicketCount(int count) {
		if (iBossContinueTicketCount != null) {
			iBossContinueTicketCount.set(count);
		}
	}
	
	public void addBossContinueTicketCount(int count) {
		if (iBossContinueTicketCount != null) {
			// Same clamp-to-zero rule as addBossTicketCount.
			iBossContinueTicketCount.cal(count);
			if (getBossContinueTicketCount() < 0) {
				setBossContinueTicketCount(0);
			}
		}
	}
	
	public int getBossContinueTicketCount() {
		int count = 0;
		
		if (iBossContinueTicketCount != null) {
			count = iBossContinueTicketCount.get();
		}
		
		return count;
	}
	
	public ByteQueue save(ByteQueue byteQueue, byte version) {
		// A null queue is returned unchanged. Otherwise the version byte always goes first, and a
		// version outside 1..10 writes nothing else.
		if (byteQueue != null) {
			byteQueue.Add(version);
			switch (version) {
			case 10:
			case 9:
			case 8:
			case 7:
				// Versions 7 to 10 share this layout and only append: 8 adds iUpdateVersion, 9
				// adds both ticket counts, and 10 adds iBuy50SaleCount, always in that order.
				byteQueue.Add(nConnectTime);
				byteQueue.Add(byGameType);
				byteQueue.Add(byStageIndex);
				byteQueue.Add(byGameIndex);
				byteQueue.Add(bStartPlay);
				byteQueue.Add(bBuyGoldBar);
				byteQueue.Add(byStarPoint);
				byteQueue.Add(b90Sale);
				byteQueue.Add(iWorldTourLoseCount);
				if (mExpupLimitTime != null) {
					// The countdown writes its own bytes at this point, and load reads them back
					// at the same position.
					mExpupLimitTime.save(byteQueue);
				}
				byteQueue.Add(bUpdateReward);
				byteQueue.Add(iBuyCount);
				if (mRewardBoxTime != null) {
					mRewardBoxTime.save(byteQueue);
				}
				byteQueue.Add(iRewardBoxRecvCount);
				if (version >= 8) {
					byteQueue.Add(iUpdateVersion);
				}
				if (version >= 9) {
					byteQueue.Add(iBossTicketCount.get());
					byteQueue.Add(iBossContinueTicketCount.get());
				}
				if (version >= 10) {
					byteQueue.Add(iBuy50SaleCount);
				}
				break;
			// Layout of version 7 without the buy count, the reward-box countdown and the receive
			// count.
			case 6:
				byteQueue.Add(nConnectTime);
				byteQueue.Add(byGameType);
				byteQueue.Add(byStageIndex);
				byteQueue.Add(byGameIndex);
				byteQueue.Add(bStartPlay);
				byteQueue.Add(bBuyGoldBar);
				byteQueue.Add(byStarPoint);
				byteQueue.Add(b90Sale);
				byteQueue.Add(iWorldTourLoseCount);
				if (mExpupLimitTime != null) {
					mExpupLimitTime.save(byteQueue);
				}
				byteQueue.Add(bUpdateReward);
				break;
			// Layout of version 6 without the update-reward flag.
			case 5:
				byteQueue.Add(nConnectTime);
				byteQueue.Add(byGameType);
				byteQueue.Add(byStageIndex);
				byteQueue.Add(byGameIndex);
				byteQueue.Add(bStartPlay);
				byteQueue.Add(bBuyGoldBar);
				byteQueue.Add(byStarPoint);
				byteQueue.Add(b90Sale);
				byteQueue.Add(iWorldTourLoseCount);
				if (mExpupLimitTime != null) {
					mExpupLimitTime.save(byteQueue);
				}
				break;
			// Layout of version 5 without the experience countdown.
			case 4:
				byteQueue.Add(nConnectTime);
				byteQueue.Add(byGameType);
				byteQueue.Add(byStageIndex);
				byteQueue.Add(byGameIndex);
				byteQueue.Add(bStartPlay);
				byteQueue.Add(bBuyGoldBar);
				byteQueue.Add(byStarPoint);
				byteQueue.Add(b90Sale);
				byteQueue.Add(iWorldTourLoseCount);
				break;
			// Layout of version 2 plus the gold-bar flag.
			case 3:
				byteQueue.Add(nConnectTime);
				byteQueue.Add(byGameType);
				byteQueue.Add(byStageIndex);
				byteQueue.Add(byGameIndex);
				byteQueue.Add(bStartPlay);
				byteQueue.Add(bBuyGoldBar);
				break;
			case 2:
				byteQueue.Add(nConnectTime);
				byteQueue.Add(byGameType);
				byteQueue.Add(byStageIndex);
				byteQueue.Add(byGameIndex);
				byteQueue.Add(bStartPlay);
				break;
			// Only the connect time follows the version byte.
			case 1:
				byteQueue.Add(nConnectTime);
				break;
			}
		}
		
		return byteQueue;
	}
	
	public void load(ByteQueue byteQueue) {
		
		// Reads the version byte that save wrote and mirrors its field order. Fields that an older
		// version does not carry keep their current values, so call init first when defaults are
		// wanted. For an unknown version only the version byte is consumed.
		if (byteQueue != null) {
			byte version = byteQueue.GetByte();
			switch (version) {
			case 10:
			case 9:
			case 8:
			case 7:
				// Only the connect time is stored; the previous connect time and day gap are not
				// restored here.
				setConnectTime(byteQueue.GetLong());
				byGameType = byteQueue.GetByte();
				byStageIndex = byteQueue.GetByte();
				byGameIndex = byteQueue.GetByte();
				bStartPlay = byteQueue.GetBoolean();
				bBuyGoldBar = byteQueue.GetBoolean();
				byStarPoint = byteQueue.GetByte();
				b90Sale = byteQueue.GetBoolean();
				iWorldTourLoseCount = byteQueue.GetInt();
				if (mExpupLimitTime != null) {
					mExpupLimitTime.load(byteQueue);
				}
				
				bUpdateReward = byteQueue.GetBoolean();
				iBuyCount = byteQueue.GetInt();
				if (mRewardBoxTime != null) {
					mRewardBoxTime.load(byteQueue);
				}
				iRewardBoxRecvCount = byteQueue.GetInt();
				// These checks must match the ones in save exactly, or every later read lands on
				// the wrong bytes.
				if (version >= 8) {
					iUpdateVersion = byteQueue.GetInt();
				}
				if (version >= 9) {
					iBossTicketCount.set(byteQueue.GetInt());
					iBossContinueTicketCount.set(byteQueue.GetInt());
				}
				if (version >= 10) {
					iBuy50SaleCount = byteQueue.GetInt();
				}
				break;
			case 6:
				setConnectTime(byteQueue.GetLong());
				byGameType = byteQueue.GetByte();
				byStageIndex = byteQueue.GetByte();
				byGameIndex = byteQueue.GetByte();
				bStartPlay = byteQueue.GetBoolean();
				bBuyGoldBar = byteQueue.GetBoolean();
				byStarPoint = byteQueue.GetByte();
				b90Sale = byteQueue.GetBoolean();
				iWorldTourLoseCount = byteQueue.GetInt();
				if (mExpupLimitTime != null) {
					mExpupLimitTime.load(byteQueue);
				}
				
				bUpdateReward = byteQueue.GetBoolean();
				break;
			case 5:
				setConnectTime(byteQueue.GetLong());
				byGameType = byteQueue.GetByte();
				byStageIndex = byteQueue.GetByte();
				byGameIndex = byteQueue.GetByte();
				bStartPlay = byteQueue.GetBoolean();
				bBuyGoldBar = byteQueue.GetBoolean();
				byStarPoint = byteQueue.GetByte();
				b90Sale = byteQueue.GetBoolean();
				iWorldTourLoseCount = byteQueue.GetInt();
				if (mExpupLimitTime != null) {
					mExpupLimitTime.load(byteQueue);
				}
				break;
			case 4:
				setConnectTime(byteQueue.GetLong());
				byGameType = byteQueue.GetByte();
				byStageIndex = byteQueue.GetByte();
				byGameIndex = byteQueue.GetByte();
				bStartPlay = byteQueue.GetBoolean();
				bBuyGoldBar = byteQueue.GetBoolean();
				byStarPoint = byteQueue.GetByte();
				b90Sale = byteQueue.GetBoolean();
				iWorldTourLoseCount = byteQueue.GetInt();
				break;
			case 3:
				setConnectTime(byteQueue.GetLong());
				byGameType = byteQueue.GetByte();
				byStageIndex = byteQueue.GetByte();
				byGameIndex = byteQueue.GetByte();
				bStartPlay = byteQueue.GetBoolean();
				bBuyGoldBar = byteQueue.GetBoolean();
				break;
			case 2:
				setConnectTime(byteQueue.GetLong());
				byGameType = byteQueue.GetByte();
				byStageIndex = byteQueue.GetByte();
				byGameIndex = byteQueue.GetByte();
				bStartPlay = byteQueue.GetBoolean();
				break;
			case 1:
				setConnectTime(byteQueue.GetLong());
				break;
			}
		}
	}
	
	public void log() {
		log(LOG_TAG);
	}
	
	/**
	 * Dumps connect times and a year, month, day, hour and minute breakdown of nConnectTime, then
	 * the game selection, flags, counters and ticket counts; each entry goes out under LOG_TAG.
	 */
	public void log(String tag) {
		Debug.Log(LOG_TAG, "nConnectTime = " + nConnectTime);
		Debug.Log(LOG_TAG, "nPrevConnectTime = " + nPrevConnectTime);
		Debug.Log(LOG_TAG, "nDiffDays = " + nDiffDays);
		
		int nYear = SysTime.getYear(nConnectTime);
		int nMonth = SysTime.getMonth(nConnectTime);
		int nDay = SysTime.getDay(nConnectTime);
		int nHour = SysTime.getHour(nConnectTime);
		int nMinute = SysTime.getMinute(nConnectTime);
		Debug.Log(LOG_TAG, nYear + "년 " + nMonth + "월 " + nDay + "일 " + nHour + "시 " + nMinute + "분");
		
		Debug.Log(LOG_TAG, "byGameType = " + byGameType);
		Debug.Log(LOG_TAG, "byStageIndex = " + byStageIndex);
		Debug.Log(LOG_TAG, "byGameIndex = " + byGameIndex);
		Debug.Log(LOG_TAG, "bStartPlay = " + bStartPlay);
		Debug.Log(LOG_TAG, "bBuyGoldBar = " + bBuyGoldBar);
		Debug.Log(LOG_TAG, "bUpdateReward = " + bUpdateReward);
		Debug.Log(LOG_TAG, "iBuyCount = " + iBuyCount);
		
		if (iBossTicketCount != null) {
			Debug.Log(LOG_TAG, "iBossTicketCount = " + iBossTicketCount.get());
		}
		
		if (iBossContinueTicketCount != null) {
			Debug.Log(LOG_TAG, "iBossContinueTicketCount = " + iBossContinueTicketCount.get());
		}

		Debug.Log(LOG_TAG, "iBuy50SaleCount = " + iBuy50SaleCount);
	}
	
	public int getSize(byte version) {
		// Unknown versions report 1, the version byte alone.
		int nSize = 1;
		switch (version) {
		case 10:
		case 9:
		case 8:
		case 7:
			// One version byte plus the 8-byte connect time plus 36 for the version 7 body.
			// Tracing version 10: 45 + 4 + 8 + 4 = 61.
			nSize = 1 + 8 + 36;
			if (version >= 8) {
				nSize += 4;
			}
			if (version >= 9) {
				nSize += 8;
			}
			if (version >= 10) {
				nSize += 4;
			}
			break;
		case 6:
			// Version 6 totals 29; versions 2 to 5 give 13, 14, 20 and 28.
			nSize = 1 + 8 + 20;
			break;
		case 5:
			nSize = 1 + 8 + 19;
			break;
		case 4:
			nSize = 1 + 8 + 11;
			break;
		case 3:
			nSize = 1 + 8 + 5;
			break;
		case 2:
			nSize = 1 + 8 + 4;
			break;
		case 1:
			nSize = 9 + 8 + 4;
			break;
		}
		return nSize;
	}
}
