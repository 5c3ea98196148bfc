/*
 * Tracks one skill id with a ready flag and a cooldown that each Step raises by one, capped at its
 * maximum. GetCooldownLerp reports how full the cooldown is.
 */
package com.solmerex.smashpangpang2.game;

public class CharacterSkill {

	
	private int mSkill;
	private boolean mReady;
	private float mCooldown;
	private float mMaxCooldown;
	
	
	public CharacterSkill(int skill, float maxCooldown) {
		Set(skill, maxCooldown);
	}
	
	public CharacterSkill(CharacterSkill src) {
		Set(src);
	}
	
	public void Set(int skill, float maxCooldown) {
		mSkill = skill;
		mMaxCooldown = maxCooldown;
		mCooldown = 0;
		mReady = false;
	}
	
	public void Set(CharacterSkill src) {
		mSkill = src.mSkill;
		mReady = src.mReady;
		mCooldown = src.mCooldown;
		mMaxCooldown = src.mMaxCooldown;
	}
	
	/**
	 * Marks the skill as -1, which makes GetCooldownLerp return 0.
	 */
	public void Release() {
		mSkill = -1;
	}
	
	public void Step() {
		mCooldown++;
		if (mCooldown >= mMaxCooldown)
			mCooldown = mMaxCooldown;
	}
	
	public void SetReady() {
		mReady = true;
	}
	public void ResetReady() {
		mReady = false;
	}
	public boolean IsReady() {
		return mReady;
	}
	
	public int GetSkill() {
		return mSkill;
	}
	
	/**
	 * For example, a max of 60 after 30 steps gives 0.5. A non-positive max returns 0 instead of
	 * dividing.
	 */
	public float GetCooldownLerp() {
		if (mSkill == -1 || mMaxCooldown <= 0)
			return 0;
		
		return mCooldown / mMaxCooldown;
	}
	
	public float GetMaxCooldown() {
		return mMaxCooldown;
	}
	
	public void FullCooldown() {
		mCooldown = mMaxCooldown;
	}
	
	public void ResetCooldown() {
		mCooldown = 0;
	}
}
