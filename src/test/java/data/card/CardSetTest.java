/*
 * Round-trips a CardSet through its byte format. Five cards with ids 10 to 14 are saved, loaded
 * into a new set and saved again. The two byte arrays must match, and getSize must equal the
 * number of bytes written.
 */
package data.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import card.NewCardProc;

import com.solmerex.base.ByteQueue;

public class CardSetTest {
	static byte[] saved(CardSet set) {
		// Room to spare, so that a getSize that counts short shows as a longer write.
		ByteQueue q = new ByteQueue(set.getSize((byte) 1) + 64);
		set.save(q, (byte) 1);
		return Arrays.copyOf(q.mBuffer, q.mOffset);
	}

	@Test
	public void savedCardsLoadBackEqualAndGetSizeCountsTheBytesWritten() {
		CardSet set = new CardSet();
		byte[] types = { 1, 3, 6, 3, 2 };
		for (int i = 0; i < types.length; i++) {
			CardData card = NewCardProc.make(types[i], (byte) -1, (byte) (i + 1));
			card.setID(10 + i);
			card.setUpgradePoint((byte) 7);
			set.addCard(card);
		}
		set.getByIndex(0).setTokenValueByID((byte) 2, 15);

		byte[] bytes = saved(set);
		assertEquals(set.getSize((byte) 1), bytes.length);

		CardSet loaded = new CardSet();
		loaded.load(new ByteQueue(bytes));
		assertArrayEquals(bytes, saved(loaded));
		assertEquals(5, loaded.getCount());
		// Type 3 sits at positions 1 and 3, so its second card has id 10 + 3 = 13.
		assertEquals(13, loaded.getByIndex((byte) 3, 1).getID());
		// Of the five cards, the set counts one as a pet and four as costumes, and the token value
		// 15 set before saving must survive the load.
		assertEquals(1, loaded.getPetCount());
		assertEquals(4, loaded.getCostumeCount());
		assertEquals(15, loaded.getPetCardByIndex(0).getTokenValueByID((byte) 2));
	}
}
