/*
 * Runs a scripted tutorial from a fixed-size queue of TutorialEvents. Callers fill the queue with
 * the AddEvent methods and then call NextEvent. NextEvent runs events in order up to and including
 * the first one marked blocking. A timer firing, a talk ending, a touch on a touchable focus or a
 * back press then calls NextEvent again. mTutorialEventStep holds the index of the last event run.
 * Once the queue is used up, the listener gets onTutorialSceneEnd and the scene releases itself.
 */
package com.solmerex.smashpangpang2.tutorial;

import com.solmerex.base.BaseGame;
import com.solmerex.base.BaseObject;
import com.solmerex.base.DynamicObject;
import com.solmerex.base.Focus;
import com.solmerex.base.FocusListener;
import com.solmerex.base.Timer;
import com.solmerex.base.TimerListener;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.game.GameStage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import tools.BaseButton;
import tools.BaseButtonImageSet;
import tools.BaseButtonListener;

public class TutorialScene
		extends DynamicObject
		implements FocusListener, TimerListener, TutorialCharacterListener, BaseButtonListener
{
	private static final int	  EVENTOBJECT_TALK    		= 1;
	private static final int	  EVENTOBJECT_FOCUS      	= 2;
	private static final int	  EVENTOBJECT_SKIPBUTTON 	= 3;
	private final 		 String   LOG_TAG 		        	= "TutorialScene";
	/**
	 * The AddEvent methods write at mTutorialEventCount without a bound check, so callers must add
	 * no more events than this.
	 */
	private static final int	  MAXTUTORIALEVENT       	= 100;
	private TutorialEvent		  mTutorialEventList[];
	private int					  mTutorialEventCount, mTutorialEventStep;
	private int					  mTutorialID;

	private TutorialSceneListener mListener;

	private boolean		mSetScreenEnableBak;
	private float    	mSetScreenXBak;
	private float    	mSetScreenYBak;
	private float    	mSetScreenWBak;
	private float    	mSetScreenHBak;

	private boolean		mEnableBackButton;
	
	public TutorialScene(int x, int y, int width, int height, TutorialSceneListener listener)
	{
		super(x, y, width, height);
		
		mTutorialEventList = new TutorialEvent[MAXTUTORIALEVENT];
		for (int i=0;i<MAXTUTORIALEVENT;i++)
		{
			mTutorialEventList[i] = null;
		}
		
		mTutorialEventCount = 0;
		// -1 means nothing has run yet. Event() increments before reading, so the first event run
		// is at index 0.
		mTutorialEventStep  = -1;
		mTutorialID			= -1;
		mEnableBackButton	= true;

		mListener 			= listener;
	}

	public void	EnableBackButton()
	{
		mEnableBackButton = true;
	}
	public void	DisableBackButton()
	{
		mEnableBackButton = false;
	}
	
	public void	SetTutorialID(int id)
	{
		mTutorialID = id;
	}
	
	public int	GetTutorialID()
	{
		return mTutorialID;
	}
	
	/**
	 * Returns the new event's index, which is the same step number later passed to
	 * onTutorialSceneEvent.
	 */
	public int	AddEvent(TutorialEvent event)
	{
		mTutorialEventList[mTutorialEventCount] = event;
		mTutorialEventCount ++;
		return (mTutorialEventCount-1);
	}
	
	public int	AddEvent_Talk(String str, boolean block)
	{
		mTutorialEventList[mTutorialEventCount] = new TutorialEvent(str, block);
		mTutorialEventCount ++;
		return (mTutorialEventCount-1);
	}
	
	public int	AddEvent_Focus(float x, float y, float size, boolean touchable, boolean block)
	{
		mTutorialEventList[mTutorialEventCount] = new TutorialEvent(x, y, size, touchable, block);
		mTutorialEventCount ++;
		return (mTutorialEventCount-1);
	}
	
	/**
	 * A size of 0 makes Event keep the current focus position, or the scene centre if there is no
	 * focus, and shrink the focus to 0.
	 */
	public int	AddEvent_FocusOff(boolean block)
	{
		mTutorialEventList[mTutorialEventCount] = new TutorialEvent(0, 0, 0, false, block);
		mTutorialEventCount ++;
		return (mTutorialEventCount-1);
	}
	
	public int	AddEvent_Timer(int ms, boolean block)
	{
		mTutorialEventList[mTutorialEventCount] = new TutorialEvent(ms, block);
		mTutorialEventCount ++;
		return (mTutorialEventCount-1);
	}
	
	/**
	 * Returns false when no events are left. Otherwise each pass removes any talk character,
	 * advances the step, builds that event's object and notifies the listener. It repeats until
	 * the event just run is blocking. For example, with a non-blocking focus at index 0 and a
	 * blocking talk at index 1, one call runs both and leaves the step at 1.
	 */
	private boolean	Event()
	{
		XYWH xywh = GetXYWH();
		do
		{
			// With 3 events and step 2, or with an empty queue (step -1, count 0), this returns
			// false at once.
			if (mTutorialEventStep >= (mTutorialEventCount-1))
			{
				return false;
			}
			
			// The previous talk is removed at every step, even when the new event is not a talk.
			DeleteEventObject_Talk();
			
			mTutorialEventStep ++;
			switch (mTutorialEventList[mTutorialEventStep].mEventType)
			{
				case TutorialEvent.EVENTTYPE_TIMER:
					AddTimer(mTutorialEventList[mTutorialEventStep].mTimerMS, 0, this);
					break;
					
				case TutorialEvent.EVENTTYPE_TALK:
					TutorialCharacter character = new TutorialCharacter(0, 0, (int)(xywh.W), (int)(xywh.H), mTutorialEventList[mTutorialEventStep].mTalk_Str, 0.8f, this);
					character.SetUserData(EVENTOBJECT_TALK);
					AddChild(character);

					//스킵버튼
					XYWH xy = new XYWH();
					int buttonwidth   	= 140;
					int buttonheight  	= 70;
					int buttonx			= 1120;
					int buttony			= 40;
					int touchw			= 80;
					int touchh			= 80;
					// The touch area is 80x80, offset by (-40,-40) from the button.
					int touchx			= -touchw/2;
					int touchy			= -touchh/2;

					GameStage.GetMenuScreenXYWH(BaseGame.sGl2dDraw, xy);
					// Moves the skip button vertically by half the difference between mHeightBase
					// and mHeightBase scaled by mHeight/xy.H.
					float baseheight    = BaseGame.sGl2dDraw.mHeightBase + BaseGame.sGl2dDraw.mHeightBase * ((BaseGame.sGl2dDraw.mHeight/xy.H)-1);
					int yofs		 	= (int)((BaseGame.sGl2dDraw.mHeightBase - baseheight)/2);
					BaseButtonImageSet imgButton;
					imgButton = new BaseButtonImageSet(GlobalImage.Interface[9][2], GlobalImage.Interface[9][2]);
					BaseButton button = new BaseButton(EVENTOBJECT_SKIPBUTTON, buttonx, buttony+yofs, buttonwidth, buttonheight, imgButton);
					button.SetListener(this);
					button.SetTouchArea(touchx, touchy, touchw, touchh);
					button.SetDrawDepth(1000.0f);
					button.SetScreen(xy.X, xy.Y, xy.W, xy.H);
					// The button is a child of the character, so it goes away with the talk in
					// DeleteEventObject_Talk.
					character.AddChild(button);

					break;
				
				case TutorialEvent.EVENTTYPE_FOCUS:
					float fx = mTutorialEventList[mTutorialEventStep].mFocusX;
					float fy = mTutorialEventList[mTutorialEventStep].mFocusY;
					Focus focus = (Focus)GetChild(EVENTOBJECT_FOCUS);
					// A size of 0 or less keeps the existing focus point, or uses the scene centre
					// when no focus exists yet.
					if (mTutorialEventList[mTutorialEventStep].mFocusSize <= 0)
					{
						if (focus == null)
						{
							fx = xywh.X+xywh.HalfW;
							fy = xywh.Y+xywh.HalfH;
						}
						else
						{
							fx = focus.GetFocusPosX();
							fy = focus.GetFocusPosY();
						}
					}
					if (focus != null)
					{
						focus.SetFocusPos(fx, fy);
						focus.SetFocusSize(mTutorialEventList[mTutorialEventStep].mFocusSize);
					}
					else
					{
						focus = new Focus(0, 0, xywh.W, xywh.H, fx, fy, mTutorialEventList[mTutorialEventStep].mFocusSize, GlobalImage.Interface[0][4], GlobalImage.Interface[0][6], 1.2f, this);
						// Applies a screen rectangle that SetScreen may have saved before any
						// focus existed.
						if ( mSetScreenEnableBak )
						{
							focus.SetScreen(mSetScreenXBak, mSetScreenYBak, mSetScreenWBak, mSetScreenHBak);
						}
						focus.SetUserData(EVENTOBJECT_FOCUS);
						focus.SetDrawDepth(-1.0f);
						AddChild(focus);
						if (mTutorialEventList[mTutorialEventStep].mFocusSize <= 0)
						{
							// Advances the newly created zero-size focus by 30 steps before it is
							// first drawn.
							for (int i=0;i<30;i++)
							{
								focus.Step();
							}
						}
					}
					break;
			}
			
			if (mListener != null)
			{
				mListener.onTutorialSceneEvent(this, mTutorialEventStep);
			}
		} while (!mTutorialEventList[mTutorialEventStep].mEventBlock);
		
		return true;
	}
	
	public void	NextEvent()
	{
		// 현재 이벤트 타이머가 돌고 있을 수 있다.
		if ( GetTimer(0) != null )
		{
			GetTimer(0).Release();
		}

		if ( !Event() )
		{
			if ( mListener != null )
			{
				mListener.onTutorialSceneEnd(this);
			}
			Release();
		}
	}

	/**
	 * Children handle the back press first. If none does (-1) and back is enabled, it advances
	 * like a tap and returns 0.
	 */
	public int	BackPress()
	{
		int result = super.BackPress();
		if (result != -1)
		{
			return result;
		}
		if ( !mEnableBackButton )
		{
			return -1;
		}
		
		NextEvent();
		return 0;
	}
	
	public void DeleteEventObject_Talk()
	{
		BaseObject talk;
		// Repeats until GetChild finds no child tagged EVENTOBJECT_TALK, so every talk child is
		// released.
		while (true)
		{
			talk = GetChild(EVENTOBJECT_TALK);
			if (talk==null)
			{
				return;
			}
			talk.Release();
		}
	}
	
	public void	SetScreen(float x, float y, float w, float h)
	{
		// 포커스가 생성되기 전에 호출될 수 있으므로
		// 스크린좌표를 저장해 두고 포커스 생성 시 전달해 준다.
		mSetScreenEnableBak 	= true;
		mSetScreenXBak			= x;
		mSetScreenYBak			= y;
		mSetScreenWBak			= w;
		mSetScreenHBak			= h;
		Focus focus = (Focus)GetChild(EVENTOBJECT_FOCUS);
		if (focus != null)
		{
			focus.SetScreen(mSetScreenXBak, mSetScreenYBak, mSetScreenWBak, mSetScreenHBak);
		}
	}
	@Override
	public synchronized void Draw(Gl2dDraw gl2d)
	{
		if (mListener != null)
		{
			mListener.onTutorialSceneDrawStart(gl2d);
		}
		
		super.Draw(gl2d);
		
		if (mListener != null)
		{
			mListener.onTutorialSceneDrawEnd(gl2d);
		}
	}
	
	@Override
	public void	Release()
	{
		// The null check lets a second Release skip the event cleanup.
		if (mTutorialEventList != null)
		{
			for (int i=0;i<MAXTUTORIALEVENT;i++)
			{
				if (mTutorialEventList[i] != null)
				{
					mTutorialEventList[i].Release();
					mTutorialEventList[i] = null;
				}
			}
			mTutorialEventList = null;
		}
		
		super.Release();
	}
	
	public void 	onTimer(Timer timer, int result)
	{
		NextEvent();
	}
	
	public void 	onFocusTouch(Focus focus)
	{
		// Only a focus event created as touchable advances on touch; the flag is read from the
		// current step's event.
		if (mTutorialEventList[mTutorialEventStep].mFocusTouchable)
		{
			NextEvent();
		}
	}
	
	public void	onTutorialCharacterEnd(TutorialCharacter character)
	{
		character.Release();
		NextEvent();
	}

	public void OnButtonClick(BaseButton button)
	{
		// Skip only notifies the listener; the scene neither advances nor releases itself here.
		if (button.GetUserData() == EVENTOBJECT_SKIPBUTTON)
		{
			if (mListener != null)
			{
				mListener.onTutorialSceneSkip(this);
			}
		}
	}
}
