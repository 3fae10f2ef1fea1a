package texas.poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class Deck implements Serializable {

	private static Random randomizer = new Random();

	public LinkedList<Card> cards;

	protected transient List<CardEventListener> cels = new ArrayList<CardEventListener>();

	/**
	 * Counts addListener calls; the fire methods are skipped while it is 0. Transient, so it is 0
	 * after deserialization.
	 */
	private transient int listeners = 0;
	
	public Deck() {
		reset();
	}

	public void addListener(CardEventListener cel) {
		cels.add(cel);
		listeners ++;
	}

	protected void fireCardRemoved(Card deckCard) {
		for (CardEventListener cel : cels) {
			cel.deckRemovedEvent(deckCard);
		}
	}

	protected void fireCardAdded(Card deckCard) {
		for (CardEventListener cel : cels) {
			cel.deckAddedEvent(deckCard);			
		}
	}
	
	/**
	 * Resets the deck to 52 cards and shuffles them.
	 */
	public void reset() {
		cards = new LinkedList<Card>();
		for (Card.Suit s : Card.Suit.values()) {
			for (Card.Rank r : Card.Rank.values()) {
				cards.add(new Card(r, s));
			}
		}
		// The shuffle is what lets popRandomCard take the first card.
		Collections.shuffle(cards);
	}

	/**
	 * Removes the given card from the deck.
	 */
	public void removeCard(Card c) {
		if (c != null) {
			// Only a card actually present fires a removal event.
			boolean removed = cards.remove(c);
			if (removed && listeners != 0) {
				fireCardRemoved(c);
			}
		}
	}

	/**
	 * Adds a card to the deck.
	 */
	public void addCard(Card c) {
		if (c != null) {
			boolean add = true;
			// Cards are matched with equals, so one equal to a card already present is neither
			// added again nor reported.
			for (Card c1 : cards) {
				if (c.equals(c1)) {
					add = false;
				}
			}
			if (add) {
				// Appended at the end, so later popRandomCard calls reach it last.
				cards.add(c);
			}
			if (add && listeners != 0) {
				fireCardAdded(c);
			}
		}
	}
	
	/**
	 * 
	 * @return a list of cards in the deck.
	 */
	public List<Card> getCards() {
		return cards;
	}

	/**
	 * 
	 * @return a random card from the deck
	 */
	public Card popRandomCard() {
		// Throws NoSuchElementException when the deck is empty.
		return cards.removeFirst();
	}

}
