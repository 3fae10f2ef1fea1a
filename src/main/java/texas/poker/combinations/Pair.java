/*
 * Ranks a pair by its rank, then its three highest kickers.
 */
package texas.poker.combinations;

import java.util.List;

import texas.poker.Card;

public class Pair extends Combination {

	public Pair(List<Card> pair, List<Card> kickers) {
		super(combinationType.pair);
		ranks.add(pair.get(0).rank);
		addHighest(kickers, 3);
	}
}
