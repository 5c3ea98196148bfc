/*
 * A timed on-screen announcement of a match event, where the constructor's type picks both the
 * image and the voice sound. The constructor copies the point and score arrays. When the message
 * is attached to its GameStage parent, onSetParentComplete adds one image child centred in the
 * message's box. Step plays the type's sound on frame 1, and once the frame passes 50 it calls
 * Destroy, which releases the message and notifies the listener with the type.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.BaseObject;
import com.solmerex.base.Image;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;

public class GameMessage extends BaseObject {
	/**
	 * Type codes read by the switches in onSetParentComplete and Step.
	 */
	public final static int GAMEMESSAGETYPE_SERVICE	= 1;
	public final static int GAMEMESSAGETYPE_FAULT	= 2;
	public final static int GAMEMESSAGETYPE_FAULT2	= 3;
	public final static int GAMEMESSAGETYPE_LET		= 4;
	public final static int GAMEMESSAGETYPE_POINT	= 5;
	public final static int GAMEMESSAGETYPE_DEUCE	= 6;
	public final static int GAMEMESSAGETYPE_ADVANTAGE	= 7;
	public final static int GAMEMESSAGETYPE_SCORE	= 8;
	public final static int GAMEMESSAGETYPE_OUT	= 9;
	public final static int GAMEMESSAGETYPE_TRAINING_END	= 10;
	public final static int GAMEMESSAGETYPE_1STSERVICE	= 11;
	public final static int GAMEMESSAGETYPE_2NDSERVICE	= 12;
	public final static int GAMEMESSAGETYPE_WIN		= 13;
	public final static int GAMEMESSAGETYPE_LOSE	= 14;
	
	private int mType			= 0;
	private int mTrainingMaxCount		= 0;
	private float mTrainingSuccessCount		= 0.0f;
		
	/**
	 * Per-side point indices (0..3, as noted in Step), read only by the POINT sound lookup.
	 */
	private int[] mPoint	= null;
	private int[] mScore	= null;
	
	/**
	 * Notified at most once, from Destroy.
	 */
	private GameMessageListener mListener = null;
	
	/**
	 * point and score must be non-null; they are copied element by element, so later changes to
	 * the caller's arrays do not affect this message.
	 */
	public GameMessage(int type,float x,float y,float width,float height,int[] point,int[] score,int trainingMaxCount,float trainingSuccessCount)
	{
		super(x,y,width,height);

		mPoint = new int[point.length];
		mScore = new int[score.length];

		mType = type;
		int i = 0;
		for(i=0;i<point.length;i++) mPoint[i] = point[i];
		for(i=0;i<score.length;i++) mScore[i] = score[i];
		
		mTrainingMaxCount = trainingMaxCount;
		mTrainingSuccessCount = trainingSuccessCount;
	}

	public int GetGameMessageType()
	{
		return mType;
	}
	
	@Override
	public void onSetParentComplete(BaseObject parent)
	{
		// The parent must be a GameStage, otherwise the cast throws ClassCastException.
		GameStage gameStage = (GameStage)parent;

		Gl2dImage img = null;
		float w = 0.0f;
		float h = 0.0f;
		
		switch(mType){
			case GAMEMESSAGETYPE_1STSERVICE:{	
				img = GlobalImage.Interface[5][0];
				w = 658.0f;
				h = 130.0f;
				break;
			}
			case GAMEMESSAGETYPE_2NDSERVICE:{
				img = GlobalImage.Interface[5][1];
				w = 714.0f;
				h = 130.0f;
				break;
			}
			// FAULT and FAULT2 share the same image and size and differ only in the sound Step
			// plays.
			case GAMEMESSAGETYPE_FAULT:{	
				img = GlobalImage.Interface[5][4];
				w = 441.0f;
				h = 129.0f;
				break;
			}
			case GAMEMESSAGETYPE_FAULT2:{
				img = GlobalImage.Interface[5][4];
				w = 441.0f;
				h = 129.0f;
				break;
			}
			case GAMEMESSAGETYPE_LET:{
				img = GlobalImage.Interface[5][5];
				w = 219.0f;
				h = 118.0f;
				break;
			}
			case GAMEMESSAGETYPE_DEUCE:{
				img = GlobalImage.Interface[5][3];
				w = 440.0f;
				h = 131.0f;
				break;
			}
			case GAMEMESSAGETYPE_ADVANTAGE:{
				img = GlobalImage.Interface[5][2];
				w = 831.0f;
				h = 131;
				break;
			}
			case GAMEMESSAGETYPE_OUT:{
				img = GlobalImage.Interface[5][7];
				w = 291.0f;
				h = 131.0f;
				break;
			}
			case GAMEMESSAGETYPE_WIN:{
				img = GlobalImage.Interface[5][8];
				w = 1128.4f;
				h = 571.2f;
				break;
			}
			case GAMEMESSAGETYPE_LOSE:{
				img = GlobalImage.Interface[5][9];
				w = 987.0f;
				h = 557.2f;
				break;
			}
		}
		
		XYWH xywh = this.GetXYWH();
		// The image is offset by half its size from the box's half extents, so HalfW 640 with
		// ADVANTAGE's w 831 gives x 224.5.
		this.AddChild(new Image(img,xywh.HalfW-(w/2.0f),xywh.HalfH-(h/2.0f),w,h));
		
		// The child is added before the base completion runs.
		super.onSetParentComplete(parent);
	}
	
	@Override
	public void Release()
	{
		// Clears the copied arrays before the base release.
		this.mPoint = null;
		this.mScore = null;
		
		super.Release();
	}
	
	@Override
	public int Step()
	{
		// The parent is cast to GameStage on every step.
		GameStage gameStage = (GameStage)GetParent();
		// Sounds are chosen only on frame 1, so each message plays them once.
		if(GetFrame()==1){
			switch(mType){
				case GAMEMESSAGETYPE_1STSERVICE:
					// A 50% roll picks one of two first-service sounds.
					if(WipiRand.CheckPercent(50)) gameStage.PlaySound(GameStage.SOUND_SERVICE1, false);
					else gameStage.PlaySound(GameStage.SOUND_SERVICE, false);
					break;
				case GAMEMESSAGETYPE_2NDSERVICE:
					gameStage.PlaySound(GameStage.SOUND_SERVICE2, false);
					break;
				case GAMEMESSAGETYPE_FAULT:
					gameStage.PlaySound(GameStage.SOUND_FAULT, false);
					break;
				case GAMEMESSAGETYPE_FAULT2:
					gameStage.PlaySound(GameStage.SOUND_FAULT2, false);
					break;
				case GAMEMESSAGETYPE_LET:
					gameStage.PlaySound(GameStage.SOUND_LET, false);
					break;
				case GAMEMESSAGETYPE_DEUCE:
					gameStage.PlaySound(GameStage.SOUND_DEUCE, false);
					break;
				case GAMEMESSAGETYPE_ADVANTAGE:
					gameStage.PlaySound(GameStage.SOUND_ADVANTAGE, false);
					break;
				// SCORE and TRAINING_END play nothing.
				case GAMEMESSAGETYPE_SCORE:
					break;
				case GAMEMESSAGETYPE_OUT:
					gameStage.PlaySound(GameStage.SOUND_OUT, false);
					break;
				case GAMEMESSAGETYPE_TRAINING_END:
					break;
				case GAMEMESSAGETYPE_WIN:
					gameStage.PlaySound(GameStage.SOUND_WIN, false);
					gameStage.PlaySound(GameStage.SOUND_WIN2, false);
					break;
				case GAMEMESSAGETYPE_LOSE:
					gameStage.PlaySound(GameStage.SOUND_LOSE, false);
					gameStage.PlaySound(GameStage.SOUND_LOSE2, false);
					break;
				case GAMEMESSAGETYPE_POINT:
					// point index: 0=0, 1=15, 2=30, 3=40
					switch(mPoint[0]){
						case 0:
							switch(mPoint[1]){
								case 0:
									break;
								case 1:
									gameStage.PlaySound(GameStage.SOUND_POINT_0_15, false);
									break;
								case 2:
									gameStage.PlaySound(GameStage.SOUND_POINT_0_30, false);
									break;
								case 3:
									gameStage.PlaySound(GameStage.SOUND_POINT_0_40, false);
									break;	
							}
							break;
						case 1:
							switch(mPoint[1]){
								case 0:
									gameStage.PlaySound(GameStage.SOUND_POINT_15_0, false);
									break;
								case 1:
									gameStage.PlaySound(GameStage.SOUND_POINT_15_15, false);
									break;
								case 2:
									gameStage.PlaySound(GameStage.SOUND_POINT_15_30, false);
									break;
								case 3:
									gameStage.PlaySound(GameStage.SOUND_POINT_15_40, false);
									break;	
							}
							break;
						case 2:
							switch(mPoint[1]){
								case 0:
									gameStage.PlaySound(GameStage.SOUND_POINT_30_0, false);
									break;
								case 1:
									gameStage.PlaySound(GameStage.SOUND_POINT_30_15, false);
									break;
								case 2:
									gameStage.PlaySound(GameStage.SOUND_POINT_30_30, false);
									break;
								case 3:
									gameStage.PlaySound(GameStage.SOUND_POINT_30_40, false);
									break;	
							}
							break;
						case 3:
							switch(mPoint[1]){
								case 0:
									gameStage.PlaySound(GameStage.SOUND_POINT_40_0, false);
									break;
								case 1:
									gameStage.PlaySound(GameStage.SOUND_POINT_40_15, false);
									break;
								case 2:
									gameStage.PlaySound(GameStage.SOUND_POINT_40_30, false);
									break;
								case 3:
									gameStage.PlaySound(GameStage.SOUND_DEUCE, false);
									break;	
							}
							break;
					}
					break;
			}
		}
		
		// From frame 51 the message destroys itself and returns 0 without calling the base step.
		if(GetFrame()>50){
			Destroy();
			return 0;
		}
		
		return super.Step();
	}
	
	public void Destroy()
	{
		// The type is read before Release runs, and the listener is cleared after its call, so a
		// second Destroy does not notify again.
		int oldType = mType;

		this.Release();
		if(mListener!=null) { mListener.onGameMessageDestroy(oldType); mListener = null; }
	}
	
	public void SetListener(GameMessageListener listener)
	{
		mListener = listener;
	}
}
