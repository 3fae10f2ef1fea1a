/*
 * Finds the best poker hand in a set of cards by testing combination types from strongest to
 * weakest. setCards sorts the cards and clears the cached lookups, so it has to be called before
 * any check. getSameRank scans the sorted list from its high end for cards of equal rank, and
 * getFlushCards groups the cards by suit. Both store their hits in fields that the pair,
 * three-of-a-kind, full house, flush and straight flush checks then reuse. getHighestCombination
 * returns the first check that matches and otherwise falls back to HighCard.
 */
package texas.poker.odds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import texas.poker.Card;
import texas.poker.Card.Rank;
import texas.poker.Card.Suit;
import texas.poker.combinations.Combination;
import texas.poker.combinations.Flush;
import texas.poker.combinations.FourOfAKind;
import texas.poker.combinations.FullHouse;
import texas.poker.combinations.HighCard;
import texas.poker.combinations.Pair;
import texas.poker.combinations.Straight;
import texas.poker.combinations.StraightFlush;
import texas.poker.combinations.ThreeOfAKind;
import texas.poker.combinations.TwoPair;

public class CombinationChecker {

	/**
	 * The sorted cards that every check reads, so setCards has to run before any of them.
	 */
	private List<Card>		cards;
	private List<Card>		flushCards;
	private List<Card>		sameRankPair;
	private List<Card>		sameRankTok;
	/**
	 * Scratch buffer reused by every getSameRank scan; callers only receive copies of it, so a
	 * later scan cannot change a list already returned.
	 */
	private List<Card>		sameRankResult	= new ArrayList<Card>(4);
	private int				sameRankCardsSize;
	private int				sameRankIsSameRank = 0;
	private Rank			sameRankR;

	/**
	 * Sorts the given cards, uses them for all checks and resets the cached results.
	 */
	public void setCards(List<Card> cards) {
		// Sorts the caller's list in place. The rank scans compare neighbours, so they rely on
		// cards of equal rank sitting next to each other, with the highest card at the end.
		Collections.sort(cards);

		this.flushCards = null;
		this.sameRankPair = null;
		this.sameRankTok = null;

		this.cards = cards;
	}

	/**
	 * Walks from the highest card down, counting neighbours of equal rank, and returns the first
	 * group of `rank` such cards, so the highest group wins; cards of rank `ignor` never count and
	 * null means none. Example, pairs in 2,5,5,9,9,9,K: K against 9 resets, then 9 against 9 gives
	 * [9,9] and stops, so a three-of-a-kind rank also answers a pair query.
	 */
	public List<Card> getSameRank(int rank, Rank ignor) {

		// Only unfiltered queries for 2 or 3 are cached; a miss stays null and is scanned again on
		// the next call.
		if (ignor == null) { // return the cached result if there is one
			if (rank == 2 && this.sameRankPair != null) {
				return this.sameRankPair;
			}
			if (rank == 3 && this.sameRankTok != null) {
				return this.sameRankTok;
			}
		}

		sameRankCardsSize = cards.size();
		sameRankResult.clear();
		// Seeds the group with the top card; an empty card list throws here.
		sameRankResult.add(cards.get(sameRankCardsSize - 1));
		sameRankIsSameRank = 0;

		List<Card> retObj = null;
		for (int i = cards.size() - 1; i > 0; i--) {
			sameRankR = cards.get(i).rank;
			if (cards.get(i).rank.ordinal() == cards.get(i - 1).rank.ordinal() && sameRankR != ignor) {
				++sameRankIsSameRank;
			} else {
				sameRankIsSameRank = 0;
				sameRankResult.clear();
			}
			sameRankResult.add(cards.get(i - 1));

			if (sameRankIsSameRank == rank - 1) {
				if (ignor == null) {
					if (rank == 2) {
						sameRankPair = new ArrayList<Card>(sameRankResult);
					}
					if (rank == 3) {
						sameRankTok = new ArrayList<Card>(sameRankResult);
					}
				}

				retObj = new ArrayList<Card>(sameRankResult);
				break;
			}
		}
		return retObj;
	}

	public Combination getPair() {
		Pair retObj = null;

		List<Card> result = getSameRank(2, null);
		if (result != null) {
			// The kickers are the three highest cards left, which needs at least five cards in
			// total or get throws.
			List<Card> tmp = new ArrayList<Card>(cards);
			tmp.removeAll(result);
			Collections.sort(tmp);
			List<Card> rest = new ArrayList<Card>(3);
			rest.add(tmp.get(tmp.size() - 3));
			rest.add(tmp.get(tmp.size() - 2));
			rest.add(tmp.get(tmp.size() - 1));

			retObj = new Pair(result, rest);
		}
		return retObj;
	}

	public Combination getTwoPair() {
		List<Card> first = getSameRank(2, null);
		if (first != null) {
			// The second pair must differ in rank from the first, and since the scan runs top-down
			// the first pair is the higher one. With three pairs, a card of the lowest pair can
			// become the kicker.
			List<Card> second = getSameRank(2, first.get(0).rank);
			if (second != null) {

				List<Card> tmp = new ArrayList<Card>(cards);
				tmp.removeAll(first);
				tmp.removeAll(second);
				Collections.sort(tmp);
				Card kicker = tmp.get(tmp.size() - 1);

				return new TwoPair(first, second, kicker);
			}
		}
		return null;
	}

	public Combination getThreeOfAKind() {
		ThreeOfAKind retObj = null;
		List<Card> result = getSameRank(3, null);
		if (result != null) {
			List<Card> tmp = new ArrayList<Card>(cards);
			tmp.removeAll(result);
			// Copies before adding kickers, because a cached hit returns the cached list itself
			// and adding to it would change sameRankTok.
			result = new ArrayList<Card>(result);
			result.add(tmp.get(tmp.size() - 1));
			result.add(tmp.get(tmp.size() - 2));
			retObj = new ThreeOfAKind(result);
		}
		return retObj;
	}

	public Combination getFourOfAKind() {
		FourOfAKind retObj = null;
		List<Card> result = getSameRank(4, null);
		if (result != null) {
			retObj = new FourOfAKind(result);
		}
		return retObj;
	}

	public Combination getFullHouse() {
		List<Card> tok = getSameRank(3, null);
		if (tok != null) {
			// With two groups of three, e.g. 9,9,9 and 5,5,5, the nines form the trips and two of
			// the fives form the pair.
			List<Card> pair = getSameRank(2, tok.get(0).rank);
			if (pair != null) {
				return new FullHouse(tok, pair);
			}
		}
		return null;
	}

	public Combination getFlush() {
		Flush retObj = null;
		List<Card> result = getFlushCards();
		if (result != null) {
			retObj = new Flush(result);
		}
		return retObj;
	}

	public List<Card> getFlushCards() {
		if (this.flushCards == null) {

			List<Card> retObj = null;

			List<Card> flushClubs = new ArrayList<Card>(7);
			List<Card> flushDiamonds = new ArrayList<Card>(7);
			List<Card> flushHearts = new ArrayList<Card>(7);
			List<Card> flushSpades = new ArrayList<Card>(7);

			for (int i = 0; i < cards.size(); i++) {
				if (cards.get(i).suit == Suit.clubs) {
					flushClubs.add(cards.get(i));
				}
				if (cards.get(i).suit == Suit.diamonds) {
					flushDiamonds.add(cards.get(i));
				}
				if (cards.get(i).suit == Suit.hearts) {
					flushHearts.add(cards.get(i));
				}
				if (cards.get(i).suit == Suit.spades) {
					flushSpades.add(cards.get(i));
				}
			}

			// Needs five or more cards of one suit; if several suits qualify, the later check
			// wins. The whole suit list is kept in sorted order, even when it holds more than five
			// cards.
			if (flushClubs.size() > 4) {
				retObj = flushClubs;
			}
			if (flushDiamonds.size() > 4) {
				retObj = flushDiamonds;
			}
			if (flushHearts.size() > 4) {
				retObj = flushHearts;
			}
			if (flushSpades.size() > 4) {
				retObj = flushSpades;
			}

			// A miss leaves the cache null, so the next call groups the cards again.
			this.flushCards = retObj;
			return retObj;

		} else {
			return this.flushCards;
		}
	}

	/**
	 * Expects a sorted list. Scans down from the top, prepending each card that is one rank below
	 * its neighbour, skipping equal ranks, and on a gap restarting with lastCard as the top of the
	 * new run. Example 3,5,6,7,8,9,J: J against 9 restarts at 9, then 8,7,6,5 are collected and 9
	 * is appended, giving 5 to 9.
	 */
	public Combination getStraight(List<Card> cards) {
		Straight retObj = null;
		List<Card> retArray = new ArrayList<Card>();

		Card last = cards.get(cards.size() - 1);
		Card first = cards.get(0);

		Card lastCard = cards.get(cards.size() - 1);

		for (int i = cards.size() - 1; i > 0; i--) {
			if (cards.get(i).rank.ordinal() == cards.get(i - 1).rank.ordinal() + 1) {
				retArray.add(0, cards.get(i - 1));
			} else if (cards.get(i).rank.ordinal() == cards.get(i - 1).rank.ordinal()) {
				// same rank: skip the duplicate
			} else { // gap in the ranks: restart the run
				retArray.clear();
				lastCard = cards.get(i - 1);
			}

			if (retArray.size() == 4) {
				retArray.add(lastCard);
				retObj = new Straight(retArray, false);
				return retObj;
			}
		}
		/*
		 * special case ace low
		 */
		if (last.rank == Rank.ace && first.rank == Rank.deuce) {
			// Reached only when no higher straight exists; relies on the ace sorting last and the
			// deuce first, then takes the first three, four and five found.
			retArray.clear();
			retArray.add(last);
			retArray.add(first);

			boolean threeOk = false;
			boolean fourOk = false;
			boolean fiveOk = false;

			for (Card c : cards) {
				if (c.rank == Rank.three && !threeOk) {
					threeOk = true;
					retArray.add(c);
				}
				if (c.rank == Rank.four && !fourOk) {
					fourOk = true;
					retArray.add(c);
				}
				if (c.rank == Rank.five && !fiveOk) {
					fiveOk = true;
					retArray.add(c);
				}
			}

			if (threeOk && fourOk && fiveOk) {
				retObj = new Straight(retArray, true);
			}
		}
		return retObj;
	}

	public Combination getStraightFlush() {
		StraightFlush retObj = null;

		// Fills the flushCards cache, so the straight is searched only among cards of the flush
		// suit.
		getFlushCards();
		if (this.flushCards == null) {
			retObj = null;
		} else {
			Straight straight = (Straight) getStraight(flushCards);
			if (straight == null) {
				retObj = null;
			} else {
				retObj = new StraightFlush(straight);
			}
		}
		return retObj;

	}

	public List<Card> getHighCard(List<Card> cards) {
		// Returns a copy, so changes by the caller do not reach the given list.
		List<Card> retObj = new ArrayList<Card>(cards);
		return retObj;
	}

	/**
	 * The order matters because weaker checks also match stronger hands, as a pair query does on
	 * three of a kind, so the strongest combination has to be tried first.
	 */
	public Combination getHighestCombination() {
		Combination retObj = getStraightFlush();
		if (retObj == null) {
			retObj = getFourOfAKind();
			if (retObj == null) {
				retObj = getFullHouse();
				if (retObj == null) {
					retObj = getFlush();

					if (retObj == null) {
						retObj = getStraight(cards);

						if (retObj == null) {

							retObj = getThreeOfAKind();

							if (retObj == null) {
								retObj = getTwoPair();

								if (retObj == null) {
									retObj = getPair();

									if (retObj == null) {
										retObj = new HighCard(cards);
									}
								}
							}
						}
					}
				}
			}
		}
		return retObj;
	}

}
