/*
 * Streams 16-bit PCM WAV data from an input stream and resamples it, by stepping a position, to
 * the mixer's rate and channel count. The constructor reads the fixed 44-byte header for channels,
 * rate and data size and derives the step. Reset rewinds the stream with reset and skips the
 * header. Sample is called once per output channel slot: it reads a new source frame only at a
 * frame boundary and rewinds the stream at its end, counting repeats that IsFinished uses. Release
 * closes the stream, after which Sample yields 0.
 */
package com.solmerex.sound;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioTrackWav {

	public static int HEADER_SIZE = 44;

	private InputStream mIs = null;

	private boolean mLoop;

	private float mVolume;

	private int mResId;

	private int mNumChannels;
	private int mSampleRate;
	private int mByteRate;
	private int mBlockAlign;
	private int mBitsPerSample;

	private int mDataSize;

	private int mRepeatCount;

	private double mStep;

	private double mPos;

	private double mPrevPos;

	private int mChannelPos;

	private short mSample;

	private short[] mFrame;

	private boolean mReleased = false;

	private boolean mReleaseReserved;

	private long mCreateTime = System.currentTimeMillis();

	public AudioTrackWav(InputStream is, int resId, boolean loop, float volume) {

		mIs = is;
		mResId = resId;
		mLoop = loop;
		mVolume = volume;

		ByteBuffer bb = ByteBuffer.allocate(HEADER_SIZE);
		bb.order(ByteOrder.LITTLE_ENDIAN);

		try {
			is.read(bb.array(), bb.arrayOffset(), bb.capacity());
		} catch (IOException e) {
		}

		((Buffer) bb).rewind();
		((Buffer) bb).position(bb.position() + 22);
		// Header fields at offsets 22, 24, 28, 32 and 34 are read little-endian; a short read
		// leaves the remaining bytes zero.
		mNumChannels = bb.getShort();
		mSampleRate = bb.getInt();
		mByteRate = bb.getInt();
		mBlockAlign = bb.getShort();
		mBitsPerSample = bb.getShort();
		mFrame = new short[mNumChannels];

		((Buffer) bb).rewind();
		((Buffer) bb).position(bb.position() + 40);
		mDataSize = bb.getInt();

		// Source frames per output frame: a 44100 Hz file on a 22050 Hz mixer has step 2.0, so
		// every other source frame is skipped.
		mStep = ((double) mSampleRate) / AudioTrackPlayer.BASESAMPLERATE;

		Reset();
	}

	public void Reset() {
		mPos = 0.0;
		mPrevPos = 0.0;
		mChannelPos = AudioTrackPlayer.BASECHANNEL;

		try {
			mIs.reset();
			mIs.skip(HEADER_SIZE);
		} catch (IOException e) {
		}
	}

	public short Sample() {

		if (mReleased) {
			return 0;
		}

		int pos = (int) mPos;
		int prevPos = (int) mPrevPos;

		// A new source position is taken only when a whole output frame has been produced; other
		// channels take the rest of the source frame read then.
		if (mChannelPos == AudioTrackPlayer.BASECHANNEL) {

			int temp1 = -1;
			int temp2 = -1;

			// All whole source frames passed since the last read are read, and only the last stays
			// in mFrame; with a step of 0.5 this difference is 0 every other frame, so that frame
			// repeats.
			if (pos != prevPos) {
				int total = (pos - prevPos) * mNumChannels;
				for (int i = total; i > 0; i--) {
					try {
						temp2 = -1;
						if ((temp1 = mIs.read()) != -1) {
							if ((temp2 = mIs.read()) != -1) {
								// Little-endian: the low byte comes first, so 0x34 then 0x12 give
								// 0x1234.
								mFrame[(total - i) % mNumChannels] = (short) (temp2 << 8 | temp1);
							}
						}
						// At end of data, or when no bytes remain available, the stream is rewound
						// and the repeat count grows.
						if (temp1 == -1 || temp2 == -1 || mIs.available() <= 0) {
							Reset();
							mRepeatCount++;
						}
					} catch (IOException e) {
						Release();
						return 0;
					}
				}
				mPrevPos = mPos;
			}

			mChannelPos = 0;
			mPos += mStep;
		}

		// A mono source feeds every output channel from its single slot; a stereo source on a mono
		// mixer only ever outputs slot 0.
		mSample = mFrame[Math.min(mChannelPos, mNumChannels - 1)];
		mChannelPos++;

		return mSample;
	}

	public short GetSample() {
		return mSample;
	}

	public long GetCreateTime() {
		return mCreateTime;
	}

	public int GetResId() {
		return mResId;
	}

	public boolean IsLoop() {
		return mLoop;
	}

	public float GetVolume() {
		return mVolume;
	}

	public int GetRepeatCount() {
		return mRepeatCount;
	}

	public void Release() {
		mReleased = true;
		mSample = 0;
		if (mIs != null) {
			try {
				mIs.close();
			} catch (IOException e) {
			}
			mIs = null;
		}
	}

	public void ReleaseReserve() {
		mReleaseReserved = true;
	}

	public boolean IsReleaseReserved() {
		return mReleaseReserved;
	}

	public boolean IsReleased() {
		return mReleased;
	}

	/**
	 * Reports the end only after a non-looping sound has wrapped at least once and sits at an
	 * output frame boundary where the next call would read new data.
	 */
	public boolean IsFinished() {
		return !mLoop && mRepeatCount > 0 && mChannelPos == AudioTrackPlayer.BASECHANNEL && (int) mPos != (int) mPrevPos;
	}
}
