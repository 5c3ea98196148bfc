package com.example.android.livecubes.wipi;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

///////////////////////////////////////////////////////////////////////////////
//
// <pre>
// <b>Description:</b>
// [주의사항]
// 1. Stop은 Pause와 구분된다. 따라서 별도의 Pause함수는 없다.
// 
// </pre>
//
///////////////////////////////////////////////////////////////////////////////
public class WipiSound
{
	//////////////////////////////////////////////////////////////////////////////
	//
	// Defines
	//
	//////////////////////////////////////////////////////////////////////////////
	/** MediaPlayer를 최대로 관리할 수 있는 개수, 이 개수를 넘어서 MediaPlayer를 생성하는 시도가 있을 경우 실패할 수 있다. */
	private static final int MAXMPLIST = 5;	// 최대로 생성할 수 있는 MediaPlayer개수

	//////////////////////////////////////////////////////////////////////////////
	//
	// Members
	//
	//////////////////////////////////////////////////////////////////////////////
	// 관리변수
	/** WipiSound를 사용하는 Activity의 Context */
	private static Context mContext = null;
	/** 재생할 SoundPool의 ID. 한번에 하나의 SoundPool만 재생하도록 단일화 */
	private static int mID_SP;
	/** 재생할 MediaPlayer의 ID. 한번에 하나의 MediaPlayer만 재생하도록 단일화 */
	private static int mID_MP;
	/** SoundPool 재생 여부. 한번에 하나의 SoundPool만 재생하도록 단일화 */
	private static boolean mPlayingSP = false;
	/** MediaPlayer 재생 여부. 한번에 하나의 MediaPlayer만 재생하도록 단일화 */
	private static boolean mPlayingMP = false;
	/** 음량 설정의 최대값 */
	private static int mMaxVolume;
	/** 실제 적용 음량, 1 is full volume */
	private static float mVolumeSP;
	private static float mVolumeMP;
	
	// SoundPool
	/** SoundPool을 제어할 Instance */
	private static SoundPool mSP = null;
	/** MediaPlayer를 제어할 Instance */
	private static MediaPlayer mMP = null;
	/** SoundPool을 사용하기 위한 메모리 Map */
	private static HashMap<Integer, Integer> mMapSP = null;
	/** 마지막으로 재생한 SoundPool 스트림 ID, 없으면 0 */
	private static int mStreamID = 0;
	// MediaPlayer
	/** Context간의 MediaPlayer 객체를 공유하기 위한 배열 */
	private static MediaPlayer[] mMPlist = null;
	/** Context간의 MediaPlayer 객체를 공유하기 위한 배열의 리소스 id 배열 */
	private static int[] mMPlistID = null;
	/** Context간의 MediaPlayer 객체 공유 배열의 항목 개수 */
	private static int mMPlistCount = 0;

	//////////////////////////////////////////////////////////////////////////////
	//
	// Implements
	//
	//////////////////////////////////////////////////////////////////////////////
	/** 사용하는 Context를 전달해야만 한다. */
	public static void Init(Context context)
	{
		int i = 0;
		
		mContext = context;
		mID_SP = -1;
		mID_MP = -1;
		mPlayingSP = false;
		mPlayingMP = false;
		mMaxVolume = 10;
		mVolumeSP = 1;
		mVolumeMP = 1;
		// At most 3 SoundPool streams play at once, all on the music stream.
		mSP = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		mMP = null;
		mMapSP = new HashMap<Integer, Integer>();
		mStreamID = 0;
		mMPlist = new MediaPlayer[MAXMPLIST];
		mMPlistID = new int[MAXMPLIST];
		mMPlistCount = 0;
		
		for (i = 0; i < MAXMPLIST; i++)
		{
			mMPlist[i] = null;
			mMPlistID[i] = -1;
		}
	}

	public static void Release()
	{
		int i = 0;
		
		// Stop runs first so the last SoundPool stream is stopped before the pool is released.
		Stop();

		if (mSP != null)
		{
			mSP.release();
			mSP = null;
		}

		mContext = null;

		if (mMapSP != null)
		{
			mMapSP.clear();
        	mMapSP = null;
		}

		// Context간의 MediaPlayer 객체를 공유하는 배열 해제
		for (i = 0; i < MAXMPLIST; i++)
		{
			if (mMPlist[i] != null)
			{
				// The current player may also sit in the shared array; clearing mMP here keeps the
				// later mMP block from stopping and releasing the same object twice.
				if (mMPlist[i] == mMP)
				{
					mMP = null;
				}
				
				mMPlist[i].stop();
				mMPlist[i].reset();
				mMPlist[i].release();
				mMPlist[i] = null;
			}
		}

		mMPlist = null;
		mMPlistID = null;
		
		if (mMP != null)
		{
			mMP.stop();
			mMP.reset();
			mMP.release();
			mMP = null;
		}
	}
	
	// SoundPool
	/** SoundPool의 사용을 추가한다. */
	public static void AddSoundSP(int resID)
	{
    	// Maps the resource ID to the sample ID from load; Play checks this map to pick SoundPool
    	// over MediaPlayer.
    	mMapSP.put(resID, mSP.load(mContext, resID, 1));
	}
	
	// MediaPlayer
	/** MediaPlayer의 사용을 추가한다. */
	public static int AddSoundMP(int resID)
	{
		// 리소스의 MediaPlayer 객체를 생성하여 Context간 공유 배열에 등록하고, 등록된 idx를 반환한다.
		if (mMPlistCount >= MAXMPLIST)
		{
			// 배열에 남은 공간이 없을 경우, 생성 실패
			return -1;
		}
		
		// The returned index is the slot used here; slots are filled in order and never freed
		// until Release.
		mMPlist[mMPlistCount] = MediaPlayer.create(mContext, resID);
		mMPlistID[mMPlistCount] = resID;
		mMPlistCount++;
		
		// Returns the slot index, from 0 up to MAXMPLIST - 1.
		return mMPlistCount - 1;
	}
	
	// MediaPlayer Mamagement
	/** Context간의 MediaPlayer 객체 공유 배열에서 팩의 idx를 반환한다. 없을 시 -1을 반환한다. */
	public static int GetMPlistIdx(MediaPlayer mplayer)
	{
		int i = 0;
		
		if (mplayer == null)
		{
			return -1;
		}
		
		for (i = 0; i < mMPlistCount; i++)
		{
			if (mMPlist[i] == mplayer)
			{
				return i;
			}
		}
		
		return -1;
	}
	
	/** Context간의 MediaPlayer 객체 공유 배열에서 팩의 idx를 반환한다. 없을 시 -1을 반환한다. */
	public static int GetMPlistIdx(int resID)
	{
		int i = 0;
		
		for (i = 0; i < mMPlistCount; i++)
		{
			if (mMPlistID[i] == resID)
			{
				return i;
			}
		}
		
		return -1;
	}
	
	/** Context간의 MediaPlayer 객체 공유 배열에서 팩을 반환한다.없을 시 null을 반환한다.*/
	public static MediaPlayer GetMPlistMP(int resID)
	{
		int i = 0;
		
		for (i = 0; i < mMPlistCount; i++)
		{
			if (mMPlistID[i] == resID)
			{
				return mMPlist[i];
			}
		}

		return null;
	}
	
	public static void Play(int resID, boolean loop)
	{
		if (mMapSP.containsKey(resID) == true)
		{
			mID_SP = resID;

			// Priority 1, no loop and rate 1.0; the SoundPool sound never loops, whatever loop
			// says.
			mStreamID = mSP.play(mMapSP.get(mID_SP), mVolumeSP, mVolumeSP, 1, 0, 1.0f);
			
			mPlayingSP = true;
		}
		else
		{
			// Any MediaPlayer sound is stopped first, so only one plays at a time; note this also
			// resets mID_MP to -1, so the branch below runs on every call.
			StopMP();
			
			if (mID_MP != resID)
			{
				mID_MP = resID;
				
				// 기존에 MediaPlayer가 할당된 다른 리소스를 사용할 경우
				if (mMP != null)
				{
					// Only a player not held by the shared array is released here; a shared one
					// must survive so a later Play can reuse it.
					if (GetMPlistIdx(mMP) == -1)
					{
						// 현재 mMP가 멤버로 가지고 있는 것이 Context간 MediaPlayer 객체 공유 배열의 것이 아닌경우 (존재하지 않는 경우)
						// Stop, Reset, Release 호출 - 메모리에 남지 않도록
						mMP.stop();
						mMP.reset();
						mMP.release();
					}
				}

				// A shared player is reused as it was left by StopMP, which only pauses it, so it
				// is rewound to the start instead of being recreated.
				if (GetMPlistIdx(resID) != -1)
				{
					// 해당 리소스가 Context간 MediaPlayer 객체 공유 배열에 등록되어 있을 경우 해당 객체 반환
					mMP = GetMPlistMP(resID);
					
					// 배열에 등록되어 있을 경우, 해당 객체의 구동 셋팅이 이전 셋팅 값을 유지한 채 연속하여 재생될 수 있음을 위의 Reset, Release가 호출되지 않은 점을 토대로 알 수 있다.
					// 구동 셋팅을 시작 상태로 복원
					mMP.seekTo(0);
				}
				else
				{
					mMP = MediaPlayer.create(mContext, resID);
				}
				
				mMP.setVolume(mVolumeMP, mVolumeMP);
			}
			
			// Looping is set on every call, since a reused shared player keeps the looping flag
			// from its last use.
			mMP.setLooping(loop);
			mMP.start();

			mPlayingMP = true;
		}
	}
	
	public static void Stop()
	{
		StopSP();
		StopMP();
	}
	
	public static void StopSP()
	{
		if (mPlayingSP == true)
		{
			mPlayingSP = false;
			
			if (mSP != null)
			{
				// A stream ID of 0 means no stream has been recorded, so there is nothing to stop.
				if (mStreamID != 0)
				{
					mSP.stop(mStreamID);
					mStreamID = 0;
				}
			}
		}
		
		// The ID is cleared even when nothing was playing, so GetID_SP reads -1 after any stop.
		mID_SP = -1;
	}
	
	public static void StopMP()
	{
		if (mPlayingMP == true)
		{	
			mPlayingMP = false;
			
			if (mMP != null)
			{
				// Pause, not stop: a stopped MediaPlayer cannot start again without prepare, while
				// a paused one can resume after seekTo.
				mMP.pause();
			}
		}
		
		mID_MP = -1;
	}
	
	public static int GetID_SP()
	{
		return mID_SP;
	}

	public static int GetID_MP()
	{
		return mID_MP;
	}

	public static boolean IsPlayingSP()
	{
		return mPlayingSP;
	}

	public static boolean IsPlayingMP()
	{
		return mPlayingMP;
	}

	public static int GetMaxVolume()
	{
		return mMaxVolume;
	}
	
	public static void SetVolume(int valueSP, int valueMP)
	{
		SetVolumeSP(valueSP);
		SetVolumeMP(valueMP);
	}
	
	public static void SetVolumeSP(int value)
	{
        // Maps 0..mMaxVolume onto 0.0..1.0; with mMaxVolume 10, a value of 7 gives 0.7.
        mVolumeSP = (value * 1.0f / (float)mMaxVolume);
        
        if (mSP != null)
        {
        	if (mStreamID != 0)
        	{
        		// Only the last started stream is updated; the new volume applies to later plays
        		// through mVolumeSP.
        		mSP.setVolume(mStreamID, mVolumeSP, mVolumeSP);
        	}
        }
	}
	
	public static void SetVolumeMP(int value)
	{
		mVolumeMP = (value * 1.0f / (float)mMaxVolume);
		
		if (mMP != null)
		{
			mMP.setVolume(mVolumeMP, mVolumeMP);
		}
	}
}
