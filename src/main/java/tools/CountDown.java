/*
 * Tracks a deadline in milliseconds and splits the time left before it into days, hours, minutes
 * and seconds. Only the deadline is saved and loaded through a ByteQueue.
 */
package tools;

import com.solmerex.base.ByteQueue;

public class CountDown {
	private final String LOG_TAG = "Countdown";
	
	public static final long SECOND = 1000;
	public static final long MINUTE = SECOND*60;
	public static final long HOUR = MINUTE*60;
	public static final long DAY = HOUR*24;
	
	private int Day;
	private int Hour;
	private int Minute;
	private int Second;
	private long LimitTime;
	
	public CountDown(long limitTime){
		LimitTime = limitTime;
		Day = 0;
		Hour = 0;
		Minute = 0;
		Second = 0;
	}
	
	public void release() {}
	
	public long calLimitTime(long nowTime){
		long cal = LimitTime-nowTime;
		if(cal < 0){
			return 0;
		}
		return cal;
	}
	
	/**
	 * Example: 90,061,000 ms left gives 1 day; the remaining 3,661,000 gives 1 hour, and 61,000
	 * gives 1 minute and 1 second. A passed deadline sets all four to zero.
	 */
	public void set(long nowTime){
		
		long cal = LimitTime-nowTime;
		if(cal<0){
			Day = 0;
			Hour = 0;
			Minute = 0;
			Second = 0;
			return;
		}
		
		
		if(cal >= DAY){
			Day = (int)(cal/DAY);
			cal = cal - Day*DAY;
		}else{
			Day = 0;
		}
		
		if(cal >= HOUR){
			Hour = (int)(cal/HOUR);
			cal = cal - Hour*HOUR;
		}else{
			Hour = 0;
		}
		
		if(cal >= MINUTE){
			Minute = (int)(cal/MINUTE);
			cal = cal - Minute*MINUTE;
		}else{
			Minute = 0;
		}
		
		Second = (int)(cal/SECOND);
		if(Second < 0){
			Second = 0;
		}
	}
	
	public void setTime(long time){
		LimitTime = time;
	}
	
	public void addTime(long time){
		LimitTime = LimitTime + time;
	}
	
	/**
	 * 
	 * @param nowTime
	 * @return (끝인가)
	 */
	public boolean isFinishTime(long nowTime){
		// A deadline of 0 counts as finished whatever nowTime is; reaching exactly the deadline
		// does not.
		return nowTime > LimitTime || LimitTime == 0;
	}
	
	/**
	 * Unlike calLimitTime, this can return a negative value once the deadline has passed.
	 */
	public long getTime(long nowTime){
		return LimitTime-nowTime;
	}
	
	public int getDay(){
		return Day;
	}
	
	public int getHour(){
		return Hour;
	}
	
	public int getMinute(){
		return Minute;
	}
	
	public int getSecond(){
		return Second;
	}
	
	public void save(ByteQueue byteQueue){
		if(byteQueue!=null){
			byteQueue.Add(LimitTime);
		}
	}
	
	public void load(ByteQueue byteQueue){
		if(byteQueue!=null){
			LimitTime = byteQueue.GetLong();
		}
	}
	
	public void log(){
		Debug.Log(LOG_TAG, Day+"일 "+Hour+"시간 "+Minute+"분 "+Second+"초 남음");
	}
}
