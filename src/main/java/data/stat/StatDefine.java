package data.stat;

import global.GlobalLoadText;

/**
 * Stat ids: 1 power, 2 skill, 3 speed, 4 stamina, 5 luck (see CharacterProc and NewCardProc).
 * Their names are texts 0 to 4 of the card text pack (group 21).
 */
public class StatDefine
{
	public static byte getStatIDByIndex(int nIndex)
	{
		// Index 0 to 4 gives id 1 to 5; any other index gives -1.
		if (nIndex < 0 || nIndex > 4)
			return -1;

		return (byte)(nIndex + 1);
	}

	public static String getStringByID(byte nID)
	{
		// Only ids 1 to 5 have a name; any other id yields null, as in SkillDefine.
		if (nID < 1 || nID > 5)
			return null;

		// Text index nID - 1: id 1 reads text 0 and id 5 reads text 4.
		return GlobalLoadText.LoadText(21, nID - 1);
	}

	/**
	 * Colour prefix for a stat line in card texts: the stat name colour that CardTextUnit draws
	 * (0xdbc000) for every stat, white for an unknown id.
	 */
	public static String getStatColorStringByID(byte nID)
	{
		if (nID < 1 || nID > 5)
			return "$ffffff";

		// All five stats share one colour.
		return "$dbc000";
	}

	/**
	 * Colour prefix for the upgrade bonus after a stat value, the green that
	 * ProfileCharacterInfoBoard uses for bonuses.
	 */
	public static String getUpgradeColorString()
	{
		return "$00ff00";
	}
}
