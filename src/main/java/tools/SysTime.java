/*
 * Reads calendar fields from epoch milliseconds in the default time zone and locale, compares
 * calendar dates, and formats durations as short strings. Each field getter that takes
 * milliseconds builds a fresh Calendar and delegates to its Calendar overload, which reads one
 * field. getDiffDays turns two instants into year, month and day values and hands them to
 * GetDifferenceOfDate. The calXByDays methods add a day offset to a starting time and read back
 * one field. The getString overloads render day, hour, minute and second counts.
 */
package tools;

import java.util.Calendar;

public class SysTime {
    
    /**
     * These values match what Calendar.DAY_OF_WEEK returns, so they compare directly with getDate
     * results.
     */
    public static int SUNDAY    = 1;
    public static int MONDAY    = 2;
    public static int TUESDAY   = 3;
    public static int WEDNESDAY = 4;
    public static int THURSDAY  = 5;
    public static int FRIDAY    = 6;
    public static int SATURDAY  = 7;

    /**
     * returns a integer value of year.
     * 
     * @return The year value.
     */
    public static int getYear(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        
        return getYear(calendar);
    }

    public static int getYear(Calendar calendar){
        return calendar.get(Calendar.YEAR);
    }
    /**
     * returns a integer value of month.
     * NOTICE : first month is 1;
     * 
     * @return The month value.
     */
    public static int getMonth(long milliseconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        
        return getMonth(calendar);
    }
    
    public static int getMonth(Calendar calendar){
        // Calendar months start at 0, so 1 is added to make January 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * returns a integer value of day.
     * 
     * @return the day value.
     */
    public static int getDay(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
                
        return getDay(calendar);
    }
    
    public static int getDay(Calendar calendar){
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * returns a integer value of day.
     * SUNDAY = 1, ..., SATURDAY = 7;
     * 
     * @return The day of week value.
     */
    public static int getDate(long milliseconds) {
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        
        return getDate(calendar);
    }
    
    public static int getDate(Calendar calendar){
        // Returns the day of the week, not the day of the month; getDay gives the latter.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * returns a integer value of Hour.
     * 
     * @return The hour value.
     */
    public static int getHour(long milliseconds) {    
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        
        return getHour(calendar);
    }
    
    public static int getHour(Calendar calendar){
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * returns a integer value of Minute.
     * 
     * @return The minute value.
     */
    public static int getMinute(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        
        return getMinute(calendar);
    }
    
    public static int getMinute(Calendar calendar){
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * returns a integer value of second.
     * 
     * @return The second value.
     */
    public static int getSecond(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        
        return getSecond(calendar);
    }
    
    public static int getSecond(Calendar calendar){
        return calendar.get(Calendar.SECOND);
    }
    
    /**
     * returns the week of year.
     * 
     * @return The week of year value.
     */
    public static int getWeekOfYear(long milliseconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        
        return getWeekOfYear(calendar);
    }
    
    public static int getWeekOfYear(Calendar calendar){
        // Week numbering follows the locale's first day of week and its minimal days in the first
        // week, so the same instant can give different values under different locales.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }
    

    public static int getDiffTimeByDays(long nowTime, long differentTime) {
        
        if( nowTime > differentTime )
            return -1;
        
        // Truncates the difference divided by 86,400, the number of seconds in a day: a difference
        // of 172,800 gives 2, and 172,799 gives 1. A nowTime later than differentTime returns -1.
        int resultDay = (int) ((differentTime - nowTime) / (24 * 60 * 60));
        return resultDay;
    }
    
    public static int getDiffDays(long nowTime, long differentTime) {
        
        if( nowTime > differentTime )
            return -1;

        // Negative instants are refused with -1 as well.
        if(nowTime < 0 || differentTime < 0){
            return -1;
        }
        
        Calendar calNow = Calendar.getInstance();
        Calendar calDiff = Calendar.getInstance();
        
        calNow.setTimeInMillis(nowTime);
        calDiff.setTimeInMillis(differentTime);
        
        // Only the calendar date of each instant is kept, so times on consecutive days count as
        // one day apart however few hours separate them: 23:00 and 01:00 the next day give 1.
        int nowYear    = getYear(calNow);
        int nowMonth   = getMonth(calNow);
        int nowDay     = getDay(calNow);
        
        int diffYear   = getYear(calDiff);
        int diffMonth  = getMonth(calDiff);
        int diffDay    = getDay(calDiff);
        
        
        // The later instant is passed as the target, so the result is zero or positive.
        return GetDifferenceOfDate(diffYear, diffMonth, diffDay, nowYear, nowMonth, nowDay);
        
    }
    
    
    /**
     * Counts calendar days from the source date to the target date, and the count is negative when
     * the target is earlier. Both dates are placed on a shared day scale. The lengths of the years
     * between the two years are added to whichever date lies in the later year, and each date then
     * adds its own day of the year.
     */
    public static int GetDifferenceOfDate( int nTargetYear,   int nTargetMonth,   int nTargetDate,      // 이후 날짜.

                                            int nSourceYear,   int nSourceMonth,   int nSourceDate)     // 이전 날짜.

    {

        Calendar cTarget        = Calendar.getInstance();

        Calendar cSource    = Calendar.getInstance();

        int nDays                 = 0;

        int nTarget             = 0;

        int nSouce             = 0;

      

        if(nTargetYear > nSourceYear)

        {

        for(int i=nSourceYear; i<nTargetYear; i++)

            {

                // Month 12 with day 0 is leniently normalized to the last day of December of year
                // i, so DAY_OF_YEAR reads that year's length, 365 or 366.
                cSource.set(i, 12, 0);

                // Example: a source on day 366 of a leap year and a target on day 2 of the next
                // year. nTarget is 366, so the result is 366 + 2 − 366 = 2.
                nTarget += cSource.get(Calendar.DAY_OF_YEAR);

            }          

      

        }
        else if(nTargetYear < nSourceYear)

        {

        for(int i=nTargetYear; i<nSourceYear; i++)

            {

                // Same year-length sum as above, but credited to the source when the source lies
                // in the later year, which makes the result negative.
                cSource.set(i, 12, 0);

                nSouce += cSource.get(Calendar.DAY_OF_YEAR);

            }          

        }

        // Months arrive 1-based and are shifted to Calendar's 0-based months. Out-of-range days
        // roll over leniently.
        cTarget.set(nTargetYear, nTargetMonth-1, nTargetDate);

        nDays += nTarget + cTarget.get(Calendar.DAY_OF_YEAR);

      

        // Reusing cSource works because set replaces its year, month and day.
        cSource.set(nSourceYear, nSourceMonth-1, nSourceDate);

        nDays -= (nSouce + cSource.get(Calendar.DAY_OF_YEAR));

      

        return nDays;

    }
    
    
    public static long getMiliTime(int year, int month, int day, int hour, int minute, int second){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month-1, day, hour, minute, second);
        // getInstance starts at the current moment, and set leaves the milliseconds field
        // untouched, so it must be zeroed here. Without this, equal arguments could give different
        // results.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    
    public static int calYearByDays(int days){
        // Takes the current time as the starting point.
        return calYearByDays(Calendar.getInstance().getTimeInMillis(), days);
    }
    
    public static int calYearByDays(long now, int days){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // add rolls over into the next month or year, so adding 1 to the last day of a month gives
        // day 1 of the following month. Negative days count backward.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getYear(calendar);
    }

    public static int calMonthByDays(int days){
        return calMonthByDays(Calendar.getInstance().getTimeInMillis(), days);
    }
    
    public static int calMonthByDays(long now, int days){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getMonth(calendar);
    }
    
    public static int calDayByDays(int days){
        return calDayByDays(Calendar.getInstance().getTimeInMillis(), days);
    }
    
    public static int calDayByDays(long now, int days){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getDay(calendar);
    }
    
    public static String getString(int nDay, int nHour, int nMinute, int nSecond){
        StringBuffer strBuff = new StringBuffer();
        // Only leading zero units are dropped. Once a larger unit is shown, every smaller unit
        // follows, so (0, 2, 0, 5) gives "2h 0m 5s" and all zeros give "0s".
        if(nDay != 0){
            strBuff.append(nDay).append("d").append(" ");
            strBuff.append(nHour).append("h").append(" ");
            strBuff.append(nMinute).append("m").append(" ");
            strBuff.append(nSecond).append("s");
            return strBuff.toString();
        } else  if(nDay == 0 && nHour != 0){
            strBuff.append(nHour).append("h").append(" ");
            strBuff.append(nMinute).append("m").append(" ");
            strBuff.append(nSecond).append("s");
            return strBuff.toString();
        } else  if(nDay == 0 && nHour == 0 && nMinute != 0){
            strBuff.append(nMinute).append("m").append(" ");
            strBuff.append(nSecond).append("s");
            return strBuff.toString();
        }
        
        return strBuff.append(nSecond).append("s").toString();
    }

    /**
     * Same rule with minutes as the smallest unit: (0, 0, 7) gives "7m" and (1, 0, 0) gives "1d 0h
     * 0m".
     */
    public static String getString(int nDay, int nHour, int nMinute){
        StringBuffer strBuff = new StringBuffer();
        if(nDay != 0){
            strBuff.append(nDay).append("d").append(" ");
            strBuff.append(nHour).append("h").append(" ");
            strBuff.append(nMinute).append("m");
            return strBuff.toString();
        } else  if(nDay == 0 && nHour != 0){
            strBuff.append(nHour).append("h").append(" ");
            strBuff.append(nMinute).append("m");
            return strBuff.toString();
        }
            
        return strBuff.append(nMinute).append("m").toString();
    }
}
