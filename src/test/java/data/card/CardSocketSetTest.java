/*
 * Checks two parts of character stats: a full set of costume cards in card slots 2 to 6 gives a
 * stat buff, and pet token values change the pet stat.
 */
package data.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import card.NewCardProc;

import data.character.CharacterData;
import data.character.CharacterProc;

public class CardSocketSetTest {
	@Test
	public void fiveCostumePartsOfOneKindMakeAFullSetThatBuffsItsStat() {
		CharacterData chara = new CharacterData();
		// Slot 1 holds a different kind, yet the set below still counts as full, so it takes only
		// slots 2 to 6 to form one.
		chara.setCardSocket((byte) 1, NewCardProc.make((byte) 1, (byte) 2, (byte) 1));
		// Kind 4 (hero) gives BUFF_STR, which buffs power.
		for (byte type = 2; type <= 6; type++)
			chara.setCardSocket(type, NewCardProc.make(type, (byte) 4, (byte) 1));
		CharacterProc proc = new CharacterProc(chara);
		assertTrue(chara.getCardSocketSet().isFullSet());
		assertEquals(6, chara.getCardSocketSet().getFullSetEffectID());
		assertEquals(10, proc.getBuffPercent((byte) 1));

		// The proc is not rebuilt, so the buff must follow the current sockets and drop to 0 once
		// slot 5 holds kind 3.
		chara.setCardSocket((byte) 5, NewCardProc.make((byte) 5, (byte) 3, (byte) 1));
		assertFalse(chara.getCardSocketSet().isFullSet());
		assertEquals(0, proc.getBuffPercent((byte) 1));

		chara.setCardSocket((byte) 5, null);
		assertFalse(chara.getCardSocketSet().isFullSet());
	}

	@Test
	public void aLockedOrMissingPetTokenAddsNothingToThePetStat() {
		CharacterData chara = new CharacterData();
		CardData pet = NewCardProc.make((byte) 1, (byte) 2, (byte) 1);
		chara.setCardSocket((byte) 1, pet);
		CharacterProc proc = new CharacterProc(chara);
		// Baseline before any token value is set; each check compares with it.
		float stat = proc.getPetStat((byte) 1);

		// Token values -2 and -1 both leave the stat as it was; only a positive value such as 3
		// adds its amount.
		pet.setTokenValueByID((byte) 1, -2);
		assertEquals(stat, proc.calPet((byte) 1), 0f);
		pet.setTokenValueByID((byte) 1, -1);
		assertEquals(stat, proc.calPet((byte) 1), 0f);
		pet.setTokenValueByID((byte) 1, 3);
		assertEquals(stat + 3, proc.calPet((byte) 1), 0f);
	}
}
