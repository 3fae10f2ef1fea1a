/*
 * Ranks a flush by its five highest cards, highest first.
 */
package texas.poker.combinations;

import java.util.List;

import texas.poker.Card;

public class Flush extends Combination {

	public Flush(List<Card> cards) {
		super(combinationType.flush);
		addHighest(cards, 5);
	}
}
