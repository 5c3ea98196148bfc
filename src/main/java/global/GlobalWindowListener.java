/*
 * Callback contract through which a window reports cancel, confirm or close events.
 */
package global;

import com.solmerex.base.BaseObject;

public interface GlobalWindowListener
{
    public static final int EVENT_CANCLE = 1;
    public static final int EVENT_CONFIRM = 2;
    public static final int EVENT_CLOSE = 3;

    public void onWindowEvent(BaseObject obj, int event);
}
