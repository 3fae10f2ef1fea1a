package texas.poker;

import java.util.Comparator;

/**
 * Compares two cards using Card.compareTo; if that finds them equal, compares their suits.
 *
 */
public class FullCardComparator<T extends Card> implements Comparator<T> {

	@Override
	public int compare(T o1, T o2) {
		int result = o1.compareTo(o2);
		if (result == 0) {
			// Ties from compareTo are broken by the declaration order of Card.Suit.
			result = o1.suit.compareTo(o2.suit);
		}
		return result;
	}

}
