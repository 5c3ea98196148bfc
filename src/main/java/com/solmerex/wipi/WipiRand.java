/*
 * Holds one shared java.util.Random behind static methods for bounded integers and floats, chance
 * checks and shuffles. Init must run before SetRandSeed or ResetRandSeed, which use the generator
 * directly; before Init and after Release, Rand and Randf return 0.
 */
package com.solmerex.wipi;

import java.util.Random;

public class WipiRand {
	private static long mLastRandomSeed;
	private static Random mRandom;

	public static void Init() {
		mRandom = new Random();
		ResetRandSeed();
	}
	
	public static void Release() {
		mRandom = null;
	}
	
	public static void SetRandSeed(long seed) {
		mLastRandomSeed = seed;
		mRandom.setSeed(seed);
	}
	
	public static void ResetRandSeed() {
		SetRandSeed(System.currentTimeMillis());
	}
	
	public static long GetRandSeed() {
		return mLastRandomSeed;
	}
	
	public static int Rand(int min, int max) {
		if(mRandom == null) return 0;
		
		// The draw happens before any early return, so each call consumes one value even when min
		// equals max.
		int r = mRandom.nextInt();
		
		int range;
		if (min > max) { range = max; max = min; min = range; }		
		if (min == max) return min;
		
		range = max - min;
		// Clearing the sign bit keeps the remainder non-negative; Rand(3, 7) yields 3 + (r mod 4),
		// so max is excluded.
		r = r & 0x7fffffff;
		r %= range;
		return min + r;
	}
	
	public static float Randf(float min, float max){
		if(mRandom == null) return 0.0f;
		
		float r = mRandom.nextFloat();
		
		float range;
		if(min > max){range = max; max = min; min = range;}
		if(min == max) return min;
		
		range = max - min;
		return min +(range*r);
	}
	
	public static boolean CheckPercent(int percent) {
		// Rand(0, 100) gives 0..99, so percent 30 succeeds on 30 of the 100 values.
		return (Rand(0, 100) < percent);
	}
	
	public static boolean CheckPermil(int permil) {
		return (Rand(0, 1000) < permil);
	}

	// Fills ret[0..maxRange-1] with a random permutation of 0..maxRange-1.
	public static void GetRandomNumbers(int[] ret, int maxRange) {
		for (int i = 0; i < maxRange; i++) {
			ret[i] = -1;
		}

		int maxCount = maxRange;
		while (maxCount > 0) {
			// Each pass writes the decremented maxCount into the r-th still-empty slot, so values
			// are placed from high to low.
			int r = Rand(0, maxCount--);
			for (int i = 0; i < maxRange; i++) {
				if (ret[i] == -1) {
					if (r-- == 0) {
						ret[i] = maxCount;
						break;
					}
				}
			}
		}
	}
}
