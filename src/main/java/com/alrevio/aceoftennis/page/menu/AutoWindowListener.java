/*
 * Receives AutoWindow's auto-start and normal start button presses.
 */
package com.alrevio.aceoftennis.page.menu;

public interface AutoWindowListener
{
	public void onAutoGameStart(AutoWindow _window);
	public void onGameStart(AutoWindow _window);
}
