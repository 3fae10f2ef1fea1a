/*
 * Holds the single river card, reported at index 7. Setting it gives any previous river back to
 * the shared Deck, removes the new card and notifies listeners.
 */
package texas.poker;

import java.util.ArrayList;

public class River extends CardSet {

	private Card river;

	public River(Deck deck) {
		super();
		this.deck = deck;
	}

	protected void updateCards() {
		cards = new ArrayList<Card>();
		if (river != null) cards.add(river);
	}

	public void setCard1(Card newValue) {
		Card oldCard;
		if (river == null) {
			oldCard = null;
		} else {
			oldCard = river.clone();
		}
		river = newValue;
		deck.addCard(oldCard);
		deck.removeCard(river);
		fireCardChanged(newValue, 7, oldCard);
	}

	public Card getCard1() {
		return river;
	}

	@Override
	/**Sets the river. Index must be 7*/
	public void setCard(int index, Card newValue) {
		switch (index) {
			case 7: setCard1(newValue); break;
		}
		updateCards();
	}

	@Override
	public boolean isFull() {
		return cards.size() == 1;
	}

	@Override
	public boolean isIncomplete() {
		// A one-card set is either empty or full, so it is never partly filled.
		return false;
	}
}
