/*
 * Ranks four of a kind by the first card's rank, no kicker.
 */
package texas.poker.combinations;

import java.util.List;

import texas.poker.Card;

public class FourOfAKind extends Combination {

	public FourOfAKind(List<Card> cards) {
		super(combinationType.fourOfAKind);
		ranks.add(cards.get(0).rank);
	}
}
