package texas.poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class CardSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The deck is not transient, so serializing a card set also serializes its deck.
	 */
	protected Deck deck;

	/**
	 * Transient, so after deserialization this field is null until clearListeners() assigns a new
	 * list.
	 */
	protected transient List<CardEventListener> cels = new ArrayList<CardEventListener>();
	protected List<Card> cards = new ArrayList<Card>();

	
	/**
	 * Sends a message to all listeners which are waiting for a change of this card of this {@link CardSet}. 
	 * @param newCard The newly added card
	 * @param index The index/position of the card
	 * @param oldCard The old card replaced by the new card
	 */
	protected void fireCardChanged(Card newCard, int index, Card oldCard) {
		//dont do anything if newCard and oldCard are equal or if both cards are null.
		if ((newCard == null && oldCard == null) || (newCard != null && oldCard != null && newCard.equals(oldCard)))
			return;

		// Listeners are called in registration order, and one added twice is called twice.
		for (CardEventListener cel : cels) {
			cel.changedCardEvent(this, newCard, index, oldCard);
		}
	}

	/**
	 * Reads cards without calling updateCards(), so it reflects the list as of the last rebuild.
	 */
	public boolean isEmpty() {
		return cards.isEmpty();
	}

	/**
	 * Add a CardEventListener to this {@link CardSet}. The {@link CardEventListener} will be notified once a card changes.
	 * @param cel the {@link CardEventListener} which will be notified
	 */
	public void addListener(CardEventListener cel) {
		cels.add(cel);
	}

	/** 
	 * Removes all listeners from this {@link CardSet}. Calling this method will let the {@link CardSet} "forget" the existance of all listeners.
	 * This function is especially important for objects which will not be deleted so that on re-creation no listeners are added twice and keep running.*/
	public void clearListeners() {
		// A new list is assigned rather than emptied, which also restores the field after
		// deserialization.
		cels = new ArrayList<CardEventListener>();
	}

	/**
	 * Rebuilds cards from the subclass fields first, so the list reflects the latest setter calls.
	 */
	public List<Card> getCards() {
		updateCards();
		return cards;
	};
	
	/**
	 * Must rebuild cards from the subclass's own card fields, leaving out null ones.
	 */
	protected abstract void updateCards();

	/**
	 * Sets card with the index to newValue.
	 * If card has already a value it will be pushed back on the deck. When setting the value the card will be removed from the deck.
	 * Index is either 1 or 2 for hole, 3,4,5 for flop, 6 for turn and 7 for river 
	 */
	public abstract void setCard(int index, Card newValue);
	
	/**
	 * 
	 * @return true if the {@link CardSet} has all cards set. False otherwise
	 */
	public abstract boolean isFull();

	/**
	 * 
	 * @return true if the {@link CardSet} has some additional cards added, but not all cards.  
	 */
	public abstract boolean isIncomplete();
}
