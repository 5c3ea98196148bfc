/*
 * Derives character and pet statistics from the cards in a CharacterData's socket set. Character
 * stats add up five play sockets, visited through a fixed map from loop step to socket number.
 * Their token values are added too, and when the socket set is a full set, a percent buff is
 * applied to the one stat that set targets. The pet side reads only the card in socket 1 for its
 * stats, tokens, skills, cool time and skill text. Stat ids 1 to 4 are power, skill, speed and
 * stamina and also serve as token ids, while 5 is luck.
 */
package data.character;

import card.CardDataProc;

import data.card.CardData;
import data.card.CardSocketSet;
import data.skill.SkillDefine;
import data.token.TokenDefine;

import tools.BaseString;
import tools.Debug;
import tools.StaticTools;

public class CharacterProc
{
	private final String LOG_TAG = "CharacterProc";
	/**
	 * Shared with the caller; most methods dereference it, so it must be set before any
	 * calculation.
	 */
	private CharacterData mCharacter;
	
	public CharacterProc(CharacterData data)
	{
		mCharacter = data;
	}
	
	public void release()
	{
		// Only drops the reference; release is not called on the CharacterData.
		mCharacter = null;

	}
	
	public CardSocketSet getCardSocketSet()
	{
		return mCharacter.getCardSocketSet();
	}
	
	/**
	 * The totals are computed only to be logged. Here the buff percent scales stat plus token,
	 * whereas calCharacter(byte) scales the stat sum alone.
	 */
	public void calCharacter()
	{
		Debug.Log(LOG_TAG, "[캐릭터]");
		float sum_power = sumStat((byte)1);
		float sum_skill = sumStat((byte)2);
		float sum_speed = sumStat((byte)3);
		float sum_stamina = sumStat((byte)4);
		float sum_luck = sumStat((byte)5);
		
		Debug.Log(LOG_TAG, "스탯의 합");
		Debug.Log(LOG_TAG, "power = " + sum_power);
		Debug.Log(LOG_TAG, "skill = " + sum_skill);
		Debug.Log(LOG_TAG, "speed = " + sum_speed);
		Debug.Log(LOG_TAG, "stamina = " + sum_stamina);
		Debug.Log(LOG_TAG, "luck = " + sum_luck);
		
		float pPower = sum_power + sumToken((byte)1);
		float pSkill = sum_skill + sumToken((byte)2);
		float pSpeed = sum_speed + sumToken((byte)3);
		float pStamina = sum_stamina + sumToken((byte)4);
		
		Debug.Log(LOG_TAG, "스탯과 증표의 합");
		Debug.Log(LOG_TAG, "power = " + pPower);
		Debug.Log(LOG_TAG, "skill = " + pSkill);
		Debug.Log(LOG_TAG, "speed = " + pSpeed);
		Debug.Log(LOG_TAG, "stamina = " + pStamina);
		Debug.Log(LOG_TAG, "luck = " + sum_luck);
		
		if (mCharacter.getCardSocketSet().isFullSet())
		{
			// getBuffPercent is non-zero for at most one stat, the one matched by the full-set
			// effect id; luck never matches, so its percent is 0.
			pPower += StaticTools.calPercent(pPower, getBuffPercent((byte)1));
			pSkill += StaticTools.calPercent(pSkill, getBuffPercent((byte)2));
			pSpeed += StaticTools.calPercent(pSpeed, getBuffPercent((byte)3));
			pStamina += StaticTools.calPercent(pStamina, getBuffPercent((byte)4));
			sum_luck += StaticTools.calPercent(sum_luck, getBuffPercent((byte)5));
			
			Debug.Log(LOG_TAG, "버프의 퍼센트률 적용");
			Debug.Log(LOG_TAG, "power = " + pPower);
			Debug.Log(LOG_TAG, "skill = " + pSkill);
			Debug.Log(LOG_TAG, "speed = " + pSpeed);
			Debug.Log(LOG_TAG, "stamina = " + pStamina);				
		}
	}
	
	/**
	 * Order matters here: the buff percent scales only the card stat sum, and tokens are added
	 * afterwards unscaled, for ids 1 to 4 only.
	 */
	public float calCharacter(byte statID)
	{
		float result = sumStat(statID);
		result += StaticTools.calPercent(result, getBuffPercent(statID));
		
		// only power, skill, speed and stamina have tokens
		if (statID >= 1 && statID <= 4)
			result += sumToken(statID);
		
		return result;
	}
	
	public float calCharacter(byte statID, byte mater, byte subMater, int set_type, int roulette_set_type)
	{
		// costume stays 0 when no socketed card has an entry for this stat.
		byte costume = 0;
		
		if (mCharacter.getCardSocketSet() != null)
		{
			// The kind comes from the first card, in socket order 2, 3, 5, 6, 4, that has an entry
			// for statID. The socketed stat values themselves are not used; the result comes
			// entirely from CardDataProc.getCostumeStat.
			for (int i = 0; i < 5; i++)
			{
				// map playable slot to socket index
				int nIndex = 0;
				switch (i)
				{
					case 0:
						nIndex = 2;
						break;
					case 1:
						nIndex = 3;
						break;
					case 2:
						nIndex = 5;
						break;
					case 3:
						nIndex = 6;
						break;
					case 4:
						nIndex = 4;
						break;
				}
				
				CardData card = mCharacter.getCardSocketSet().getCardData((byte)nIndex);
				if (card	!= null && card.getStat() != null && card.getStat().getStat(statID) != null)
				{
					costume = card.getKind();
					break;
				}
			}
		}
		
		return CardDataProc.getCostumeStat(
			costume,
			statID,
			mater, subMater, set_type, roulette_set_type);
	}
	
	public void calPet()
	{
		Debug.Log(LOG_TAG, "[펫]");
		float sum_power = getPetStat((byte)1);
		float sum_skill = getPetStat((byte)2);
		float sum_speed = getPetStat((byte)3);
		float sum_stamina = getPetStat((byte)4);
		
		Debug.Log(LOG_TAG, "스탯의 합");
		Debug.Log(LOG_TAG, "power = " + sum_power);
		Debug.Log(LOG_TAG, "skill = " + sum_skill);
		Debug.Log(LOG_TAG, "speed = " + sum_speed);
		Debug.Log(LOG_TAG, "stamina = " + sum_stamina);
		
		sum_power += getPetToken((byte)1);
		sum_skill += getPetToken((byte)2);
		sum_speed += getPetToken((byte)3);
		sum_stamina += getPetToken((byte)4);
		
		Debug.Log(LOG_TAG, "스탯과 증표의 합");
		Debug.Log(LOG_TAG, "power = " + sum_power);
		Debug.Log(LOG_TAG, "skill = " + sum_skill);
		Debug.Log(LOG_TAG, "speed = " + sum_speed);
		Debug.Log(LOG_TAG, "stamina = " + sum_stamina);
		
		int nCount = getSkillCount();
		
		Debug.Log(LOG_TAG, "스킬갯수 : " + nCount);
		for (int i = 0; i < nCount; i++)
			Debug.Log(LOG_TAG, SkillDefine.getString(getSkillID(i)));
	}
	
	/**
	 * The pet total gets no full-set buff, and getPetToken decides which token values count.
	 */
	public float calPet(byte statID)
	{
		float result = getPetStat(statID);
		result += getPetToken(statID);
		
		return result;
	}
	
	public float sumStat(byte statID)
	{
		float result = 0.0f;
		if (mCharacter.getCardSocketSet() == null)
			return result;
		
		// Loop step i selects socket 2, 3, 5, 6 and then 4; e.g. i = 2 reads socket 5. Socket 1 is
		// left to the pet methods.
		for (int i = 0; i < 5; i++)
		{
			// map playable slot to socket index
			int nIndex = 0;
			switch (i)
			{
				case 0:
					nIndex = 2;
					break;
				case 1:
					nIndex = 3;
					break;
				case 2:
					nIndex = 5;
					break;
				case 3:
					nIndex = 6;
					break;
				case 4:
					nIndex = 4;
					break;
			}
			
			CardData card = mCharacter.getCardSocketSet().getCardData((byte)nIndex);
			if (card == null)
				continue;
			
			if (card.getStat() == null)
				continue;
			
			float value = card.getStatValue(statID);
			// A card contributes only when its value is positive, and then it also adds the
			// upgrade bonus computed from that value; a card with 0 for this stat adds nothing.
			if (value > 0.0f)
				result += value + card.getUpgradeLevelValue(value);
		}
		
		return result;
	}
	
	public int sumToken(byte id)
	{
		// Ids that TokenDefine does not treat as tokens sum to 0 without touching the sockets.
		if (TokenDefine.isToken(id) == false)
			return 0;
		
		if (mCharacter.getCardSocketSet() == null)
			return 0;
		
		int result = 0;
		for (int i = 0; i < 5; i++)
		{
			// map playable slot to socket index
			int nIndex = 0;
			switch (i)
			{
				case 0:
					nIndex = 2;
					break;
				case 1:
					nIndex = 3;
					break;
				case 2:
					nIndex = 5;
					break;
				case 3:
					nIndex = 6;
					break;
				case 4:
					nIndex = 4;
					break;
			}
			
			CardData card = mCharacter.getCardSocketSet().getCardData((byte)nIndex);
			if (card == null)
				continue;
			
			// skip locked (-2) and missing (-1) token values
			if (card.getTokenValueByID(id) == -2 ||
				card.getTokenValueByID(id) == -1)
				continue;
			
			// E.g. token values 2, -2, no card, 3 and -1 across the five sockets sum to 5.
			result += card.getTokenValueByID(id);
		}
		
		return result;
	}
	
	public boolean isBuff()
	{
		if (mCharacter == null)
			return false;
		
		if (mCharacter.getCardSocketSet() == null)
			return false;
		
		return mCharacter.getCardSocketSet().isFullSet();
	}
	
	public byte getBuffID()
	{
		if (mCharacter == null)
			return -1;
		
		if (mCharacter.getCardSocketSet() == null)
			return -1;
		
		return mCharacter.getCardSocketSet().getFullSetEffectID();
	}
	
	public int getBuffPercent(byte statID)
	{
		if (mCharacter == null)
			return 0;
		
		if (mCharacter.getCardSocketSet() == null)
			return 0;
		
		// The percent comes from the set's effect id, but only the stat that effect targets
		// receives it; every other stat gets 0.
		if (isBuffByStatID(statID) == false)
			return 0;
		
		return CardDataProc.getBuffPercent(mCharacter.getCardSocketSet().getFullSetEffectID());
	}
	
	public boolean isBuffByStatID(byte statID)
	{
		// -1 from getBuffID, meaning no character or no socket set, matches no case below, so no
		// stat is buffed.
		byte id = getBuffID();
		
		// Effect 6 buffs power (1), 7 speed (3), 8 skill (2) and 9 stamina (4).
		switch (id)
		{
			case 6:
				if (statID == 1)
					return true;
				break;
			case 7:
				if (statID == 3)
					return true;
				break;
			case 8:
				if (statID == 2)
					return true;
				break;
			case 9:
				if (statID == 4)
					return true;
				break;
		}
			
		return false;
	}
	
	public float getPetStat(byte statID)
	{
		CardData card = mCharacter.getCardSocketSet().getCardData((byte)1);
		if (card == null)
			return 0.0f;
		
		if (card.getStat() == null)
			return 0.0f;
		
		float result = card.getStatValue(statID);
		// Unlike sumStat, the upgrade bonus is added even when the stat value is zero or negative.
		result += card.getUpgradeLevelValue(result);
		
		return result;
	}
	
	public int getPetToken(byte id)
	{
		if (mCharacter == null)
			return 0;
		
		if (mCharacter.getCardSocketSet() == null)
			return 0;
		
		CardData card = mCharacter.getCardSocketSet().getCardData((byte)1);
		if (card == null)
			return 0;
		
		// skip locked (-2) and missing (-1) token values
		if (card.getTokenValueByID(id) == -2 ||
			card.getTokenValueByID(id) == -1)
			return 0;
		
		return card.getTokenValueByID(id);
	}
	
	
	public int getSkillCount()
	{
		if (mCharacter == null)
			return 0;
		
		if (mCharacter.getCardSocketSet() == null)
			return 0;
		
		CardData card = mCharacter.getCardSocketSet().getCardData((byte)1);
		if (card == null)
			return 0;
		
		if (card.getSkill() == null)
			return 0;
		
		return card.getSkill().getCount();
	}
	
	public byte getSkillID(int nIndex)
	{
		if (mCharacter == null)
			return -1;
		
		if (mCharacter.getCardSocketSet() == null)
			return -1;
		
		CardData card = mCharacter.getCardSocketSet().getCardData((byte)1);
		if (card == null)
			return -1;
		
		if (card.getSkill() == null)
			return -1;
		
		if (card.getSkill().get(nIndex) == null)
			return -1;
		
		return card.getSkill().get(nIndex).getID();
	}
	
	public long getSkillCoolTime()
	{
		// 800 is the fallback cool time when there is no pet card; otherwise the cool time depends
		// only on the pet card's star level.
		if (mCharacter == null)
			return 800L;
		
		if (mCharacter.getCardSocketSet() == null)
			return 800L;
		
		CardData card = mCharacter.getCardSocketSet().getCardData((byte)1);
		if (card == null)
			return 800L;
		
		return CardDataProc.getSkillCoolTime(card.getStarLevel());
	}
	
	/**
	 * null means there is no pet card or no skill list; otherwise dest_string is handed to the
	 * card's makeSkillString.
	 */
	public BaseString getSkillString(BaseString dest_string)
	{
		if (mCharacter == null)
			return null;
		
		if (mCharacter.getCardSocketSet() == null)
			return null;
		
		CardData card = mCharacter.getCardSocketSet().getCardData((byte)1);
		if (card == null)
			return null;
		
		if (card.getSkill() == null)
			return null;
		
		return card.makeSkillString(dest_string, card.getSkill());
	}
	
	public int sumUpgrade(byte sep, int basic_value)
	{
		// The upgrade level comes from whichever card sits in socket sep, read through
		// CharacterData.
		return CardDataProc.calUpgradeValue(mCharacter.getUpgradeLevel(sep), basic_value);
	}
	
	public byte getStarLevel(byte sep)
	{
		if (mCharacter == null)
			return 0;
		
		if (mCharacter.getCardSocketSet() == null)
			return 0;
		
		if (mCharacter.getCardSocketSet().getCardData(sep) == null)
			return 0;
		
		return mCharacter.getCardSocketSet().getCardData(sep).getStarLevel();
	}
	
	/**
	 * The totals go through calCharacter(byte) and calPet(byte), so they match what callers of
	 * those methods receive, not the staged values that calCharacter() logs.
	 */
	public void log()
	{
		float sum_power = calCharacter((byte)1);
		float sum_skill = calCharacter((byte)2);
		float sum_speed = calCharacter((byte)3);
		float sum_stamina = calCharacter((byte)4);
		float sum_luck = calCharacter((byte)5);
		
		Debug.Log(LOG_TAG, "[캐랙터]");
		Debug.Log(LOG_TAG, "power = " + sum_power);
		Debug.Log(LOG_TAG, "skill = " + sum_skill);
		Debug.Log(LOG_TAG, "speed = " + sum_speed);
		Debug.Log(LOG_TAG, "stamina = " + sum_stamina);
		Debug.Log(LOG_TAG, "luck = " + sum_luck);
		
		Debug.Log(LOG_TAG, "[펫]");
		sum_power = calPet((byte)1);
		sum_skill = calPet((byte)2);
		sum_speed = calPet((byte)3);
		sum_stamina = calPet((byte)4);
		
		Debug.Log(LOG_TAG, "[펫]");
		Debug.Log(LOG_TAG, "power = " + sum_power);
		Debug.Log(LOG_TAG, "skill = " + sum_skill);
		Debug.Log(LOG_TAG, "speed = " + sum_speed);
		Debug.Log(LOG_TAG, "stamina = " + sum_stamina);
		
		int nCount = getSkillCount();
		Debug.Log(LOG_TAG, "스킬갯수 : " + nCount);
		for (int i = 0; i < nCount; i++)
			Debug.Log(LOG_TAG, SkillDefine.getString(getSkillID(i)));
	}
}
