/*
 * Keeps a game clock that advances with device uptime. set stores a starting time and an uptime
 * anchor, and each calTime adds the uptime that has passed since the last anchor.
 */
package tools;

import android.os.SystemClock;

public class BaseTime {
	private final String LOG_TAG = "GameTimer";
	
	private long NowTime;
	private long SavedTime;
	private long TimeZoneOffset;
	
	public BaseTime() {}
	
	public void release() {}
	
	public void init(){
		NowTime = 0;
		SavedTime = 0;
	}
	
	public void set(long nowTime , long TimeZone){
		NowTime = nowTime;
		SavedTime = SystemClock.elapsedRealtime();
		TimeZoneOffset = TimeZone;
	}
	
	public long getTime(){
		return NowTime;
	}
	
	public long getTimeZoneOffset(){
		return TimeZoneOffset;
	}
		
	public void calTime(){
		
		// A zero anchor means set has not run since init, so the time stays put.
		if(SavedTime == 0){
			return;
		}
		
		long time = SystemClock.elapsedRealtime();
		long lTime = time-SavedTime;
		if(lTime < 0){
			lTime = 0;
		}
		
		NowTime = NowTime + lTime;
		SavedTime = time;
	}
	
}
