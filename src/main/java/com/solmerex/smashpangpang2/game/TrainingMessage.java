/*
 * A short-lived training rating (perfect, nice or bad) that shows one effect image for about
 * twenty frames. It moves under a growing force, draws enlarged for a brief moment at the start,
 * and fades out before it releases itself.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

public class TrainingMessage extends GamePhysicsObject{
	
	public int mMessage;
	public int mFrame;
	
	public static final int MESSAGE_PERFECT             = 0;
	public static final int MESSAGE_NICE                = 1;
	public static final int MESSAGE_BAD                 = 2;
	
	public TrainingMessage(int layer, float x, float y, float z, int message) {
		
		// It has unit size and zero gravity, so only the force added in Step moves it.
		super(layer, x, y, z, 1, 1, 1);
		
		SetGravity(0);
		mMessage = message;
		
	}
	
	public void SetMessage(int msg) {
		mMessage = msg;
	}
	
	public void Step() {
		if ( mFrame > 20 ) {
			Release();
			return;
		}
				
		// From frame 4 on, a negative-y force of frame squared over 200 is added, and it grows
		// each step: frame 10 adds 0.5.
		if ( mFrame > 3 )
			AddForce(0, - (float) mFrame * mFrame / 200.0f, 0);		
		
		mFrame++;
		
		super.Step();
	}
	
	public void Draw(Gl2dDraw draw) {
		
		// Not drawn while the game is in state 6 or 7
		if ( ((GameStage)GetPhysicsWorld()).mGameState != 6 && ((GameStage)GetPhysicsWorld()).mGameState != 7 ) {
		
			draw.SetBillboard(2);
			
			// The first two frames draw 30 percent larger than the rest.
			float scale = mFrame < 2 ? 0.39000002f : 0.3f;
			
			// From frame 11 the alpha drops by about 25 per frame through integer division: frame
			// 15 gives 5 * 255 / 10 = 127.
			if ( mFrame > 10 )
				draw.SetAlpha((20 - mFrame) * 255 / 10);		
			
			switch ( mMessage ) {
			case MESSAGE_PERFECT:
				Gl2dImage message_perfect;
				message_perfect = GlobalImage.Effect[22][0];
				message_perfect.SetZ(mPosition.z);
				draw.DrawImageScale(message_perfect, mPosition.x, mPosition.y, scale * 604, scale * 180, 48, 0, 0, 1E08f, 1E08f);
				break;
			case MESSAGE_NICE:
				Gl2dImage message_nice;
				message_nice = GlobalImage.Effect[22][1];
				message_nice.SetZ(mPosition.z);
				draw.DrawImageScale(message_nice, mPosition.x, mPosition.y, scale * 364, scale * 138, 48, 0, 0, 1E08f, 1E08f);
				break;
			case MESSAGE_BAD:
				Gl2dImage message_bad;
				message_bad = GlobalImage.Effect[22][4];
				message_bad.SetZ(mPosition.z);
				draw.DrawImageScale(message_bad, mPosition.x, mPosition.y, scale * 281, scale * 152, 48, 0, 0, 1E08f, 1E08f);
				break;	
			}
			
			draw.ResetAlpha();
			
            draw.ResetBillboard();
		}
		
		super.Draw(draw);
	}
}
