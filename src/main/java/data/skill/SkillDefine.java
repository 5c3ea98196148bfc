/*
 * Turns a skill ID into its display text by calling GlobalLoadText.LoadText with a first argument
 * of 21 and a second argument of ID + 21, for IDs 1 to 14.
 */
package data.skill;

import global.GlobalLoadText;

public class SkillDefine
{
	public  static final byte SKILL_DEFAULT		= -1;

	public static String getString(byte n)
	{
		// Example: ID 3 gives LoadText(21, 24). SKILL_DEFAULT (-1), 0 and anything above 14 fall
		// through to null.
		switch (n)
		{
			case 1:  return GlobalLoadText.LoadText(21, 22);
			case 2:  return GlobalLoadText.LoadText(21, 23);
			case 3:  return GlobalLoadText.LoadText(21, 24);
			case 4:  return GlobalLoadText.LoadText(21, 25);
			case 5:  return GlobalLoadText.LoadText(21, 26);
			case 6:  return GlobalLoadText.LoadText(21, 27);
			case 7:  return GlobalLoadText.LoadText(21, 28);
			case 8:  return GlobalLoadText.LoadText(21, 29);
			case 9:  return GlobalLoadText.LoadText(21, 30);
			case 10:  return GlobalLoadText.LoadText(21, 31);
			case 11: return GlobalLoadText.LoadText(21, 32);
			case 12: return GlobalLoadText.LoadText(21, 33);
			case 13: return GlobalLoadText.LoadText(21, 34);
			case 14: return GlobalLoadText.LoadText(21, 35);
		}
		return null;
	}
}
