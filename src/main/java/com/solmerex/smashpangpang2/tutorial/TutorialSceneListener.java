/*
 * Callbacks from TutorialScene: after each event runs (loop is the step index), at the end, around
 * each Draw, and when skip is pressed.
 */
package com.solmerex.smashpangpang2.tutorial;

import com.solmerex.gl2d.Gl2dDraw;

public interface TutorialSceneListener
{
	public void	onTutorialSceneEvent(TutorialScene scene, int loop);
	public void	onTutorialSceneEnd(TutorialScene scene);
	public void	onTutorialSceneDrawStart(Gl2dDraw gl2d);
	public void	onTutorialSceneDrawEnd(Gl2dDraw gl2d);
	public void	onTutorialSceneSkip(TutorialScene scene);
}
