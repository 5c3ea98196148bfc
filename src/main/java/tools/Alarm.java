/*
 * Software countdown that adds elapsed wall-clock milliseconds to NowTime only while running, so
 * paused time is skipped; callers poll Step, which reports TIME_OVER once NowTime passes
 * AlarmTime.
 */
package tools;

public class Alarm {
	public static final int TIME_OVER = 1;
	
	private long	NowTime;
	private long	SavedTime;
	private long	AlarmTime;
	private boolean	bWork = false;
	
	public Alarm( long initTime ) {
		NowTime = initTime;
		SavedTime = NowTime;
		AlarmTime = 0;
	}
	
	public void setAlarmTime( long alarmTime ) {
		bWork = true;
		AlarmTime = alarmTime;
	}
	
	public void setDurationTime( long duration ) {
		bWork = true;
		AlarmTime = NowTime + duration;
	}
	
	public void setPause() {
		bWork = false;
	}
	
	public void resetPause() {
		bWork = true;
	}
	
	/**
	 * The time since the last call is added, and clamped to zero if the clock went back. For
	 * example, setDurationTime(500) at NowTime 1000 gives AlarmTime 1500, and every Step after
	 * NowTime passes 1500 returns TIME_OVER.
	 */
	public int Step() {
		long currentTime = System.currentTimeMillis();
		if ( bWork == true ) {
			long sub_time = currentTime - SavedTime;
			if ( sub_time < 0 ) {
				sub_time = 0;
			}
			NowTime += sub_time;
			// Strictly later than the alarm time; the baseline is updated on this path too.
			if ( AlarmTime < NowTime ) {
				SavedTime = currentTime;
				return TIME_OVER;
			}
		}
		SavedTime = currentTime;
		return 0;
	}
	
	public void release() {
	}
}
