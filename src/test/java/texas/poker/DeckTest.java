/*
 * Tests Deck: a new deck has 52 cards, removal matches by value and takes effect only once, and a
 * deck restored from serialization still works without its transient listeners.
 */
package texas.poker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import junit.framework.TestCase;

import texas.poker.odds.Odd;

public class DeckTest extends TestCase {

	public void testRemoveCard() {
		Deck d = new Deck();
		assertEquals(52, d.getCards().size());
		// A fresh Card instance is enough, because LinkedList.remove matches by equals, not by
		// identity.
		d.removeCard(new Card(Card.Rank.seven, Card.Suit.clubs));
		assertEquals(51, d.getCards().size());
		// The second removal finds nothing, so the size stays at 51.
		d.removeCard(new Card(Card.Rank.seven, Card.Suit.clubs));
		assertEquals(51, d.getCards().size());
	}

	/** A deck saved with its card sets (rotation) comes back without listeners. */
	public void testSerializedDeckWithListener() throws Exception {
		Deck d = new Deck();
		d.addListener(new CardEventListener() {
			public void changedCardEvent(CardSet cardSet, Card newCard, int index, Card oldCard) {}
			public void deckAddedEvent(Card deckCard) {}
			public void deckRemovedEvent(Card newCard) {}
			public void playersChangedEvent() {}
			public void oddsChangedEvent(List<Odd> odds) {}
		});
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bytes);
		oos.writeObject(d);
		oos.close();
		// Deserializing does not run Deck's field initializers, so cels is null and listeners is
		// 0. removeCard and addCard therefore skip firing events and never touch the null list.
		Deck restored = (Deck) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		Card c = new Card(Card.Rank.seven, Card.Suit.clubs);
		restored.removeCard(c);
		restored.addCard(c);
		// Removing the card and adding it back brings the count back to 52.
		assertEquals(52, restored.getCards().size());
	}

	public void testDeck() {
		assertEquals(52, new Deck().getCards().size());
	}
}
