/*
 * Grants a reward once for each daily event hour, noon and 18:00. checkEventAlarmReward compares
 * the current hour with each event hour, sets the shared reward flag in MainSubData, and marks
 * that event as received. Once an event is marked, it gives nothing more until resetRecvState
 * clears the marks. EventAlarmService and EventAlarmReceiver read the same hour and minute tables.
 */
package com.alrevio.aceoftennis.notification;

import com.alrevio.aceoftennis.data.MainSubData;

import tools.SysTime;

public class EventAlarmHandler {
    /**
     * Must match the length of EVENT_HOUR, EVENT_MINUTE and EVENT_ID, because every loop over them
     * uses this count.
     */
    public static final int EVENT_COUNT = 2;
    public static final int ID_EVENT1 = 0;
    public static final int ID_EVENT2 = 1;
    public static final int[] EVENT_HOUR = {12, 18};
    public static final int[] EVENT_MINUTE = {0, 00};
    public static final int[] EVENT_ID = {ID_EVENT1, ID_EVENT2,};

    private MainSubData mMainSubData;

    public EventAlarmHandler() {
        mMainSubData = MainSubData.getInstance();
    }

    public void release() {
        mMainSubData = null;
    }

    /**
     * At 12:45 the hour is 12, so event 0 matches. If it is not yet received, the flag is set and
     * event 0 is marked, and a later check in the same hour does nothing.
     */
    public void checkEventAlarmReward() {
        int hour = SysTime.getHour(System.currentTimeMillis());

        for (int i = 0; i < EVENT_COUNT; i++) {
            if (hour == EVENT_HOUR[i]) {
                if (mMainSubData.getEventAlarmRecv(EVENT_ID[i]) == false) {
                    setEventAlarmReward(EVENT_ID[i]);
                    mMainSubData.setEventAlarmRecv(EVENT_ID[i], true);
                }
            }
        }
    }

    /**
     * The id is not used; both events set the same single flag.
     */
    public void setEventAlarmReward(int id) {
        mMainSubData.setEventAlarmReward(true);
    }

    /**
     * Uses the loop index as the event id, which works because EVENT_ID holds 0 and 1 in order.
     */
    public void resetRecvState() {
        for (int i = 0; i < EVENT_COUNT; i++) {
            mMainSubData.setEventAlarmRecv(i, false);
        }
    }
}
