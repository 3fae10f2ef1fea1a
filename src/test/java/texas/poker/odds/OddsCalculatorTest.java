package texas.poker.odds;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import texas.poker.Card;
import texas.poker.Deck;

public class OddsCalculatorTest extends TestCase {
	
	public void testCalculate() {
		// Four cards (J, Q, 10 and 9, three of them diamonds) are fixed and removed from the deck,
		// so no completion draws them twice. These odds are only printed.
		Deck d = new Deck();
		List<Card> l1 = new ArrayList<Card>();
		
		Card c1 = new Card(Card.Rank.jack, Card.Suit.hearts);
		l1.add(c1);
		Card c2 = new Card(Card.Rank.queen, Card.Suit.diamonds);
		l1.add(c2);

		
		Card c3 = new Card(Card.Rank.ten, Card.Suit.diamonds);
		l1.add(c3);
		Card c4 = new Card(Card.Rank.nine, Card.Suit.diamonds);
		l1.add(c4);
		
		Card c5 = new Card(Card.Rank.king, Card.Suit.hearts);
		Card c6 = new Card(Card.Rank.king, Card.Suit.spades);

		d.removeCard(c1);
		d.removeCard(c2);
		d.removeCard(c3);
		d.removeCard(c4);
		
		OddsCalculator oc =new OddsCalculator();
		System.out.println(oc.provideOdds(d, l1));

		// Four aces and a king: every one of the C(47,2) completions is four of a kind.
		Deck aces = new Deck();
		List<Card> fixed = new ArrayList<Card>();
		for (Card.Suit s : Card.Suit.values())
			fixed.add(new Card(Card.Rank.ace, s));
		fixed.add(c5);
		for (Card c : fixed)
			aces.removeCard(c);
		List<Odd> odds = oc.provideOdds(aces, fixed);
		assertEquals(8, odds.size());
		for (Odd o : odds)
			assertEquals(o.label, o.label.equals("Four Of A Kind") ? 1.0 : 0.0, o.odd);
	}
}
