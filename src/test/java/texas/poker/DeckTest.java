package texas.poker;

import junit.framework.TestCase;

public class DeckTest extends TestCase {

	public void testRemoveCard() {
		Deck d = new Deck();
		assertEquals(52, d.getCards().size());
		d.removeCard(new Card(Card.Rank.seven, Card.Suit.clubs));
		assertEquals(51, d.getCards().size());
		d.removeCard(new Card(Card.Rank.seven, Card.Suit.clubs));
		assertEquals(51, d.getCards().size());
	}

	public void testDeck() {
		assertEquals(52, new Deck().getCards().size());
	}
}
