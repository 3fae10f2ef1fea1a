/*
 * Holds up to three flop cards, reported to listeners at indices 3, 4 and 5. Each setter gives the
 * replaced card back to the shared Deck, takes the new card out of it and then notifies listeners.
 * setCard also rebuilds the cards list, which isFull and isIncomplete read.
 */
package texas.poker;

import java.util.ArrayList;

public class Flop extends CardSet {

	private Card flop1;
	private Card flop2;
	private Card flop3;

	public Flop(Deck deck) {
		super();
		this.deck = deck;
	}

	protected void updateCards() {
		cards = new ArrayList<Card>();
		if (flop1 != null) cards.add(flop1);
		if (flop2 != null) cards.add(flop2);
		if (flop3 != null) cards.add(flop3);
	}

	public void setCard1(Card newValue) {
		Card oldCard;
		if (flop1 == null) {
			oldCard = null;
		} else {
			// Captured before the field is overwritten, so the deck can get the old card back and
			// listeners receive it as oldCard.
			oldCard = flop1.clone();
		}
		flop1 = newValue;
		// The old card goes back before the new one is removed. If the same card is set again, it
		// returns to the deck and is removed again, and fireCardChanged sends no change event
		// because old and new are equal.
		deck.addCard(oldCard);
		deck.removeCard(flop1);
		fireCardChanged(newValue, 3, oldCard);
	}

	public void setCard2(Card newValue) {
		Card oldCard;
		if (flop2 == null) {
			oldCard = null;
		} else {
			oldCard = flop2.clone();
		}
		flop2 = newValue;
		deck.addCard(oldCard);
		deck.removeCard(flop2);
		fireCardChanged(newValue, 4, oldCard);
	}

	public void setCard3(Card newValue) {
		Card oldCard;
		if (flop3 == null) {
			oldCard = null;
		} else {
			oldCard = flop3.clone();
		}
		flop3 = newValue;
		deck.addCard(oldCard);
		deck.removeCard(flop3);
		fireCardChanged(newValue, 5, oldCard);
	}

	public Card getCard1() {
		return flop1;
	}

	public Card getCard2() {
		return flop2;
	}

	public Card getCard3() {
		return flop3;
	}

	@Override
	/**Sets the card of the flop. Index must be 3, 4 or 5*/
	public void setCard(int index, Card newValue) {
		// Any other index changes no card but still rebuilds the list.
		switch (index) {
			case 3: setCard1(newValue); break;
			case 4: setCard2(newValue); break;
			case 5: setCard3(newValue); break;			
		}
		updateCards();
	}

	@Override
	public boolean isFull() {
		// This counts the list as last rebuilt by setCard or getCards; calling setCard1 to
		// setCard3 alone does not refresh it.
		return cards.size() == 3;
	}

	@Override
	public boolean isIncomplete() {
		return cards.size() == 1 || cards.size() == 2;
	}


}
