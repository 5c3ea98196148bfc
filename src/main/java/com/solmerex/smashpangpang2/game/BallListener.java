/*
 * Callbacks a ball raises for a swing hit, a training-target hit with its power, and a bounce with
 * court and count.
 */
package com.solmerex.smashpangpang2.game;

public interface BallListener {
	abstract void onSwingHit(Ball ball, Character character);
	abstract void onTargetHit(Ball ball, TrainingTarget target, float power);
	abstract void onBound(Ball ball, int court, int count);
}
