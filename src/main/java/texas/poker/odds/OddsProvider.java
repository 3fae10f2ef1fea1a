/*
 * Base for odds sources. getOdds asks the subclass's provideOdds for the list, passes that same
 * list to each registered listener in the order they were added, and then returns it.
 */
package texas.poker.odds;

import java.util.ArrayList;
import java.util.List;

import texas.poker.Card;
import texas.poker.CardEventListener;
import texas.poker.Deck;

public abstract class OddsProvider {
	private List<CardEventListener> cels = new ArrayList<CardEventListener>();

	public void addListener(CardEventListener cel) {
		cels.add(cel);
	}

	public void fireOddsChanged(List<Odd> odds) {
		for (CardEventListener cel : cels)
			cel.oddsChangedEvent(odds);
	}

	public List<Odd> getOdds(Deck deck, List<Card> fixedCards) {
		List<Odd> result = provideOdds(deck, fixedCards);
		fireOddsChanged(result);
		return result;
	}
	
	protected abstract List<Odd> provideOdds(Deck deck, List<Card> fixedCards);

}
