/*
 * Callbacks for a touch starting and ending on a BaseObject.
 */
package tools;

import com.solmerex.base.BaseObject;

public interface TouchOnOffListener {
    public void onTouchOn(BaseObject obj);
    public void onTouchOff(BaseObject obj);
}
