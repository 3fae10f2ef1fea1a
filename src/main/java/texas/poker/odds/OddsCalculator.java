/*
 * Counts, for every way of completing the fixed cards to seven from the deck, which hand category
 * from pair to straight flush the completed set makes, and returns each count as a fraction of all
 * completions. The generator yields deck index combinations of the missing size, and each one is
 * joined to the fixed cards and tested from the strongest category down.
 */
package texas.poker.odds;

import java.util.ArrayList;
import java.util.List;

import texas.poker.Card;
import texas.poker.Deck;

public class OddsCalculator extends OddsProvider {
    private CombinationGenerator cg;
    private CombinationChecker cc;

    public OddsCalculator() {
        super();
    }

    @Override
    public List<Odd> provideOdds(Deck deck, List<Card> fixedCards) {
        // Expects a deck that no longer holds the fixed cards. With 5 fixed cards and 47 in the
        // deck, each completion adds 2 cards, giving C(47,2) = 1081 sets.
        cg = new CombinationGenerator(deck.getCards().size(), 7 - fixedCards.size());
        cc = new CombinationChecker();
        int pairs = 0;
        int twoPairs = 0;
        int toks = 0;
        int straights = 0;
        int flushes = 0;
        int fullHouses = 0;
        int pokers = 0;
        int straightFlushes = 0;
        List<Card> toCheck = new ArrayList<Card>();
        while (cg.hasMore()) {
            int[] indices = cg.getNext();
            toCheck.clear();
            toCheck.addAll(fixedCards);
            for (int i = 0; i < indices.length; i++)
                toCheck.add(deck.getCards().get(indices[i]));
            cc.setCards(toCheck);
            // Testing the strongest category first and continuing after a match puts each set in
            // one category only, so a straight flush is not also counted as a flush. Sets with no
            // pair or better are counted nowhere.
            if (cc.getStraightFlush() != null) {
                straightFlushes++;
                continue;
            }
            if (cc.getFourOfAKind() != null) {
                pokers++;
                continue;
            }
            if (cc.getFullHouse() != null) {
                fullHouses++;
                continue;
            }
            if (cc.getFlush() != null) {
                flushes++;
                continue;
            }
            if (cc.getStraight(toCheck) != null) {
                straights++;
                continue;
            }
            if (cc.getThreeOfAKind() != null) {
                toks++;
                continue;
            }
            if (cc.getTwoPair() != null) {
                twoPairs++;
                continue;
            }
            if (cc.getPair() != null) {
                pairs++;
                continue;
            }
        }
        List<Odd> result = new ArrayList<Odd>();
        // These are plain fractions from 0 to 1, and they sum below 1 whenever some sets are high
        // card only.
        result.add(new Odd("Pair", pairs / (double) cg.getTotal().intValue()));
        result.add(new Odd("Two Pair", twoPairs / (double) cg.getTotal().intValue()));
        result.add(new Odd("Three Of A Kind", toks / (double) cg.getTotal().intValue()));
        result.add(new Odd("Straight", straights / (double) cg.getTotal().intValue()));
        result.add(new Odd("Flush", flushes / (double) cg.getTotal().intValue()));
        result.add(new Odd("Full House", fullHouses / (double) cg.getTotal().intValue()));
        result.add(new Odd("Four Of A Kind", pokers / (double) cg.getTotal().intValue()));
        result.add(new Odd("Straight Flush", straightFlushes / (double) cg.getTotal().intValue()));

        return result;
    }

}
