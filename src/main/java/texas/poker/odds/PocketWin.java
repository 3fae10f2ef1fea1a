/*
 * Tallies wins and losses for one set of hole cards, keyed by that set in sorted order so card
 * order does not matter; equal sets hash alike and can be merged by adding counts, while
 * comparison ranks by wins alone.
 */
package texas.poker.odds;

import java.util.Collections;
import java.util.List;

import texas.poker.Card;

public class PocketWin implements Comparable{
	private List<Card> cards;
	public PocketWin(List<Card> cs){
		cards=cs;
		// Sorts the caller's list in place, because the list is kept rather than copied.
		Collections.sort(cards);
		
	}
	private int wins=0;
	private int lose=0;
	public void win(){
		wins++;
	}
	@Override
	public boolean equals(Object o){
		PocketWin c=(PocketWin)o;
		return this.cards.equals(c.cards);
	}
	@Override
	public int hashCode(){
		return cards.hashCode();
	}
	public void merge(PocketWin toMerge){
		assert(toMerge.cards.equals(cards));
		this.wins+=toMerge.wins;
		this.lose+=toMerge.lose;
	}
	@Override
	public int compareTo(Object arg0) {
		
		PocketWin pw=(PocketWin)arg0;
		return this.wins>pw.wins?1:(this.wins<pw.wins?-1:0);		
	}
	
	public void getHandClass(){
		
	}
	
	public enum handClass{
		pocketPair,
		suited,
		suitedConnectors,
		unsuitedConnectors	
	}
}
