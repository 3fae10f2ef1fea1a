/*
 * Ranks a full house by its three's rank, then its two's rank.
 */
package texas.poker.combinations;

import java.util.List;

import texas.poker.Card;

public class FullHouse extends Combination {

	public FullHouse(List<Card> three, List<Card> two) {
		super(combinationType.fullHouse);
		ranks.add(three.get(0).rank);
		ranks.add(two.get(0).rank);
	}
}
