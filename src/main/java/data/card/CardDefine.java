package data.card;

import global.GlobalLoadText;

/**
 * Card types 1 to 6 fill the six sockets of a character, type t at socket index t - 1: 1 is the
 * pet, 2 to 6 the costume parts (2 racket, 3 head, 4 body, 5 foot, 6 hand, as PageHandler reads
 * them). Type 7 (token card) has no socket. Type names are texts 6 to 11 and star levels 1 to 6
 * texts 12 to 17 of the card text pack (group 21).
 */
public class CardDefine
{
	/**
	 * -1 for a type that has no socket.
	 */
	public static int getSocketIndex(byte nType)
	{
		if (nType < 1 || nType > 6)
			return -1;

		return nType - 1;
	}

	/**
	 * -1 for an index outside 0 to 5.
	 */
	public static byte getTypeByIndex(int nIndex)
	{
		if (nIndex < 0 || nIndex > 5)
			return -1;

		return (byte)(nIndex + 1);
	}

	public static String getTypeString(byte nType)
	{
		// Any other type yields null, as in SkillDefine.
		if (getSocketIndex(nType) == -1)
			return null;

		return GlobalLoadText.LoadText(21, 5 + nType);
	}

	public static String getStarLevelString(byte nStarLevel)
	{
		if (nStarLevel < 1 || nStarLevel > 6)
			return null;

		return GlobalLoadText.LoadText(21, 11 + nStarLevel);
	}

	/**
	 * The value, followed by " +bonus" when the upgrade bonus is above zero, as CardData writes a
	 * stat line.
	 */
	public static String getStatValueString(int nValue, int nUpgradeBonus)
	{
		if (nUpgradeBonus > 0)
			return nValue + " +" + nUpgradeBonus;

		return "" + nValue;
	}

	public static String getTokenValueString(int nValue)
	{
		return "+" + nValue;
	}

	/**
	 * Success percent of an upgrade that uses up a source card. The callers fix no table, so the
	 * plainest rule is taken: the source's share of both star levels, 100 * source / (basic +
	 * source). Equal stars give 50, a star 6 source on a star 1 card 85, the reverse 14; it is
	 * never 0, which the board shows as no rate.
	 */
	public static int getUpgradeRate(int nBasicStar, int nSourceStar)
	{
		if (nBasicStar + nSourceStar <= 0)
			return 0;

		return 100 * nSourceStar / (nBasicStar + nSourceStar);
	}

	/**
	 * Percent that stored upgrade points add to the rate: one per point, so the 100 points that
	 * CharacterUpgradeResult shows as the gauge's end make an upgrade certain.
	 */
	public static int getUpgradePointRate(int nPoint)
	{
		return nPoint;
	}

	/**
	 * Points a failed upgrade stores on the card: a fifth of the rate that failed (10 for equal
	 * stars). A failure needs points + rate below 100, so the sum stays within a byte.
	 */
	public static int getUpgradePoint(int nBasicStar, int nSourceStar)
	{
		return getUpgradeRate(nBasicStar, nSourceStar) / 5;
	}
}
