package texas.poker.combinations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import texas.poker.Card;
import texas.poker.Card.Rank;

/**
 * A made hand. Hands compare first by their type, then by the ranks that decide between two hands
 * of that type, the most important first.
 */
public abstract class Combination implements Comparable<Combination> {

	/** Hand types from the weakest to the strongest. */
	public enum combinationType {
		highCard, pair, twoPair, threeOfAKind, straight, flush, fullHouse, fourOfAKind, straightFlush
	}

	public combinationType combType;

	protected List<Rank> ranks = new ArrayList<Rank>();

	protected Combination(combinationType combType) {
		this.combType = combType;
	}

	/** Adds the ranks of at most count of the given cards, from the highest down. */
	protected void addHighest(List<Card> cards, int count) {
		// The copy leaves the caller's list in its own order.
		List<Card> sorted = new ArrayList<Card>(cards);
		// Highest rank first; cards of one rank keep their input order.
		Collections.sort(sorted, Collections.reverseOrder());
		for (int i = 0; i < count && i < sorted.size(); i++) {
			ranks.add(sorted.get(i).rank);
		}
	}

	/**
	 * @return 1 if this hand beats the other, -1 if it loses, 0 on a tie
	 */
	@Override
	public int compareTo(Combination other) {
		int result = combType.compareTo(other.combType);
		// Only as many ranks as both hands hold are compared.
		for (int i = 0; result == 0 && i < ranks.size() && i < other.ranks.size(); i++) {
			result = ranks.get(i).compareTo(other.ranks.get(i));
		}
		// Enum compareTo gives the ordinal difference; signum brings it to -1, 0 or 1.
		return Integer.signum(result);
	}
}
