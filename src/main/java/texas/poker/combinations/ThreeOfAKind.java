package texas.poker.combinations;

import java.util.List;

import texas.poker.Card;

public class ThreeOfAKind extends Combination {

	/** cards holds the three, then its two kickers. */
	public ThreeOfAKind(List<Card> cards) {
		super(combinationType.threeOfAKind);
		ranks.add(cards.get(0).rank);
		// Indices 3 and 4 are the kickers; cards needs at least five entries or subList throws.
		addHighest(cards.subList(3, 5), 2);
	}
}
