/*
 * Keeps the single turn card for slot 6, and updates the shared deck and the listeners whenever it
 * changes.
 */
package texas.poker;

import java.util.ArrayList;

public class Turn extends CardSet {

	private Card turn;
	
	public Turn(Deck deck) {
		this.deck = deck;
	}
	
	protected void updateCards() {
		cards = new ArrayList<Card>();
		if (turn != null)
			cards.add(turn);
	}

	/**
	 * The previous card goes back to the deck and the new one is taken out. A null on either side
	 * is passed to Deck as it is.
	 */
	public void setCard1(Card turn) {
		Card prevTurn = this.turn == null ? null : this.turn.clone();

		this.turn = turn;
		deck.addCard(prevTurn);
		deck.removeCard(this.turn);
		fireCardChanged(turn, 6, prevTurn);
	}

	public Card getCard1() {
		return turn;
	}

	/**
	 * Any index other than 6 is ignored, but cards is still rebuilt, and isFull reads that list.
	 */
	public void setCard(int index, Card card) {
		switch (index) {
		case 6 : setCard1(card); break;
		}

		updateCards();
	}

	public boolean isFull() {
		return cards.size() == 1;
	}

	public boolean isIncomplete() {
		return false;
	}
}
