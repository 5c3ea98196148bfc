/*
 * Callback that SkillButton.Touch invokes with itself when a finger goes down inside it.
 */
package com.solmerex.smashpangpang2.game;

public interface SkillButtonListener
{
	public abstract void onButtonTouch(SkillButton _b);
}
