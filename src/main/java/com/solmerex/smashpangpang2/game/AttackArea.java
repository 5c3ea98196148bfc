/*
 * A short-lived physics trigger volume tied to one character's swing. When a ball of type 101 to
 * 103 enters it and the rally conditions hold, the area releases itself and reports the swing hit
 * to the ball's listener.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsObject;

public class AttackArea extends GamePhysicsObject {
	public Character mCharacter;
	
	public AttackArea(Character character, float x, float y, float z, float halfWidth, float halfHeight, float halfDepth) {
		super(1000000,x,y,z,halfWidth,halfHeight,halfDepth);
		mCharacter = character;
		
		SetCollisionType(2);
		SetDeleteCountdown(1);
	}
	
	@Override
	public void Release() {
		mCharacter = null;
		
		super.Release();
	}
	
	public void onTrigger(PhysicsObject obj) {
		switch( obj.mType )
		{
		case 101:
		case 102:
		case 103:
			{
				Ball ball = (Ball) obj;
				if (ball.BALL_Bound >= 2 || ball.BALL_Super)
					break;
				
				// Active skill 12 reports the hit without the court, hit-count or game-state
				// checks and without calling Release(), so this area stays in place.
				if (ball.BALL_ActiveSkill == 12) {
					if (ball.mListener != null)
						ball.mListener.onSwingHit(ball, mCharacter);
					break;
				}
				
				GameStage gs = (GameStage) GetPhysicsWorld();
				// Release() clears mCharacter, so keep a reference for the listener
				Character character = mCharacter;
				
				// The ball must be on this character's court and the character must not have hit
				// yet. No game message may be showing, and a ball on court 1 during game state 6
				// is excluded.
				if( ball.BALL_Court == character.CHARA_Court
						&& character.CHARA_HitBall == 0
						&& gs.GetGameMessage() == null
						&& !(ball.BALL_Court == 1 && gs.mGameState == 6)
						)
				{
					Release();
					if (ball.mListener != null)
						ball.mListener.onSwingHit(ball, character);
				}
			}
			break;
		}
	}
}
