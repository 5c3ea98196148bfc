/*
 * Adds three timed color effects to a physics object, plus a network object ID taken from its
 * stage. The effects are a color with alpha, a multiply tint and an additive color, and each has a
 * frame counter that Draw advances until it reaches its maximum. SetGraphicOption saves the
 * drawer's current values, then applies each effect with a fade-in over the first 3 frames and a
 * fade-out over the last 10. ResetGraphicOption restores the saved values, so every
 * SetGraphicOption call must be paired with one after drawing.
 */
package com.solmerex.smashpangpang2.game;

import com.solmerex.base.PhysicsObject;
import com.solmerex.base.PhysicsWorld;
import com.solmerex.gl2d.Gl2dDraw;

public class GamePhysicsObject extends PhysicsObject
{
	public int mObjectID;
	
	public GamePhysicsObject(PhysicsObject physicsObject)
	{
		super(physicsObject);
	}

	public GamePhysicsObject(int type, float x, float y, float z, float width, float height, float depth)
	{
		super(type, x, y, z, width, height, depth);
	}
	
	@Override
	public void onSetPhysicsWorldComplete(PhysicsWorld physicsWorld)
	{
		// The cast requires the physics world to be a GameStage, and the ID is taken before the
		// base handler runs.
		mObjectID = ((GameStage)GetPhysicsWorld()).GetNetworkObjectID();
		super.onSetPhysicsWorldComplete(physicsWorld);
	}
	
	private int mColorAlphaFrame = 0;
	private int mColorAlphaMaxFrame = 0;
	private int mColorAlpha_Color;
	private int mColorAlpha_Color_Bak;
	private int mColorAlpha_Alpha;
	private int mColorAlpha_Alpha_Bak;
	
	private int mColorMultiplyFrame = 0;
	private int mColorMultiplyMaxFrame = 0;
	public int mColorMultiply_Color;
	private int mColorMultiply_Color_Bak;
	
	private int mColorAddFrame = 0;
	private int mColorAddMaxFrame = 0;
	public float mColorAdd_R;
	private float mColorAdd_R_Bak;
	public float mColorAdd_G;
	private float mColorAdd_G_Bak;
	public float mColorAdd_B;
	private float mColorAdd_B_Bak;
	
	@Override
	public void Draw(Gl2dDraw iGL2D)
	{
		// Nothing is drawn here; subclasses call super.Draw so that each drawn frame ticks every
		// effect once.
		if (mColorAlphaFrame < mColorAlphaMaxFrame)
		{
			mColorAlphaFrame++;
		}
		
		if (mColorMultiplyFrame < mColorMultiplyMaxFrame)
		{
			mColorMultiplyFrame++;
		}
		
		if (mColorAddFrame < mColorAddMaxFrame)
		{
			mColorAddFrame++;
		}
	}
	
	public void SetColorAlpha(int color, int alpha, int maxFrame)
	{
		mColorAlpha_Color = color;
		mColorAlpha_Alpha = alpha;
		mColorAlphaFrame = 0;
		mColorAlphaMaxFrame = maxFrame;
	}
	
	public void ResetColorAlpha()
	{
		// This starts the 10-frame fade-out early: with max 60 and frame 20 the counter jumps to
		// 50, and a counter already in the last 10 frames is left alone.
		if (mColorAlphaFrame < mColorAlphaMaxFrame - 10)
		{
			mColorAlphaFrame = mColorAlphaMaxFrame - 10;
		}
	}
	
	public void SetColorMultiply(int color, int maxFrame)
	{
		mColorMultiply_Color = color;
		mColorMultiplyFrame = 0;
		mColorMultiplyMaxFrame = maxFrame;
	}
	
	public void ResetColorMultiply()
	{
		if (mColorMultiplyFrame < mColorMultiplyMaxFrame - 10)
		{
			mColorMultiplyFrame = mColorMultiplyMaxFrame - 10;
		}
	}
	
	public void SetColorAdd(float r, float g, float b, int maxFrame)
	{
		mColorAdd_R = r;
		mColorAdd_G = g;
		mColorAdd_B = b;
		mColorAddFrame = 0;
		mColorAddMaxFrame = maxFrame;
	}
	
	public void ResetColorAdd()
	{
		if (mColorAddFrame < mColorAddMaxFrame - 10)
		{
			mColorAddFrame = mColorAddMaxFrame - 10;
		}
	}
	
	public void SetGraphicOption(Gl2dDraw iGL2D)
	{
		mColorAlpha_Color_Bak = iGL2D.mColorAlphaColor;
		mColorAlpha_Alpha_Bak = iGL2D.mColorAlpha;
		mColorMultiply_Color_Bak = iGL2D.mColorMultiply;
		mColorAdd_R_Bak = iGL2D.mR_Add;
		mColorAdd_G_Bak = iGL2D.mG_Add;
		mColorAdd_B_Bak = iGL2D.mB_Add;
		
		int color_Alpha = mColorAlpha_Color;
		int alpha = mColorAlpha_Alpha;
		// Integer fade: with alpha 200 and max 60, frame 55 gives 200*5/10 = 100, and frame 1
		// gives 200/3 = 66. An effect never set has frame 0 and max 0, so alpha becomes 0.
		if (mColorAlphaFrame > mColorAlphaMaxFrame - 10)
		{
			alpha = alpha * (mColorAlphaMaxFrame - mColorAlphaFrame) / 10; 
		}
		else if (mColorAlphaFrame < 3)
		{
			alpha = alpha * mColorAlphaFrame / 3; 
		}
		iGL2D.SetColorAlpha(color_Alpha, alpha);

		int color_Multiply = mColorMultiply_Color;
		int multiplyAmount = 255;
		if (mColorMultiplyFrame > mColorMultiplyMaxFrame - 10)
		{
			multiplyAmount = 255 * (mColorMultiplyMaxFrame - mColorMultiplyFrame) / 10; 
		}
		else if (mColorMultiplyFrame < 3)
		{
			multiplyAmount = 255 * mColorMultiplyFrame / 3; 
		}
		int color_R = (color_Multiply >> 16) & 0xff;
		int color_G = (color_Multiply >> 8) & 0xff;
		int color_B = (color_Multiply >> 0) & 0xff;
		int multiplyAmount_2 = 255 - multiplyAmount;
		
		// The tint is pulled toward white as the amount falls: amount 0 turns a red of 100 into
		// 100 + 155*255/255 = 255, which means no tint, while 255 keeps the raw color. The result
		// is then combined with the saved multiply color.
		color_R = color_R + ((255 - color_R) * multiplyAmount_2 / 255);
		color_G = color_G + ((255 - color_G) * multiplyAmount_2 / 255);
		color_B = color_B + ((255 - color_B) * multiplyAmount_2 / 255);

		color_Multiply = Gl2dDraw.RGB(color_R, color_G, color_B);
		iGL2D.SetColorMultiply(Gl2dDraw.MultipleColor(color_Multiply, mColorMultiply_Color_Bak));
		
		float r = mColorAdd_R;
		float g = mColorAdd_G;
		float b = mColorAdd_B;
		// The additive color uses the same fade windows, but with float division, so small values
		// are not truncated.
		if (mColorAddFrame > mColorAddMaxFrame - 10)
		{
			r = r * (mColorAddMaxFrame - mColorAddFrame) / 10.0f;
			g = g * (mColorAddMaxFrame - mColorAddFrame) / 10.0f;
			b = b * (mColorAddMaxFrame - mColorAddFrame) / 10.0f;
		}
		else if (mColorAddFrame < 3)
		{
			r = r * mColorAddFrame / 3.0f;
			g = g * mColorAddFrame / 3.0f;
			b = b * mColorAddFrame / 3.0f;
		}
		iGL2D.SetColorAdd(r, g, b);
	}
	
	public void ResetGraphicOption(Gl2dDraw iGL2D)
	{
		// These are the values captured at the start of SetGraphicOption; calling this first would
		// apply the fields' initial values instead.
		iGL2D.SetColorAlpha(mColorAlpha_Color_Bak, mColorAlpha_Alpha_Bak);
		iGL2D.SetColorMultiply(mColorMultiply_Color_Bak);
		iGL2D.SetColorAdd(mColorAdd_R_Bak, mColorAdd_G_Bak, mColorAdd_B_Bak);
	}
	
	public GameStage GetGameStage()
	{
		return (GameStage)GetPhysicsWorld();
	}
	
	public void SetObjectID(int objectID)
	{
		mObjectID = objectID;
	}
}
