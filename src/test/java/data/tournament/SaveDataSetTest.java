/*
 * Fills all twelve slots with titles 31 to 42 and checks, over 200 seeded draws, that
 * getRandomTitle never returns one of them.
 */
package data.tournament;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.solmerex.wipi.WipiRand;

public class SaveDataSetTest {
	@Test
	public void randomTitleSkipsEveryTitleAlreadyPlaced() {
		WipiRand.Init();
		WipiRand.SetRandSeed(7);
		SaveDataSet set = new SaveDataSet(12);
		// The twelve slots hold the last twelve titles, 31 to 42.
		for (int i = 0; i < 12; i++)
			set.setTitleIndex(i, (byte) (31 + i));
		for (int n = 0; n < 200; n++)
			assertTrue(set.getRandomTitle() < 31);
	}
}
