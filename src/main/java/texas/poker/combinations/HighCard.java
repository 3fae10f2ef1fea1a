/*
 * Ranks a high-card hand by its five highest cards, descending.
 */
package texas.poker.combinations;

import java.util.List;

import texas.poker.Card;

public class HighCard extends Combination {

	public HighCard(List<Card> cards) {
		super(combinationType.highCard);
		addHighest(cards, 5);
	}
}
