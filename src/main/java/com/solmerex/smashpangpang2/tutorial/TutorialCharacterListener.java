/*
 * Gets a TutorialCharacter back once its Talk has finished.
 */
package com.solmerex.smashpangpang2.tutorial;

public interface TutorialCharacterListener
{
	public void onTutorialCharacterEnd(TutorialCharacter character);
}
