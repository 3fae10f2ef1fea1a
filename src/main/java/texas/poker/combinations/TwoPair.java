package texas.poker.combinations;

import java.util.List;

import texas.poker.Card;

public class TwoPair extends Combination {

	/** first is the higher pair, second the lower one. */
	public TwoPair(List<Card> first, List<Card> second, Card kicker) {
		super(combinationType.twoPair);
		// Higher pair, lower pair, kicker: compareTo reads them in this order.
		ranks.add(first.get(0).rank);
		ranks.add(second.get(0).rank);
		ranks.add(kicker.rank);
	}
}
