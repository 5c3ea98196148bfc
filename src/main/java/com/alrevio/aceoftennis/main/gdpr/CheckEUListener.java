/*
 * Receives the yes-or-no result of a region check.
 */
package com.alrevio.aceoftennis.main.gdpr;

public interface CheckEUListener {
	void onCheckEU(boolean isEU);
}
