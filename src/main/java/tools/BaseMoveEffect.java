/*
 * Runs two frame-counted sequences on top of DynamicObject's scale and move tweens; each Step
 * advances the counters and queues the next tween at fixed frames. Pressing scales to 95%, then
 * 105%, then settles at 102%; releasing returns to 100%. A show moves Y to toY+30, then toY-10,
 * then toY. A hide moves to toY-10, toY+30, then back to fromY. When a show or hide finishes, the
 * listener gets START_EVENT or END_EVENT. setStartMoveY records both Y targets that setEndMoveY
 * later uses.
 */
package tools;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.XYWH;

public class BaseMoveEffect extends DynamicObject
{
	private final String LOG_TAG = "BaseMoveEffect";
	
	private BaseMoveEffectListener mListener;
	
	private final int START_EVENT = 1;
	private final int END_EVENT = 2;
	
	/**
	 * Frames since the press effect began; counted only while bTouchEffect is true.
	 */
	private long nTouchFrame;
	
	private int iMoveFromY, iMoveToY;
	
	private long nShowFrame;
	private int nShowStartFrame;
	private int nShowType;//1 - start, 2 - end, 0 - NONE
	
	private boolean bTouchEffect;
	
	public BaseMoveEffect(int X, int Y, int W, int H)
	{
		Set(X, Y, W, H);
		bTouchEffect = false;
	}
	
	public void setTouchDownEffect()
	{
		bTouchEffect = true;
		nTouchFrame = 0;
		SetDynamicScale(0, 3, 1, 0, 0, 1.0f, 1.0f, 0.95f, 0.95f);
	}
	
	private void setTouchDownEffect2()
	{
		SetDynamicScale(0, 4, 2, 0, 0, 0.95f, 0.95f, 1.05f, 1.05f);
	}
	
	private void setTouchDownEffect3()
	{
		SetDynamicScale(0, 3, 2, 0, 0, 1.05f, 1.05f, 1.02f, 1.02f);
	}
	
	/**
	 * Acts only after a down effect, so repeated releases or move-outs do not restart the return
	 * tween.
	 */
	public void setTouchUpEffect()
	{
		if(bTouchEffect)
		{
			bTouchEffect = false;
			nTouchFrame = 0;
			SetDynamicScale(0, 2, 2, 0, 0, 1.02f, 1.02f, 1.0f, 1.0f);
		}
	}
	
	public void SetMoveEffectListener(BaseMoveEffectListener listener){mListener = listener;}
	
	public void setStartFrame(int nFrame){nShowStartFrame = nFrame;}
	
	/**
	 * The first move is delayed by nStartFrame, and Step's bounce frames are counted from that
	 * same value.
	 */
	public void setStartMoveY(int fromY, int toY, int nStartFrame)
	{
		nShowType = 1;
		nShowFrame = 0;
		iMoveFromY = fromY;
		iMoveToY = toY;
		nShowStartFrame = nStartFrame;
		
		XYWH local = GetXYWH();
		SetDynamicMove(nShowStartFrame, 4, 1, 0, 0, local.X, local.Y, local.X, iMoveToY+30);
	}
	
	private void setStartBound1()
	{
		XYWH local = GetXYWH();
		SetDynamicMove(0, 3, 1, 0, 0, local.X, local.Y, local.X, iMoveToY-10);
	}
	
	private void setStartBound2()
	{
		XYWH local = GetXYWH();
		SetDynamicMove(0, 2, 1, 0, 0, local.X, local.Y, local.X, iMoveToY);
	}
	
	public void setEndMoveY()
	{
		nShowType = 2;
		nShowFrame = 0;
		
		XYWH local = GetXYWH();
		SetDynamicMove(0, 2, 1, 0, 0, local.X, local.Y, local.X, iMoveToY-10);
	}
	
	private void setEndBound1()
	{
		XYWH local = GetXYWH();
		SetDynamicMove(0, 3, 1, 0, 0, local.X, local.Y, local.X, iMoveToY+30);
	}
	
	private void setEndBound2()
	{
		XYWH local = GetXYWH();
		SetDynamicMove(0, 3, 1, 0, 0, local.X, local.Y, local.X, iMoveFromY);
	}
	
	/**
	 * Example: with nShowStartFrame 10, bound1 is queued at show frame 15, bound2 at 19, and the
	 * show ends with START_EVENT at 22. A hide runs bound1 at 3 and bound2 at 7, and ends at 13.
	 * The press squeeze switches at touch frames 4 and 9.
	 */
	public synchronized int Step()
	{
		if(bTouchEffect)
		{
			if(nTouchFrame == 4)
			{
				setTouchDownEffect2();
			}
			else if(nTouchFrame == 9)
			{
				setTouchDownEffect3();
			}
			
			nTouchFrame++;
		}
		
		if(nShowType != 0)
		{
			if(nShowType == 1)
			{
				if(nShowFrame == nShowStartFrame+5)
				{
					setStartBound1();
				}
				else if(nShowFrame == nShowStartFrame+5+4)
				{
					setStartBound2();
				}
				else if(nShowFrame == nShowStartFrame+5+4+3)
				{
					nShowType = 0;
					
					if(mListener != null)
					{
						mListener.OnBaseMoveEffectEvent(this, START_EVENT);
					}
				}
			}
			else
			{
				if(nShowFrame == 3)
				{
					setEndBound1();
				}
				else if(nShowFrame == 3+4)
				{
					setEndBound2();
				}
				else if(nShowFrame == 3+4+6)
				{
					nShowType = 0;
				
					if(mListener != null)
					{
						mListener.OnBaseMoveEffectEvent(this, END_EVENT);
					}
				}
			}
			
			nShowFrame++;
		}
		
		return super.Step();
	}
}
