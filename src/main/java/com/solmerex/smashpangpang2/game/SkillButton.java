/*
 * On-screen button bound to a CharacterSkill. Step watches the cooldown and plays a spin, a flash
 * and the ready sound once each time it becomes full. Touch reports ACTION_DOWN hits inside the
 * button to the listener. DynamicDraw draws the frame and the skill icon, darkened while cooling,
 * and covers the unfinished part of the cooldown with a dark radial sweep. Step casts the parent
 * to GameStage, so the button must sit under one.
 */
package com.solmerex.smashpangpang2.game;

import android.view.MotionEvent;

import com.solmerex.base.DynamicObject;
import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWH;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;
import com.solmerex.wipi.WipiRand;

public class SkillButton extends DynamicObject
{
	private CharacterSkill		mSkill;
	private SkillButtonListener	mSkillButtonListener;
	private boolean				mRotate;
	private int					mFrame;
	private Character			mChara;
	
	public SkillButton(int _tys, int _x, int _y, int _w, int _h, Character _chara, CharacterSkill _skill, SkillButtonListener _listener)
	{
		Set(_tys, _x, _y, _w, _h, _chara, _skill, _listener);
	}
	
	/**
	 * Drops the character, skill and listener references before the base release.
	 */
	public void Release()
	{
		mChara					= null;
		mSkill				= null;
		mSkillButtonListener= null;
		super.Release();
	}

	public void Set(int _tys, int _x, int _y, int _w, int _h, Character _chara, CharacterSkill _skill, SkillButtonListener _listener)
	{
		super.Set(_x, _y, _w, _h);
		
		SetUserData(_tys);
		
		mChara					= _chara;
		mSkill				= _skill;
		mSkillButtonListener= _listener;
	}
	
	public float GetCenterX()	{XYWH wh = GetScreenXYWH(); return wh.X + wh.HalfW;}
	public float GetCenterY()	{XYWH wh = GetScreenXYWH(); return wh.Y + wh.HalfH;}
	
	public synchronized int Step()
	{
		mFrame++;

		// 쿨타임이 끝나면 한 번 회전 애니메이션과 준비 효과음을 재생한다
		if(mSkill.GetCooldownLerp() == 1.0f)
		{
			if(!mRotate)
			{
				// The spin direction is a coin flip, 2000 or -2000, over 20 frames.
				SetDynamicRotate(0, 20, 2, 0, 0, WipiRand.CheckPercent(50)?2000.0f:-2000.0f, 0);
				SetDynamicColorAdd(0, 10, 0, 0, 0, 0.2f, 0.2f, .2f, 0, 0, 0);
				((GameStage)GetParent()).PlaySound(GameStage.SOUND_ITEMREADY, false);
				mRotate = true;
			}
		}
		else mRotate = false;
		
		
		return super.Step();
	}
	
	/**
	 * Brief press feedback: a 10-frame scale change between 1.3 and 1 plus a short brightening.
	 */
	public void				Click()						{SetDynamicScale(0, 10, 0, 0, 0, 1.3f, 1.3f, 1, 1); SetDynamicColorAdd(0, 10, 0, 0, 0, 0.2f, 0.2f, .2f, 0, 0, 0);}
	
	public int Touch(TouchEvent _e)
	{
		int r;
		
		// The base class gets the first claim on the touch, and any result other than -1 is passed
		// up. A hit on this button returns 0.
		r = super.Touch(_e); if (r != -1) return r;
		if (_e.mAction == MotionEvent.ACTION_DOWN)
		{
			if (TouchCheck(_e))
			{
				if (mSkillButtonListener != null) mSkillButtonListener.onButtonTouch(this);
				return 0;
			}
		}
		return -1;
	}
	
	public synchronized void DynamicDraw(Gl2dDraw d)
	{
		float rate	= mSkill.GetCooldownLerp();
		
		XYWH		xywh = GetScreenXYWH();
		float			x = xywh.X + xywh.HalfW;
		float			y = xywh.Y + xywh.HalfH;
				
		// While cooling, everything drawn before ResetColorAdd is darkened by 0.3.
		if (rate < 1) {
			d.SetColorAdd(-0.3f, -0.3f, -0.3f);
		}
		
		if (rate < 1) {
			d.DrawImageScale(GlobalImage.Interface[6][0], x, y, xywh.W * 1.09f, xywh.H * 1.09f, 48, 0, 0, 100000000, 100000000);
		} else {
			d.DrawImageScale(GlobalImage.Interface[6][1], x, y, xywh.W * 1.09f, xywh.H * 1.09f, 48, 0, 0, 100000000, 100000000);
		}
		
		// Icons start at slot 1 + GetSkill(); slots 0 and 1 hold the frame images.
		d.DrawImageScale(GlobalImage.Interface[6][1 + mSkill.GetSkill()], x, y, xywh.W, xywh.H, 48, 0, 0, 100000000, 100000000);
		d.ResetColorAdd();
		
		
		if (rate < 1) 
		{
			// The sweep runs from rate*360 to 359.9 degrees, e.g. rate 0.25 covers 90 to 359.9, so
			// the black overlay shrinks as the cooldown fills.
			d.SetClipAngle(rate*360f, 359.9f);
			d.SetAlpha(160);
			d.SetColorMultiply(0x000000);
			d.DrawImageScale(GlobalImage.Interface[6][0], x, y, xywh.W * 1.09f, xywh.H * 1.09f, 48, 0, 0, 100000000, 100000000);
			d.ResetColorMultiply();
			d.ResetAlpha();
			d.ResetClipAngle();
		}
		
		
		super.DynamicDraw(d);
	}
	
	public CharacterSkill	GetCharacterSkill()	{return mSkill;}
	public void				SetReady()			{
		
		// Marks the skill ready only once its cooldown is full and it is not ready already.
		if (mSkill.IsReady() == false && mSkill.GetCooldownLerp() == 1.0f)
			mSkill.SetReady();
		}
	
	public boolean			IsReady()			{return mSkill.IsReady();}
}
