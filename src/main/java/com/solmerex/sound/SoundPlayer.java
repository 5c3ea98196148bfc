/*
 * Static front end over AudioTrackPlayer that opens raw resources through a stored Context. Init
 * must run before Play, since Play reads mContext. The shorter Play forms default to non-looping
 * and volume 0.5, and every form returns the mixer's sound id for Stop.
 */
package com.solmerex.sound;

import android.content.Context;

public class SoundPlayer {

	public static final int SAMPLERATE_22050 = 22050;
	public static final int SAMPLERATE_44100 = 44100;
	
	public static final int CHANNEL_MONO = 1;
	public static final int CHANNEL_STEREO = 2;
	
	private static Context mContext = null;

	public static void Init(Context context, int samplerate, int channel) {
		AudioTrackPlayer.Init(samplerate, channel);
		mContext = context;
	}

	public static void Release() {
		AudioTrackPlayer.Release();
		mContext = null;
	}

	public static int Play(int resId) {
		return Play(resId, false, 0.5f);
	}

	public static int Play(int resId, boolean loop) {
		return Play(resId, loop, 0.5f);
	}

	/**
	 * The resource stream is handed to the new sound, which closes it on Release.
	 */
	public static int Play(int resId, boolean loop, float volume) {
		return AudioTrackPlayer.Play(new AudioTrackWav(mContext.getResources()
				.openRawResource(resId), resId, loop, volume));
	}

	public static void Stop() {
		AudioTrackPlayer.Stop();
	}

	public static void Stop(int id) {
		 AudioTrackPlayer.Stop(id);
	}
	
	public static void SetMasterVolume(float volume) {
		AudioTrackPlayer.SetMasterVolume(volume);
	}

}
