/*
 * Gives each instance its own java.util.Random with the same bounded, float, chance and shuffle
 * draws as the static generator, so separate users keep separate sequences. The constructor
 * time-seeds it, so an instance works at once; after Release, Rand and Randf return 0 and
 * SetRandSeed must not be called.
 */
package com.solmerex.wipi;

import java.util.Random;

public class WipiRandLocal {

    /**
     * Kept because Random cannot report its own seed.
     */
    private long mLastRandomSeed;
	private Random mRandom;
	
    public WipiRandLocal() {
    	
    	mRandom = new Random();
        ResetRandSeed();
    }
   
 	public void Release() {
		mRandom = null;
	}
    
    public void SetRandSeed(long seed) {
        mLastRandomSeed = seed;
        mRandom.setSeed(seed);
    }
    
    public void ResetRandSeed() {
        SetRandSeed(System.currentTimeMillis());
    }
    
        
    public long GetRandSeed() {
        return mLastRandomSeed;
    }
    
	public int Rand(int min, int max) {
		if(mRandom == null) return 0;
		
		int r = mRandom.nextInt();
		
		int range;
		if (min > max) { range = max; max = min; min = range; }		
		if (min == max) return min;
		
		range = max - min;
		r = r & 0x7fffffff;
		r %= range;
		return min + r;
	}
	
	public float Randf(float min, float max){
		if(mRandom == null) return 0.0f;
		
		float r = mRandom.nextFloat();
		
		float range;
		if(min > max){ range = max; max = min; min= range;}
		if( min == max) return min;
		
		// The draw r in [0, 1) scales the range: Randf(2, 4) with r = 0.25 gives 2.5.
		range = max - min;
		return min + (range*r);
		
	}
  
    public boolean CheckPercent(int percent) {
        return (Rand(0, 100) < percent);
    }
    public boolean CheckPermil(int permil) {
        return (Rand(0, 1000) < permil);
    }


	// Fills ret[0..maxRange-1] with a random permutation of 0..maxRange-1.
	public void GetRandomNumbers(int[] ret, int maxRange) {
		for (int i = 0; i < maxRange; i++) {
			ret[i] = -1;
		}

		int maxCount = maxRange;
		while (maxCount > 0) {
			int r = Rand(0, maxCount--);
			for (int i = 0; i < maxRange; i++) {
				if (ret[i] == -1) {
					// r counts down over empty slots only; -1 can mark empty because every written
					// value is at least 0.
					if (r-- == 0) {
						ret[i] = maxCount;
						break;
					}
				}
			}
		}
	}
}
