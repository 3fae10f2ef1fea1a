package texas.poker;

import java.util.List;

import texas.poker.odds.Odd;

/**
 * When a card of a deck or cardset changes, the CardEventListener objects will be notified.
 *
 */
public interface CardEventListener {

	/**
	 * index uses the numbering of CardSet.setCard; either newCard or oldCard may be null, but not
	 * both.
	 */
	public void changedCardEvent(CardSet cardSet, Card newCard, int index, Card oldCard);

	/**
	 * Fired when a card is put back on the deck.
	 * @param deckCard the card that was added to the deck
	 */
	public void deckAddedEvent(Card deckCard);
	public void deckRemovedEvent(Card newCard);

	public void playersChangedEvent();

	public void oddsChangedEvent(List<Odd> odds);

}
