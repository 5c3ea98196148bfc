/*
 * Receives EffectLayer's notice when its frame count reaches the configured maximum.
 */
package com.solmerex.base;

public interface EffectLayerListener {
	public void onEnd(EffectLayer aEffectLayer);
}
