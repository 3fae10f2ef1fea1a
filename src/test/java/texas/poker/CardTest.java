/*
 * Checks that two separately built Card objects with the same rank and suit are equal in both
 * directions, share a hash code, and make one-element lists compare equal.
 */
package texas.poker;

import java.util.LinkedList;
import java.util.List;

import junit.framework.TestCase;

public class CardTest extends TestCase {

	/**Tests, that two cards with same Rank and Suit are tagged as the same */
	public void testCardRankSuit() {
		Card c1 = new Card(Card.Rank.eight, Card.Suit.hearts);
		Card c2 = new Card(Card.Rank.eight, Card.Suit.hearts);
		List<Card> l1 = new LinkedList<Card>();
		List<Card> l2 = new LinkedList<Card>();
		List<Card> l3 = new LinkedList<Card>();
		l1.add(c1);
		l2.add(c2);
		l3.add(c1);
		assertEquals(true, c1.hashCode() == c2.hashCode());
		assertEquals(true, c1.equals(c2));
		assertEquals(true, c2.equals(c1));
		assertEquals(true, l1.equals(l3));
		assertEquals(true, l3.equals(l1));
		// Prints both lists for inspection only; the asserts alone decide whether the test passes.
		System.out.println(l1);
		System.out.println(l2);
		assertEquals(true, l1.equals(l2));
		assertEquals(true, l2.equals(l1));
	}
}
