/*
 * One static Random serves every method, so Init must run before Rand, Randf, SetRandSeed or the
 * percent checks. After Release those calls need another Init.
 */
package com.example.android.livecubes.wipi;

import java.util.Random;

public class WipiRand {
    
    private static Random mRandom;
    
    public static void Init(){

        mRandom = new Random();
        mRandom.setSeed(System.currentTimeMillis());
    }
    
    public static void Release(){
        mRandom = null;
    }
    
    public static void SetRandSeed(int nSeed){
        mRandom.setSeed(nSeed);
    }
    
    public static int Rand(int nMin, int nMax){
        // A value is drawn even when the bounds turn out equal, so every call advances the
        // sequence.
        int n = mRandom.nextInt();
        
        if(nMin > nMax){
            int tmp = nMin;
            nMin = nMax;
            nMax = tmp;
        }
        
        if(nMin == nMax){
            return nMin;
        }
        
        // Masking clears the sign bit so the modulo is never negative; the result lies in [nMin,
        // nMax), with nMax excluded, so Rand(3, 7) yields 3 to 6.
        return (nMin + ((n & 0x7fffffff) % (nMax - nMin)));
    }
    
    public static float Randf(float nMin, float nMax){
        if(nMin > nMax){
            float tmp = nMin;
            nMin = nMax;
            nMax = tmp;
        }
        
        if(nMin == nMax){
            return nMin;
        }
        
        // nextFloat lies in [0, 1), so the result is at least nMin and below nMax.
        return (nMin + mRandom.nextFloat() * (nMax - nMin));
    }
    
    public static boolean CheckPercent(int percent) {
    	
    	// Rand(0, 100) yields 0 to 99, so a percent of 30 passes for 30 of the 100 values; 100 or
    	// more always passes, and 0 or less never does.
    	int randValue = Rand(0,100);
    	if (randValue < percent){
    		return true;
    	}
    	
    	return false;
    }
    
    public static boolean CheckPermil(int permil) {
    	
    	// Same test on 0 to 999; for example, a permil of 5 passes for 5 of the 1000 values.
    	int randValue = Rand(0,1000);
    	if (randValue < permil){
    		return true;
    	}
    	
    	return false;
    }
}
