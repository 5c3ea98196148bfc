package data.token;

import global.GlobalLoadText;

/**
 * Token ids 1 to 4 (power, skill, speed, stamina) share their numbers with stat ids 1 to 4 and sit
 * at index id - 1 in a card's token slots. Their names are texts 37 to 40 of the card text pack.
 */
public class TokenDefine
{
	public static boolean isToken(byte nID)
	{
		return nID >= 1 && nID <= 4;
	}

	/**
	 * -1 for an id that is no token.
	 */
	public static int getTokenIndexByID(byte nID)
	{
		if (!isToken(nID))
			return -1;

		// Slot index is id - 1: speed (3) sits in slot 2.
		return nID - 1;
	}

	/**
	 * -1 for an index outside 0 to 3.
	 */
	public static byte getTokenIDByIndex(int nIndex)
	{
		if (nIndex < 0 || nIndex > 3)
			return -1;

		return (byte)(nIndex + 1);
	}

	public static String getStringByID(byte nID)
	{
		// Any other id yields null, as in SkillDefine.
		if (!isToken(nID))
			return null;

		// 36 + nID: id 1 reads text 37 and id 4 reads text 40.
		return GlobalLoadText.LoadText(21, 36 + nID);
	}
}
