package texas.poker.odds;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import texas.poker.Card;
import texas.poker.Card.Rank;
import texas.poker.Card.Suit;
import texas.poker.Deck;

/**
 * Writes the odds of five fixed cards to a file and looks them up again.
 */
public class OddsCacheTest extends TestCase {

    public void testWrite() throws Exception {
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
        // c6 takes the place of c4 for a lookup that the cache does not hold.
        Card c6 = new Card(Rank.king, Suit.spades);
        d.removeCard(c1);
        d.removeCard(c2);
        d.removeCard(c3);
        d.removeCard(c4);
        d.removeCard(c5);

        File file = File.createTempFile("couples", ".dat");
        file.deleteOnExit();
        OddsCache oc = new OddsCache();
        oc.write(d, l1, file.getPath());
        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
        Map<List<Card>, List<Odd>> saved = (Map<List<Card>, List<Odd>>) ois.readObject();
        ois.close();
        assertEquals(1, saved.size());
        List<Odd> odds = saved.get(l1);
        // nine to king is made: of the C(47,2) = 1081 completions, the C(10,2) = 45 with two
        // diamonds make a flush, two of them (8-J, J-K) a straight flush
        assertEquals("Straight", odds.get(3).label);
        assertEquals(1036 / 1081.0, odds.get(3).odd, 1e-12);
        assertEquals(43 / 1081.0, odds.get(4).odd, 1e-12);
        assertEquals(2 / 1081.0, odds.get(7).odd, 1e-12);

        // the stored entry is served for its cards in any order (computed from a full deck, the
        // odds would differ)
        List<Card> shuffled = new ArrayList<Card>(l1);
        Collections.reverse(shuffled);
        List<Odd> served = oc.provideOdds(new Deck(), shuffled);
        assertEquals(odds.toString(), served.toString());

        // a missing entry is computed
        shuffled.set(shuffled.indexOf(c4), c6);
        d.addCard(c4);
        d.removeCard(c6);
        List<Odd> computed = oc.provideOdds(d, shuffled);
        // two kings fixed: only the last two kings make four of a kind
        assertEquals("Four Of A Kind", computed.get(6).label);
        assertEquals(1 / 1081.0, computed.get(6).odd, 1e-12);
    }

}
