package texas.poker.combinations;

import java.util.ArrayList;
import java.util.List;

import texas.poker.Card;

public class ThreeOfAKind extends Combination {

	/** cards starts with the three; the cards of another rank after them are the kickers. */
	public ThreeOfAKind(List<Card> cards) {
		super(combinationType.threeOfAKind);
		ranks.add(cards.get(0).rank);
		List<Card> kickers = new ArrayList<Card>();
		for (Card c : cards) {
			if (c.rank != cards.get(0).rank)
				kickers.add(c);
		}
		addHighest(kickers, 2);
	}
}
