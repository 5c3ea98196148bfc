/*
 * Describes one cached sound as either a SoundPool sample id or a MediaPlayer, tagged by type,
 * with the resource id it was loaded from and a stored volume.
 */
package com.solmerex.wipi;

import android.media.MediaPlayer;

public class WipiSoundData {
	/**
	 * Shared counter giving each instance a distinct id, starting at 1.
	 */
	private static int SOUND_ID = 1;
	public static final int TYPE_SP = 0;
	public static final int TYPE_MP = 1;
	private int mSoundId;
	private int mType;
	private int mResId;
	private int mSP;
	private MediaPlayer mMP;
	private boolean mLoop;
	private float mVolume;
	
	public WipiSoundData(int sp, int rawResId) {
		mSoundId = SOUND_ID++;
		mType = TYPE_SP;
		mResId = rawResId;
		mLoop = false;
		mVolume = 1f;
		mSP = sp;
		mMP = null;
	}
	
	public WipiSoundData(MediaPlayer mp, int rawResId) {
		mSoundId = SOUND_ID++;
		mType = TYPE_MP;
		mResId = rawResId;
		mLoop = false;
		mVolume = 1f;
		mMP = mp;
		// -1 marks the absence of a pool sample in player entries.
		mSP = -1;
	}
	
	/**
	 * Only a MediaPlayer is freed here; pool samples go with the SoundPool itself.
	 */
	public void Release() {
		if (mMP != null) {
			mMP.stop();
			mMP.reset();
			mMP.release();
			mMP = null;
		}
	}
	
	public int GetSoundId() {
		return mSoundId;
	}
	
	public int GetType() {
		return mType;
	}
	
	public int GetSP() {
		return mSP;
	}
	
	public MediaPlayer GetMP() {
		return mMP;
	}
	
	public int GetResId() {
		return mResId;
	}
	
	public void SetLoop(boolean loop) {
		mLoop = loop;
	}
	
	public boolean IsLoop() {
		return mLoop;
	}
	
	public void SetVolume(float percent) {
		mVolume = percent;
	}
	
	public float GetVolume() {
		return mVolume;
	}
}
