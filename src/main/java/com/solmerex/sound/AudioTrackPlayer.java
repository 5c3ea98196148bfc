/*
 * Mixes any number of playing sounds into one streaming 16-bit PCM track on a single background
 * thread. Init fixes the output rate and channel count, opens the track and starts the mixer once.
 * Play hands a sound to a keyed list, and the mixer pulls one sample per output slot from each
 * entry, scales, sums and clips them, and writes about 20 ms at a time. Stop only marks sounds;
 * the mixer releases and removes marked or finished ones itself. Release ends the mixer by nulling
 * the list, which IsRunning reads.
 */
package com.solmerex.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.SparseArray;

import com.solmerex.wipi.WipiTools;

import java.util.ArrayList;
import java.util.List;

public class AudioTrackPlayer {

	/**
	 * Output rate and channel count; AudioTrackWav reads both to set its resampling step and its
	 * channels per frame, so Init must run before any sound is built.
	 */
	public static int BASESAMPLERATE;
	public static int BASECHANNEL;

	private static Thread mThread = null;
	private static int mBuffSize;
	private static int mSoundId = 0;
	private static AudioTrack mAudioTrack = null;
	private static short[] mSamples = null;
	private static float mMasterVolume = 1.0f;
	private static SparseArray<AudioTrackWav> mSoundList = null;

	public static void Init(int samplerate, int channel) {

		BASESAMPLERATE = samplerate;
		BASECHANNEL = channel;

		if (mSoundList == null) {
			mSoundList = new SparseArray<AudioTrackWav>();
		}

		if (mAudioTrack != null) {
			try {
				mAudioTrack.stop();
			} catch (Exception e) {
			}
			try {
				mAudioTrack.release();
			} catch (Exception e) {
			}
		}

		// The track buffer is the platform minimum for this format; any channel count other than 1
		// opens a stereo track.
		int nMinSize=AudioTrack.getMinBufferSize(BASESAMPLERATE,
				BASECHANNEL==1? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
				AudioFormat.ENCODING_PCM_16BIT);

		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, BASESAMPLERATE,
				BASECHANNEL==1? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
				AudioFormat.ENCODING_PCM_16BIT, nMinSize, AudioTrack.MODE_STREAM);

		// One mix buffer holds 20 ms: at 22050 Hz stereo that is 22050 / 50 * 2 = 882 shorts. This
		// also overwrites any size set earlier by SetBuffSize.
		mSamples = new short[mBuffSize = BASESAMPLERATE / 50 * BASECHANNEL];
		mAudioTrack.play();
		mAudioTrack.setStereoVolume(AudioTrack.getMaxVolume(),
				AudioTrack.getMaxVolume());

		// The mixer starts only once; on a later Init it keeps running and writes to the new track
		// through the shared field.
		if (mThread == null) {
			mThread = new Thread() {
				@Override
				public void run() {
					this.setPriority(Thread.MAX_PRIORITY);

					List<Integer> releaseSoundIds = new ArrayList<Integer>();
					boolean releaseFlag = false;

					int t = 0;
					int listSize = 0;
					long sample32 = 0;

					AudioTrackWav sound = null;

					while (IsRunning()) {

						if (!IsPause()) {
							listSize = mSoundList.size();
							if (listSize > 0) {
								// mix all active sounds into one buffer
								for (t = 0; t < mBuffSize; t++) {
									sample32 = 0;
									releaseFlag = false;
									for (int i = 0; i < listSize; i++) {
										sound = mSoundList.valueAt(i);
										if (sound != null) {
											if (sound.IsReleaseReserved()
													|| sound.IsFinished()) {
												sound.Release();
												releaseSoundIds.add(mSoundList
														.keyAt(i));
												releaseFlag = true;
											} else {
												// Each add is truncated back to long, so with a
												// volume of 0.5 a sample of 3 adds 1.
												sample32 += (sound.Sample() * sound.GetVolume());
											}
										}
									}
									// Removal waits until every entry has been visited, since
									// removing during the scan would shift the indexes that
									// valueAt uses.
									if (releaseFlag) {
										for (Integer id : releaseSoundIds) {
											SoundListRemove(id);
										}
										releaseSoundIds.clear();
										// When the last sound is gone, t is stepped back and the
										// loop ends; if that happens at t = 0, t becomes -1 and
										// the write below is skipped.
										if ((listSize = mSoundList.size()) <= 0) {
											t--;
											break;
										}
									}
									// Master volume scales the sum before clipping: three
									// full-scale sounds of 30000 give 90000, which is clipped to
									// 32767.
									sample32 *= mMasterVolume;
									if (sample32 > Short.MAX_VALUE)
										sample32 = Short.MAX_VALUE;
									else if (sample32 < Short.MIN_VALUE)
										sample32 = Short.MIN_VALUE;
									mSamples[t] = (short) sample32;
								}
								if (t > 0) {
									mAudioTrack.write(mSamples, 0, t);
								}
							} else {
								try {
									// The idle wait matches the 20 ms length of one mix buffer.
									sleep(20);
								} catch (InterruptedException e) {
								}
							}
						}
					}

					// The mixer, not Release, stops and frees the track once IsRunning turns
					// false.
					mAudioTrack.stop();
					mAudioTrack.release();
					mAudioTrack = null;

					return;
				}
			};
			mThread.start();
		}

		return;
	}

	public static void Release() {
		Stop();
		if (mSoundList != null) {
			mSoundList.clear();
			mSoundList = null;
		}
		// Waits for the mixer thread to stop and release its track, so a following Init does not
		// run beside it or lose its new track to it.
		if (mThread != null) {
			try {
				mThread.join();
			} catch (InterruptedException e) {
			}
		}
		mThread = null;
	}

	/**
	 * Sets how many samples each mix pass fills; it must not exceed the mSamples length chosen in
	 * Init, or the mixer indexes past the buffer.
	 */
	public static void SetBuffSize(int buffSize) {
		mBuffSize = buffSize;
	}

	public static boolean IsRunning() {
		return mSoundList != null;
	}

	/**
	 * The returned id is counted up even when SoundListPut rejects the sound, so it may name no
	 * entry.
	 */
	public static int Play(AudioTrackWav sound) {
		SoundListPut(++mSoundId, sound);
		return mSoundId;
	}

	/**
	 * Only marks each sound; the mixer releases and removes it the next time it samples it.
	 */
	public static synchronized void Stop() {
		if (mSoundList != null) {
			int listSize = mSoundList.size();
			AudioTrackWav sound = null;
			for (int i = 0; i < listSize; i++) {
				sound = mSoundList.valueAt(i);
				if (sound != null) {
					sound.ReleaseReserve();
				}
			}
		}
	}

	public static synchronized void Stop(int soundId) {
		if (mSoundList != null) {
			AudioTrackWav sound = mSoundList.get(soundId);
			if (sound != null) {
				sound.ReleaseReserve();
			}
		}
	}

	private static synchronized void SoundListPut(int soundId,
			AudioTrackWav sound) {
		if (mSoundList != null) {
			if (sound == null)
				return;
			int listSize = mSoundList.size();
			// At most 31 entries are kept; a new sound beyond that is released at once.
			if (listSize > 30) {
				if (sound != null) {
					sound.Release();
				}
				return;
			}
			int i = 0;
			AudioTrackWav o = null;
			// drop the same sound when it was started again within 50 ms
			for (i = 0; i < listSize; i++) {
				o = mSoundList.valueAt(i);
				if (o != null
						&& o.GetResId() == sound.GetResId()
						&& WipiTools.ABS(o.GetCreateTime() - sound.GetCreateTime()) < 50.0f) {
					sound.Release();
					return;
				}
			}
			// Entries are keyed by the counter that Play just advanced.
			mSoundList.put(mSoundId, sound);
		}
	}

	private static synchronized void SoundListRemove(int soundId) {
		if (mSoundList != null) {
			mSoundList.remove(soundId);
		}
	}

	public static void SetMasterVolume(float volume) {
		mMasterVolume = volume;
	}

	public static float GetMasterVolume() {
		return mMasterVolume;
	}

	/**
	 * Always false, so the mixer never pauses.
	 */
	public static boolean IsPause() {
		return false;
	}

}
