/*
 * Gives the points needed to clear each level, for cards and for characters, from piecewise linear
 * bands. Both tables give the same values for levels 1 to 30 before card rarity scaling.
 */
package data.level;

public class LevelTotalPoint
{
	/**
	 * Levels above 30 use the level-30 cost. Rarity 1, 2 and 3 scale the cost by 0.125, 0.2 and
	 * 0.33, and any other value leaves it whole; the cast truncates, so level 10 at rarity 3 is
	 * 980 × 0.33 → 323.
	 */
	public static int getCardExp(int lv, byte rate)
	{
		float exp = 0;
		
		if (lv > LevelDefine.CARD_MAX_LEVEL)
			lv = LevelDefine.CARD_MAX_LEVEL;
				
		if (lv == 1)
		{
			exp = 98;
		}
		else
		if (lv == 2)
		{
			exp = 147;
		}
		else
		if (lv <= 9)
		{
			exp = (lv-3)*49*2+245;
		}
		else
		if (lv <= 20)
		{
			exp = (lv-10)*49*3+980;
		}
		else
		if (lv <= 30)
		{
			exp = (lv-21)*49*4+2646;
		}
		
		
		// 카드 레어 등급에 따라 xp를 차등 적용한다.
		if (rate == 1)
			exp *= 0.125f;
		else
		if (rate == 2)
			exp *= 0.2f;
		else
		if (rate == 3)
			exp *= 0.33f;
    	
		return (int)exp;
	}
	
	/**
	 * Levels above 99 return 0. Example: level 45 falls in the 41–50 band, giving
	 * (45-41)*49*6+7154 = 8330.
	 */
	public static int getChara(int lv)
	{
		if (lv == 1)
		{
			return 98;
		}
		else
		if (lv == 2)
		{
			return 147;
		}
		else
		if (lv <= 9)
		{
			return (lv-3)*49*2+245;
		}
		else
		if (lv <= 20)
		{
			return (lv-10)*49*3+980;
		}
		else
		if (lv <= 30)
		{
			return (lv-21)*49*4+2646;
		}
		else
		if (lv <= 40)
		{
			return (lv-31)*49*5+4655;
		}
		else
		if (lv <= 50)
		{
			return (lv-41)*49*6+7154;
		}
		else
		if (lv <= 60)
		{
			return (lv-51)*49*10+10290;
		}
		else
		if (lv <= 70)
		{
			return (lv-61)*49*20+15680;
		}
		else
		if (lv <= 79)
		{
			return (lv-71)*49*40+26460;
		}
		else
		if (lv <= 89)
		{
			return (lv-81)*49*80+49980;
		}
		else
		if (lv == 90)
		{
			return 89180;
		}
		else
		if (lv == 91)
		{
			return 98000;
		}
		else
		if (lv == 92)
		{
			return 107800;
		}
		else
		if (lv == 93)
		{
			return 127400;
		}
		else
		if (lv == 94)
		{
			return 156800;
		}
		else
		if (lv == 95)
		{
			return 196000;
		}
		else
		if (lv == 96)
		{
			return 245000;
		}
		else
		if (lv == 97)
		{
			return 318500;
		}
		else
		if (lv == 98)
		{
			return 416500;
		}
		else
		if (lv == 99)
		{
			return 490000;
		}
			
		return 0;
	}
}
