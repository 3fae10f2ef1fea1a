package texas.poker.odds;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import texas.poker.Card;
import texas.poker.Card.Rank;
import texas.poker.Card.Suit;
import texas.poker.Deck;

/**
 * Builds a five-card list and removes those cards from a deck, but calls nothing on the cache and
 * asserts nothing.
 */
public class OddsCacheTest extends TestCase {

    public void testWrite() {
        Deck d = new Deck();
        List<Card> l1 = new ArrayList<Card>();
        Card c1 = new Card(Rank.jack, Suit.hearts);
        l1.add(c1);
        Card c2 = new Card(Rank.queen, Suit.diamonds);
        l1.add(c2);
        Card c3 = new Card(Rank.ten, Suit.diamonds);
        l1.add(c3);
        Card c4 = new Card(Rank.nine, Suit.diamonds);
        l1.add(c4);
        Card c5 = new Card(Rank.king, Suit.hearts);
        l1.add(c5);
        // c6 is created but neither added to the list nor removed from the deck.
        Card c6 = new Card(Rank.king, Suit.spades);
        d.removeCard(c1);
        d.removeCard(c2);
        d.removeCard(c3);
        d.removeCard(c4);
        d.removeCard(c5);
    }

}
