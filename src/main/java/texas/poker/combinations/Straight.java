package texas.poker.combinations;

import java.util.Collections;
import java.util.List;

import texas.poker.Card;
import texas.poker.Card.Rank;

public class Straight extends Combination {

	/** A straight from the ace up (aceLow) ends at the five. */
	public Straight(List<Card> cards, boolean aceLow) {
		super(combinationType.straight);
		// The ace would be the max of a wheel, so five is stored to rank it lowest.
		ranks.add(aceLow ? Rank.five : Collections.max(cards).rank);
	}
}
