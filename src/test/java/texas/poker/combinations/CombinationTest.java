package texas.poker.combinations;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import texas.poker.Card;
import texas.poker.odds.CombinationChecker;

public class CombinationTest extends TestCase {

	/** The best hand in cards written as "Ah Td 2c ...": rank 23456789TJQKA, suit cdhs. */
	private Combination best(String cards) {
		List<Card> list = new ArrayList<Card>();
		for (String c : cards.split(" ")) {
			// The index in each string is the ordinal, so 'T' at 8 is ten and 's' at 3 is spades;
			// an unknown letter gives -1 and throws.
			list.add(new Card(Card.Rank.values()["23456789TJQKA".indexOf(c.charAt(0))],
					Card.Suit.values()["cdhs".indexOf(c.charAt(1))]));
		}
		CombinationChecker cc = new CombinationChecker();
		cc.setCards(list);
		return cc.getHighestCombination();
	}

	private void assertBeats(String winner, String loser) {
		// Both ways, so the result must be exactly 1 and -1, not just the right sign.
		assertEquals(1, best(winner).compareTo(best(loser)));
		assertEquals(-1, best(loser).compareTo(best(winner)));
	}

	public void testCompareTo() {
		// high card: five cards count, the sixth and seventh don't
		assertBeats("Ah Kd 9c 7s 5h 3c 2d", "Ad Kh 9s 7c 4h 3d 2c");
		assertEquals(0, best("Ah Kd 9c 7s 5h 4c 2d").compareTo(best("Ad Kh 9s 7c 5c 3d 2c")));
		// pair: the rank of the pair, then the third kicker
		assertBeats("3h 3d Ac Ks Qh 7c 2d", "2h 2d Ac Ks Qh 7c 5d");
		assertBeats("9h 9d Ac Ks Qh 7c 2d", "9c 9s Ad Kh Jh 7d 2c");
		// two pair: the high pair, then the low pair, then the kicker
		assertBeats("Kh Kd 3c 3s 8h 7c 2d", "Qh Qd Jc Js 8d 7d 2c");
		assertBeats("Kh Kd 4c 4s 8h 7c 2d", "Kc Ks 3c 3s Ah 7d 2c");
		assertBeats("Kh Kd 4c 4s Ah 7c 2d", "Kc Ks 4h 4d Qh 7d 2c");
		// three of a kind with the three on the board: the kicker
		assertBeats("7h 7d 7c As 8h 5c 2d", "7h 7d 7c Ks 8h 5c 2d");
		// three of a kind with the three as the top cards: the kicker below them
		assertBeats("Ks 2d Ah 8s Ac 4s As", "Js 6h Ah 8s Ac 4s As");
		// straight: the wheel loses to the six-high straight
		assertBeats("2h 3d 4c 5s 6h Kc Kd", "Ah 2d 3c 4s 5h Kc Kd");
		// flush: the highest card, then down to the fifth
		assertBeats("Ah 9h 7h 5h 3h Kc Kd", "Kh Qh Jh 9h 7h 2c 2d");
		// The first four cards match; the three beats the deuce at the fifth.
		assertBeats("Ah 9h 7h 5h 3h Kc Kd", "Ah 9h 7h 5h 2h Qc Qd");
		// full house: the three, then the two
		assertBeats("3h 3d 3c 2s 2h 8c 9d", "2c 2d 2h As Ah 8c 9d");
		assertBeats("Qh Qd Qc 5s 5h 8c 9d", "Qh Qd Qc 4s 4h 8c 9d");
		// the type decides first
		assertBeats("2h 3d 4c 5s 6h Kc Qd", "Ah Ad Ac Js 7h 8c 9d");
		assertBeats("2h 3h 4h 5h 6h Kc Kd", "Ah Ad Ac As Kh 8c 9d");
	}
}
