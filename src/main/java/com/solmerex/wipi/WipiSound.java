/*
 * Plays raw sound resources through a shared SoundPool or a per-resource MediaPlayer, caching one
 * WipiSoundData per resource id in a SparseArray. Init creates the pool on the music stream and
 * the cache; Play looks a resource up and creates a MediaPlayer entry on a miss, while SoundPool
 * entries exist only after LoadSoundSP. Play returns a SoundPool stream id for pool entries but
 * the WipiSoundData id for player entries, so StopSP and StopMP take different ids. Release
 * pauses, frees the pool and every cached player, and drops the cache.
 */
package com.solmerex.wipi;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseArray;

public class WipiSound {
	private static Context mContext;
	private static SoundPool mSP;
	/**
	 * Multiplied into every effective volume; Init sets it to 1.
	 */
	private static float mMasterVolume;
	private static SparseArray<WipiSoundData> mSoundList;
	
	public static void Init(Context context, int maxChannels) {
		mContext = context;
		mMasterVolume = 1f;
		mSP = new SoundPool(maxChannels, AudioManager.STREAM_MUSIC, 0);
		if (mSoundList == null) {
			mSoundList = new SparseArray<WipiSoundData>();
		}
	}
	
	public static void Release() {
		Stop();
		
		if (mSP != null) {
			mSP.release();
			mSP = null;
		}
		mContext = null;
		
		if (mSoundList != null) {
			int count = mSoundList.size();
			for (int i=0; i<count; i++) {
				mSoundList.valueAt(i).Release();
			}
			mSoundList.clear();
			mSoundList = null;
		}

	}
	
	/**
	 * Frees player entries that are not playing, paused ones included, before Play loads a new
	 * one; after removing by key the index steps back so the entry shifted into that slot is
	 * checked, and an exception ends only that step.
	 */
	private static void ReleaseStopedMP() {
		if (mSoundList != null) {
			WipiSoundData data;
			int count = mSoundList.size();
			for (int i=0; i<count; i++) {
				try {
					data = mSoundList.valueAt(i);
					if (data != null) {
						if (data.GetType() == WipiSoundData.TYPE_MP) {
							MediaPlayer mp = data.GetMP();
							if (mp != null && mp.isPlaying() == false) {
								mSoundList.remove(data.GetResId());
								data.Release();
								i--;
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	public static int Play(int RawResId) {
		return Play(RawResId, false, (float)0.5);
	}
	
	public static int Play(int RawResId, boolean loop) {
		return Play(RawResId, loop, (float)0.5);
	}

	public static int Play(int RawResId, boolean loop, float volume) {
		int soundId = -1;
		if (mSoundList == null) return soundId;

		// Volume is clamped to [0, 1] and stored unscaled; the master volume is applied only when
		// handed to the player.
		if (volume > 1f) volume = 1f;
		else if (volume < 0f) volume = 0f;
		
		WipiSoundData data = mSoundList.get(RawResId);
		if (data == null) {
			ReleaseStopedMP();
			data = LoadSoundMP(RawResId);
		} else if (data.GetType() == WipiSoundData.TYPE_MP) {
			// A cached player is rewound so a repeated Play starts from the beginning.
			data.GetMP().seekTo(0);
		}
		data.SetVolume(volume);
		
		if (data.GetType() == WipiSoundData.TYPE_SP) {
			float v = volume * mMasterVolume;
			// Loop count -1 makes SoundPool repeat until stopped; 0 plays once.
			soundId = mSP.play(data.GetSP(), v, v, 1, loop ? -1 : 0, 1f);
			
		} else {
			float v = volume * mMasterVolume;
			MediaPlayer mp = data.GetMP();
			mp.setVolume(v, v);
			mp.setLooping(loop);
			mp.start();
			soundId = data.GetSoundId();
			
		}
		return soundId;
	}
	
	public static void Stop() {
		StopMP();
	}
	
	public static void StopMP() {
		if (mSoundList != null) {
			WipiSoundData data;
			int count = mSoundList.size();
			for (int i=0; i<count; i++) {
				data = mSoundList.valueAt(i);
				if (data != null && data.GetType() == WipiSoundData.TYPE_MP) {
					MediaPlayer mp = data.GetMP();
					// Pausing rather than stopping keeps players reusable by Play's seekTo(0); the
					// next cache miss then frees them.
					mp.pause();
				}
			}
		}
	}
	
	public static void StopMP(int soundId) {
		if (mSoundList != null) {
			WipiSoundData data;
			int count = mSoundList.size();
			for (int i=0; i<count; i++) {
				data = mSoundList.valueAt(i);
				if (data != null && data.GetType() == WipiSoundData.TYPE_MP && data.GetSoundId() == soundId) {
					MediaPlayer mp = data.GetMP();
					mp.pause();
				}
			}
		}
	}
	
	public static void StopSP(int soundId) {
		if(mSP != null){
			mSP.stop(soundId);
		}
	}

	public static void SetVolumeSP(int soundId, float volume){
		if(mSP != null){
			if (volume > 1f) volume = 1f;
			else if (volume < 0f) volume = 0f;
			// Sets the stream's volume directly, without master volume scaling.
			mSP.setVolume(soundId, volume, volume);
		}
	}
	
	public static void SetVolumeMP(float volume){
		if (mSoundList != null) {
			if (volume > 1f) volume = 1f;
			else if (volume < 0f) volume = 0f;
			WipiSoundData data;
			int count = mSoundList.size();
			for (int i=0; i<count; i++) {
				data = mSoundList.valueAt(i);
				if (data.GetType() == WipiSoundData.TYPE_MP) {
					data.SetVolume(volume);
					MediaPlayer mp = data.GetMP();
					float v = volume * mMasterVolume;
					mp.setVolume(v, v);
				}
			}
		}
	}
	
	public static WipiSoundData LoadSoundSP(int rawResId) {
		WipiSoundData data = null;
		if (mSoundList != null) {
			data = mSoundList.get(rawResId);
			if (data == null) {
				// Stores the sample id from load; Play then uses the pool for this resource.
				data = new WipiSoundData(mSP.load(mContext, rawResId, 1), rawResId);
				mSoundList.put(rawResId, data);
			}
		}
		return data;
	}
	
	private static WipiSoundData LoadSoundMP(int rawResId) {
		WipiSoundData data = null;
		if (mSoundList != null) {
			data = mSoundList.get(rawResId);
			if (data == null) {
				data = new WipiSoundData(MediaPlayer.create(mContext, rawResId), rawResId);
				mSoundList.put(rawResId, data);
			}
		}
		return data;
	}
	
}
