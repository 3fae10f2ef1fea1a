/*
 * Holds the two hole cards, reported at indices 1 and 2, and keeps them out of the shared Deck
 * while they are set. A setter gives the replaced card back, removes the new card and notifies
 * listeners. Passing null clears a slot and only returns the old card.
 */
package texas.poker;

import java.util.ArrayList;

public class Hole extends CardSet {

	private Card hole1;
	private Card hole2;

	public Hole(Deck deck) {
		super();
		this.deck = deck;
	}

	protected void updateCards() {
		cards = new ArrayList<Card>();
		if (hole1 != null) cards.add(hole1);
		if (hole2 != null) cards.add(hole2);
	}

	public void setCard1(Card newValue) {
		Card oldCard;
		if (hole1 == null) {
			oldCard = null;
		} else {
			oldCard = hole1.clone();
		}
		hole1 = newValue;
		deck.addCard(oldCard);
		deck.removeCard(hole1);
		fireCardChanged(newValue, 1, oldCard);
	}

	public void setCard2(Card newValue) {
		Card oldCard;
		if (hole2 == null) {
			oldCard = null;
		} else {
			oldCard = hole2.clone();
		}
		hole2 = newValue;
		deck.addCard(oldCard);
		deck.removeCard(hole2);
		fireCardChanged(newValue, 2, oldCard);
	}

	public Card getCard1() {
		return hole1;
	}

	public Card getCard2() {
		return hole2;
	}

	@Override
	/**Sets the card of the hole. Index must be 1 or 2*/
	public void setCard(int index, Card newValue) {
		switch (index) {
			case 1: setCard1(newValue); break;
			case 2: setCard2(newValue); break;
		}
		updateCards();
	}

	@Override
	public boolean isFull() {
		// This counts the list last rebuilt by setCard or getCards, not the fields directly.
		return cards.size() == 2;
	}

	@Override
	public boolean isIncomplete() {
		return cards.size() == 1;
	}
}
