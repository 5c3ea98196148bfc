/*
 * Callback a BossGauge fires when it is touched.
 */
package com.solmerex.smashpangpang2.game;

public interface BossGaugeListener {
	abstract void onBossGaugeTouch(BossGauge gauge);
}
