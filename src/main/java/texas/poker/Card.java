package texas.poker;

import java.io.Serializable;

/**
 * A playing card. Cards are equal when rank and suit are equal, and are ordered by rank alone.
 */
public class Card implements Comparable<Card>, Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	/** Ranks from the lowest to the highest; the ace is high. */
	public enum Rank {
		deuce, three, four, five, six, seven, eight, nine, ten, jack, queen, king, ace
	}

	public enum Suit {
		clubs, diamonds, hearts, spades
	}

	public Rank rank;
	public Suit suit;
	public boolean isHole;

	public Card(Rank rank, Suit suit) {
		this.rank = rank;
		this.suit = suit;
	}

	@Override
	public int compareTo(Card other) {
		// Suit is ignored, so cards of one rank compare as 0 though equals tells them apart.
		return rank.compareTo(other.rank);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Card))
			return false;
		Card c = (Card) o;
		return rank == c.rank && suit == c.suit;
	}

	@Override
	public int hashCode() {
		// One value per card, 0 to 51; the ace of spades is 12 * 4 + 3 = 51.
		return rank.ordinal() * 4 + suit.ordinal();
	}

	@Override
	public Card clone() {
		try {
			return (Card) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cloneable is implemented, so this is never reached.
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return rank + " of " + suit;
	}
}
