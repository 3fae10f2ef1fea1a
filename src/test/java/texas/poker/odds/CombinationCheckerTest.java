/*
 * Checks CombinationChecker's hand detection on fixed hands of five or seven cards, with one test
 * each for straight, straight flush, pair, three of a kind and full house. Each test builds its
 * hands as lists and feeds them one at a time into a single checker through setCards. It then
 * asserts whether the matching getter returns null. Because one checker is reused, every assertion
 * after the first also relies on setCards replacing the earlier hand. Of the hand getters, only
 * getStraight is also passed the list directly; the others read the cards set just before.
 */
package texas.poker.odds;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import texas.poker.Card;
import texas.poker.Card.Rank;
import texas.poker.Card.Suit;

/**
 * Test class for Combination Checking
 */
public class CombinationCheckerTest extends TestCase {
    /**
     * test hasStraight
     */
    public void testHasStraight() {
        // cards for initialization
        List<Card> l1 = new ArrayList<Card>();
        // Ace, deuce, three, four and five of clubs: the assertion below expects the ace to count
        // low and close a five-high straight.
        l1.add(new Card(Rank.ace, Suit.clubs));
        l1.add(new Card(Rank.deuce, Suit.clubs));
        l1.add(new Card(Rank.three, Suit.clubs));
        l1.add(new Card(Rank.four, Suit.clubs));
        l1.add(new Card(Rank.five, Suit.clubs));
        // cards for initialization
        List<Card> l2 = new ArrayList<Card>();
        // l2 and l3 hold the same ace-high run in clubs, so the two straight assertions on them
        // must agree.
        l2.add(new Card(Rank.ace, Suit.clubs));
        l2.add(new Card(Rank.king, Suit.clubs));
        l2.add(new Card(Rank.queen, Suit.clubs));
        l2.add(new Card(Rank.jack, Suit.clubs));
        l2.add(new Card(Rank.ten, Suit.clubs));
        // cards for initialization
        List<Card> l3 = new ArrayList<Card>();
        l3.add(new Card(Rank.ace, Suit.clubs));
        l3.add(new Card(Rank.king, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.clubs));
        l3.add(new Card(Rank.jack, Suit.clubs));
        l3.add(new Card(Rank.ten, Suit.clubs));
        // cards for initialization
        List<Card> l4 = new ArrayList<Card>();
        // King down to nine, out of order, with the jack a diamond. This shows that suits must not
        // matter for a plain straight and that the cards need not arrive sorted.
        l4.add(new Card(Rank.king, Suit.clubs));
        l4.add(new Card(Rank.queen, Suit.clubs));
        l4.add(new Card(Rank.nine, Suit.clubs));
        l4.add(new Card(Rank.jack, Suit.diamonds));
        l4.add(new Card(Rank.ten, Suit.clubs));
        // cards for initialization
        List<Card> l5 = new ArrayList<Card>();
        // King, jack, ten and nine with a deuce: no queen completes the run, so only four ranks
        // are in a row.
        l5.add(new Card(Rank.king, Suit.clubs));
        l5.add(new Card(Rank.deuce, Suit.diamonds));
        l5.add(new Card(Rank.jack, Suit.clubs));
        l5.add(new Card(Rank.ten, Suit.clubs));
        l5.add(new Card(Rank.nine, Suit.clubs));
        // cards for initialization
        List<Card> l6 = new ArrayList<Card>();
        // Seven cards hiding the run king to nine among a club four and a diamond deuce, so the
        // straight has to be found inside a larger hand.
        l6.add(new Card(Rank.king, Suit.clubs));
        l6.add(new Card(Rank.four, Suit.clubs));
        l6.add(new Card(Rank.jack, Suit.clubs));
        l6.add(new Card(Rank.queen, Suit.clubs));
        l6.add(new Card(Rank.ten, Suit.clubs));
        l6.add(new Card(Rank.nine, Suit.clubs));
        l6.add(new Card(Rank.deuce, Suit.diamonds));

        // test combination checker
        CombinationChecker cc = new CombinationChecker();
        // test first hand
        cc.setCards(l1);
        // Only null against non-null is checked; what getStraight returns is not examined.
        assertEquals(true, cc.getStraight(l1) != null);
        // test second hand
        cc.setCards(l2);
        assertEquals(true, cc.getStraight(l2) != null);
        // test third hand
        cc.setCards(l3);
        assertEquals(true, cc.getStraight(l3) != null);
        // test fourth hand
        cc.setCards(l4);
        assertEquals(true, cc.getStraight(l4) != null);
        // test fifth hand
        cc.setCards(l5);
        // The one expected miss in this test: four ranks in a row are not enough.
        assertEquals(false, cc.getStraight(l5) != null);
        // test sixth hand
        cc.setCards(l6);
        assertEquals(true, cc.getStraight(l6) != null);
    }

    /**
     * test HasStraightFlush
     */
    public void testHasStraightFlush() {
        // cards for initialization
        List<Card> l1 = new ArrayList<Card>();
        // The same six hands as in testHasStraight, now asking whether the run is also all in one
        // suit.
        l1.add(new Card(Rank.ace, Suit.clubs));
        l1.add(new Card(Rank.deuce, Suit.clubs));
        l1.add(new Card(Rank.three, Suit.clubs));
        l1.add(new Card(Rank.four, Suit.clubs));
        l1.add(new Card(Rank.five, Suit.clubs));
        // cards for initialization
        List<Card> l2 = new ArrayList<Card>();
        l2.add(new Card(Rank.ace, Suit.clubs));
        l2.add(new Card(Rank.king, Suit.clubs));
        l2.add(new Card(Rank.queen, Suit.clubs));
        l2.add(new Card(Rank.jack, Suit.clubs));
        l2.add(new Card(Rank.ten, Suit.clubs));
        // cards for initialization
        List<Card> l3 = new ArrayList<Card>();
        l3.add(new Card(Rank.ace, Suit.clubs));
        l3.add(new Card(Rank.king, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.clubs));
        l3.add(new Card(Rank.jack, Suit.clubs));
        l3.add(new Card(Rank.ten, Suit.clubs));
        // cards for initialization
        List<Card> l4 = new ArrayList<Card>();
        l4.add(new Card(Rank.king, Suit.clubs));
        l4.add(new Card(Rank.queen, Suit.clubs));
        l4.add(new Card(Rank.nine, Suit.clubs));
        l4.add(new Card(Rank.jack, Suit.diamonds));
        l4.add(new Card(Rank.ten, Suit.clubs));
        // cards for initialization
        List<Card> l5 = new ArrayList<Card>();
        l5.add(new Card(Rank.king, Suit.clubs));
        l5.add(new Card(Rank.deuce, Suit.diamonds));
        l5.add(new Card(Rank.jack, Suit.clubs));
        l5.add(new Card(Rank.ten, Suit.clubs));
        l5.add(new Card(Rank.nine, Suit.clubs));
        // cards for initialization
        List<Card> l6 = new ArrayList<Card>();
        l6.add(new Card(Rank.king, Suit.clubs));
        l6.add(new Card(Rank.four, Suit.clubs));
        l6.add(new Card(Rank.jack, Suit.clubs));
        l6.add(new Card(Rank.queen, Suit.clubs));
        l6.add(new Card(Rank.ten, Suit.clubs));
        l6.add(new Card(Rank.nine, Suit.clubs));
        l6.add(new Card(Rank.deuce, Suit.diamonds));

        // test combination checker
        CombinationChecker cc = new CombinationChecker();
        // test first hand
        cc.setCards(l1);
        // The low-ace run in clubs counts as a straight flush as well.
        assertEquals(true, cc.getStraightFlush() != null);
        // test second hand
        cc.setCards(l2);
        assertEquals(true, cc.getStraightFlush() != null);
        // test third hand
        cc.setCards(l3);
        assertEquals(true, cc.getStraightFlush() != null);
        // test fourth hand
        cc.setCards(l4);
        // A straight, but the jack is a diamond.
        assertEquals(false, cc.getStraightFlush() != null);
        // test fifth hand
        cc.setCards(l5);
        // Four clubs but no run of five, so no straight flush.
        assertEquals(false, cc.getStraightFlush() != null);
        // test sixth hand
        cc.setCards(l6);
        // The five run cards are all clubs, and the extra club four and diamond deuce must not
        // spoil the match.
        assertEquals(true, cc.getStraightFlush() != null);
    }

    /**
     * test HasPair
     */
    public void testHasPair() {
        // cards for initialization
        List<Card> l1 = new ArrayList<Card>();
        // Seven cards with a club deuce and a diamond deuce, all other ranks distinct: exactly one
        // pair.
        l1.add(new Card(Rank.king, Suit.clubs));
        l1.add(new Card(Rank.deuce, Suit.clubs));
        l1.add(new Card(Rank.jack, Suit.clubs));
        l1.add(new Card(Rank.queen, Suit.clubs));
        l1.add(new Card(Rank.ten, Suit.clubs));
        l1.add(new Card(Rank.nine, Suit.clubs));
        l1.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l2 = new ArrayList<Card>();
        // The same hand as l1 except a six replaces the club deuce, which leaves no two ranks
        // alike.
        l2.add(new Card(Rank.king, Suit.clubs));
        l2.add(new Card(Rank.six, Suit.clubs));
        l2.add(new Card(Rank.jack, Suit.clubs));
        l2.add(new Card(Rank.queen, Suit.clubs));
        l2.add(new Card(Rank.ten, Suit.clubs));
        l2.add(new Card(Rank.nine, Suit.clubs));
        l2.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l3 = new ArrayList<Card>();
        // Three queens and two deuces. The assertion expects getPair to report a pair in such a
        // hand rather than turn it down as something bigger.
        l3.add(new Card(Rank.king, Suit.clubs));
        l3.add(new Card(Rank.deuce, Suit.clubs));
        l3.add(new Card(Rank.jack, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.hearts));
        l3.add(new Card(Rank.queen, Suit.spades));
        l3.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l4 = new ArrayList<Card>();
        // Two jacks and two queens: two pairs still give a non-null pair.
        l4.add(new Card(Rank.jack, Suit.clubs));
        l4.add(new Card(Rank.deuce, Suit.clubs));
        l4.add(new Card(Rank.jack, Suit.hearts));
        l4.add(new Card(Rank.queen, Suit.clubs));
        l4.add(new Card(Rank.ten, Suit.clubs));
        l4.add(new Card(Rank.nine, Suit.clubs));
        l4.add(new Card(Rank.queen, Suit.diamonds));
        // cards for initialization
        List<Card> l5 = new ArrayList<Card>();
        // Seven distinct ranks, ace-two-three and nine-to-queen, with no pair at all.
        l5.add(new Card(Rank.jack, Suit.clubs));
        l5.add(new Card(Rank.deuce, Suit.clubs));
        l5.add(new Card(Rank.ace, Suit.hearts));
        l5.add(new Card(Rank.three, Suit.clubs));
        l5.add(new Card(Rank.ten, Suit.clubs));
        l5.add(new Card(Rank.nine, Suit.clubs));
        l5.add(new Card(Rank.queen, Suit.diamonds));
        // test combination checker
        CombinationChecker cc = new CombinationChecker();
        // test first hand
        cc.setCards(l1);
        assertEquals(true, cc.getPair() != null);
        // test second hand
        cc.setCards(l2);
        assertEquals(false, cc.getPair() != null);
        // test third hand
        cc.setCards(l3);
        assertEquals(true, cc.getPair() != null);
        // test fourth hand
        cc.setCards(l4);
        assertEquals(true, cc.getPair() != null);
        // test fifth hand
        cc.setCards(l5);
        // Scattered ranks with an ace among them give no pair.
        assertEquals(false, cc.getPair() != null);
    }

    /**
     * test HasThreeOfAKind
     */
    public void testHasThreeOfAKind() {
        // cards for initialization
        List<Card> l1 = new ArrayList<Card>();
        // Three kings with four unrelated cards, the plain case.
        l1.add(new Card(Rank.king, Suit.clubs));
        l1.add(new Card(Rank.king, Suit.hearts));
        l1.add(new Card(Rank.king, Suit.spades));
        l1.add(new Card(Rank.queen, Suit.clubs));
        l1.add(new Card(Rank.ten, Suit.clubs));
        l1.add(new Card(Rank.nine, Suit.clubs));
        l1.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l2 = new ArrayList<Card>();
        l2.add(new Card(Rank.king, Suit.clubs));
        l2.add(new Card(Rank.six, Suit.clubs));
        l2.add(new Card(Rank.jack, Suit.clubs));
        l2.add(new Card(Rank.queen, Suit.clubs));
        l2.add(new Card(Rank.ten, Suit.clubs));
        l2.add(new Card(Rank.nine, Suit.clubs));
        l2.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l3 = new ArrayList<Card>();
        l3.add(new Card(Rank.king, Suit.clubs));
        l3.add(new Card(Rank.deuce, Suit.clubs));
        l3.add(new Card(Rank.jack, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.hearts));
        l3.add(new Card(Rank.queen, Suit.spades));
        l3.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l4 = new ArrayList<Card>();
        l4.add(new Card(Rank.jack, Suit.clubs));
        l4.add(new Card(Rank.deuce, Suit.clubs));
        l4.add(new Card(Rank.jack, Suit.hearts));
        l4.add(new Card(Rank.queen, Suit.clubs));
        l4.add(new Card(Rank.ten, Suit.clubs));
        l4.add(new Card(Rank.nine, Suit.clubs));
        l4.add(new Card(Rank.queen, Suit.diamonds));
        // cards for initialization
        List<Card> l5 = new ArrayList<Card>();
        l5.add(new Card(Rank.jack, Suit.clubs));
        l5.add(new Card(Rank.deuce, Suit.clubs));
        l5.add(new Card(Rank.ace, Suit.hearts));
        l5.add(new Card(Rank.three, Suit.clubs));
        l5.add(new Card(Rank.ten, Suit.clubs));
        l5.add(new Card(Rank.nine, Suit.clubs));
        l5.add(new Card(Rank.queen, Suit.diamonds));
        // test combination checker
        CombinationChecker cc = new CombinationChecker();
        // test first hand
        cc.setCards(l1);
        assertEquals(true, cc.getThreeOfAKind() != null);
        // Full house is checked before three of a kind; the kickers must not join the three kept
        // for it.
        cc.getHighestCombination();
        assertEquals(3, cc.getSameRank(3, null).size());
        // test second hand
        cc.setCards(l2);
        // All ranks distinct, as in l2 of testHasPair.
        assertEquals(false, cc.getThreeOfAKind() != null);
        // test third hand
        cc.setCards(l3);
        // Queens make three of a kind even though the deuces also make this hand a full house.
        assertEquals(true, cc.getThreeOfAKind() != null);
        // test fourth hand
        cc.setCards(l4);
        // Two pairs must not be taken for three of a kind.
        assertEquals(false, cc.getThreeOfAKind() != null);
        // test fifth hand
        cc.setCards(l5);
        // No rank repeats, so no three of a kind.
        assertEquals(false, cc.getThreeOfAKind() != null);
    }

    /**
     * test HasFullHouse
     */
    public void testHasFullHouse() {
        // cards for initialization
        List<Card> l1 = new ArrayList<Card>();
        // Three kings with no second pair, which falls short of a full house.
        l1.add(new Card(Rank.king, Suit.clubs));
        l1.add(new Card(Rank.king, Suit.hearts));
        l1.add(new Card(Rank.king, Suit.spades));
        l1.add(new Card(Rank.queen, Suit.clubs));
        l1.add(new Card(Rank.ten, Suit.clubs));
        l1.add(new Card(Rank.nine, Suit.clubs));
        l1.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l2 = new ArrayList<Card>();
        l2.add(new Card(Rank.king, Suit.clubs));
        l2.add(new Card(Rank.six, Suit.clubs));
        l2.add(new Card(Rank.jack, Suit.clubs));
        l2.add(new Card(Rank.queen, Suit.clubs));
        l2.add(new Card(Rank.ten, Suit.clubs));
        l2.add(new Card(Rank.nine, Suit.clubs));
        l2.add(new Card(Rank.deuce, Suit.diamonds));
        // cards for initialization
        List<Card> l3 = new ArrayList<Card>();
        // Four queens with a king, a deuce and an ace. The assertion expects four of a kind with
        // no other pair not to count as a full house.
        l3.add(new Card(Rank.king, Suit.clubs));
        l3.add(new Card(Rank.deuce, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.diamonds));
        l3.add(new Card(Rank.queen, Suit.clubs));
        l3.add(new Card(Rank.queen, Suit.hearts));
        l3.add(new Card(Rank.queen, Suit.spades));
        l3.add(new Card(Rank.ace, Suit.diamonds));
        // cards for initialization
        List<Card> l4 = new ArrayList<Card>();
        // Three jacks and two queens, the plain full house.
        l4.add(new Card(Rank.jack, Suit.clubs));
        l4.add(new Card(Rank.jack, Suit.diamonds));
        l4.add(new Card(Rank.jack, Suit.hearts));
        l4.add(new Card(Rank.queen, Suit.clubs));
        l4.add(new Card(Rank.ten, Suit.clubs));
        l4.add(new Card(Rank.nine, Suit.clubs));
        l4.add(new Card(Rank.queen, Suit.diamonds));
        // cards for initialization
        List<Card> l5 = new ArrayList<Card>();
        // Two jacks and three threes. The three of a kind ranks below the pair, and the hand must
        // still count.
        l5.add(new Card(Rank.jack, Suit.clubs));
        l5.add(new Card(Rank.deuce, Suit.clubs));
        l5.add(new Card(Rank.jack, Suit.hearts));
        l5.add(new Card(Rank.three, Suit.clubs));
        l5.add(new Card(Rank.three, Suit.hearts));
        l5.add(new Card(Rank.three, Suit.spades));
        l5.add(new Card(Rank.queen, Suit.diamonds));
        // test combination checker
        CombinationChecker cc = new CombinationChecker();
        // test first hand
        cc.setCards(l1);
        // Three of a kind alone does not qualify.
        assertEquals(false, cc.getFullHouse() != null);
        // test second hand
        cc.setCards(l2);
        assertEquals(false, cc.getFullHouse() != null);
        // test third hand
        cc.setCards(l3);
        // The four queens are not split into a three and a pair.
        assertEquals(false, cc.getFullHouse() != null);
        // test fourth hand
        cc.setCards(l4);
        assertEquals(true, cc.getFullHouse() != null);
        // test fifth hand
        cc.setCards(l5);
        // The order of ranks between the three and the pair does not matter.
        assertEquals(true, cc.getFullHouse() != null);
    }

}
