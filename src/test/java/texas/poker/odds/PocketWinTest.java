/*
 * Expects a PocketWin built from an ace and a king to be found in a HashSet when looked up with
 * the same two cards in reverse order.
 */
package texas.poker.odds;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import junit.framework.TestCase;

import texas.poker.Card;
import texas.poker.Card.Rank;
import texas.poker.Card.Suit;

public class PocketWinTest extends TestCase {

	public void testEqualCardsHashAlike() {
		Card ace = new Card(Rank.ace, Suit.spades);
		Card king = new Card(Rank.king, Suit.hearts);
		Set<PocketWin> set = new HashSet<PocketWin>();
		set.add(new PocketWin(Arrays.asList(ace, king)));
		assertTrue(set.contains(new PocketWin(Arrays.asList(king, ace))));
	}
}
