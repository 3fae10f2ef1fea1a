/*
 * Checks the hand comparison that OddsSimulator.play returns for fixed deals. Each deal gives the
 * player two hole cards, two opponents two cards each, and a three-card flop, then compares the
 * first two Combinations in the result. The expected values are exactly 1, 0 or -1, so the checks
 * depend on Combination.compareTo returning those values and not just any sign. testSimulate sets
 * up a deck, a pair of hole cards and a flop.
 */
package texas.poker.odds;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import texas.poker.Card;
import texas.poker.Card.Rank;
import texas.poker.Card.Suit;
import texas.poker.Deck;
import texas.poker.combinations.Combination;

public class OddsSimulatorTest extends TestCase {

	/**
	 * Six fixed deals, where each expected result matches the player against the first opponent.
	 */
	public void testPlay() {
		OddsSimulator os=new OddsSimulator();
		List<Card> hole=new ArrayList<Card>();
		List<List<Card>> opponentHands=new ArrayList<List<Card>>();
		
		List<Card> opponentHand1=new ArrayList<Card>();
		List<Card> opponentHand2=new ArrayList<Card>();
		List<Card> onTable=new ArrayList<Card>();
		
		Card hand1=new Card(Rank.seven,Suit.clubs);
		hole.add(hand1);
		Card hand2=new Card(Rank.seven,Suit.spades);
		hole.add(hand2);
		
		Card op1=new Card(Rank.seven,Suit.diamonds);
		opponentHand1.add(op1);
		Card op2=new Card(Rank.seven,Suit.hearts);
		opponentHand1.add(op2);
		Card op3=new Card(Rank.six,Suit.clubs);
		opponentHand2.add(op3);
		Card op4=new Card(Rank.six,Suit.spades);
		opponentHand2.add(op4);
		
		opponentHands.add(opponentHand1);
		opponentHands.add(opponentHand2);
		
		Card table1=new Card(Rank.ace,Suit.clubs);
		onTable.add(table1);
		Card table2=new Card(Rank.deuce,Suit.spades);
		onTable.add(table2);
		Card table3=new Card(Rank.three,Suit.clubs);
		onTable.add(table3);
		
		// play receives the player's hole cards, every opponent hand and the flop; the test reads
		// index 0 as the player's combination and index 1 as the opponent's.
		List<Combination> cs=os.play(hole, opponentHands, onTable);
		Combination playerHand=cs.get(0);
		Combination opponentHand=cs.get(1);
		// Both hands are a pair of sevens with the board's ace, three and deuce as kickers, so
		// they tie and give 0. Against the pocket sixes the result would be 1, so the expected 0
		// holds only for the first opponent.
		assertEquals(0,playerHand.compareTo(opponentHand));	
		
		
		// The same list objects are emptied and refilled, and the opponent lists are added back to
		// opponentHands, so each play call sees only the new deal.
		hole.clear();
		opponentHands.clear();
		opponentHand1.clear();
		opponentHand2.clear();
		onTable.clear();
		
		hand1=new Card(Rank.seven,Suit.clubs);
		hole.add(hand1);
		hand2=new Card(Rank.seven,Suit.spades);
		hole.add(hand2);
		
		op1=new Card(Rank.five,Suit.diamonds);
		opponentHand1.add(op1);
		op2=new Card(Rank.five,Suit.hearts);
		opponentHand1.add(op2);
		op3=new Card(Rank.six,Suit.clubs);
		opponentHand2.add(op3);
		op4=new Card(Rank.six,Suit.spades);
		opponentHand2.add(op4);
		
		opponentHands.add(opponentHand1);
		opponentHands.add(opponentHand2);
		
		table1=new Card(Rank.ace,Suit.clubs);
		onTable.add(table1);
		table2=new Card(Rank.deuce,Suit.spades);
		onTable.add(table2);
		table3=new Card(Rank.three,Suit.clubs);
		onTable.add(table3);
		
		cs=os.play(hole, opponentHands, onTable);
		Combination playerHand1=cs.get(0);
		Combination opponentHand3=cs.get(1);
		// Sevens beat fives on the same ace, three and deuce board, so the player wins and 1 is
		// expected.
		assertEquals(1,playerHand1.compareTo(opponentHand3));
		

		hole.clear();
		opponentHands.clear();
		opponentHand1.clear();
		opponentHand2.clear();
		onTable.clear();
		
		hand1=new Card(Rank.seven,Suit.clubs);
		hole.add(hand1);
		hand2=new Card(Rank.four,Suit.spades);
		hole.add(hand2);
		
		op1=new Card(Rank.seven,Suit.diamonds);
		opponentHand1.add(op1);
		op2=new Card(Rank.ace,Suit.hearts);
		opponentHand1.add(op2);
		op3=new Card(Rank.six,Suit.clubs);
		opponentHand2.add(op3);
		op4=new Card(Rank.six,Suit.spades);
		opponentHand2.add(op4);
		
		opponentHands.add(opponentHand1);
		opponentHands.add(opponentHand2);
		
		table1=new Card(Rank.king,Suit.clubs);
		onTable.add(table1);
		table2=new Card(Rank.seven,Suit.hearts);
		onTable.add(table2);
		table3=new Card(Rank.three,Suit.clubs);
		onTable.add(table3);
		
		cs=os.play(hole, opponentHands, onTable);
		Combination playerHand2=cs.get(0);
		Combination opponentHand4=cs.get(1);
		// Both make a pair of sevens with the king, but the opponent's ace kicker beats the
		// player's four (7-7-A-K-3 against 7-7-K-4-3), giving -1.
		assertEquals(-1,playerHand2.compareTo(opponentHand4));

		hole.clear();
		opponentHands.clear();
		opponentHand1.clear();
		opponentHand2.clear();
		onTable.clear();
		
		hand1=new Card(Rank.seven,Suit.clubs);
		hole.add(hand1);
		hand2=new Card(Rank.four,Suit.spades);
		hole.add(hand2);
		
		op1=new Card(Rank.seven,Suit.diamonds);
		opponentHand1.add(op1);
		op2=new Card(Rank.queen,Suit.hearts);
		opponentHand1.add(op2);
		op3=new Card(Rank.six,Suit.clubs);
		opponentHand2.add(op3);
		op4=new Card(Rank.six,Suit.spades);
		opponentHand2.add(op4);
		
		opponentHands.add(opponentHand1);
		opponentHands.add(opponentHand2);
		
		table1=new Card(Rank.king,Suit.clubs);
		onTable.add(table1);
		table2=new Card(Rank.seven,Suit.hearts);
		onTable.add(table2);
		table3=new Card(Rank.three,Suit.clubs);
		onTable.add(table3);
		
		cs=os.play(hole, opponentHands, onTable);
		Combination playerHand3=cs.get(0);
		Combination opponentHand5=cs.get(1);
		// It is the same pair of sevens with the king, and the queen kicker still tops the four,
		// so the result stays -1.
		assertEquals(-1,playerHand3.compareTo(opponentHand5));
	
	
		hole.clear();
		opponentHands.clear();
		opponentHand1.clear();
		opponentHand2.clear();
		onTable.clear();
		
		hand1=new Card(Rank.seven,Suit.clubs);
		hole.add(hand1);
		hand2=new Card(Rank.four,Suit.spades);
		hole.add(hand2);
		
		op1=new Card(Rank.seven,Suit.diamonds);
		opponentHand1.add(op1);
		op2=new Card(Rank.queen,Suit.hearts);
		opponentHand1.add(op2);
		op3=new Card(Rank.six,Suit.clubs);
		opponentHand2.add(op3);
		op4=new Card(Rank.six,Suit.spades);
		opponentHand2.add(op4);
		
		opponentHands.add(opponentHand1);
		opponentHands.add(opponentHand2);
		
		table1=new Card(Rank.four,Suit.clubs);
		onTable.add(table1);
		table2=new Card(Rank.seven,Suit.hearts);
		onTable.add(table2);
		table3=new Card(Rank.three,Suit.clubs);
		onTable.add(table3);
		
		cs=os.play(hole, opponentHands, onTable);
		Combination playerHand4=cs.get(0);
		Combination opponentHand6=cs.get(1);
		// The board four pairs the player's four, making sevens and fours two pair, which beats
		// the opponent's single pair of sevens with a queen, so 1 is expected.
		assertEquals(1,playerHand4.compareTo(opponentHand6));
		
		hole.clear();
		opponentHands.clear();
		opponentHand1.clear();
		opponentHand2.clear();
		onTable.clear();
		
		hand1=new Card(Rank.deuce,Suit.clubs);
		hole.add(hand1);
		hand2=new Card(Rank.five,Suit.spades);
		hole.add(hand2);
		
		op1=new Card(Rank.ace,Suit.diamonds);
		opponentHand1.add(op1);
		op2=new Card(Rank.ace,Suit.spades);
		opponentHand1.add(op2);
		op3=new Card(Rank.jack,Suit.clubs);
		opponentHand2.add(op3);
		op4=new Card(Rank.six,Suit.spades);
		opponentHand2.add(op4);
		
		opponentHands.add(opponentHand1);
		opponentHands.add(opponentHand2);
		
		table1=new Card(Rank.four,Suit.clubs);
		onTable.add(table1);
		table2=new Card(Rank.ace,Suit.hearts);
		onTable.add(table2);
		table3=new Card(Rank.three,Suit.clubs);
		onTable.add(table3);
		
		cs=os.play(hole, opponentHands, onTable);
		Combination playerHand5=cs.get(0);
		Combination opponentHand7=cs.get(1);
		// The deuce and five with the board's four, ace and three complete the ace-to-five
		// straight, which outranks the opponent's three aces, so the player wins and 1 is
		// expected.
		assertEquals(1,playerHand5.compareTo(opponentHand7));
		
	}

	public void testSimulate() {
		Deck dc=new Deck();
		List<Card> hole =new ArrayList<Card>();
		List<Card> onTable=new ArrayList<Card>();
		
		// Pocket deuces with three kings on the flop make kings full of deuces.
		Card hand1=new Card(Rank.deuce,Suit.diamonds);
		hole.add(hand1);
		Card hand2=new Card(Rank.deuce,Suit.spades);
		hole.add(hand2);
		
		Card table1=new Card(Rank.king,Suit.spades);
		onTable.add(table1);
		Card table2=new Card(Rank.king,Suit.hearts);
		onTable.add(table2);
		Card table3=new Card(Rank.king,Suit.clubs);
		onTable.add(table3);
	
		OddsSimulator os=new OddsSimulator();
		
	}

}
