/*
 * Maps buff IDs 6 to 9 to display names from the loaded text table and to stat IDs; any other ID
 * gets null or -1.
 */
package data.buff;

import global.GlobalLoadText;

public class BuffDefine
{
	public final static byte BUFF_DEFAULT = -1;

	public static String getBuffName( byte mID )
	{
		String strText = null;
		switch (mID)
		{
			case 6:
				strText = GlobalLoadText.LoadText(21, 18);
				break;
			case 7:
				strText = GlobalLoadText.LoadText(21, 19);
				break;
			case 8:
				strText = GlobalLoadText.LoadText(21, 20);
				break;
			case 9:
				strText = GlobalLoadText.LoadText(21, 21);
				break;
		}
		return strText;
	}

	public static String getBuffString()
	{
		return GlobalLoadText.LoadText(21, 5);
	}

	public static byte getStatIDByBuffID(byte n)
	{
		byte nID = -1;

		// The mapping is not in sequence: buff 7 gives stat 3 and buff 8 gives stat 2.
		switch (n)
		{
			case 6:
				nID = 1;
				break;
			case 7:
				nID = 3;
				break;
			case 8:
				nID = 2;
				break;
			case 9:
				nID = 4;
				break;
		}

		return nID;
	}

}
