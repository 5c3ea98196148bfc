/*
 * Checks that change, given 1, turns Goldbar into Diamond in English texts, the plural and the (s)
 * form alike.
 */
package global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GlobalLoadTextTest {
	@Test
	public void englishTextsNameDiamondsAndKeepThePluralMark() {
		assertEquals("10 Diamonds", GlobalLoadText.change("10 Goldbars", 1));
		assertEquals("Buy Diamond(s)", GlobalLoadText.change("Buy Goldbar(s)", 1));
	}
}
