/*
 * Callbacks from GlobalTextWindow: Confirm is true when the confirm button was the one pressed. It
 * is sent first on the press and again on close.
 */
package global;

import com.solmerex.base.BaseObject;

public interface GlobalTextWindowListener {
	void onGlobalTextWindowClose(BaseObject obj, boolean Confirm);
	void onGlobalTextButtonTouch(BaseObject obj, boolean Confirm);
}
