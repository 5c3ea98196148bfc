/*
 * Callback for finished show (1) or hide (2) sequences from BaseMoveEffect.
 */
package tools;

import com.solmerex.base.BaseObject;

public interface BaseMoveEffectListener
{
	public void OnBaseMoveEffectEvent(BaseObject object, int nEvent);
	
	public static final int STARTEVENT_FINISH=1;
	
	public static final int ENDEVENT_FINISH=2;
}
