/*
 * Monte Carlo estimate of how a hole hand fares against several opponents. reset halts the running
 * calculator, clears every counter, stores the known cards and starts a new Calculator bound to
 * this object. Each simulate call then deals one random board and random opponent hands, scores
 * them through play and updates the counters until cycles reaches zero. provideOdds and getOdds
 * turn the counters into ratios of all hands simulated so far, passed through Utils.scaleTo100, so
 * they can be read while a run is still going.
 */
package texas.poker.odds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import texas.poker.Card;
import texas.poker.Deck;
import texas.poker.TexasCalc;
import texas.poker.combinations.Combination;
import texas.poker.combinations.Combination.combinationType;
import texas.poker.combinations.Menace;
import texas.poker.combinations.Utils;

public class OddsSimulator extends OddsProvider {
	/**
	 * Rebuilt by reset; simulate draws the missing board cards and every opponent card from it.
	 */
	private Deck deck;
	private List<Card> hole;
	private Combination opponentHand;
	private Combination myHand;
	/**
	 * Last result from play, with my combination at index 0 and the best opponent's at index 1;
	 * myHand and opponentHand take those two entries.
	 */
	private List<Combination> result;
	private List<Card> onTable;

	/**
	 * Number of opponents dealt in each hand. play needs at least one, since Collections.max
	 * throws NoSuchElementException on an empty list.
	 */
	private int opponents;

	/**
	 * One checker shared by every evaluation in play; setCards replaces its cards before each
	 * query.
	 */
	private CombinationChecker cc = new CombinationChecker();
	
	/**
	 * Held as doubles so the ratios divide in floating point. total counts every simulated hand
	 * and always equals wins + losses + draws.
	 */
	private double wins=0d;
	private double losses=0d;
	private double draws=0d;
	private double total = 0d;
	
	/**
	 * watchOutFor counters grow only on a loss, keyed by the best opponent's category. hopeFor
	 * counters grow only on a win, keyed by my category. have counters grow on every hand, keyed
	 * by my category.
	 */
	private double watchOutForStraightFlush=0d;
	private double watchOutForFourOfAKind=0d;
	private double watchOutForFullHouse=0d;
	private double watchOutForFlush=0d;
	private double watchOutForStraight=0d;
	private double watchOutForThreeOfAKind=0d;
	private double watchOutForTwoPair=0d;
	private double watchOutForPair=0d;
	private double watchOutForHighCard=0d;
	private double hopeForStraightFlush=0d;
	private double hopeForFourOfAKind=0d;
	private double hopeForFullHouse=0d;
	private double hopeForFlush=0d;
	private double hopeForStraight=0d;
	private double hopeForThreeOfAKind=0d;
	private double hopeForTwoPair=0d;
	private double hopeForPair=0d;
	private double hopeForHighCard=0d;
	private double haveStraightFlush=0d;
	private double haveFourOfAKind=0d;
	private double haveFullHouse=0d;
	private double haveFlush=0d;
	private double haveStraight=0d;
	private double haveThreeOfAKind=0d;
	private double haveTwoPair=0d;
	private double havePair=0d;
	private double haveHighCard=0d;
	
	/**
	 * Reused board buffer, holding the known table cards plus random ones up to five.
	 */
	private List<Card> tempTable=new ArrayList<Card>(5);
	private List<List<Card>> opponentHands = new ArrayList<List<Card>>();
	/**
	 * Hands still to simulate. simulate lowers it by one per hand and only yields once it is below
	 * one.
	 */
	public int cycles=0;
	
	/**
	 * Stops TexasCalc.calculator and zeroes every counter. It then rebuilds the deck without the known
	 * cards and starts a fresh run of the given number of cycles.
	 */
	public void reset(List<Card> hole, List<Card> onTable, int opponents, int cycles) {
		// The stop flag is raised before the wait loop so the running calculator ends; counters
		// and deck are replaced only after it is no longer alive.
		TexasCalc.calculator.stop = true;
		//Prerušíme bežiaci simulátor. Môže to tapri trvať.
		while (TexasCalc.calculator.isAlive()) {
			// The stop flag is set again on each pass, and the loop polls every 100 ms until
			// TexasCalc.calculator is no longer alive.
			TexasCalc.calculator.stop = true;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		//Po skončení je nutné vytvoriť novú inštanciu, keďže vlámem.
		TexasCalc.calculator = new Calculator(this, TexasCalc.calculator.viewOriginator);
		//Chcem to celé nanovo.
		wins=0d;
		this.losses=0d;
		this.draws=0d;
		this.total = 0d;
	
		this.watchOutForStraightFlush=0d;
		this.watchOutForFourOfAKind=0d;
		this.watchOutForFullHouse=0d;
		this.watchOutForFlush=0d;
		this.watchOutForStraight=0d;
		this.watchOutForThreeOfAKind=0d;
		this.watchOutForTwoPair=0d;
		this.watchOutForPair=0d;
		this.watchOutForHighCard=0d;
		this.hopeForStraightFlush=0d;
		this.hopeForFourOfAKind=0d;
		this.hopeForFullHouse=0d;
		this.hopeForFlush=0d;
		this.hopeForStraight=0d;
		this.hopeForThreeOfAKind=0d;
		this.hopeForTwoPair=0d;
		this.hopeForPair=0d;
		this.hopeForHighCard=0d;
		this.haveStraightFlush=0d;
		this.haveFourOfAKind=0d;
		this.haveFullHouse=0d;
		this.haveFlush=0d;
		this.haveStraight=0d;
		this.haveThreeOfAKind=0d;
		this.haveTwoPair=0d;
		this.havePair=0d;
		this.haveHighCard=0d;
		
		// Fresh buffers and a new Deck with the known table and hole cards removed. simulate later
		// resets this deck and removes them again for each hand.
		tempTable=new ArrayList<Card>(5);
		opponentHands = new ArrayList<List<Card>>();
		deck = new Deck();
		this.cycles = cycles;
		this.opponents = opponents;
		this.hole = hole;
		this.onTable = onTable;
		for (Card c : onTable)
			deck.removeCard(c);
		for (Card c : hole)
			deck.removeCard(c);
		//TODO: synchronizovať
		TexasCalc.calculator.start();
	}
	
	/**
	 * C'mon boys, let's play!
	 * @return result.get(0) is myHand, result.get(1) is opponentHand
	 */
	protected List<Combination> play(List<Card> hole, List<List<Card>> opponentHands, List<Card> onTable) {
		// Holds the hole cards plus the board; the capacity 2 is only an initial size, and the
		// list grows as needed.
		List<Card> myHand = new ArrayList<Card>(2);
		myHand.addAll(hole);
		myHand.addAll(onTable);
		cc.setCards(myHand);
		Combination myCombination = cc.getHighestCombination();
		
		List<Combination> opponentCombinations = new ArrayList<Combination>();
		List<Card> opponentHand = new ArrayList<Card>(2);
		for (List<Card> otherHand : opponentHands) {
			opponentHand.clear();
			opponentHand.addAll(onTable);
			opponentHand.addAll(otherHand);
			cc.setCards(opponentHand);
			opponentCombinations.add(cc.getHighestCombination());
		}
		
		Combination bestHand = Collections.max(opponentCombinations); 
		List<Combination> result = new ArrayList<Combination>(2);
		result.add(myCombination);
		result.add(bestHand);
		return result;
		
	}
	
	/**
	 * One game of poker texas holdem.
	 */
	public void simulate() {
		// Plays at most one hand per call. With no cycles left it only yields.
		if (cycles>=1) {
			opponentHands.clear();
			// After deck.reset the known cards are removed from deck.cards so popRandomCard cannot
			// deal them; List.removeAll matches them by Card.equals.
			deck.reset();
			//deck will have deactivated hole and onTable cards
			//this ensures, they aren't redrawn and they are removed from the deck
			deck.cards.removeAll(onTable); 
			deck.cards.removeAll(hole);
			
			tempTable.clear();
			// With 3 known table cards, two are popped to complete the board; with 5 known cards,
			// none are.
			tempTable.addAll(onTable);
			//Vstavame zatial vytiahnute karty na stol.
			while (tempTable.size()<5) 
				tempTable.add(deck.popRandomCard());
			//Vytiahneme protihracske karty.
			for (int j=0; j<opponents; j++) {
				// Opponents draw after the board, so 2 opponents on a 3-card table make the hand
				// pop 2 + 4 = 6 cards.
				List<Card> op = new ArrayList<Card>();
				op.add(deck.popRandomCard());
				op.add(deck.popRandomCard());
				opponentHands.add(op);
			}
			
			result = play(hole,opponentHands, tempTable);
			
			myHand = result.get(0);
			opponentHand = result.get(1);
			
			// Positive means my combination beats the best opponent's, negative means it loses and
			// zero is a tie, so exactly one of wins, losses or draws grows.
			int winLossDraw = myHand.compareTo(opponentHand);
			//Priebezne udrzujeme pocet vyhier, prehier a remiz.
			//Na konci (pri vhodnych ukoncovacich podmienkach) z nich vypocitam stastistiky.
			if (winLossDraw>0)
				this.wins++;
			else if (winLossDraw<0)
				this.losses++;
			else
				this.draws++;
			// The have counters below are updated on every hand, whatever the outcome.
			this.total++;
			//Mam dobru karu.
			switch (myHand.combType) {
			case highCard:
				this.haveHighCard++;
				break;
			case pair:
				this.havePair++;
				break;
			case twoPair:
				this.haveTwoPair++;
				break;
			case threeOfAKind:
				this.haveThreeOfAKind++;
				break;
			case straight:
				this.haveStraight++;
				break;
			case flush:
				this.haveFlush++;
				break;
			case fullHouse:
				this.haveFullHouse++;
				break;
			case fourOfAKind:
				this.haveFourOfAKind++;
				break;
			case straightFlush:
				this.haveStraightFlush++;
				break;
			default:
				break;
			}
			//Prehravam.
			if (winLossDraw<0)
				//Zistujem kolko krat mi dobra ruka ustla dobru ruku protivnika.
				switch (opponentHand.combType) {
				case highCard:
					this.watchOutForHighCard++;
					break;
				case pair:
					this.watchOutForPair++;
					break;
				case twoPair:
					this.watchOutForTwoPair++;
					break;
				case threeOfAKind:
					this.watchOutForThreeOfAKind++;
					break;
				case straight:
					this.watchOutForStraight++;
					break;
				case flush:
					this.watchOutForFlush++;
					break;
				case fullHouse:
					this.watchOutForFullHouse++;
					break;
				case fourOfAKind:
					this.watchOutForFourOfAKind++;
					break;
				case straightFlush:
					this.watchOutForStraightFlush++;
					break;
				default:
					break;
				}
			//Vyhravam. Zistujem co by ma ucinilo vitazom s najvacsou pravdepodobnostou.
			if (winLossDraw>0)
					switch (myHand.combType) {
					case highCard:
						this.hopeForHighCard++;
						break;
					case pair:
						this.hopeForPair++;
						break;
					case twoPair:
						this.hopeForTwoPair++;
						break;
					case threeOfAKind:
						this.hopeForThreeOfAKind++;
						break;
					case straight:
						this.hopeForStraight++;
						break;
					case flush:
						this.hopeForFlush++;
						break;
					case fullHouse:
						this.hopeForFullHouse++;
						break;
					case fourOfAKind:
						this.hopeForFourOfAKind++;
						break;
					case straightFlush:
						this.hopeForStraightFlush++;
						break;
					default:
						break;
					}
			
			
			// Lowered last, so a hand counts toward cycles only after all its counters are
			// updated.
			cycles--;
		} else
			Thread.yield();
	}

	@Override
	protected List<Odd> provideOdds(Deck deck, List<Card> fixedCards) {
		List<Odd> odds = new ArrayList<Odd>();
		odds.add(new Odd("vs1Win",Utils.scaleTo100(this.wins/this.total)));
		odds.add(new Odd("vs1Draw",Utils.scaleTo100(this.draws/this.total)));
		odds.add(new Odd("vs1Lose",Utils.scaleTo100(this.losses/this.total)));
		return odds;
	}
	
	/**
	 * Builds the full report: the three outcome ratios, then the top four entries of three
	 * rankings of nine categories each. Unlike the inherited getOdds, it notifies no listener.
	 */
	public List<Odd> getOdds() {
		List<Odd> odds = new ArrayList<Odd>();
		odds.add(new Odd("vs1Win",Utils.scaleTo100(this.wins/this.total)));
		odds.add(new Odd("vs1Draw",Utils.scaleTo100(this.draws/this.total)));
		odds.add(new Odd("vs1Lose",Utils.scaleTo100(this.losses/this.total)));
		
		List<Menace> menaces = new ArrayList<Menace>();
		// Each menace is a share of all hands, not of losses alone. After 1000 hands with 120
		// losses to an opponent flush, the flush entry is scaleTo100(0.12).
		menaces.add(new Menace(combinationType.straightFlush,Utils.scaleTo100(this.watchOutForStraightFlush/this.total)));
		menaces.add(new Menace(combinationType.fourOfAKind,Utils.scaleTo100(this.watchOutForFourOfAKind/this.total)));
		menaces.add(new Menace(combinationType.fullHouse,Utils.scaleTo100(this.watchOutForFullHouse/this.total)));
		menaces.add(new Menace(combinationType.flush,Utils.scaleTo100(this.watchOutForFlush/this.total)));
		menaces.add(new Menace(combinationType.straight,Utils.scaleTo100(this.watchOutForStraight/this.total)));
		menaces.add(new Menace(combinationType.threeOfAKind,Utils.scaleTo100(this.watchOutForThreeOfAKind/this.total)));
		menaces.add(new Menace(combinationType.twoPair,Utils.scaleTo100(this.watchOutForTwoPair/this.total)));
		menaces.add(new Menace(combinationType.pair,Utils.scaleTo100(this.watchOutForPair/this.total)));
		menaces.add(new Menace(combinationType.highCard,Utils.scaleTo100(this.watchOutForHighCard/this.total)));

		// Sorted by Menace's natural order and reversed; the first four entries are then reported
		// as menace1 to menace4, each with its category name.
		Collections.sort(menaces);
		Collections.reverse(menaces);
		Odd o = new Odd("menace1",menaces.get(0).probability);
		o.combination = menaces.get(0).combType.toString();
		odds.add(o);
		Odd o1 = new Odd("menace2",menaces.get(1).probability);
		o1.combination = menaces.get(1).combType.toString();
		odds.add(o1);
		Odd o2 = new Odd("menace3",menaces.get(2).probability);
		o2.combination = menaces.get(2).combType.toString();
		odds.add(o2);
		Odd o3 = new Odd("menace4",menaces.get(3).probability);
		o3.combination = menaces.get(3).combType.toString();
		odds.add(o3);

		List<Menace> menacesWin = new ArrayList<Menace>();
		// Hope entries give, for each of my categories, the share of all hands won holding it.
		menacesWin.add(new Menace(combinationType.straightFlush,Utils.scaleTo100(this.hopeForStraightFlush/this.total)));
		menacesWin.add(new Menace(combinationType.fourOfAKind,Utils.scaleTo100(this.hopeForFourOfAKind/this.total)));
		menacesWin.add(new Menace(combinationType.fullHouse,Utils.scaleTo100(this.hopeForFullHouse/this.total)));
		menacesWin.add(new Menace(combinationType.flush,Utils.scaleTo100(this.hopeForFlush/this.total)));
		menacesWin.add(new Menace(combinationType.straight,Utils.scaleTo100(this.hopeForStraight/this.total)));
		menacesWin.add(new Menace(combinationType.threeOfAKind,Utils.scaleTo100(this.hopeForThreeOfAKind/this.total)));
		menacesWin.add(new Menace(combinationType.twoPair,Utils.scaleTo100(this.hopeForTwoPair/this.total)));
		menacesWin.add(new Menace(combinationType.pair,Utils.scaleTo100(this.hopeForPair/this.total)));
		menacesWin.add(new Menace(combinationType.highCard,Utils.scaleTo100(this.hopeForHighCard/this.total)));

		Collections.sort(menacesWin);
		Collections.reverse(menacesWin);
		Odd o4 = new Odd("hope1",menacesWin.get(0).probability);
		o4.combination = menacesWin.get(0).combType.toString();
		odds.add(o4);
		Odd o5 = new Odd("hope2",menacesWin.get(1).probability);
		o5.combination = menacesWin.get(1).combType.toString();
		odds.add(o5);
		Odd o6 = new Odd("hope3",menacesWin.get(2).probability);
		o6.combination = menacesWin.get(2).combType.toString();
		odds.add(o6);
		Odd o7 = new Odd("hope4",menacesWin.get(3).probability);
		o7.combination = menacesWin.get(3).combType.toString();
		odds.add(o7);

		List<Menace> menacesHave = new ArrayList<Menace>();
		menacesHave.add(new Menace(combinationType.straightFlush,Utils.scaleTo100(this.haveStraightFlush/this.total)));
		menacesHave.add(new Menace(combinationType.fourOfAKind,Utils.scaleTo100(this.haveFourOfAKind/this.total)));
		menacesHave.add(new Menace(combinationType.fullHouse,Utils.scaleTo100(this.haveFullHouse/this.total)));
		menacesHave.add(new Menace(combinationType.flush,Utils.scaleTo100(this.haveFlush/this.total)));
		menacesHave.add(new Menace(combinationType.straight,Utils.scaleTo100(this.haveStraight/this.total)));
		menacesHave.add(new Menace(combinationType.threeOfAKind,Utils.scaleTo100(this.haveThreeOfAKind/this.total)));
		menacesHave.add(new Menace(combinationType.twoPair,Utils.scaleTo100(this.haveTwoPair/this.total)));
		menacesHave.add(new Menace(combinationType.pair,Utils.scaleTo100(this.havePair/this.total)));
		menacesHave.add(new Menace(combinationType.highCard,Utils.scaleTo100(this.haveHighCard/this.total)));

		Collections.sort(menacesHave);
		Collections.reverse(menacesHave);
		Odd o8 = new Odd("have1",menacesHave.get(0).probability);
		o8.combination = menacesHave.get(0).combType.toString();
		odds.add(o8);
		Odd o9 = new Odd("have2",menacesHave.get(1).probability);
		o9.combination = menacesHave.get(1).combType.toString();
		odds.add(o9);
		Odd o10 = new Odd("have3",menacesHave.get(2).probability);
		o10.combination = menacesHave.get(2).combType.toString();
		odds.add(o10);
		Odd o11 = new Odd("have4",menacesHave.get(3).probability);
		o11.combination = menacesHave.get(3).combType.toString();
		odds.add(o11);
		
		return odds;
	}

}
